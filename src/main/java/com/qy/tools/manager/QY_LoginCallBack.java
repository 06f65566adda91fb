/*
 * Reports the login outcome to the game: the QY_User on success, otherwise a code and message.
 */
package com.qy.tools.manager;

/**
 * 登录回调，失败码：1失败，2取消，3登录中
 */
public interface QY_LoginCallBack {
	public void onLoginSuccess(QY_User user);

	public void onLoginFailed(int code, String message);
}
