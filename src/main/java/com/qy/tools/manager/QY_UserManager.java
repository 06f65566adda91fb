/*
 * Contract that every channel manager fulfils for user-facing calls. QY_UserManagerBase adds pay,
 * exit and listener storage on top of it, and each channel supplies the rest.
 */
package com.qy.tools.manager;

import android.app.Activity;

/**
 * 渠道用户相关接口：登录、注销、支付、退出、角色信息、用户监听
 */
public interface QY_UserManager {
	public void doLogin(Activity paramActivity, QY_LoginCallBack paramLoginCallBack);

	public void doLogout(Activity paramActivity, Object paramObject);

	public void doPay(Activity paramActivity, QY_PayParams paramPayParams, QY_PayCallBack paramPayCallBack);

	public void doExit(Activity paramActivity, QY_ExitCallback paramExitCallback);

	public void setRoleData(Activity paramActivity, QY_GameRoleInfo gameRoleInfo);

	public void setUserListener(Activity paramActivity, QY_UserListener paramUserListener);
}
