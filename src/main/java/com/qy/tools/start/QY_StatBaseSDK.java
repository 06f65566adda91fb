/*
 * Routes an Android game's SDK calls to a channel-specific manager chosen at runtime. appInit
 * looks up the manager object through QY_Utils.getMainClassByChannelName, stores it in the shared
 * static mUserManager, records the orientation flag and then hands off to the manager's own
 * appInit. Every later lifecycle, result, permission and configuration callback is passed straight
 * to that same static manager. For that reason, appInit with a non-empty channel code has to run
 * before any of them.
 */
package com.qy.tools.start;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.qy.tools.manager.QY_InitCallback;
import com.qy.tools.manager.QY_UserManagerBase;
import com.qy.tools.manager.QY_Utils;
import com.qy.tools.utils.QY_Constants;
import com.qy.tools.utils.QY_Log;

public class QY_StatBaseSDK implements QY_StatCommonSDK {

	/**
	 * Static, so every instance and every later call shares the manager picked by the most recent
	 * lookup.
	 */
	public static QY_UserManagerBase mUserManager;
	public QY_StatBaseSDK() {

	}


	/**
	 * 根据渠道名称反射渠道主业务类
	 */
	private void getInitClassName(){
		try {

			// Each catch below only logs. A failed lookup therefore leaves mUserManager at
			// whatever it held before, which is null on the first call.
			mUserManager = (QY_UserManagerBase) QY_Utils.getMainClassByChannelName();
			QY_Log.d("QY_StatBaseSDK-->init主业务类"+mUserManager);
		} catch (ClassNotFoundException e) {
			QY_Log.e("QY_StatBaseSDK-->ClassNotFoundException:"+e);
		} catch (NoSuchMethodException e) {
			QY_Log.e("QY_StatBaseSDK-->NoSuchMethodException:");
		}catch (Exception e) {
			QY_Log.e("QY_StatBaseSDK-->Exception:"+e.toString());
		}

	}
	
	@Override
	@Deprecated
	public void appInit(Activity activity,boolean isLandscape) {

		// With an empty or null CHANNEL_CODE the method does nothing at all: there is no lookup,
		// no orientation flag and no delegate call.
		if(!TextUtils.isEmpty(QY_Constants.CHANNEL_CODE)) {

		try {
			getInitClassName();
			QY_Log.d("QY_StatBaseSDK = ....appInit");
		} catch (Exception e) {
			e.printStackTrace();
			QY_Log.e("QY_StatBaseSDK 初始化异常:channelType----->"+QY_Constants.CHANNEL_CODE);
			QY_Log.e("QY_StatBaseSDK 异常信息:"+e.toString());
		}
		// Set before the delegate runs, so the flag is already in QY_Constants when the manager's
		// appInit executes.
		QY_Constants.mIsLandscape = isLandscape;
		// Behaves the same as the three-argument form given a null callback.
		mUserManager.appInit(activity,isLandscape,null);



		}
	}

	@Override
	public void appInit(Activity activity,boolean isLandscape,QY_InitCallback callback) {

		if(!TextUtils.isEmpty(QY_Constants.CHANNEL_CODE)) {

			// Same sequence as the deprecated overload, except that the caller's callback is
			// passed through to the manager.
			try {
				getInitClassName();
				QY_Log.d("QY_StatBaseSDK = ....appInit");
			} catch (Exception e) {
				e.printStackTrace();
				QY_Log.e("QY_StatBaseSDK 初始化异常:channelType----->"+QY_Constants.CHANNEL_CODE);
				QY_Log.e("QY_StatBaseSDK 异常信息:"+e.toString());
			}
			QY_Constants.mIsLandscape = isLandscape;
			mUserManager.appInit(activity,isLandscape,callback);



		}
	}


	@Override
	public void onCreate(Activity context, Bundle savedInstanceState) {
		// This and each method below forward their arguments unchanged to mUserManager and add no
		// logic of their own.
		mUserManager.onCreate(context,savedInstanceState);
	}

	@Override
	public void onStop(Activity context) {
		mUserManager.onStop(context);
	}

	@Override
	public void onResume(Activity context) {
		mUserManager.onResume(context);
	}

	@Override
	public void onPause(Activity context) {
		mUserManager.onPause(context);
	}

	@Override
	public void onRestart(Activity context) {
		mUserManager.onRestart(context);
	}

	@Override
	public void onDestroy(Activity context) {
		mUserManager.onDestroy(context);
	}

	@Override
	public void onStart(Activity context) {
		mUserManager.onStart(context);
	}

	@Override
	public void onActivityResult(Activity context, int requestCode, int resultCode,Intent data) {
		mUserManager.onActivityResult(context, requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent paramIntent) {
		mUserManager.onNewIntent(paramIntent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		mUserManager.onConfigurationChanged(newConfig);
	}

	@Override
	public void onSaveInstanceState(Activity context, Bundle outState) {
		mUserManager.onSaveInstanceState(context,outState);
	}

	@Override
	public void onRestoreInstanceState(Activity context, Bundle savedInstanceState) {
		mUserManager.onRestoreInstanceState(context,savedInstanceState);
	}


	@Override
	public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {

		mUserManager.onRequestPermissionsResult( context, requestCode, permissions, grantResults);
	}
}
