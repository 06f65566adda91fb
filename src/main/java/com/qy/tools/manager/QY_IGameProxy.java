package com.qy.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Map;

/**
 * 渠道API接口<br>
 * 可以在渠道Activity或者代码中拿到该类实例对象可以调用下面方法
 */
public interface QY_IGameProxy {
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
	 * Each lifecycle method below must be called from the matching method of the game Activity.
	 * QY_CommonGameProxy forwards them to its stub and only logs when no stub is set.
	 */
	public void onCreate(Activity paramActivity, Bundle savedInstanceState);
	public void onStart(Activity paramActivity);
	public void onStop(Activity paramActivity);
	public void onResume(Activity paramActivity);
	public void onPause(Activity paramActivity);
	public void onRestart(Activity paramActivity);
	/**
	 * In QY_CommonGameProxy this also runs HTTP cleanup before the stub's onDestroy.
	 */
	public void onDestroy(Activity paramActivity);
	/**
	 * The request code comes before the result code, in the same order as
	 * Activity.onActivityResult.
	 */
	public void onActivityResult(Activity paramActivity, int requestCode, int resultCode, Intent intent);
	
	/**
	 * 请在游戏Activity的onNewIntent方法内调用该方法<br>
	 * @param paramIntent {@link Intent}
	 */
	public void onNewIntent(Intent paramIntent);
	
	/**
	 * 登录 <br>
	 * @param paramContext 当前游戏Activity
	 * @param loginInfo 登录回调信息接口
	 */
	public void login(Activity paramContext, QY_LoginCallBack loginInfo);

	/**
	 * 注销<br>
	 * @param paramActivity 游戏主Activity
	 * @param paramObject 渠道注销参数(如无参数传null)
	 */
	public void logout(Activity paramActivity, Object paramObject);

	/**
	 * 支付<br>
	 * @param paramActivity 当前游戏Activity
	 * @param payParams 支付参数{@link QY_PayParams}
	 * @param payCallBack 支付回调信息接口
	 */
	public void startPay(Activity paramActivity, QY_PayParams payParams, QY_PayCallBack payCallBack);
	
	/**
	 * 退出<br>
	 * @param paramActivity 当前游戏Activity
	 * @param paramExitCallback {@link QY_ExitCallback}
	 */
	public void exit(Activity paramActivity, QY_ExitCallback paramExitCallback);

	/**
	 * 为SDK提供用户角色等信息<br>
	 * @param paramActivity 当前游戏Activity
	 * @param roleInfo 角色信息
	 */
	public void setRoleData(Activity paramActivity, Map<String, String> roleInfo);
	
	/**
	 * 为SDK设置监听用户变化<br>
	 * @param paramActivity 当前游戏Activity
	 * @param paramUserListener {@link QY_UserListener}
	 */
	public void setUserListener(Activity paramActivity, QY_UserListener paramUserListener);
	
	/**
	 * 当配置更改时调用(重要)<br>
	 * 1、在活动文件中添加下列属性:<br>
	 * android:configChanges="orientation|screenSize|keyboardHidden"<br>
	 * @param newConfig {@link Configuration}
	 */
	public void onConfigurationChanged(Configuration newConfig);
	
	/**
	 * Call from the game Activity's onSaveInstanceState.
	 */
	public void onSaveInstanceState(Activity activity, Bundle outState);
	
	/**
	 * Call from the game Activity's onRestoreInstanceState with the bundle saved earlier.
	 */
	public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);
	
	/**
	 * Call from the game Activity's onRequestPermissionsResult. grantResults[i] belongs to
	 * permissions[i].
	 */
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
	
}
