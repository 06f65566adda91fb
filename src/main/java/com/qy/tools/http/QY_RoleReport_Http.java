/*
 * Sends the game's latest role to the QY server and turns the reply into a QY_HttpCallback result.
 * startWork stores the callback, builds the form from the common request fields plus the role
 * fields, and posts it with this object as the listener. QY_HttpUtils then calls urlRequestEnd or
 * urlRequestException, and both read the stored callback. Most role fields are QY_GameRoleInfo
 * statics, so they hold whatever the most recent getRoleInfo call filled in.
 */
package com.qy.tools.http;

import android.app.Activity;

import com.qy.tools.manager.QY_GameRoleInfo;
import com.qy.tools.manager.QY_HttpCallback;
import com.qy.tools.utils.QY_CallBackResult;
import com.qy.tools.utils.QY_Constants;
import com.qy.tools.utils.QY_HttpUtils;
import com.qy.tools.utils.QY_ResponseResultVO;
import com.qy.tools.utils.QY_UserInfoParser;
import com.qy.tools.utils.UrlRequestCallBack;

import java.util.Map;

/**
 * 角色信息上报到QY服务器
 */
public class QY_RoleReport_Http implements UrlRequestCallBack {
	private QY_GameRoleInfo gameRoleInfo;
	/**
	 * Set by startWork; both end handlers call it, so startWork must run before any reply arrives.
	 */
	private QY_HttpCallback callback;

	public QY_RoleReport_Http(QY_GameRoleInfo gameRoleInfo) {
		this.gameRoleInfo = gameRoleInfo;
	}

	public void startWork(Activity activity, QY_HttpCallback callback) {
		this.callback = callback;
		// The map already holds the common request parameters, and the role keys are added beside
		// them.
		Map<String, String> map = QY_HttpUtils.getHtppInfo();
		// typeId is an int and is sent as text, so 2 goes out as "2".
		map.put("TypeId", QY_GameRoleInfo.typeId + "");
		map.put("RoleId", gameRoleInfo.getRoleId());
		map.put("RoleName", gameRoleInfo.getRoleName());
		map.put("RoleLevel", gameRoleInfo.getRoleLevel());
		map.put("ZoneId", gameRoleInfo.getZoneId());
		map.put("ZoneName", gameRoleInfo.getZoneName());
		map.put("Balance", QY_GameRoleInfo.balance);
		map.put("Vip", QY_GameRoleInfo.vip);
		map.put("PartyId", QY_GameRoleInfo.partyId);
		map.put("PartyName", QY_GameRoleInfo.partyName);
		map.put("CreateTime", QY_GameRoleInfo.createTime);
		new QY_HttpUtils().doPost(activity, QY_Constants.URL_ROLE, map, this, new QY_UserInfoParser());
	}

	@Override
	public void urlRequestStart(QY_CallBackResult result) {
	}

	@Override
	public void urlRequestEnd(QY_CallBackResult result) {
		// obj is what QY_UserInfoParser produced; null means the reply could not be parsed, so the
		// raw backString is passed on with code -1.
		QY_ResponseResultVO resultVO = (QY_ResponseResultVO) result.obj;
		if (resultVO == null) {
			callback.onFailed(-1, result.backString);
		} else if (resultVO.code == 0) {
			callback.onSuccess(resultVO);
		} else {
			callback.onFailed(resultVO.code, resultVO.msg);
		}
	}

	@Override
	public void urlRequestException(QY_CallBackResult result) {
		// tag becomes the failure code, which is -1 for a failed request.
		callback.onFailed(result.tag, result.backString);
	}
}
