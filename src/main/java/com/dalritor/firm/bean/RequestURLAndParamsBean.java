/*
 * Bundles a request target, a JSON object and an AsyncHttpResponseHandler; the constructor
 * resolves the URL before storing the other two.
 */
package com.dalritor.firm.bean;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dalritor.firm.net.CommonURL;

import java.io.File;

import org.json.JSONObject;

/**
 * 
 * @display ClassName:请求的URL和请求参数的实体对象，因该实体对象描述了访问路径和请求参数。
 * @tags
 */
public class RequestURLAndParamsBean {
	/**
	 * @tags 完整的请求地址；不以http://开头的相对路径会拼接上服务器接口地址
	 */
	public String url;

	public JSONObject jsonResponse;

	public AsyncHttpResponseHandler mHandler;

	/**
	 * @display ClassName:请求的URL和请求参数的实体对象，因该实体对象描述了访问路径和请求参数。
	 * @param url
	 * @param jsonResponse
	 * @param mHandler
	 */
	public RequestURLAndParamsBean(String url, JSONObject jsonResponse, AsyncHttpResponseHandler mHandler) {
		super();
		setUrl(url);
		this.jsonResponse = jsonResponse;
		this.mHandler = mHandler;
	}

	private void setUrl(String url) {
		// Checks for the substring anywhere in url, not only as a prefix; a null url throws
		// NullPointerException here.
		if (url.contains("http://")) {
			this.url = url;
		} else {
			// File.separator is "/" on Android, so "order/list" becomes SERVER + "/order/list"; a
			// url that starts with a slash gives a double slash.
			this.url = CommonURL.SERVER + File.separator + url;
		}
	}

}
