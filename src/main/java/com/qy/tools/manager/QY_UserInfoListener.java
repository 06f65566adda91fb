/*
 * Hands the server's user info to the listener and marks it as a fresh login or an account switch.
 */
package com.qy.tools.manager;

import com.qy.tools.utils.QY_UserInfoVo;

/**
 * 服务器返回用户信息；isDoLogin为true是登录，false是切换账号
 */
public interface QY_UserInfoListener {
	public void onGotUserInfo(QY_UserInfoVo info, boolean isDoLogin);
}
