/*
 * Singleton front door the game calls. Lifecycle events go through the QY_StateActivityStub passed
 * to the base class. After appInit, the channel manager chosen in QY_StatBaseSDK also serves
 * login, pay and the other user calls.
 */
package com.qy.tools.manager;

import android.app.Activity;

import com.qy.tools.start.QY_StatBaseSDK;

/**
 * 游戏调用入口<br>
 * 生命周期经QY_StateActivityStub转发给QY_StatSDK；登录、支付等用户接口交给appInit选出的渠道主业务类
 */
public class QY_GameProxy extends QY_CommonGameProxy {
	private static QY_GameProxy instance;

	private QY_GameProxy() {
		super(new QY_StateActivityStub());
	}

	/**
	 * Created on first use, and every later call returns that same object.
	 */
	public static QY_IGameProxy getInstance() {
		if (instance == null) {
			instance = new QY_GameProxy();
		}
		return instance;
	}

	@Override
	public void appInit(Activity activity, boolean isLandscape, QY_InitCallback initCallback) {
		super.appInit(activity, isLandscape, initCallback);
		// appInit picks the channel manager; the user calls go to the same one.
		setUserManager(QY_StatBaseSDK.mUserManager);
	}
}
