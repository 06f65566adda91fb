/*
 * Declares the game-facing SDK entry points: one-time initialisation, plus one method for each
 * Activity lifecycle or system callback that the host app must relay.
 */
package com.qy.tools.start;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.qy.tools.manager.QY_InitCallback;

public interface QY_StatCommonSDK {

	/**
	 * Kept for older callers. QY_StatBaseSDK treats it as the callback form with a null callback.
	 */
	@Deprecated
	void appInit(Activity context, boolean isLandscape);

	/**
	 * isLandscape is the orientation flag the implementation stores before initialising the
	 * channel manager.
	 */
	void appInit(Activity context, boolean isLandscape, QY_InitCallback callback);

	void onCreate(Activity context, Bundle savedInstanceState);

	void onStart(Activity context);

	void onResume(Activity context);

	void onPause(Activity context);

	void onStop(Activity context);

	void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);

	void onDestroy(Activity context);

	void onRestart(Activity context);

	void onNewIntent(Intent paramIntent);

	void onConfigurationChanged(Configuration newConfig);

	void onSaveInstanceState(Activity context, Bundle outState);

	void onRestoreInstanceState(Activity context, Bundle savedInstanceState);

	void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults);


}
