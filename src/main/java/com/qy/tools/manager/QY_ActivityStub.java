package com.qy.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Activity方法接口<br>
 * 请严格遵守游戏主Activity的生命周期原则，接入渠道时将方法一一对应调用
 */
public interface QY_ActivityStub {
	/**
	 * APP初始化<br>
	 * 请在游戏Activity第一次执行onCreate方法时候调用该方法<br>
	 * @param paramActivity 游戏主Activity
	 * @param isLandscape 游戏屏幕是否横屏
	 */
	@Deprecated
	void appInit(Activity paramActivity, boolean isLandscape);

	/**
	 * APP初始化<br>
	 * 请在游戏Activity第一次执行onCreate方法时候调用该方法<br>
	 * @param activity 游戏主Activity
	 * @param isLandscape 游戏屏幕是否横屏
	 * @param initCallback 初始化回调
	 */
	public void appInit(Activity activity, boolean isLandscape, QY_InitCallback initCallback);
	
	/**
	 * 请在游戏Activity的onCreate方法内调用该方法<br>
	 * @param paramActivity 游戏主Activity
	 */
	public void onCreate(Activity paramActivity, Bundle savedInstanceState);
	
	/**
	 * 请在游戏Activity的onStart方法内调用该方法<br>
	 * @param paramActivity 游戏主Activity
	 */
	public void onStart(Activity paramActivity);

	/**
	 * 请在游戏Activity的onStop方法内调用该方法<br>
	 * @param paramActivity 游戏主Activity
	 */
	public void onStop(Activity paramActivity);
	
	/**
	 * 请在游戏Activity的onResume方法内调用该方法<br>
	 * @param paramActivity 游戏主Activity
	 */
	public void onResume(Activity paramActivity);

	/**
	 * 请在游戏Activity的onPause方法内调用该方法<br>
	 * @param paramActivity 游戏主Activity
	 */
	public void onPause(Activity paramActivity);

	/**
	 * 请在游戏Activity的onRestart方法内调用该方法<br>
	 * @param paramActivity 游戏主Activity
	 */
	public void onRestart(Activity paramActivity);
	
	/**
	 * 请在游戏Activity的onDestroy方法内调用该方法<br>
	 * @param paramActivity 游戏主Activity
	 */
	public void onDestroy(Activity paramActivity);

	/**
	 * 请在游戏Activity的返回结果方法onActivityResult内调用该方法<br>
	 * @param paramActivity 游戏主Activity
	 * @param requestCode 请求码
	 * @param resultCode 结果码
	 * @param paramIntent {@link Intent}
	 */
	public void onActivityResult(Activity paramActivity, int requestCode, int resultCode, Intent paramIntent);

	/**
	 * 请在游戏Activity的onNewIntent方法内调用该方法<br>
	 * @param paramIntent {@link Intent}
	 */
	public void onNewIntent(Intent paramIntent);
	
	
	/**
	 * 当配置更改时调用(重要)<br>
	 * 1、在活动文件中添加下列属性:<br>
	 * android:configChanges="orientation|screenSize|keyboardHidden"<br>
	 * @param newConfig {@link Configuration}
	 */
	public void onConfigurationChanged(Configuration newConfig);
	
	/**
	 * Call from the game Activity's onSaveInstanceState. Anything stored in outState comes back
	 * later through onRestoreInstanceState or onCreate.
	 */
	public void onSaveInstanceState(Activity activity, Bundle outState);
	
	/**
	 * Call from the game Activity's onRestoreInstanceState, passing the bundle that was saved
	 * earlier.
	 */
	public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);
	
	/**
	 * Call from the game Activity's onRequestPermissionsResult. permissions and grantResults are
	 * parallel arrays: grantResults[i] is the result for permissions[i].
	 */
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
