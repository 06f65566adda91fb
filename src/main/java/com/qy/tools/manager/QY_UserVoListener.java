/*
 * Reports a failure to fetch user info as an integer code.
 */
package com.qy.tools.manager;

/**
 * 用户信息获取失败回调
 */
public interface QY_UserVoListener {
	public void onGotError(int paramInt);
}
