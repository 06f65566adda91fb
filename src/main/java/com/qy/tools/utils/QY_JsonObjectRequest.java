/*
 * Volley JsonObjectRequest that sends the prepared params string as a form-encoded body and parses
 * the reply as a JSONObject.
 */
package com.qy.tools.utils;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 以表单编码发送params，返回JSONObject
 */
public class QY_JsonObjectRequest extends JsonObjectRequest {

	public QY_JsonObjectRequest(int method, String url, String params, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, params, listener, errorListener);
	}

	@Override
	public String getBodyContentType() {
		// Only the header changes and the body is the params string as given, so it must already
		// be URL-encoded, for example a=1&b=x%26y.
		return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
	}
}
