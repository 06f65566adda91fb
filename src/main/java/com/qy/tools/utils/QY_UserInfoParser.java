/*
 * Parser whose payload is the whole reply object, which toObject returns unchanged.
 */
package com.qy.tools.utils;

import org.json.JSONObject;

/**
 * QY服务器返回的解析：公共字段之外，obj为整个返回
 */
public class QY_UserInfoParser extends QY_BaseJsonParse {

	@Override
	public JSONObject toObject(JSONObject jsonObject) {
		return jsonObject;
	}
}
