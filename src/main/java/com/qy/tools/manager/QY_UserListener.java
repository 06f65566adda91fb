/*
 * Notifies the game when the channel switches account or logs out, with a result code.
 */
package com.qy.tools.manager;

/**
 * 用户变化监听：切换账号与注销
 */
public interface QY_UserListener {
	public void onSwitchUser(QY_User user, int resultCode);

	public void onLogout(int resultCode, Object paramObject);
}
