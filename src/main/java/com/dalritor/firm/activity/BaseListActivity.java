/*
 * Runs a paged, pull-to-refresh list screen whose subclass supplies the request URL and JSON
 * parameters, the adapter and the parseList conversion. initView builds the list and sends the
 * first "default" request. requestData either reads a per-user cache through CacheTask when
 * offline, or posts the encrypted JSON through HttpUtils to mHandler. A successful reply is parsed
 * off the main thread by ParserTask and merged into the adapter by executeOnLoadDataSuccess, while
 * a failed reply falls back to the cache. The fields mState, operate_type, start_time and end_time
 * are shared between request building and result handling, and executeOnLoadFinish returns mState
 * to idle after each result.
 */
package com.dalritor.firm.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.ListBaseAdapter;
import com.dalritor.firm.bean.Base;
import com.dalritor.firm.bean.BaseBeanWithList;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.RequestURLAndParamsBean;
import com.dalritor.firm.utils.CacheManager;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.Des3Util;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.HttpUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.utils.L;
import com.dalritor.firm.utils.ToastUtil;
import com.dalritor.firm.view.DialogWaiting;
import com.dalritor.firm.view.EmptyLayout;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * @param <T>
 *            实体对象的泛型
 */
public abstract class BaseListActivity<T extends Base> extends
        BaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    /**
     * The one pending parse task; executeParserTask cancels the previous one before starting a new
     * one, and onDestroy cancels it.
     */
    private ParserTask mParserTask;
    /**
     * Kept so that readCacheData can cancel an earlier cache read before it starts another.
     */
    private AsyncTask<String, Void, List<T>> mCacheTask;
    /**
     * Each list screen has its own value. Each request sets it, and executeOnLoadFinish puts it
     * back to STATE_NONE.
     */
    public int mState = STATE_NONE;
    /**
     * Values of mState: NONE lets a pull start a request, REFRESH marks a pull-down or a retry
     * from the error layout, and LOADMORE marks a paging request.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;
    public static final int STATE_NOMORE = 3;
    public static final int STATE_PRESSNONE = 4;
    /**
     * Proxies from getLoadingLayoutProxy: the header shows the last-updated time on pull-down, and
     * the footer's labels are blanked in initView.
     */
    private ILoadingLayout mHeaderLoadingLayout;
    private ILoadingLayout mFooterLoadingLayout;
    /**
     * Keys inside jsonRequestParams; a request counts as paged only when all three of
     * operate_type, start_time and end_time are present.
     */
    protected static final String constant_operate_type = "operate_type";
    protected static final String constant_start_time = "start_time";
    protected static final String constant_end_time = "end_time";
    protected static final String constant_status = "status";
    /**
     * Values for operate_type: "default" clears the list and loads the first page, "down" inserts
     * rows at the top, and "up" appends the next page at the bottom.
     */
    protected static final String operate_type_up = "up";
    protected static final String operate_type_down = "down";
    protected static final String operate_type_first = "default";
    /**
     * Kind of the request in flight; the cache tasks and the result handlers read it later to
     * decide where rows go.
     */
    protected String operate_type = "";// 上拉 下拉
    /**
     * Copied from the last reply whose status is 0 and sent back with "up" and "down" requests;
     * "default" requests send both as empty strings.
     */
    protected String end_time = "";
    protected String start_time = "";
    /**
     * Error types used here: 2 before a first load or retry, 1 when a first load fails, 3 when
     * there are no rows, and 4 once data arrives.
     */
    protected EmptyLayout mErrorLayout;
    protected ListBaseAdapter<T> mAdapter;
    protected PullToRefreshListView mPullRefreshListView;
    protected ListView actualListView;
    /**
     * -1 means nothing is stored; onDestroy saves the layout's error state and initView restores
     * it.
     */
    protected int mStoreEmptyState = -1;
    /**
     * A page with fewer rows than this marks the end of the data and stops load-more.
     */
    public static final int PAGE_SIZE = 10;// 默认分页大小
    protected int mCatalog = 1;
    /**
     * When false, offline cache reads and the writes in ParserTask are both skipped.
     */
    protected boolean isCacheDataFlag = true;

    protected AsyncHttpResponseHandler stuHandler;// 网络请求

    /**
     * Set once in initView from getRequestURLAndParams. sendRequestData and setJsonRequestParams
     * change the JSON object in place, so every later request reuses the same object.
     */
    protected String url;// 请求的域名
    protected JSONObject jsonRequestParams;// 请求参数

    /**
     * Only when this is true does mHandler.onStart show the waiting dialog; dismissDialog sets it
     * back to false only when it actually dismisses.
     */
    boolean isLoading = false;// 数据是否正在加载

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Callback for every list request: success goes on to background parsing, and failure falls
     * back to the cache.
     */
    protected AsyncHttpResponseHandler mHandler = new TextHttpResponseHandler() {

        @Override
        public void onStart() {
            if (mContext != null) {
                if (isLoading) {
                    // The dialog appears only if the caller called setLoading(true) before the
                    // request started.
                    waiting = DialogWaiting.show(mContext);
                }
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] header,
                              String responseString) {
            dismissDialog();
            L.i(responseString);
            // Hook for pull-down and retry requests only; it runs before parsing starts.
            if (mState == STATE_REFRESH) {
                onRefreshNetworkSuccess();
            }
            executeParserTask(responseString);
        }

        @Override
        public void onFailure(int statusCode, Header[] header,
                              String responseString, Throwable throwable) {
            // CacheTask yields rows only for "default" requests and otherwise takes the error
            // path; either way executeOnLoadFinish then resets mState.
            readCacheData(getCacheKey());
            dismissDialog();
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i("BaseActivity  " + getClass().getSimpleName());
        // Goes through the overridable setContentView(Bundle), so a subclass can use another
        // layout as long as initView still finds its views.
        setContentView(savedInstanceState);
    }

    /**
     * 设置ContentView
     */
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_pull_refresh_listview, true);
        initView();
    }

    /**
     * 初始化View
     */
    @SuppressWarnings("unchecked")
    protected void initView() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.listview);
        mPullRefreshListView
                .setPullToRefreshOverScrollEnabled(false);
        // Hook for subclasses; the default leaves the library's mode unchanged.
        setPullToRefreshMode(mPullRefreshListView);
        mErrorLayout = (EmptyLayout) findViewById(R.id.error_layout);
        // When no empty view is wanted, the layout is hidden and setEmptyViewErrorType does
        // nothing.
        if (!isNeedEmptyView()) {
            mErrorLayout.setVisibility(View.GONE);
        }
        actualListView = mPullRefreshListView.getRefreshableView();
        // Tapping the error layout retries a first load; STATE_REFRESH makes onSuccess call
        // onRefreshNetworkSuccess.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mState = STATE_REFRESH;
                setEmptyViewErrorType(2);
                requestData(true, operate_type_first);
            }
        });

        mHeaderLoadingLayout = mPullRefreshListView.getLoadingLayoutProxy(true,
                false);
        mFooterLoadingLayout = mPullRefreshListView.getLoadingLayoutProxy(
                false, true);
        mPullRefreshListView.setOnItemClickListener(this);
        mPullRefreshListView.setOnScrollListener(this);

        // Load-more is started by the last-item listener, and the adapter's footer shows its
        // state, so the library footer carries no text.
        mFooterLoadingLayout.setLastUpdatedLabel("");
        mFooterLoadingLayout.setPullLabel("");
        mFooterLoadingLayout.setReleaseLabel("");
        mFooterLoadingLayout.setRefreshingLabel("");

        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // 下拉Label
                        String label = DateUtils.formatDateTime(mContext,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        mHeaderLoadingLayout.setLastUpdatedLabel(label);
                        // If a request is already running this does nothing, and the refresh
                        // indicator stays until that request's executeOnLoadFinish calls
                        // onRefreshComplete.
                        pullToDownRefresh();
                    }

                    // Left empty because paging starts from onLastItemVisible instead.
                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }
                });

        mPullRefreshListView
                .setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
                    @Override
                    public void onLastItemVisible() {
                        pullUpToLoadMore();
                    }
                });
        // If an adapter already exists it is reattached and no request is sent; otherwise a new
        // adapter is built and the first load is sent.
        if (mAdapter != null) {
            mPullRefreshListView.setAdapter(mAdapter);
            mAdapter.setState(1);
            // Extra size 0 means the adapter reserves no footer row; onItemClick and the no-data
            // check at the end of executeOnLoadDataSuccess both depend on this.
            if (!isNeedListViewFooter()) {
                mAdapter.setExtra_size(0);
            }
            setEmptyViewErrorType(4);
        } else {
            mAdapter = getListAdapter();
            mAdapter.setState(1);
            if (!isNeedListViewFooter()) {
                mAdapter.setExtra_size(0);
            }
            mPullRefreshListView.setAdapter(mAdapter);
            // The bean must not be null here, because url and the JSON parameters for the first
            // load come from it.
            if (getRequestURLAndParams() == null) {
                throw new RuntimeException(
                        "request url and params can not be null !");
            }
            RequestURLAndParamsBean params = getRequestURLAndParams();
            url = params.url;
            jsonRequestParams = params.jsonResponse;
            stuHandler = params.mHandler;
            setEmptyViewErrorType(2);
            // The first load runs with mState left at STATE_NONE, so onRefreshNetworkSuccess is
            // not called for it.
            mState = STATE_NONE;
            requestData(true, operate_type_first);
        }
        // Runs last, so a stored state overrides the type 2 or 4 set above.
        if (mStoreEmptyState != -1) {
            this.setEmptyViewErrorType(mStoreEmptyState);
        }
    }

    /**
     * 下拉刷新
     */
    public void pullToDownRefresh() {
        if (mState == STATE_NONE) {
            // Scrolls to the top so the rows that "down" inserts at the front are visible.
            actualListView.setSelection(0);
            mState = STATE_REFRESH;
            requestData(true, operate_type_down);
        }
    }

    /**
     * 上拉加载更多
     */
    private void pullUpToLoadMore() {
        // Load-more applies only to paged requests, and only when the list already has rows; an
        // empty list is left to the first load or a retry.
        if (jsonRequestParams != null && jsonRequestParams.has(constant_operate_type)
                && jsonRequestParams.has(constant_start_time)
                && jsonRequestParams.has(constant_end_time)) {
            if (mAdapter != null) {
                if (!(mAdapter.getCount() == 0)) {
                    if (mState == STATE_LOADMORE) {
                        return;
                    } else if (mState == STATE_REFRESH) {
                        return;
                    } else if (mState == STATE_NONE) {
                        // Adapter state 1 follows a full page and 5 follows a failed load-more, so
                        // reaching the last item after a failure sends the "up" request again;
                        // state 2 (short page) blocks it.
                        if (mAdapter.getState() == 1
                                || mAdapter.getState() == 5) {
                            mState = STATE_LOADMORE;
                            requestData(true, operate_type_up);
                            mAdapter.setFooterViewLoading();
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否需要显示emptyview
     */
    protected boolean isNeedEmptyView() {
        return true;
    }

    /**
     * 没有数据时是否在emptyview中显示无数据提示
     */
    protected boolean isNeedShowEmptyNoData() {
        return true;
    }

    /**
     * 是否需要显示listviewfooterview
     */
    protected boolean isNeedListViewFooter() {
        return true;
    }

    /**
     * 获取构建网络请求数据时的各种参数
     */
    protected abstract RequestURLAndParamsBean getRequestURLAndParams();

    /**
     * 获取ListAdapter
     */
    protected abstract ListBaseAdapter<T> getListAdapter();

    /**
     * 解析你要的数据集合
     */
    protected abstract List<T> parseList(BaseBeanWithList responseLisBeant);

    /**
     * When true, ParserTask parses the list even if the reply's status is not 0.
     */
    protected boolean isDebugMode() {
        return false;
    }

    /**
     * 是否从缓存中获取数据
     *
     * @param isCache
     */
    public void setCacheDataFlag(boolean isCache) {
        isCacheDataFlag = isCache;
    }

    /**
     * Does nothing when isNeedEmptyView returns false.
     */
    private void setEmptyViewErrorType(int emptyViewStatus) {
        if (isNeedEmptyView()) {
            mErrorLayout.setErrorType(emptyViewStatus);
        }
    }

    @Override
    public void onDestroy() {
        // Saves the layout's state before teardown so that initView can restore it.
        mStoreEmptyState = mErrorLayout.getErrorState();
        cancelParserTask();
        super.onDestroy();
    }

    protected boolean requestDataIfViewCreated() {
        return true;
    }

    protected String getCacheKeyPrefix() {
        return "";
    }

    protected void setPullToRefreshMode(
            PullToRefreshListView mPullRefreshListView) {
    }

    /**
     * With a footer row, the click at parent.getAdapter().getCount() - 2 is dropped and every
     * other click is passed on. For example, a wrapped count of 12 drops position 10.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        if (mAdapter.getExtra_size() == 0) {
            onItemClick(parent, view, position);
        } else if (position != parent.getAdapter().getCount() - 2) {
            onItemClick(parent, view, position);
        }
    }

    /**
     * Hook that subclasses override to handle the clicks passed on above.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position) {

    }

    /**
     * The key is the prefix, "_" and the user id, with 0 when no user is stored. For example,
     * prefix "order" and user 42 give "order_42", so each user has a separate cache.
     */
    final String getCacheKey() {
        BusUserInfo busUser = CommUtils.getBusUserInfo(mContext);
        int userId = busUser != null ? busUser.user_id : 0;
        return new StringBuilder(getCacheKeyPrefix()).append("_").append(userId)
                .toString();
    }

    /**
     * 数据分页项
     */
    protected void requestData(boolean refresh, String opreate_type) {
        // Stored first because isReadCacheData and the later result handling read the field rather
        // than the argument.
        operate_type = opreate_type;
        String key = getCacheKey();
        if (isReadCacheData(refresh)) {
            readCacheData(key);
        } else if (getRequestURLAndParams() != null) {
            sendRequestData(opreate_type);
        }
    }

    /**
     * 是否从缓存读取数据
     *
     * @param refresh , 是否刷新
     */
    protected boolean isReadCacheData(boolean refresh) {
        final String key = getCacheKey();

        // Only applies when there is no network: "up" and "down" always go to the cache (where
        // CacheTask reports an error), and "default" goes to it only if a cached object exists.
        // With a network, the request is always sent.
        if (isCacheDataFlag) {
            if (!CommUtils.hasInternet() && operate_type.equals("down")
                    || !CommUtils.hasInternet() && operate_type.equals("up")) {
                return true;
            } else if (!CommUtils.hasInternet()
                    && operate_type.equals(operate_type_first)
                    && CacheManager.isExistDataCache(key)) {
                return true;
            }
        }
        return false;
    }

    protected void sendRequestData(String operate_type) {
        // When jsonRequestParams is null, the post is sent with null params.
        RequestParams params = null;
        if (jsonRequestParams != null) {
            params = new RequestParams();

            if (jsonRequestParams.has(constant_operate_type)
                    && jsonRequestParams.has(constant_start_time)
                    && jsonRequestParams.has(constant_end_time)) {
                JsonHelper.put(jsonRequestParams, constant_operate_type,
                        operate_type);
                // "default" empties both times so that the reply starts from the first page; the
                // other types send back the times from the last good reply.
                if (operate_type_first.equals(operate_type)) {
                    JsonHelper.put(jsonRequestParams, constant_start_time, "");
                    JsonHelper.put(jsonRequestParams, constant_end_time, "");
                } else {
                    JsonHelper.put(jsonRequestParams, constant_start_time,
                            start_time);
                    JsonHelper
                            .put(jsonRequestParams, constant_end_time, end_time);
                }
            }
            this.operate_type = operate_type;
            System.out.println("jsonRequestParams==" + jsonRequestParams.toString());
            // The whole JSON object is encoded by Des3Util.encodeDES and sent as a single "biz"
            // form field.
            params.add("biz", Des3Util.encodeDES(jsonRequestParams.toString()));
        }
        HttpUtils.post(url, params, mHandler);
    }

    final void readCacheData(String cacheKey) {
        // Cancelling first makes sure that only the latest read can deliver rows.
        cancelReadCacheTask();
        mCacheTask = new CacheTask(mContext).execute(cacheKey);
    }

    private void cancelReadCacheTask() {
        if (mCacheTask != null) {
            mCacheTask.cancel(true);
            mCacheTask = null;
        }
    }

    DialogWaiting waiting;

    protected void dismissDialog() {
        if (waiting != null && waiting.isShowing()) {
            // When the activity is finishing, the dialog is left and isLoading stays true.
            if (!this.isFinishing()) {
                waiting.dismiss();
                isLoading = false;
            }
        }
    }

    /**
     * Reads the cached bean for the given key and turns it into rows with parseList on a
     * background thread, but only for "default" requests.
     */
    private class CacheTask extends AsyncTask<String, Void, List<T>> {
        final WeakReference<Context> mContext;

        private CacheTask(Context context) {
            mContext = new WeakReference<Context>(context);
        }

        @Override
        protected List<T> doInBackground(String... params) {
            if (operate_type_first.equals(operate_type)) {
                Serializable seri = CacheManager.readObject(params[0]);
                if (seri == null) {
                    return null;
                } else {
                    return parseList((BaseBeanWithList) seri);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(List<T> list) {
            super.onPostExecute(list);
            // A missing cache entry or any "up" or "down" request takes the error path, which for
            // paging sets adapter state 5 so that load-more can retry.
            if (list != null && operate_type_first.equals(operate_type)) {
                executeOnLoadDataSuccess(list);
            } else {
                executeOnLoadDataError(null);
            }
            executeOnLoadFinish();
        }

    }

    protected void getOtherListData(String reponseData) {
    }

    /**
     * 请求成功通知adapter并显示listview
     *
     * @param data
     */
    protected void executeOnLoadDataSuccess(List<T> data) {
        // Stops the refresh indicator before the rows change.
        mPullRefreshListView.onRefreshComplete();
        if (data == null) {
            data = new ArrayList<T>();
        }
        setEmptyViewErrorType(4);
        // Sets the paging state for paged, non-"down" replies. For example, 10 rows give 1 (more
        // may load), 7 rows give 2 (no more), and no rows on an empty adapter give 0; a short
        // first page also drops the footer row.
        if (!operate_type_down.equals(operate_type) && jsonRequestParams != null
                && jsonRequestParams.has(constant_operate_type)) {
            int state = 0;

            if (mAdapter.getDataSize() + data.size() == 0) {
                state = 0;
            } else if (data.size() == 0 || data.size() < PAGE_SIZE) {
                state = 2;
                if (operate_type_first.equals(operate_type)) {
                    mAdapter.setExtra_size(0);
                }
                mAdapter.notifyDataSetChanged();
            } else if (data.size() >= PAGE_SIZE) {
                state = 1;
            }

            mAdapter.setState(state);
        }
        // A first load with no rows and no footer shows the no-data state.
        if (mAdapter.getDataSize() + data.size() == 0
                && !isNeedListViewFooter()) {
            if (operate_type_first.equals(operate_type)
                    || "".equals(operate_type)) {
                setEmptyViewErrorType(3);
            }
        }
        // A request without operate_type (or without JSON) is not paged, so the adapter is always
        // set to 2 and load-more never starts.
        if (jsonRequestParams == null || !jsonRequestParams.has(constant_operate_type)) {
            mAdapter.setState(2);
        }
        // Rows are added only after the adapter state is set.
        addData(mAdapter, data);
        // A count equal to the extra size means only footer rows remain, so there are no data
        // rows.
        if (mAdapter.getCount() == mAdapter.getExtra_size()) {
            if (isNeedShowEmptyNoData()) {
                setEmptyViewErrorType(3);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Placement follows the operate_type written into the JSON by sendRequestData: "default"
     * clears then appends, "down" inserts at index 0, and "up" appends. JSON without the key
     * clears and replaces, and null JSON adds nothing.
     */
    protected void addData(ListBaseAdapter<T> adapter, List<T> data) {
        try {
            if (jsonRequestParams != null) {
                if (jsonRequestParams.has(constant_operate_type)) {
                    if (operate_type_first.equals(jsonRequestParams
                            .getString(constant_operate_type))) {
                        adapter.clear();
                    } else if (operate_type_down.equals(jsonRequestParams
                            .getString(constant_operate_type))) {
                        adapter.addData(0, data);
                        return;
                    }
                } else {
                    adapter.clear();
                }
                adapter.addData(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉刷新网络请求成功后执行
     */
    protected void onRefreshNetworkSuccess() {

    }

    /**
     * 请求失败时执行
     */
    protected void executeOnLoadDataError(String error) {
        try {
            // A failed first load shows error type 1 in place of the list; other failures keep the
            // rows and set adapter state 5, which pullUpToLoadMore accepts for a retry.
            if (operate_type.equals(operate_type_first)) {
                mPullRefreshListView.onRefreshComplete();
                setEmptyViewErrorType(1);
            } else {
                mPullRefreshListView.onRefreshComplete();
                setEmptyViewErrorType(4);
                mAdapter.setState(5);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 最终执行
     */
    protected void executeOnLoadFinish() {
        // Runs after every cache or parse result, so the next pull or load-more can start.
        mState = STATE_NONE;
        mPullRefreshListView.onRefreshComplete();
    }

    final void executeParserTask(String data) {
        // Only the newest reply is parsed; an earlier task is cancelled.
        cancelParserTask();
        mParserTask = new ParserTask(data);
        mParserTask.execute();
    }

    /**
     * doInBackground returns "" when the rows parsed, and null when the reply does not convert,
     * its status is not 0 (outside debug mode), or parseList throws.
     */
    class ParserTask extends AsyncTask<Void, Void, String> {
        private final String reponseData;
        private List<T> list;
        private boolean parserError;

        public ParserTask(String data) {
            this.reponseData = data;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Hook that receives the raw reply on the background thread before the list is
            // converted.
            getOtherListData(reponseData);
            BaseBeanWithList responseLisBeant = GsonUtils.jsonToBean(
                    reponseData, BaseBeanWithList.class);
            // The single | makes the status check run even in debug mode, so the times are still
            // stored and error codes still posted.
            if (parseStatusAndInitLoadTime(responseLisBeant) | isDebugMode()) {
                try {
                    list = parseList(responseLisBeant);
                    // The cache write runs as its own task and stores the bean only for "default"
                    // requests, as checked in SaveCacheTask. A bean that does not parse is not
                    // cached.
                    if (isCacheDataFlag) {
                        new SaveCacheTask(mContext, responseLisBeant,
                                getCacheKey()).execute();
                    }
                    return "";
                } catch (Exception e) {
                    e.printStackTrace();
                    parserError = true;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result takes the error path, chosen by the current operate_type.
            if (result == null) {
                executeOnLoadDataError("");
            } else if (parserError) {
                readCacheData(getCacheKey());
            } else {
                executeOnLoadDataSuccess(list);
            }
            executeOnLoadFinish();
        }
    }

    /**
     * Writes the reply bean under the user's cache key on a background thread. It reads
     * operate_type when it runs, not when it is created.
     */
    private class SaveCacheTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> mContext;
        private final Serializable seri;
        private final String key;

        private SaveCacheTask(Context context, Serializable seri, String key) {
            mContext = new WeakReference<Context>(context);
            this.seri = seri;
            this.key = key;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (operate_type_first.equals(operate_type)) {
                CacheManager.saveObject(seri, key);
            }
            return null;
        }
    }

    private void cancelParserTask() {
        if (mParserTask != null) {
            // cancel(true) may interrupt the background thread; onPostExecute does not run for a
            // cancelled task.
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    /**
     * 解析返回的状态和下拉刷新时间
     *
     * @param responseLisBeant
     */
    protected boolean parseStatusAndInitLoadTime(
            BaseBeanWithList responseLisBeant) {
        // Status 0 stores the reply's times for the next paged request. Any other status is posted
        // to mHandlerMessage, because this runs off the main thread and cannot show a toast. A
        // null bean returns false without posting.
        boolean statusOk = false;
        if (responseLisBeant != null) {
            int status = responseLisBeant.status;
            if (status == 0) {
                start_time = responseLisBeant.start_time;
                end_time = responseLisBeant.end_time;
                statusOk = true;
            } else {
                Message msg = mHandlerMessage.obtainMessage();
                msg.what = 1;
                msg.arg1 = status;
                mHandlerMessage.sendMessage(msg);
            }
        }
        return statusOk;
    }

    /**
     * Created when the activity is constructed, so messages are handled on the main thread; what 1
     * passes arg1 to processStatusCode.
     */
    Handler mHandlerMessage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    processStatusCode(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Writes into the same object that sendRequestData sends, so the value applies from the next
     * request; jsonRequestParams must already be set by initView.
     */
    public void setJsonRequestParams(String key, String value) {
        JsonHelper.put(jsonRequestParams, key, value);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    protected void processStatusCode(int status) {
        // Uses the activity's own context for the toast.
        processStatusCode(mContext, status);
    }

    /**
     * This runs on the main thread (through mHandlerMessage, or from CopyOfNetworkHelper's reply).
     * 300000 logs the user out before the toast, and unlisted codes do nothing.
     */
    public static void processStatusCode(Context mContext, int status) {
        // Each listed code shows a short message, most from string resources, through ToastUtil or
        // CommUtils.showToast; 200000, 200101, 200102 and 200103 share one literal message.
        switch (status) {
            case 138001:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_user_no_exist_138001),
                        Toast.LENGTH_SHORT).show();
                break;
            case 138002:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_user_existed_138002),
                        Toast.LENGTH_SHORT).show();
                break;
            case 138003:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_user_locked_138003),
                        Toast.LENGTH_SHORT).show();
                break;
            case 138004:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_user_pending_auditing_138004),
                        Toast.LENGTH_SHORT).show();
                break;
            case 138005:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_user_no_pass_auditing_138005),
                        Toast.LENGTH_SHORT).show();
                break;
            case 138006:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_verification_code_138006),
                        Toast.LENGTH_SHORT).show();
                break;
            case 138008:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_username_error_138008), Toast.LENGTH_SHORT).show();
                break;
            case 138009:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_verification_code_138009), Toast.LENGTH_SHORT).show();
                break;
            case 138010:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_username_error_138010), Toast.LENGTH_SHORT).show();
                break;
            case 138011:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_username_error_138011), Toast.LENGTH_SHORT).show();
                break;
            case 140000:
                ToastUtil.makeText(mContext,
                        mContext
                                .getResources()
                                .getString(
                                        R.string.status_verification_code_operate_more_140000),
                        Toast.LENGTH_SHORT).show();
                break;
            case 150000:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_end_date_150000),
                        Toast.LENGTH_SHORT).show();
                break;
            case 150001:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_user_reported_150001),
                        Toast.LENGTH_SHORT).show();
                break;
            case 100000:
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(R.string.status_request_fail_100000),
                        Toast.LENGTH_SHORT).show();
                break;
            case 138000:
                ToastUtil.makeText(
                        mContext,
                        mContext.getResources().getString(
                                R.string.status_request_params_fail_138000),
                        Toast.LENGTH_SHORT).show();
                break;
            case 160001:// 数据存在
                CommUtils.showToast(mContext, mContext.getResources().getString(
                        R.string.status_add_info_existed_160001));
                break;
            case 160002:// 用户已注册
                CommUtils.showToast(mContext, mContext.getResources().getString(
                        R.string.status_add_user_existed_160002));
                break;
            case 170007:
                CommUtils.showToast(mContext, mContext.getResources().getString(
                        R.string.status_json_error_170007));
                break;
            case 200000:
            case 200101:
            case 200102:
            case 200103:
                CommUtils.showToast(mContext, "网络异常，系统请求失败");
                break;
            case 300000:
                CommUtils.logoutOfBus(mContext);
                ToastUtil.makeText(mContext,
                        mContext.getResources().getString(
                                R.string.status_ohter_device_login_300000),
                        Toast.LENGTH_SHORT).show();
                break;
            case 170014:
                CommUtils.showToast(mContext, "订单无效,请确定此订单为配送状态");
                break;
            case 170012:
                CommUtils.showToast(mContext, "订单删除失败");
                break;
        }
    }

}
