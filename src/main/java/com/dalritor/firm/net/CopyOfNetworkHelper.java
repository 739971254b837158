/*
 * Sends one encrypted POST per call and routes the answer back by request code. networkHelper puts
 * the params' JSON, encrypted, into the biz field, and shows a waiting dialog when asked. The URL
 * is built from the method name by RequestURLAndParamsBean. Each response path closes the dialog
 * before it calls its callback method.
 */
package com.dalritor.firm.net;

import android.app.Activity;
import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dalritor.firm.activity.BaseListActivity;
import com.dalritor.firm.bean.RequestURLAndParamsBean;
import com.dalritor.firm.utils.Des3Util;
import com.dalritor.firm.utils.HttpUtils;
import com.dalritor.firm.view.DialogWaiting;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 访问服务器接口：JSON参数经Des3Util加密后作为"biz"字段POST到 服务器接口地址/method；
 * status为"0"回调onSuccess，其他status先提示其信息再回调onSucessData，请求失败回调onFailure。
 */
public class CopyOfNetworkHelper {

	public interface HttpCallback extends ResponseCallback {
	}

	/**
	 * @param code 请求码，原样回传给回调
	 * @param showDialog 请求期间是否显示等待框
	 */
	public void networkHelper(String method, JSONObject params, final int code, boolean showDialog,
			final HttpCallback callback, final Context context) {
		// Null when no dialog is wanted, and dismiss accepts null, so every handler path can call
		// it unconditionally.
		final DialogWaiting waiting = showDialog ? DialogWaiting.show(context) : null;
		RequestParams requestParams = new RequestParams();
		requestParams.put("biz", Des3Util.encodeDES(params.toString()));
		HttpUtils.post(new RequestURLAndParamsBean(method, params, null).url, requestParams,
				new StuTextHttpResponseHandler(context) {

					@Override
					public void requestSuccessOk(String responseString) throws JSONException {
						dismiss(waiting, context);
						callback.onSuccess(new JSONObject(responseString), code);
					}

					@Override
					public void requestSuccessFail(String responseString) throws JSONException {
						dismiss(waiting, context);
						// Lets BaseListActivity act on the status code before the caller's
						// callback runs.
						BaseListActivity.processStatusCode(context, new JSONObject(responseString).optInt("status"));
						callback.onSucessData(code);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						dismiss(waiting, context);
						callback.onFailure(code);
					}
				});
	}

	private static void dismiss(DialogWaiting waiting, Context context) {
		// Skips the dismiss when the dialog is absent or already hidden, or when the owning
		// activity is finishing.
		if (waiting != null && waiting.isShowing()
				&& !(context instanceof Activity && ((Activity) context).isFinishing())) {
			waiting.dismiss();
		}
	}
}
