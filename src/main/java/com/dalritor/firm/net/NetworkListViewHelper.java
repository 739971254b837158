/*
 * Base for screens that fill a pull-to-refresh list from a paged POST endpoint; a subclass
 * supplies parseData to turn each response into items of type T. A load starts at
 * postDelayedLoadData, which waits on a Handler and calls getData; getData checks the network,
 * packs the JSON parameters into a "biz" field and posts them, and StuTextHttpResponseHandler
 * sends status "0" to onLoadDataSucc and other statuses to processStatusCode. The list, adapter
 * and request JSON are shared with the caller and changed in place, and start_time and end_time
 * carry the server's time window from one response into the next request. Only first loads switch
 * the empty view between the loading, no-data, failed and no-network pages.
 */
package com.dalritor.firm.net;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.dalritor.firm.R;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.Des3Util;
import com.dalritor.firm.utils.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 含有listview的界面可使用该类，提供以下功能： 1、访问网络； 2、自动填充UI数据； 3、提供空界面 ：加载中、无数据、请求失败、无网络
 */
public abstract class NetworkListViewHelper<T> {

    /**
     * 请求访问网络的url地址
     */
    private String mRequetUrl;
    /**
     * 请求访问网络的JSONObject参数
     */
    private JSONObject mJsonRequetParams;

    /**
     * 数据操作类型：default 首次加载；down 下拉刷新；up 加载更多；search_flush 搜索刷新
     * 服务器返回的时间范围：start_time 开始时间，end_time 结束时间
     */

    private String start_time = "";
    /**
     * Both times start empty, are cleared on every first load, are taken from any response holding
     * both keys, and go back to the server only when the request JSON already has operate_type,
     * start_time and end_time.
     */
    private String end_time = "";
    /**
     * These values are sent as operate_type and also pick the merge branch in onLoadDataSucc;
     * getData and some onLoadDataSucc checks compare with ==, so callers pass these constants
     * themselves rather than equal strings.
     */
    public static final String PullDownRefreshData = "down";
    public static final String SearchFlushData = "search_flush";
    public static final String PullUpLoadMoreData = "up";// 自动加载更多
    public static final String FirstLoadData = "default";
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 通过访问服务器获得的数据列表
     */
    private List<T> mListData;
    /**
     * 列表展示的View
     */
    private PullToRefreshListView mListView;
    private BaseAdapter mAdapter;
    /**
     * UI线程的Handler，主要作用是更新UI
     */
    private Handler mHandler;

    /**
     * The list and adapter are held by reference: onLoadDataSucc edits listData directly, so the
     * adapter must read that same list for notifyDataSetChanged to show the change. The
     * constructor starts no load; callers trigger one through postDelayedLoadData.
     */
    public NetworkListViewHelper(Context cxt, String url, JSONObject params, PullToRefreshListView xListView, BaseAdapter adpater, List<T> listData) {
        mContext = cxt;
        mRequetUrl = url;
        mJsonRequetParams = params;
        mListView = xListView;
        mAdapter = adpater;
        mListData = listData;
        mListView.setAdapter(mAdapter);
        init();
    }

    /**
     * Later loads use the new object, and createRequestParams edits its fields in place.
     */
    public void setJsonRequetParams(JSONObject mJsonRequetParams) {
        this.mJsonRequetParams = mJsonRequetParams;
    }

    protected View emptyViewLoading, emptyViewNoData, emptyViewFailed, emptyViewNoNet;

