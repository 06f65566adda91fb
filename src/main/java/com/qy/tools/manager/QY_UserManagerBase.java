/*
 * Base for channel managers. doPay and doExit are routed to the abstract doStartPay and
 * doExitQuit, the user listener is kept in one field, and the old two-argument appInit calls the
 * three-argument one with a null callback. Subclasses supply the lifecycle and the remaining
 * QY_UserManager methods.
 */
package com.qy.tools.manager;

import android.app.Activity;

/**
 * 渠道主业务类的基类：渠道实现生命周期、登录、注销、角色信息，以及doStartPay与doExitQuit
 */
public abstract class QY_UserManagerBase implements QY_UserManager, QY_ActivityStub {
	/**
	 * Null until setUserListener is called; getUserListener returns it unchanged.
	 */
	private QY_UserListener mUserListener;

	@Deprecated
	@Override
	public void appInit(Activity paramActivity, boolean isLandscape) {
		// The init callback is null here, so the three-argument overload has to accept having
		// none.
		appInit(paramActivity, isLandscape, null);
	}

	public abstract void doStartPay(Activity paramActivity, QY_PayParams paramPayParams, QY_PayCallBack paramPayCallBack);

	public abstract void doExitQuit(Activity paramActivity, QY_ExitCallback paramExitCallback);

	@Override
	public void doPay(Activity paramActivity, QY_PayParams paramPayParams, QY_PayCallBack paramPayCallBack) {
		doStartPay(paramActivity, paramPayParams, paramPayCallBack);
	}

	@Override
	public void doExit(Activity paramActivity, QY_ExitCallback paramExitCallback) {
		doExitQuit(paramActivity, paramExitCallback);
	}

	@Override
	public void setUserListener(Activity paramActivity, QY_UserListener paramUserListener) {
		mUserListener = paramUserListener;
	}

	public QY_UserListener getUserListener() {
		return mUserListener;
	}
}
