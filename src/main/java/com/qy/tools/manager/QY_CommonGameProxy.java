/*
 * Passes the game Activity's lifecycle calls to a QY_ActivityStub and its account, payment and
 * role calls to a channel QY_UserManager. Each method first checks that its target is non-null; if
 * it is null, the method only logs. Lifecycle calls run on the caller's thread. Login, logout,
 * pay, exit and role-data calls are posted through Activity.runOnUiThread, which runs them at once
 * if the caller is already on the UI thread. setUserManager must be called before any account call
 * does anything, and setRoleData also keeps the latest role info and reports it over HTTP.
 */
package com.qy.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.qy.tools.http.QY_RoleReport_Http;
import com.qy.tools.utils.QY_DataFromAssets;
import com.qy.tools.utils.QY_HttpUtils;
import com.qy.tools.utils.QY_Log;
import com.qy.tools.utils.QY_SimResolve;

import java.util.Map;

/**
 * 公共代理类<br>
 * 可以直接在渠道主Activity下对应的方法中调用：<br>
 * 1、直接初始化appInit实现并调用<br>
 * 2、直接登录、注销、支付、退出、上报数据、用户监听<br>
 */
public class QY_CommonGameProxy implements QY_IGameProxy {
	/** 游戏公共类及主Activity方法接口声明 */
	private QY_ActivityStub stub;
	
	/** 渠道用户相关接口类*/
	private QY_UserManager userManager;
	
	/**
	 * Starts as an empty instance; each setRoleData call replaces it with what getRoleInfo returns
	 * for the new map, and that object is what the user manager and the HTTP report receive.
	 */
	private QY_GameRoleInfo gameRoleInfo = new QY_GameRoleInfo();
	
	/**
	 * With this constructor stub stays null, since only the other constructor in this class sets
	 * it, so every lifecycle method on this instance only logs.
	 */
	public QY_CommonGameProxy(){}
	
	public QY_CommonGameProxy(QY_ActivityStub stub){
		this.stub = stub;
	}
	
	/**
	 * 设置渠道用户相关接口
	 * @param userManager {@link QY_UserManager}
	 */
	public void setUserManager(QY_UserManager userManager) {
		// May be called again at any time; the last manager set handles all later login, logout,
		// pay, exit and role calls.
		QY_Log.d("已经读取渠道主控制文件成功，当前读取文件="+userManager);
		this.userManager = userManager;
	}

	@Deprecated
	@Override
	public void appInit(Activity paramActivity, boolean isLandscape) {
		// Passing null is safe here, because the three-argument version checks initCallback before
		// calling onFailed.
		appInit(paramActivity, isLandscape, null);
	}
	
	@Override
	public void appInit(Activity activity, boolean isLandscape, QY_InitCallback initCallback) {
		QY_Log.d("------------->appInit");
		if (stub != null) 
		{
			// appInit is the only lifecycle forward that catches exceptions from the stub. A
			// failure is logged and not rethrown; it reaches the caller through onFailed.
			try {
				QY_Log.d("stub正常--->appInit");
				stub.appInit(activity, isLandscape, initCallback);
			} catch (Exception e) {
				QY_Log.e("stub异常--->appInit"+e.toString());
				if (initCallback != null) {
					// The code -1 marks a failure caught in this proxy rather than one the stub
					// reported through the callback itself.
					initCallback.onFailed(-1, e.toString());
				}
			}
		} 
		else 
		{
			QY_Log.d("stub为null--->appInit");
		}
	}
	
	@Override
	public void onCreate(final Activity activity, Bundle savedInstanceState) {
		if (stub != null) 
		{
			stub.onCreate(activity, savedInstanceState);
		} 
		else 
		{
			QY_Log.d("stub为null--->onCreate");
		}
	}
	
	@Override
	public void onStart(Activity paramActivity) {
		if (stub != null) 
		{
			stub.onStart(paramActivity);
		} 
		else 
		{
			QY_Log.d("stub为null--->onStop");
		}
	}

	@Override
	public void onStop(Activity paramActivity) {
		if (stub != null) 
		{
			stub.onStop(paramActivity);
		} 
		else 
		{
			QY_Log.d("stub为null--->onStop");
		}
	}
	
	@Override
	public void onResume(Activity paramActivity) {
		if (stub != null) 
		{
			stub.onResume(paramActivity);
		} 
		else 
		{
			QY_Log.d("stub为null--->onResume");
		}
	}
	
	@Override
	public void onPause(Activity paramActivity) {
		if (stub != null) 
		{
			stub.onPause(paramActivity);
		} 
		else 
		{
			QY_Log.d("stub为null--->onPause");
		}
	}
	
	@Override
	public void onRestart(Activity paramActivity) 
	{
		if (stub != null) 
		{
			stub.onRestart(paramActivity);
		} 
		else 
		{
			QY_Log.d("stub为null--->onRestart");
		}
	}
	