    /**
     * The Handler binds to the Looper of the thread that builds this helper, so construction must
     * happen on the UI thread for delayed loads and view changes to run there.
     */
    private void init() {
        // 空数据提示界面
        emptyViewLoading = LayoutInflater.from(mContext).inflate(R.layout.page_loading_view, null);
        emptyViewNoData = LayoutInflater.from(mContext).inflate(R.layout.page_empty, null);
        emptyViewFailed = LayoutInflater.from(mContext).inflate(R.layout.page_failed, null);
        emptyViewNoNet = LayoutInflater.from(mContext).inflate(R.layout.page_no_network, null);

        // 添加空数据提示界面，失败界面，无网络界面的点击事件
        MyOnClickListener listener = new MyOnClickListener();
        // The loading page gets no listener, so a tap retries only from the no-data, failed and
        // no-network pages.
        emptyViewNoData.setOnClickListener(listener);
        emptyViewFailed.setOnClickListener(listener);
        emptyViewNoNet.setOnClickListener(listener);

        // 创建UI的Handler
        mHandler = new Handler();

        // 列表设置为只能下拉
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setEmptyView(emptyViewLoading);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Has no body; it runs right after getData has sent the request, not when the response
     * arrives.
     */
    private void onLoad() {

    }

    private void getMoreData() {
        // 当列表数据不为空时才执行加载更多数据的操作
        if (mListData.size() != 0) {
            onLoadMoreData();
        }

    }

    /**
     * 延迟加载数据
     *
     * @param operate_type
     */
    public void postDelayedLoadData(final String operate_type) {
        // 如果是首次加载，延迟0.5秒
        long delayTime = 200;
        // Any other type, such as up, down or search_flush, keeps the 200 ms default.
        if (operate_type.equals(FirstLoadData)) {
            delayTime = 500;
        }
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                getData(operate_type);
                onLoad();
            }
        }, delayTime);
    }


    /**
     * With no network, that is when isNetworkAvailable returns 0, only a first load reacts, by
     * showing the no-network page; every other type returns without any visible change.
     */
    protected void getData(final String operate_type) {
        // 如果没有网络
        if (CommUtils.isNetworkAvailable(mContext) == 0) {
            if (operate_type == FirstLoadData) {
                flushView(emptyViewNoNet);
            }
            // 如果有网络
        } else {
            // 第一次加载数据时，要重置数据列表的一些属性
            if (operate_type == FirstLoadData) {
                // Clearing the window makes a first load send empty times, dropping any window
                // kept from earlier responses.
                flushView(emptyViewLoading);
                start_time = "";
                end_time = "";
            }

            createRequestParams(operate_type);

            HttpUtils.postWithNetCheckDelay(mRequetUrl, createRequestParams(operate_type), new StuTextHttpResponseHandler(mContext) {

                @Override
                public void requestSuccessOk(String responseString) throws JSONException {
                    onLoadDataSucc(responseString, operate_type);
                }

                @Override
                public boolean requestSuccess(String responseString) throws JSONException {
                    // On a first load this sets the failed page before the status is even checked;
                    // onLoadDataSucc swaps it for the no-data page only when nothing came back,
                    // and a filled list hides the empty view anyway.
                    onRequetDataAfter(responseString, operate_type);
                    // Returning false hands the body to the base handler's status check, which
                    // then calls requestSuccessOk or requestSuccessFail.
                    return false;
                }


                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    if (operate_type == FirstLoadData) {
                        flushView(emptyViewFailed);
                    }
                    // Subclasses react to transport failures through onRequestFail, which is empty
                    // here.
                    onRequestFail(statusCode, headers, responseString, throwable);
                }

                @Override
                public void requestSuccessFail(String responseString) throws JSONException {
                    onLoadDataSuccFailed(new JSONObject(responseString));
                }
            }, 0);

        }

    }

    /**
     * Writes the current type and time window into the request JSON only if it already holds all
     * three keys, so a caller opts in by seeding them; for example, seeded empty keys after a
     * response with window a to b become operate_type "up", start_time a, end_time b on an up
     * load. The whole JSON is then passed through Des3Util.encodeDES into the single "biz" field,
     * and null is returned when no request JSON was set.
     */
    private RequestParams createRequestParams(String operate_type) {
        RequestParams params = null;
        if (mJsonRequetParams != null) {
            if (mJsonRequetParams.has("operate_type") && mJsonRequetParams.has("start_time") && mJsonRequetParams.has("end_time")) {
                try {
                    mJsonRequetParams.put("operate_type", operate_type);
                    mJsonRequetParams.put("start_time", start_time);
                    mJsonRequetParams.put("end_time", end_time);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            params = new RequestParams();
            params.put("biz", Des3Util.encodeDES(mJsonRequetParams.toString()));
        }
        return params;
    }


    /**
     * Looser variant: it needs only the operate_type key, takes the times as arguments, and puts
     * the JSON text into "biz" without encoding.
     */
    private RequestParams createRequestParams(String operate_type, String start_time, String end_time) {
        RequestParams params = null;
        if (mJsonRequetParams != null) {
            if (mJsonRequetParams.has("operate_type")) {
                try {
                    mJsonRequetParams.put("operate_type", operate_type);
                    mJsonRequetParams.put("start_time", start_time);
                    mJsonRequetParams.put("end_time", end_time);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            params = new RequestParams();
            params.put("biz", mJsonRequetParams.toString());
        }
        return params;
    }

    protected void flushView(View emptyView) {
        mListView.setEmptyView(emptyView);
    }

    /**
     * Formats the current time as month-day hour:minute using the default locale and time zone.
     */
    private String createLastUpdateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

        Date date = new Date(System.currentTimeMillis());
        return dateFormat.format(date);
    }

    public void onLoadMoreData() {
        postDelayedLoadData(PullUpLoadMoreData);
    }

    /**
     * Merges one page into the shared list by type: search refresh replaces it, pull-down
     * prepends, first load clears and then appends or shows the no-data page, and up appends only
     * non-empty pages. A null from parseData leaves the list untouched, though the time window has
     * already been updated.
     */
    protected void onLoadDataSucc(String responseString, final String loadDataType) throws JSONException {
        JSONObject jsonResponse = new JSONObject(responseString);

        if (jsonResponse.has("start_time") && jsonResponse.has("end_time")) {
            start_time = jsonResponse.getString("start_time");
            end_time = jsonResponse.getString("end_time");
        }
        List<T> infos = parseData(jsonResponse);

        if (infos != null) {

            // 搜索刷新，清空原来的列表后添加infos
            if (loadDataType.equals(SearchFlushData)) {
                mListData.clear();
                mListData.addAll(infos);
                mAdapter.notifyDataSetChanged();
            } else {
                if (loadDataType.equals(FirstLoadData)) {
                    mListData.clear();
                }
                // 下拉刷新获取新数据，那么添加到原数据列表的头部
                if (loadDataType.equals(PullDownRefreshData)) {
                    mListData.addAll(0, infos);
                    mAdapter.notifyDataSetChanged();
                } else if (loadDataType == FirstLoadData && mListData.size() == 0 && infos.size() == 0) {
                    flushView(emptyViewNoData);
                } else if (mListData.size() == 0 && infos.size() == 0) {
                    // do nothing
                } else if (mListData.size() > 0 && infos.size() == 0) {
                    // do nothing
                } else if (loadDataType.equals(FirstLoadData) && loadDataType == FirstLoadData && mListData.size() == 0 && infos.size() < 10) {
                    mListData.addAll(infos);
                    mAdapter.notifyDataSetChanged();
                } else if (mListData.size() != 0 || infos.size() != 0) {
                    mListData.addAll(infos);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; on a first load it runs after the failed page has been set.
     */
    protected void onRequestFail(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    /**
     * Runs on every successful HTTP response before the status check, whatever the status turns
     * out to be.
     */
    public void onRequetDataAfter(String responseString, String loadDataType) {
        if (loadDataType.equals(FirstLoadData)) {
            flushView(emptyViewFailed);
        }
    }

    /**
     * Throws if "status" is missing or not an int; the base handler catches and prints that, so no
     * toast appears.
     */
    public void onLoadDataSuccFailed(JSONObject jsonResponse) throws JSONException {
        int responseCode = jsonResponse.getInt("status");
        processStatusCode(responseCode);
    }


    /**
     * 这里是处理错误码的函数。 对于所有错误码，都应该有一条对应的协议进行处理。当前只处理的协议并不是全部。
     *
     * @param responseCode
     */
    protected void processStatusCode(int responseCode) {

        // Each listed code shows one string resource as a toast; 300000 first logs out through
        // CommUtils.logoutOfBus and then shows its toast; an unlisted code such as 138007 shows
        // nothing.
        switch (responseCode) {
            case 100000:
                String msg = mContext.getResources().getString(R.string.status_request_fail_100000);
                CommUtils.showToast(mContext, msg);
                break;
            case 200000:
                msg = mContext.getResources().getString(R.string.status_api_error_200000);
                CommUtils.showToast(mContext, msg);
                break;
            case 200101:
                msg = mContext.getResources().getString(R.string.status_sql_error_200101);
                CommUtils.showToast(mContext, msg);
                break;
            case 200102:
                msg = mContext.getResources().getString(R.string.status_db_conn_time_out_200102);
                CommUtils.showToast(mContext, msg);
                break;
            case 200103:
                msg = mContext.getResources().getString(R.string.status_json_error_200103);
                CommUtils.showToast(mContext, msg);
                break;

            case 138000:
                msg = mContext.getResources().getString(R.string.status_request_params_fail_138000);
                CommUtils.showToast(mContext, msg);
                break;
            case 138001:
                msg = mContext.getResources().getString(R.string.status_user_no_exist_138001);
                CommUtils.showToast(mContext, msg);
                break;
            case 138002:
                msg = mContext.getResources().getString(R.string.status_user_existed_138002);
                CommUtils.showToast(mContext, msg);
                break;
            case 138003:
                msg = mContext.getResources().getString(R.string.status_user_locked_138003);
                CommUtils.showToast(mContext, msg);
                break;
            case 138004:
                msg = mContext.getResources().getString(R.string.status_user_pending_auditing_138004);
                CommUtils.showToast(mContext, msg);
                break;
            case 138005:
                msg = mContext.getResources().getString(R.string.status_user_no_pass_auditing_138005);
                CommUtils.showToast(mContext, msg);
                break;
            case 138006:
                msg = mContext.getResources().getString(R.string.status_verification_code_138006);
                CommUtils.showToast(mContext, msg);
                break;
            case 138008:
                msg = mContext.getResources().getString(R.string.status_username_error_138008);
                CommUtils.showToast(mContext, msg);
                break;
            case 138009:
                msg = mContext.getResources().getString(R.string.status_verification_code_138009);
                CommUtils.showToast(mContext, msg);
                break;
            case 138010:
                msg = mContext.getResources().getString(R.string.status_username_error_138010);
                CommUtils.showToast(mContext, msg);
                break;
            case 138011:
                msg = mContext.getResources().getString(R.string.status_username_error_138011);
                CommUtils.showToast(mContext, msg);
                break;
            case 140000:
                msg = mContext.getResources().getString(R.string.status_verification_code_operate_more_140000);
                CommUtils.showToast(mContext, msg);
                break;
            case 150000:
                msg = mContext.getResources().getString(R.string.status_end_date_150000);
                CommUtils.showToast(mContext, msg);
                break;
            case 150001:
                msg = mContext.getResources().getString(R.string.status_user_reported_150001);
                CommUtils.showToast(mContext, msg);
                break;
            case 300000:
                CommUtils.logoutOfBus(mContext);
                msg = mContext.getResources().getString(R.string.status_ohter_device_login_300000);
                CommUtils.showToast(mContext, msg);
                break;

            default:
                break;
        }

    }

    /**
     * Turns one successful response into the page's items; an empty list leads to the no-data or
     * do-nothing branches, while null skips the merge entirely.
     */
    public abstract List<T> parseData(JSONObject infos);

    /**
     * 空数据界面'各种状态'的点击监听，点击后重新加载
     */
    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Any tap on an empty-state page restarts as a first load after 500 ms, which clears
            // the time window and, on success, replaces the list.
            flushView(emptyViewLoading);
            postDelayedLoadData(FirstLoadData);
        }

    }
}
