/*
 * Holds user info from the QY server. The userId, token and a few other values are static and
 * shared by every instance, while the channel account fields belong to each instance. setUserId
 * and setToken therefore change the values that every request reads, and isValid checks those
 * statics.
 */
package com.qy.tools.utils;

import android.text.TextUtils;

/**
 * 用户信息。QY服务器的userId与token是静态的，每个请求的基本参数(QY_HttpUtils.getHtppInfo)从这里取
 */
public class QY_UserInfoVo {
	public static String userId;
	public static String token;
	public static String channelAdid;
	public static int channelUserType;
	public static String appInstallTime;
	public static String IdcardAuthInfo;

	private String channelUserId;
	private String channelUserName;
	private String channelToken;

	public String getUserId() {
		return userId;
	}

	/**
	 * Writes the static field, so the change is seen through every instance.
	 */
	public void setUserId(String paramUserId) {
		userId = paramUserId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String paramToken) {
		token = paramToken;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public void setChannelUserId(String channelUserId) {
		this.channelUserId = channelUserId;
	}

	public String getChannelUserName() {
		return channelUserName;
	}

	public void setChannelUserName(String channelUserName) {
		this.channelUserName = channelUserName;
	}

	public String getChannelToken() {
		return channelToken;
	}

	public void setChannelToken(String channelToken) {
		this.channelToken = channelToken;
	}

	/**
	 * 已从QY服务器取得userId与token
	 */
	public boolean isValid() {
		// TextUtils.isEmpty treats null and "" alike, so an empty token counts as not logged in.
		return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token);
	}
}