	@Override
	public void onDestroy(Activity paramActivity) 
	{
		if (stub != null) 
		{
			// The HTTP helper is given the Activity before the stub is, and only when a stub is
			// set; with a null stub neither call is made.
			QY_HttpUtils.onDestroy(paramActivity);
			stub.onDestroy(paramActivity);
		} 
		else 
		{
			QY_Log.d("stub为null--->onDestroy");
		}
	}

	@Override
	public void onActivityResult(Activity paramActivity, int requestCode,
			int resultCode, Intent intent) 
	{
		if (stub != null) 
		{
			stub.onActivityResult(paramActivity, requestCode, resultCode, intent);
		} 
		else 
		{
			QY_Log.d("stub为null--->onCreate");
		}
	}

	@Override
	public void onNewIntent(Intent paramIntent){
		if (stub != null) 
		{
			stub.onNewIntent(paramIntent);
		} 
		else 
		{
			QY_Log.d("stub为null--->onCreate");
		}
	}
	
	@Override
	public void login(final Activity paramActivity, final QY_LoginCallBack loginCallBack) {
		if (userManager != null) {

			// The whole body, including the mobile id check, runs on the UI thread, so doLogin is
			// always called there.
			paramActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// An empty or "0" mobile id causes QY_DataFromAssets to be built from the
					// Activity before login; the new instance is used only in the log line.
					if(TextUtils.isEmpty(QY_SimResolve.mobile_id)||"0".equals(QY_SimResolve.mobile_id)){
						QY_DataFromAssets dataFromAssets = new QY_DataFromAssets(paramActivity);
						QY_Log.d("ReInit,dataFromAssets:" + dataFromAssets);
					}
					
					userManager.doLogin(paramActivity, loginCallBack);
				}
			});
		} else {
			QY_Log.d("userManager为null--->login");
		}
	}

	@Override
	public void logout(final Activity paramActivity, final Object paramObject) {
		if (userManager != null) {
			paramActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					userManager.doLogout(paramActivity, paramObject);
				}
			});
		} else {
			QY_Log.d("userManager为null--->logout");
		}
	}

	@Override
	public void startPay(final Activity paramActivity, final QY_PayParams payParams, final QY_PayCallBack payCallBack) {
		if (userManager != null) {
			paramActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					QY_Log.i("2");
					userManager.doPay(paramActivity, payParams, payCallBack);
				}
			});
		} else {
			QY_Log.d("userManager为null--->startPay");
		}
	}

	@Override
	public void exit(final Activity paramActivity,final QY_ExitCallback paramExitCallback) {
		if (userManager != null) {
			paramActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					userManager.doExit(paramActivity, paramExitCallback);
				}
			});
		} else {
			QY_Log.d("userManager为null--->exit");
		}
	}

	
	@Override
	public void setRoleData(final Activity paramActivity, Map<String, String> roleInfo) {
		if (userManager != null) {
			paramActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Runs on the UI thread, so the field is reassigned there; roleInfo is
					// captured by the Runnable and read only when it runs.
					gameRoleInfo = gameRoleInfo.getRoleInfo(roleInfo);
					QY_Log.d("gameRoleInfo:"+gameRoleInfo.toString());
					// The channel manager receives the role info before the HTTP report starts,
					// and it receives it whether or not that report succeeds.
					userManager.setRoleData(paramActivity, gameRoleInfo);
					QY_RoleReport_Http role = new QY_RoleReport_Http(gameRoleInfo);
					// The result of the report is only logged; nothing is passed back to the
					// caller of setRoleData.
					role.startWork(paramActivity, new QY_HttpCallback() {
						
						@Override
						public void onSuccess(Object obj) {
							QY_Log.i("角色信息上报成功");
						}
						
						@Override
						public void onFailed(int code, String msg) {
							QY_Log.e("角色信息上报失败--->code:"+code+"# msg:"+msg);
						}
					});
				}
			});
		} else {
			QY_Log.d("userManager为null--->setExtData");
		}
	}
	
	@Override
	public void setUserListener(final Activity paramActivity, final QY_UserListener paramUserListener) {
		// Unlike the other account calls, this one is not posted to the UI thread, and any
		// exception from the manager is dropped without a log.
		if (userManager != null) {
			try {
				userManager.setUserListener(paramActivity, paramUserListener);
			} catch (Exception e) {
			}
		} else {
			QY_Log.d("userManager为null--->setUserListener");
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		if (stub != null) 
		{
			stub.onConfigurationChanged(newConfig);
		} 
		else 
		{
			QY_Log.d("stub为null--->onConfigurationChanged");
		}
	}
	
	@Override
	public void onSaveInstanceState(Activity activity, Bundle outState) {
		if (stub != null) 
		{
			stub.onSaveInstanceState(activity, outState);
		} 
		else 
		{
			QY_Log.d("stub为null--->onSaveInstanceState");
		}
	}
	
	@Override
	public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
		if (stub != null) 
		{
			stub.onRestoreInstanceState(activity, savedInstanceState);
		} 
		else 
		{
			QY_Log.d("stub为null--->onRestoreInstanceState");
		}
	}
	
	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		if (stub != null) 
		{
			stub.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
		} 
		else 
		{
			QY_Log.d("stub为null--->onRequestPermissionsResult");
		}
	}

}
