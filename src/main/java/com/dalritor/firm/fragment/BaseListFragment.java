/*
 * Base for pull-to-refresh list screens: a subclass supplies the request URL and JSON parameters,
 * the adapter and the list parser, and this class runs first loads, pull-down refreshes and
 * loading more when the last row shows. Each request goes through requestData, which either reads
 * the disk cache when offline or posts the JSON encoded by Des3Util. ListRequestHandler hands the
 * body to ParserTask, whose result reaches executeOnLoadDataSuccess or executeOnLoadDataError; the
 * parser and cache tasks then end with executeOnLoadFinish. The fields operate_type, start_time,
 * end_time and mState carry paging state between these steps, and pull-down and load-more start
 * only while mState is STATE_NONE.
 */
package com.dalritor.firm.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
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
import com.dalritor.firm.view.DialogWaiting;
import com.dalritor.firm.view.EmptyLayout;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 列表基类，重写“上滑”的逻辑
 * 
 */
public abstract class BaseListFragment<T extends Base> extends BaseFragment
		implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	
	/**
	 * STATE_NONE is the only state in which onRefresh and the last-item listener start a request;
	 * STATE_REFRESH and STATE_LOADMORE mark a request in flight until executeOnLoadFinish runs.
	 */
	public static final int STATE_NONE = 0;
	public static final int STATE_REFRESH = 1;
	public static final int STATE_LOADMORE = 2;
	public static final int STATE_NOMORE = 3;
	public static final int STATE_PRESSNONE = 4;// 正在下拉但还没有到刷新的状态

	// 正常情况初始化请求URL,参数json字符,请求参数类型
	protected static final String constant_operate_type = "operate_type";
	/**
	 * sendRequestData rewrites these three keys, and load-more fires, only when the subclass's
	 * JSON already contains all three.
	 */
	protected static final String constant_start_time = "start_time";
	protected static final String constant_end_time = "end_time";
	protected static final String constant_status = "status";

	/**
	 * Values written to operate_type: default marks a first load (list cleared, blank times sent),
	 * down a pull-down refresh whose rows are prepended, and up a load-more whose rows are
	 * appended.
	 */
	protected static final String operate_type_first = "default";
	protected static final String operate_type_up = "up";
	protected static final String operate_type_down = "down";

	/**
	 * Each list fragment has its own value, which ListRequestHandler reads too; only
	 * executeOnLoadFinish and a first load reset it to STATE_NONE.
	 */
	public int mState = STATE_NONE;
	
	public ListBaseAdapter<T> mAdapter;
	protected PullToRefreshListView mPullRefreshListView;
	protected EmptyLayout mErrorLayout;
	private ILoadingLayout mHeaderLoadingLayout;
	protected ListView actualListView;
	private ILoadingLayout mFooterLoadingLayout;

	/*
	 * operate_type:作为request请求的operate_type参数
	 */
	protected String operate_type = "";// 请求参数传递
	/**
	 * start_time and end_time come from the last response with status 0 and are sent back on up
	 * and down requests; a first load sends both empty.
	 */
	protected String end_time = "";// 请求参数传递--根据上个请求的时间传递值
	protected String start_time="";
	
	/**
	 * Error-layout state saved by onDestroyView and reapplied at the end of initView; -1 means
	 * nothing was saved.
	 */
	protected int mStoreEmptyState = -1;
	
	// 缓存策略
	protected boolean isCacheDataFlag = true;

	// 请求参数和请求地址
	protected String url;
	/**
	 * Taken once from getRequestURLAndParams when the adapter is first created; sendRequestData
	 * mutates this same object, so the paging keys persist between requests and addData reads the
	 * last operate_type from it.
	 */
	protected JSONObject jsonRequestParams;
	protected AsyncHttpResponseHandler stuHandler;

	/**
	 * At most one cache read and one parse are kept: starting a new one cancels the previous task.
	 */
	private AsyncTask<String, Void, List<T>> mCacheTask;
	private ParserTask mParserTask;
	/**
	 * A page with fewer rows than this marks the end of the list in executeOnLoadDataSuccess; for
	 * example 7 rows set the adapter to no more data, while 10 leave it able to load more.
	 */
	public static final int PAGE_SIZE = 10;

	/**
	 * 子类需要设置该方法
	 *
	 */
	protected abstract void initTitle();

	/**
	 * 子类需要设置该方法
	 *
	 * @return
	 */
	protected abstract RequestURLAndParamsBean getRequestURLAndParams();

	/**
	 * 子类需要设置该方法
	 *
	 * @return
	 */
	protected abstract ListBaseAdapter<T> getListAdapter();

	/**
	 * 数据解析的方法
	 * 
	 * @param baseBean
	 * @return
	 */
	protected abstract List<T> parseList(BaseBeanWithList baseBean);

	/**
	 * Combined with the user id in getCacheKey, so each user has a separate cache entry.
	 */
	protected abstract String getCacheKeyPrefix();

	/**
	 * 是否需要标题栏
	 * 
	 * @return
	 */
	protected boolean isHasTitle() {
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = getViews(inflater, R.layout.fragment_pull_refresh_listview,
				container, isHasTitle());
		initTitle();

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	/**
	 * Must run before any request, since it sets mPullRefreshListView, mErrorLayout and
	 * actualListView, which every load callback uses. When mAdapter survives from an earlier view,
	 * the adapter is reattached and no request is sent; otherwise a new adapter is built and, by
	 * default, the first page is requested.
	 */
	public void initView(View view) {
		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.listview);
		mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
		mPullRefreshListView.getRefreshableView().setFooterDividersEnabled(false);
		setPullToRefreshMode(mPullRefreshListView);
		mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);

		// With isNeedEmptyView false the layout stays hidden and setEmptyViewErrorType ignores
		// every later change.
		if (!isNeedEmptyView()) {
			mErrorLayout.setVisibility(View.GONE);
		}
		actualListView = mPullRefreshListView.getRefreshableView();

		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry from the error layout: STATE_REFRESH makes ListRequestHandler call
				// onRefreshNetworkSuccess when the response arrives, and the request is a first
				// load, so the list is replaced.
				mState = STATE_REFRESH;
				setEmptyViewErrorType(2);
				requestData(true, BaseListFragment.operate_type_first);
			}
		});

		// 设置Footer
		mHeaderLoadingLayout = mPullRefreshListView.getLoadingLayoutProxy(true,
				false);
		// The footer labels are blanked so pulling up shows no text; loading more is driven by the
		// last-item listener instead.
		mFooterLoadingLayout = mPullRefreshListView.getLoadingLayoutProxy(
				false, true);

		mPullRefreshListView.setOnItemClickListener(this);
		mPullRefreshListView.setOnScrollListener(this);
		mFooterLoadingLayout.setLastUpdatedLabel("");
		mFooterLoadingLayout.setPullLabel("");// 刚下拉时，显示的提示
		mFooterLoadingLayout.setReleaseLabel("");// 下来达到一定距离时，显示的提示
		mFooterLoadingLayout.setRefreshingLabel("");//刷新时

		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The header label shows the time of this pull, with abbreviated date and
						// time.
						String label = DateUtils.formatDateTime(getActivity(), System
								.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						mHeaderLoadingLayout.setLastUpdatedLabel(label);
						onRefresh();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A pull-up gesture only ends the refresh animation and resets mState; it
						// never fetches data.
						executeOnLoadFinish();
					}
				});

		mPullRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						// Load-more fires only for paged requests (all three keys present), with a
						// non-empty adapter, no request running, and the footer in state 1 (load
						// more) or 5, the state executeOnLoadDataError sets after a failed up or
						// down request, so reaching the bottom again retries it.
						if (jsonRequestParams != null && jsonRequestParams.has(constant_operate_type)
								&& jsonRequestParams.has(constant_start_time)
								 && jsonRequestParams.has(constant_end_time)&& mAdapter != null
								&& mAdapter.getCount() != 0 && mState != STATE_LOADMORE&& mState != STATE_REFRESH
								&& mState == STATE_NONE && ((mAdapter.getState() == 1) || (mAdapter.getState() == 5) )) {
							mState = STATE_LOADMORE;
							
							BaseListFragment.this.requestData(true,BaseListFragment.operate_type_up);
							mAdapter.setFooterViewLoading();
						}
							
					}
				});
		
		
		
		// A retained adapter means only the view was recreated: rows are kept and the error layout
		// gets type 4, which mStoreEmptyState below may override.
		if (mAdapter != null) {
			mPullRefreshListView.setAdapter(mAdapter);  
			System.out.println("mAdapter != null ---------ListBaseAdapter.STATE_LOAD_MORE");
			
			mAdapter.setState(1);// 设置ListView底部View为load more
			if(!isNeedListViewFooter()){
				mAdapter.setExtra_size(0);
			}
			setEmptyViewErrorType(4);
		} else {
			mAdapter = getListAdapter();
			
			mAdapter.setState(1);// 设置ListView底部View为load more
			System.out.println("mAdapter == null ---------ListBaseAdapter.STATE_LOAD_MORE");
			if(!isNeedListViewFooter()){
				mAdapter.setExtra_size(0);
			}
			mPullRefreshListView.setAdapter(mAdapter);

			// getRequestURLAndParams is also called again below and in requestData; null here
			// throws, and null in requestData skips the network request.
			if (getRequestURLAndParams() == null) {
				throw new RuntimeException(
						"request url and params can not be null !");
			} else {
				RequestURLAndParamsBean requestURLAndParamsBean = getRequestURLAndParams();
				url = requestURLAndParamsBean.url;
				jsonRequestParams = requestURLAndParamsBean.jsonResponse;
				stuHandler = requestURLAndParamsBean.mHandler;

				// With requestDataIfViewCreated false nothing loads until a refresh, a retry from
				// the error layout or an explicit requestData call.
				if (requestDataIfViewCreated()) {
					
					setEmptyViewErrorType(2);
					mState = STATE_NONE;
					requestData(true, BaseListFragment.operate_type_first);
				} else {
					setEmptyViewErrorType(4);
				}

			}
		}
		// Restores the error-layout state captured in onDestroyView, replacing the type set above.
		if(mStoreEmptyState!=-1){
			setEmptyViewErrorType(mStoreEmptyState);
		}
	}

	/**
	 * 是否需要空页面
	 * 
	 * @return true声明空页面
	 */
	protected boolean isNeedEmptyView() {
		return true;
	}

	/**
	 * 是否需要显示没有数据时的空的footer
	 * 
	 * @return
	 */
	protected boolean isNeedShowEmptyNoData() {
		return true;
	}

	/**
	 * 根据业务需求 列表添加footer
	 * 
	 * @return false 表示不需要footerview
	 */
	protected boolean isNeedListViewFooter() {
		// False makes initView set extra_size 0 so the adapter reserves no footer rows, and lets
		// an empty first load show error type 3.
		return true;
	}

	/**
	 * When true, ParserTask parses responses even if their status is not 0.
	 */
	protected boolean isDebugMode() {
		return false;
	}

	/**
	 * 是否需要缓存数据
	 * 
	 * @param isNeed
	 */
	public void setCacheDataFlag(boolean isNeed) {
		this.isCacheDataFlag = isNeed;
	}

	private void setEmptyViewErrorType(int statusType) {
		if (isNeedEmptyView())
			mErrorLayout.setErrorType(statusType);

	}

	@Override
	public void onDestroyView() {
		// Saved before the view is torn down so initView can show the same state when the view
		// returns.
		mStoreEmptyState = mErrorLayout.getErrorState();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		cancelParserTask();
		super.onDestroy();
	}

	/**
	 * 下拉刷新回调的方法
	 */
	public void onRefresh() {
		// Ignored while any request is in flight; otherwise scrolls to the top and asks for newer
		// rows with operate_type down.
		if (mState == STATE_NONE) {
			actualListView.setSelection(0);
			mState = STATE_REFRESH;
			requestData(true, BaseListFragment.operate_type_down);
		}
	}

	/**
	 * 当页面createView时候是否需要自动请求数据， 如果需要，那么运行此http请求
	 * 
	 * @return true --创建视图后立即请求数据 否则 --无任何操作
	 */
	protected boolean requestDataIfViewCreated() {

		return true;
	}

	// 设置下拉范围
	protected void setPullToRefreshMode(PullToRefreshListView pulltorefresh) {

	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// When the adapter reserves extra rows (extra_size non-zero), a click at the
		// second-to-last position of the list's wrapping adapter is dropped; every other click
		// reaches the three-argument overload.
		if (mAdapter.getExtra_size() == 0) {
			onItemClick(parent, view, position);
		} else {
			if (position != parent.getAdapter().getCount() - 2)
				onItemClick(parent, view, position);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position) {
	}

	/**
	 * Builds prefix_userId, for example a prefix of orders and user 42 give orders_42; with no
	 * logged-in user the id is 0.
	 */
	final String getCacheKey() {
		int userId = 0;
		BusUserInfo busUserInfo = CommUtils
				.getBusUserInfo(mContext);
		if (busUserInfo != null) {
			userId = busUserInfo.user_id;
		}
		return new StringBuilder(getCacheKeyPrefix()).append("_").append(userId)
				.toString();
	}

	/**
	 * 是否需要自动刷新
	 */
	protected boolean needAutoRefresh() {
		return true;
	}

	/**
	 * ------------------- 请求源起始 -------------------
	 * 
	 * @param refresh
	 * @param opreate_type
	 */
	protected void requestData(boolean refresh, String opreate_type) {
		// Stored first because isReadCacheData reads the field, and the cache task and success
		// handling read it again later.
		operate_type = opreate_type;
		String key = getCacheKey();
		if (isReadCacheData(refresh)) {
			readCacheData(key);
		} else if (getRequestURLAndParams() != null) {
			sendRequestData(opreate_type);
		}
	}

	
	/**
	 * 判断是否需要进行缓存数据的处理
	 * 
	 * @return 没有网络时上下拉读取缓存数据，首次加载在有缓存时读取缓存数据
	 */
	protected boolean isReadCacheData(boolean refresh) {
		// Cache is read only with caching on and no connection: always for up and down, and for a
		// first load only when a cache entry exists; every other case goes to the network.
		boolean readCacheData = false;
		String key = getCacheKey();
		if (isCacheDataFlag) {// 设置是否启用SD卡的缓存
			if ((!CommUtils.hasInternet() && operate_type.equals(operate_type_down))|| (!CommUtils.hasInternet() && operate_type.equals(operate_type_up))) {
				readCacheData = true;
			}else if (!CommUtils.hasInternet()&& operate_type.equals(operate_type_first)&& CacheManager.isExistDataCache(key)) {// 没有网络，并且有缓存
				readCacheData = true;
			} 
		}
		return readCacheData;
	}
	

	/***
	 * 发送网络请求
	 */
	protected void sendRequestData(String operate_type) {
		RequestParams params = null;
		if (jsonRequestParams != null) {// 如果有参数传递参数过去
			params = new RequestParams();

			// Other JSON is sent unchanged; the paging keys are written only when the subclass put
			// all three in.
			if (jsonRequestParams.has(constant_operate_type)&& jsonRequestParams.has(constant_start_time)
					&& jsonRequestParams.has(constant_end_time)) {
				JsonHelper.put(jsonRequestParams, constant_operate_type,operate_type);
				// A first load clears both times; up and down echo those saved by
				// parseStatusAndInitLoadTime.
				if(operate_type_first.equals(operate_type)){
					JsonHelper.put(jsonRequestParams, constant_start_time,"");
					JsonHelper.put(jsonRequestParams, constant_end_time, "");
				}else{
					JsonHelper.put(jsonRequestParams, constant_start_time,start_time);
					JsonHelper.put(jsonRequestParams, constant_end_time, end_time);
				}
			}
			this.operate_type = operate_type;// 更新操作状态
			System.out.println("jsonRequestParams>>>>>>>>>>>>>  "+ jsonRequestParams);
			// The whole JSON goes as the single form field biz; without JSON the post is sent with
			// params still null.
			params.add("biz", Des3Util.encodeDES(jsonRequestParams.toString()));
		}

		// mHandler routes the response to ListRequestHandler.
		HttpUtils.post(url, params, mHandler);
	}

	/**
	 * 添加一些JsonObject参数
	 * 
	 * @param key
	 * @param value
	 */
	public void setJsonRequestParams(String key, String value) {
		JsonHelper.put(jsonRequestParams, key, value);
	}

	private class CacheTask extends AsyncTask<String, Void, List<T>> {
		private final WeakReference<Context> mContext;

		private CacheTask(Context context) {
			mContext = new WeakReference<Context>(context);
		}

		@Override
		protected List<T> doInBackground(String... params) {
			List<T> list = null;
			// The field is read when the task runs: only a first load returns cached rows; for up
			// and down the task yields null, which onPostExecute reports as an error.
			if (operate_type_first.equals(operate_type)) {
				Serializable seri = CacheManager.readObject(params[0]);
				if (seri == null) {
					return null;
				} else {
					BaseBeanWithList simpleDetailBean = (BaseBeanWithList) seri;
					list = parseList(simpleDetailBean);
				}
			}
			return list;
		}

		@Override
		protected void onPostExecute(List<T> list) {
			super.onPostExecute(list);
			if (list != null && operate_type_first.equals(operate_type)) {
				executeOnLoadDataSuccess(list);
			} else {
				executeOnLoadDataError(null);
			}
			// Runs after success or error so mState returns to STATE_NONE.
			executeOnLoadFinish();
		}
	}

	/**
	 * 读取本地缓存数据
	 * 
	 * @param cacheKey
	 */
	final void readCacheData(String cacheKey) {
		// Cancels any earlier cache read so only the latest one reaches the list.
		cancelReadCacheTask();
		mCacheTask = new CacheTask(
				getActivity()).execute(cacheKey);
	}

	private void cancelReadCacheTask() {
		if (mCacheTask != null) {
			mCacheTask.cancel(true);
			mCacheTask = null;
		}
	}

	//开启等待对话框
	boolean isLoading = false;
	DialogWaiting waiting;
	public boolean isLoading() {
		return isLoading;
	}

	/**
	 * Set to true before a request to have ListRequestHandler.onStart show a DialogWaiting;
	 * dismissDialog clears it.
	 */
	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	protected AsyncHttpResponseHandler mHandler = new ListRequestHandler(this);
	protected void dismissDialog(){
		if (waiting!=null&& waiting.isShowing()) {
			// While the activity is finishing the dialog is left alone and isLoading stays true.
			if(!getActivity().isFinishing()){
				waiting.dismiss();
				isLoading = false;
			}
		}
	} 
	/**
	 * Carries non-zero server statuses from the background parser to processStatusCode; a Handler
	 * built without a Looper uses the looper of the thread creating the fragment.
	 */
	Handler mHandlerMessage = new ListMessageHandler(this);

	/**
	 * 数据加载成功后更新列表
	 * 
	 * @param data
	 */
	protected void executeOnLoadDataSuccess(List<T> data) {
		mPullRefreshListView.onRefreshComplete();
		// Null data is treated as an empty page.
		if (data == null) {
			data = new ArrayList<T>();
		}
		setEmptyViewErrorType(4);

		// Footer state is set only for paged loads other than down: nothing at all gives state 0,
		// a short page state 2 and a full page state 1. For example, a first load of 7 rows into
		// an empty adapter sets state 2 and removes the extra rows, while an up load of 10 rows
		// keeps state 1 so the next last-item event loads again.
		if (!operate_type_down.equals(operate_type) && jsonRequestParams != null && jsonRequestParams.has(constant_operate_type)) {
			if ((mAdapter.getDataSize() + data.size()) == 0) {
				mAdapter.setState(0);
			} else if (data.size() == 0 || data.size() < PAGE_SIZE) {
				mAdapter.setState(2);//设置没有更多数据
				if(operate_type_first.equals(operate_type)){//首次加载数据不足一页时不显示footer
					mAdapter.setExtra_size(0);
				}
				mAdapter.notifyDataSetChanged();
				
			} else {
				mAdapter.setState(1);
			}
		}
		
		// A first or untyped load that yields nothing, with the footer disabled, shows error type
		// 3 instead of an empty list.
		if (mAdapter.getDataSize() + data.size() == 0 && !isNeedListViewFooter() && (operate_type_first .equals(operate_type) || "".equals(operate_type))) {
			setEmptyViewErrorType(3);
        }
		// Without operate_type (or without JSON) the list is not paged, so it never loads more.
		if (jsonRequestParams == null || !jsonRequestParams.has(constant_operate_type)) {
			mAdapter.setState(2);
		}
	
		// addData decides from the JSON operate_type whether rows replace, precede or follow the
		// current ones.
		addData(mAdapter, data);
		
		// 列表中只剩footer时按无数据处理
		if ((mAdapter.getCount() -mAdapter.getExtra_size()) == 0) {
			// With only extra rows left, error type 3 covers the list, or, when
			// isNeedShowEmptyNoData is false, the footer switches to state 0 instead.
			if(isNeedShowEmptyNoData()){
				setEmptyViewErrorType(3);
			}else{
				mAdapter.setState(0);
				mAdapter.notifyDataSetChanged();
			}
		}

	}
	
	/**
	 * Reads operate_type from the JSON as last written by sendRequestData: default clears then
	 * appends, down prepends and returns, up appends, and JSON without the key replaces the list.
	 * A JSONException is only printed.
	 */
	protected void addData(ListBaseAdapter<T> adapter,List<T> data){
		try {
			if (jsonRequestParams != null) {
				if (jsonRequestParams.has("operate_type")) {
					// 上下拉刷新
					
					if ("default".equals(jsonRequestParams.getString("operate_type"))) {
						adapter.clear();
						
					} else if ("down"
							.equals(jsonRequestParams.getString("operate_type"))) {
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
	 * Hook that ListRequestHandler calls before parsing when mState is STATE_REFRESH, as after a
	 * pull-down or an error-layout retry.
	 */
	protected void onRefreshNetworkSuccess() {
	}

	/**
	 * A failed first load shows error type 1; a failed up or down keeps the rows and sets footer
	 * state 5, which lets the last-item listener retry.
	 */
	protected void executeOnLoadDataError(String error) {
		try {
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
	 * Called at the end of every cache read and parse, and on pull-up; resetting mState is what
	 * unblocks onRefresh and load-more.
	 */
	protected void executeOnLoadFinish() {
		mState = STATE_NONE;
		mPullRefreshListView.onRefreshComplete();
	}

	/**
	 * A cancelled AsyncTask skips onPostExecute, so an older response still being parsed never
	 * reaches the list.
	 */
	final void executeParserTask(String reponseData) {
		cancelParserTask();
		mParserTask = new ParserTask(reponseData);
		mParserTask.execute();
	}

	private void cancelParserTask() {
		if (mParserTask != null) {
			mParserTask.cancel(true);
			mParserTask = null;
		}
	}

	/**
	 * 数据初始化解析
	 * 
	 */
	class ParserTask extends AsyncTask<Void, Void, String> {

		private final String reponseData;

		private boolean parserError;// 解析出错
		private List<T> list;

		public ParserTask(String data) {
			this.reponseData = data;
		}

		/**
		 * Runs off the main thread: parses the body into BaseBeanWithList, checks its status, then
		 * calls parseList. Returns an empty string on success and null when the status is not 0
		 * (outside debug mode) or parseList throws.
		 */
		@Override
		protected String doInBackground(Void... params) {
			// 其他的解析
			getOtherListData(reponseData);

			// 脱壳
			BaseBeanWithList response = GsonUtils.jsonToBean(
					reponseData, BaseBeanWithList.class);

			// The non-short-circuit | makes the status check run, saving the times or posting an
			// error message, even in debug mode.
			if (parseStatusAndInitLoadTime(response) | BaseListFragment.this.isDebugMode()) {
				try {
					list = parseList(response);
					if (isCacheDataFlag) {
						// Started after parsing, so a response that parseList rejects is not
						// cached. SaveCacheTask writes only for first loads.
						new SaveCacheTask(mContext, response,getCacheKey()).execute();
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
			// A null result, from a rejected status or a parse failure, goes to the error display;
			// executeOnLoadFinish follows in every path.
			if (result == null) {
				executeOnLoadDataError("");
			} else {
				if (parserError) {
					readCacheData(getCacheKey());
				} else {
					executeOnLoadDataSuccess(list);
				}
			}
			executeOnLoadFinish();
		}
	}

	/**
	 * 解析其他的list数据回调函数
	 * 
	 * @param reponseData
	 */
	protected void getOtherListData(String reponseData) {
	}

	/**
	 * Status 0 stores the response's start and end times for the next up or down request and
	 * accepts it; any other status is posted to mHandlerMessage with what 1 and the status in
	 * arg1, so processStatusCode runs on the handler's thread. A null response is rejected without
	 * a message.
	 */
	protected boolean parseStatusAndInitLoadTime(BaseBeanWithList response) {
		boolean isInitTime = false;
		if (response != null) {
			int status = response.status;
			switch (status) {
			case 0:
				start_time = response.start_time;
				end_time = response.end_time;
				isInitTime = true;
				break;

			default:
				Message msg = mHandlerMessage.obtainMessage();
				msg.what = 1;
				msg.arg1 = status;
				mHandlerMessage.sendMessage(msg);
				break;
			}
		}
		return isInitTime;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * operate_type is checked when the task runs, not when it is created, so a request started in
	 * between changes whether the page is saved.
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

	/**
	 * 处理错误显示
	 * 
	 * @param statusCode
	 */
	protected void processStatusCode(int statusCode) {
		// Maps server status codes to toast messages; 300000 also logs the user out through
		// CommUtils.logoutOfBus before its toast, and codes not listed are ignored.
		switch (statusCode) {

		/**
		 * 通用域
		 */
		case 200000:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_api_error_200000));
			break;
		case 200101:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_sql_error_200101));
			break;
		case 200102:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_db_conn_time_out_200102));
			break;
		case 200103:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_json_error_200103));
			break;
		case 300000:
			CommUtils.logoutOfBus(mContext);
			CommUtils.showToast(mContext, mContext.getResources().getString(R.string.status_ohter_device_login_300000));
			break;

		/**
		 * 请求处理域
		 */
		case 100000:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_request_fail_100000));
			break;
		case 138000:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_request_params_fail_138000));
			break;
		case 138001:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_user_no_exist_138001));
			break;
		case 138002:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_user_existed_138002));
			break;
		case 138003:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_user_locked_138003));
			break;
		case 138004:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_user_pending_auditing_138004));
			break;
		case 138005:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_user_no_pass_auditing_138005));
			break;
		case 138006:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_verification_code_138006));
			break;
		case 138008:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_username_error_138008));
			break;
		case 138009:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_verification_code_138009));
			break;
		case 138010:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_username_error_138010));
			break;
		case 138011:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_username_error_138011));
			break;
		case 140000:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_verification_code_operate_more_140000));
			break;
		case 150000:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_end_date_150000));
			break;
		case 150001:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_user_reported_150001));
			break;
		case 160001:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_add_info_existed_160001));
			break;
		case 160002:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_add_user_existed_160002));
			break;
		/***
		 * 物流
		 */
		case 170007:
			CommUtils.showToast(mContext,
					mContext.getResources().getString(R.string.status_json_error_170007));
			break;
		case 170012:
			CommUtils.showToast(mContext,"订单删除失败");
			break;
		case 170014:
			CommUtils.showToast(mContext,"订单无效,请确定此订单为配送状态");
			break;
		default:
			break;
		}
	}
}
