/*
 * Routes all requests through one static AsyncHttpClient configured with a 10-second timeout, so
 * cancelRequests can cancel requests across callers by context. The delayed variants schedule the
 * call on a Handler, and postWithBeforeAndAfter and postWithNetCheck both use a delay of 0.
 */
package com.dalritor.firm.utils;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dalritor.firm.net.StuTextHttpResponseHandler;

public class HttpUtils {

	static AsyncHttpClient httpClient = new AsyncHttpClient();
	// 设置连接超时为10秒
	static {
		httpClient.setTimeout(10000);
	}

	public static void get(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		httpClient.get(url, params, responseHandler);
	}

	public static void post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		httpClient.post(url, params, responseHandler);
	}

	/**
	 * 停止访问网络
	 * 
	 * @param cxt
	 *            当前activity或context
	 * @param mayInterruptIfRunning
	 *            是否允许中断
	 */
	public static void cancelRequests(Context cxt, boolean mayInterruptIfRunning) {
		httpClient.cancelRequests(cxt, mayInterruptIfRunning);
	}

	/**
	 * 立即发送POST请求
	 * 
	 * @param url
	 *            请求URL
	 * @param params
	 *            请求参数
	 * @param handler
	 *            自定义HTTP应答结果回调接口
	 */
	public static void postWithBeforeAndAfter(String url, RequestParams params, StuTextHttpResponseHandler handler) {
		postWithNetCheckDelay(url, params, handler, 0);
	}

	public static void postWithNetCheck(final String url, final RequestParams params,
			final StuTextHttpResponseHandler handler) {
		postWithNetCheckDelay(url, params, handler, 0);
	}

	/**
	 * 延时发送POST请求
	 */
	public static void postWithNetCheckDelay(final String url, final RequestParams params,
			final StuTextHttpResponseHandler handler, long delayMillis) {
		// new Handler() binds to the calling thread's Looper, so these methods must be called from
		// a thread that has one, such as the main thread.
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Even with a delay of 0, the request starts on a later pass of the looper, not
				// inside this call.
				httpClient.post(url, params, handler);
			}
		}, delayMillis);

	}

	public static void getWithNetCheckDelay(final String url, final StuTextHttpResponseHandler handler, long delayMillis) {
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Sends a GET with no query parameters.
				httpClient.get(url, null, handler);
			}
		}, delayMillis);

	}
}
