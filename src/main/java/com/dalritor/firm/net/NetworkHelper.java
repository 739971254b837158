/*
 * One-shot request object. A subclass supplies onLoadDataSucc and may override
 * onLoadDataSuccFailed, then calls post or postDelay. The params are encrypted into the biz field
 * and sent through HttpUtils.postWithNetCheckDelay to the full URL given to the constructor.
 * Transport failures close the dialog and reach neither callback.
 */
package com.dalritor.firm.net;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dalritor.firm.utils.Des3Util;
import com.dalritor.firm.utils.HttpUtils;
import com.dalritor.firm.view.DialogWaiting;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 访问服务器接口(完整地址)的旧写法：参数同样以加密的"biz"字段POST；
 * status为"0"时回调onLoadDataSucc，其他status回调onLoadDataSuccFailed。
 */
public abstract class NetworkHelper {
	private Context cxt;
	private JSONObject params;
	private String url;
	/** 等待框的提示文字，未设置时不显示等待框 */
	private String promptMess;

	public NetworkHelper(Context cxt, JSONObject params, String url) {
		this.cxt = cxt;
		this.params = params;
		this.url = url;
	}

	public abstract void onLoadDataSucc(String response) throws JSONException;

	public void onLoadDataSuccFailed(JSONObject joResponse) throws JSONException {
	}

	public void setPromptMess(String promptMess) {
		this.promptMess = promptMess;
	}

	public void post() {
		// A zero delay sends the request at once through the same path.
		postDelay(0);
	}

	public void postDelay(long delayMillis) {
		// The prompt is read at call time, so setPromptMess must come before post for the dialog
		// to appear.
		final DialogWaiting waiting = promptMess == null ? null : DialogWaiting.show(cxt);
		if (waiting != null) {
			waiting.setMessage(promptMess);
		}
		RequestParams requestParams = new RequestParams();
		requestParams.put("biz", Des3Util.encodeDES(params.toString()));
		HttpUtils.postWithNetCheckDelay(url, requestParams, new StuTextHttpResponseHandler(cxt) {

			@Override
			public void requestSuccessOk(String responseString) throws JSONException {
				dismiss(waiting);
				onLoadDataSucc(responseString);
			}

			@Override
			public void requestSuccessFail(String responseString) throws JSONException {
				dismiss(waiting);
				// The failure branch gets the parsed JSON body, and its empty default makes
				// overriding it optional.
				onLoadDataSuccFailed(new JSONObject(responseString));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				dismiss(waiting);
			}
		}, delayMillis);
	}

	private static void dismiss(DialogWaiting waiting) {
		if (waiting != null && waiting.isShowing()) {
			waiting.dismiss();
		}
	}
}
