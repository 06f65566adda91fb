/*
 * Result of a successful login that pairs the QY server's userId and token with the channel
 * account's id, name and token.
 */
package com.qy.tools.manager;

/**
 * 登录成功的用户：QY服务器的userId与token，以及渠道账号信息
 */
public class QY_User {
	private String userId;
	private String token;
	private String channelUserId;
	private String channelUserName;
	private String channelToken;

	/**
	 * All five arguments are strings in a fixed order: QY id and token first, then channel id,
	 * name and token.
	 */
	public QY_User(String userId, String token, String channelUserId, String channelUserName, String channelToken) {
		this.userId = userId;
		this.token = token;
		this.channelUserId = channelUserId;
		this.channelUserName = channelUserName;
		this.channelToken = channelToken;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}
}
