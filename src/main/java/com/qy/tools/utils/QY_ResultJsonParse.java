/*
 * Two-step parse: parseJesonByUrl fills the shared reply fields, and toObject turns the JSON into
 * the typed payload T kept in obj.
 */
package com.qy.tools.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回的解析：公共字段进QY_ResponseResultVO，业务数据由toObject放进obj
 */
public interface QY_ResultJsonParse<T> {
	public QY_ResponseResultVO parseJesonByUrl(String jsonString);

	public T toObject(JSONObject jsonObject) throws JSONException;
}
