/*
 * Implements every QY_ActivityStub method by passing the same arguments to the matching method of
 * the QY_StatSDK singleton, fetched again through getInstance on each call. Exceptions from
 * onResume, onPause and onRestart are caught and dropped. Exceptions from every other call reach
 * the caller. When this stub sits behind QY_CommonGameProxy, that proxy catches and reports
 * failures only for appInit.
 */
package com.qy.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.qy.tools.start.QY_StatSDK;

/**
 * 将Activity生命周期转发给QY_StatSDK的代理类
 */
public class QY_StateActivityStub implements QY_ActivityStub {
	
	@Deprecated
	@Override
	public void appInit(Activity context, boolean isLandscape) {
		// The old two-argument form passes no callback, so the SDK's init result cannot be
		// delivered to the caller from here.
		QY_StatSDK.getInstance().appInit(context, isLandscape, null);
	}

	@Override
	public void appInit(Activity activity, boolean isLandscape, QY_InitCallback initCallback) {
		QY_StatSDK.getInstance().appInit(activity, isLandscape, initCallback);
	}
	
	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		QY_StatSDK.getInstance().onCreate(activity, savedInstanceState);
	}

	@Override
	public void onStart(Activity context) {
		QY_StatSDK.getInstance().onStart(context);
	}

	@Override
	public void onStop(Activity context) {
		QY_StatSDK.getInstance().onStop(context);
	}

	@Override
	public void onResume(Activity context) {
		// Any exception from the SDK's onResume is discarded without a log, so the Activity's own
		// onResume carries on even when it fails.
		try {
			QY_StatSDK.getInstance().onResume(context);
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause(Activity context) {
		try {
			QY_StatSDK.getInstance().onPause(context);
		} catch (Exception e) {
		}
	}

	@Override
	public void onRestart(Activity context) {
		try {
			QY_StatSDK.getInstance().onRestart(context);
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroy(Activity context) {
		// Not wrapped in a try block, so a failure in the SDK's onDestroy propagates into the
		// Activity's onDestroy.
		QY_StatSDK.getInstance().onDestroy(context);
	}

	@Override
	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
		QY_StatSDK.getInstance().onActivityResult(context, requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent intent) {
		QY_StatSDK.getInstance().onNewIntent(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		QY_StatSDK.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	public void onSaveInstanceState(Activity activity, Bundle outState) {
		QY_StatSDK.getInstance().onSaveInstanceState(activity, outState);
	}

	@Override
	public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
		QY_StatSDK.getInstance().onRestoreInstanceState(activity, savedInstanceState);
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		QY_StatSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
	}

}
