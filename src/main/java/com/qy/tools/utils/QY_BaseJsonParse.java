/*
 * Turns a server JSON reply into a QY_ResponseResultVO. It copies the common fields using the key
 * names defined on QY_ResponseResultVO, then hands the whole object to the subclass's toObject for
 * the request-specific part.
 */
package com.qy.tools.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class QY_BaseJsonParse implements QY_ResultJsonParse {

	@Override
	public QY_ResponseResultVO  parseJesonByUrl(String jsonString) {

		// Null or empty input gives null rather than an empty result object.
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		QY_ResponseResultVO vo  = new QY_ResponseResultVO();

		try {
			JSONObject jsonObjects = new JSONObject(jsonString);

			// A key that is missing or holds JSON null is skipped, leaving the field at its
			// default: null for strings, 0 for code and false for isRegister.
			if (!jsonObjects.isNull(QY_ResponseResultVO.MESSAGE)) {
				vo.msg= jsonObjects.getString(QY_ResponseResultVO.MESSAGE);
			}
			if (!jsonObjects.isNull(QY_ResponseResultVO.CODE)) {
				// A value of the wrong kind, such as "Code":"abc", throws JSONException. The
				// method then returns null instead of a partly filled result.
				vo.code = jsonObjects.getInt(QY_ResponseResultVO.CODE);
			}
			if (!jsonObjects.isNull(QY_ResponseResultVO.TRANSTYPE)) {
				vo.transType = jsonObjects.getString(QY_ResponseResultVO.TRANSTYPE);
			}
			if (!jsonObjects.isNull(QY_ResponseResultVO.USERID)) {
				vo.userId = jsonObjects.getString(QY_ResponseResultVO.USERID);
			}
			if (!jsonObjects.isNull(QY_ResponseResultVO.TOKEN)) {
				vo.token = jsonObjects.getString(QY_ResponseResultVO.TOKEN);
			}
			if (!jsonObjects.isNull(QY_ResponseResultVO.ORDERID)) {
				vo.orderId = jsonObjects.getString(QY_ResponseResultVO.ORDERID);
			}
			if (!jsonObjects.isNull(QY_ResponseResultVO.EXT)) {
				vo.ext = jsonObjects.getString(QY_ResponseResultVO.EXT);
			}
			if (!jsonObjects.isNull(QY_ResponseResultVO.CREATETIME)) {
				vo.createTime = jsonObjects.getString(QY_ResponseResultVO.CREATETIME);
			}
			if (!jsonObjects.isNull(QY_ResponseResultVO.IMEI)) {
				vo.imei = jsonObjects.getString(QY_ResponseResultVO.IMEI);
			}
			if (!jsonObjects.isNull(QY_ResponseResultVO.MOBILEID)) {
				vo.mobileId = jsonObjects.getString(QY_ResponseResultVO.MOBILEID);
			}
			if (!jsonObjects.isNull(QY_ResponseResultVO.NOTICE)) {
				vo.notice = jsonObjects.getString(QY_ResponseResultVO.NOTICE);
			}
			if (!jsonObjects.isNull(QY_ResponseResultVO.ISREGISTER)) {
				vo.isRegister = jsonObjects.getBoolean(QY_ResponseResultVO.ISREGISTER);
			}

			// Runs last, so a JSONException thrown by toObject also discards the common fields
			// already read.
			vo.obj = toObject(jsonObjects);
		} catch (JSONException e) {
			e.printStackTrace();
			vo = null;
		}
		return vo;
	}

}
