/*
 * Bridges the game's channel-neutral user manager to the Xiaomi game-center SDK through one shared
 * instance. Login runs in two stages: the Xiaomi login supplies a uid, session and nickname, then
 * an inner HTTP task posts them to the game server, whose user id and token complete a QY_User for
 * the login callback. Payment follows the same pattern: the server creates an order first, and
 * only on success is the Xiaomi payment opened with that order id and the role data. The activity,
 * user info, stored callbacks and logout flag are shared fields, so each step reads what an
 * earlier one stored.
 */
package com.qy.game.handle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.qy.tools.manager.QY_ExitCallback;
import com.qy.tools.manager.QY_GameRoleInfo;
import com.qy.tools.manager.QY_InitCallback;
import com.qy.tools.manager.QY_LoginCallBack;
import com.qy.tools.manager.QY_Notice;
import com.qy.tools.manager.QY_PayCallBack;
import com.qy.tools.manager.QY_PayParams;
import com.qy.tools.manager.QY_User;
import com.qy.tools.manager.QY_UserInfoListener;
import com.qy.tools.manager.QY_UserManagerBase;
import com.qy.tools.manager.QY_UserVoListener;
import com.qy.tools.message.QY_ProgressUtil;
import com.qy.tools.message.QY_ToastUtils;
import com.qy.tools.utils.QY_CallBackResult;
import com.qy.tools.utils.QY_Constants;
import com.qy.tools.utils.QY_DataFromAssets;
import com.qy.tools.utils.QY_HttpUtils;
import com.qy.tools.utils.QY_Log;
import com.qy.tools.utils.QY_ResponseResultVO;
import com.qy.tools.utils.QY_ResultJsonParse;
import com.qy.tools.utils.QY_TransType;
import com.qy.tools.utils.QY_UserInfoParser;
import com.qy.tools.utils.QY_UserInfoVo;
import com.qy.tools.utils.UrlRequestCallBack;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Map;

/**
 * Acts as its own QY_UserInfoListener, so the HTTP task reports server results back to
 * onGotUserInfo on this object.
 */
public class XiaoMi_ChannelManager extends QY_UserManagerBase implements QY_UserVoListener, QY_UserInfoListener {
	private static XiaoMi_ChannelManager instance;
	private QY_PayParams mPayParsms; // java支付参数
	private QY_PayCallBack mPayCallBack; // 支付回调
	private QY_LoginCallBack mLoginCallBack; // 登录回调
	private QY_ExitCallback mExitCallback; // 退出回调
	private QY_InitCallback mInitCallback; // 初始化回调
	/**
	 * Starts true, so payment is refused until a Xiaomi login succeeds; it is set false on success
	 * and back to true by doLogout.
	 */
	private boolean isLogout = true; // 是否登出
	/**
	 * Nulled when the user cancels the progress dialog, which is why doStartPay recreates it
	 * before use.
	 */
	private QY_HttpInfoTask mUserInfoTask; // 用户信息
	private QY_DataFromAssets dataFromAssets; // 游戏配置信息
	private QY_User localXMUser; // 登录返回值
	private QY_GameRoleInfo mGameRoleInfo; // 角色信息

	/**
	 * Static and overwritten by every entry point, so dialogs, toasts and SDK calls use whichever
	 * activity called last.
	 */
	public static Activity mActivity; // mainactivity
	/**
	 * Filled in stages: channel uid, session and nickname from the Xiaomi login, then user id and
	 * token from the game server; onGotUserInfo replaces it and onGotError sets it to null.
	 */
	private QY_UserInfoVo mChannelUserInfo = new QY_UserInfoVo(); // 用户实体类
	private ProgressDialog mProgress; // 进度条
	protected boolean mIsLandscape; // 是否横屏
	private RoleData data;

	private XiaoMi_ChannelManager() {
	}

	/**
	 * Created on the first call; later calls return the same object, so the state below lives for
	 * the whole process.
	 */
	public static XiaoMi_ChannelManager getInstance() {
		if (instance == null) {
			instance = new XiaoMi_ChannelManager();
		}
		return instance;
	}

	private void clearLoginResult() {
		mChannelUserInfo = null;
	}

	/**
	 * app初始化
	 */
	@Override
	public void appInit(Activity paramActivity, boolean mIsLandscape, final QY_InitCallback mInitCallback) {
		// Success is reported right after local setup, without waiting on the SDK or any server.
		this.mInitCallback = mInitCallback;
		this.mIsLandscape = mIsLandscape;
		mActivity = paramActivity;
		QY_Log.d("ChannelManager-->appInit");
		// Activity创建的时候调用
		MiCommplatform.getInstance().onMainActivityCreate(mActivity);
		// 创建doInit的动态数据
		dataFromAssets = new QY_DataFromAssets(paramActivity);

		// Only logs the loaded assets configuration; an exception here is logged and
		// initialization still reports success.
		try {
			QY_Log.d("mIsLandscape:" + mIsLandscape);
			QY_Log.d(dataFromAssets.toString());
		} catch (Exception e) {
			QY_Log.d("初始化参数不能为空");
		}

		// 得到初始化回调
		QY_Log.d("初始化完成:init");
		if (mInitCallback != null) {
			mInitCallback.onSuccess("初始化成功");
		}
	}

	/**
	 * 授权回调
	 */
	public void onGotAuthorizationCode(QY_User user) {
		// A null user is only logged; a non-null one goes straight to the login callback, which
		// doLogin must have set first.
		if (user == null) {
			QY_Log.i("localXMUser:null");
		} else {
			QY_Log.i("localXMUser=" + user);
			mLoginCallBack.onLoginSuccess(user);
		}

	}

	/**
	 * 开始登录
	 * 
	 * @param paramActivity
	 *            ：activity引用
	 * @param paramLoginCallBack
	 *            ：登录接口 登录回调
	 */
	public void doLogin(final Activity paramActivity, QY_LoginCallBack paramLoginCallBack) {
		mActivity = paramActivity;
		mLoginCallBack = paramLoginCallBack;
		QY_Log.i("doLogin-->mIsLandscape=" + mIsLandscape);
		// The SDK result code decides the outcome: 0 stores the account data and starts the server
		// exchange with state 0; -102 and unknown codes map to failure 1, -12 to 2 (cancelled) and
		// -18006 to 3 (in progress).
		MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				switch (code) {
				case 0:
					isLogout = false;
					// 获取用户的登陆后的UID（即用户唯一标识）
					mChannelUserInfo.setChannelUserId(accountInfo.getUid());
					// 获取用户的登陆的Session
					mChannelUserInfo.setChannelToken(accountInfo.getSessionId());
					// 获取用户的登陆的昵称
					mChannelUserInfo.setChannelUserName(accountInfo.getNikename());
					// Login success reaches the game only after the game server answers, through
					// the HTTP task and onGotUserInfo.
					onGotTokenInfo(paramActivity, 0);
					break;
				case -102:
					mLoginCallBack.onLoginFailed(1, "登录失败");
					break;
				case -12:
					// 取消登录
					mLoginCallBack.onLoginFailed(2, "取消登录");
					break;
				case -18006:
					mLoginCallBack.onLoginFailed(3, "正在登录中...");
					break;
				default:
					mLoginCallBack.onLoginFailed(1, "登录失败");
					break;
				}

			}
		});
	}

	@Override
	/**
	 * 开始登出
	 * @param paramActivity
	 * @param paramObject
	 */
	public void doLogout(Activity paramActivity, Object paramObject) {
		// Only sets the local flag and notifies the user listener; after this, doStartPay logs and
		// returns without paying.
		isLogout = true;
		getUserListener().onLogout(0, "注销成功");
		QY_Log.d("执行logout");
	}

	/**
	 * 开始支付
	 * 
	 * @param paramActivity
	 *            ：activity引用
	 * @param paramPayParams
	 *            ：支付参数
	 * @param paramPayCallBack
	 *            ：支付回调
	 */
	public void doStartPay(Activity paramActivity, final QY_PayParams paramPayParams,
			final QY_PayCallBack paramPayCallBack) {
		mActivity = paramActivity;
		mPayParsms = paramPayParams;
		mPayCallBack = paramPayCallBack;
		if (isLogout) {
			QY_Log.d("用户已经登出");
		} else {
			// 用cp账号登录成功标志
			QY_Log.d(".....请求应用服务器，开始pay支付");
			// Payment needs the server user id from login; a null info object or an empty user id
			// shows a toast and stops here.
			if (mChannelUserInfo == null) {
				QY_Log.d("服务器连接失败。。。  ");
				QY_ToastUtils.show(mActivity, "服务器连接失败。。。");
			} else if (!TextUtils.isEmpty(mChannelUserInfo.getUserId())) {
				// 连接服务器；取消登录进度框后任务已被置空，这里重新创建
				if (mUserInfoTask == null) {
					mUserInfoTask = new QY_HttpInfoTask();
				}
				// State 2 selects the order request; startWork ignores the token argument and
				// builds the payload from mPayParsms and mChannelUserInfo.
				mUserInfoTask.startWork(paramActivity, 2, "", this);
			} else {
				QY_Log.d("dj账号登录失败。。。  ");
				QY_ToastUtils.show(mActivity, "dj账号登录失败。。。  ");
			}
		}
	}

	/**
	 * 服务器下单成功后，调用小米支付
	 */
	private void startPayAfter(Activity paramActivity) {
		// Runs only from urlRequestEnd after the server returns an order id, which has already
		// been written into mPayParsms.
		QY_Log.d("调用支付，已经获取到参数。。。。。。。。。。。");

		MiBuyInfo miBuyInfo = new MiBuyInfo();
		miBuyInfo.setCpOrderId(mPayParsms.getOrderId());
		miBuyInfo.setCpUserInfo(mChannelUserInfo.getUserId());
		// The stored amount is divided by 100 before it is passed on; for example, 600 becomes 6.
		miBuyInfo.setAmount(mPayParsms.getAmount() / 100);

		Bundle mBundle = new Bundle();
		// Extra info comes from static fields of QY_GameRoleInfo rather than from the pay params.
		mBundle.putString("balance", "" + QY_GameRoleInfo.balance);//角色当前游戏币数
		mBundle.putString("vip", QY_GameRoleInfo.vip);//角色当前 VIP 等级
		mBundle.putString("lv", QY_GameRoleInfo.roleLevel);//角色等级
		mBundle.putString("partyName", QY_GameRoleInfo.partyName);//用户所在帮派
		mBundle.putString("roleName", QY_GameRoleInfo.roleName);//角色名称。
		mBundle.putString("roleId", QY_GameRoleInfo.roleId);//角色 Id 。
		mBundle.putString("serverName", QY_GameRoleInfo.zoneName);//所在服务器
		miBuyInfo.setExtraInfo(mBundle);
		MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo, new OnPayProcessListener() {
			public void finishPayProcess(int code) {
				// SDK codes map onto the pay callback: 0 is success, -18003 and unknown codes are
				// failure 1, -18004 is cancel 2, and -18006 is in progress 3.
				switch (code) {
				case 0:
					mPayCallBack.onPayCallback(0, "支付成功");
					break;
				case -18003:
					mPayCallBack.onPayCallback(1, "支付失败");
					break;
				case -18004:
					mPayCallBack.onPayCallback(2, "支付取消");
					break;
				case -18006:
					mPayCallBack.onPayCallback(3, "支付进行中...");
					break;
				default:
					mPayCallBack.onPayCallback(1, "支付失败");
				}
			}

		});
	}

	@Override
	public void doExitQuit(Activity paramActivity, QY_ExitCallback paramExitCallback) {
		mActivity = paramActivity;
		mExitCallback = paramExitCallback;
		QY_Log.d("已经执行doExitQuit。。。。");
		MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
			public void onExit(int code) {
				// Only code 10001 triggers the channel exit callback and ends the process; any
				// other code leaves the game running with no callback.
				if (code == 10001) {
					QY_Log.d("已经执行小米的退出接口");
					mExitCallback.onChannelExit();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}
		});

	}

	/**
	 * Dismisses the dialog and stores the new info even when it is null or invalid;
	 * updateUserInfoUi then fires no callback for such values.
	 */
	public void onGotUserInfo(QY_UserInfoVo info, boolean isDoLogin) {
		QY_ProgressUtil.dismiss(mProgress);
		mChannelUserInfo = info;
		if (info == null) {
			QY_Log.d("未获取到渠道 UserInfo");
		} else if (!info.isValid()) {
			QY_Log.e("用户信息获取失败");
		}
		updateUserInfoUi(isDoLogin);
	}

	/**
	 * 登录
	 * 
	 * @param isDoLogin
	 */
	private void updateUserInfoUi(boolean isDoLogin) {
		QY_Log.d("updateUserInfoUi.....");
		// 一下是登录返回值，赋值,各个渠道的Token值需要判断一下。
		if (mChannelUserInfo != null && mChannelUserInfo.isValid()) {
			localXMUser = new QY_User(mChannelUserInfo.getUserId(), mChannelUserInfo.getToken(),
					mChannelUserInfo.getChannelUserId(), mChannelUserInfo.getChannelUserName(),
					mChannelUserInfo.getChannelToken());
			if (isDoLogin) {
				// 登录成功
				mLoginCallBack.onLoginSuccess(localXMUser);
			} else {
				getUserListener().onSwitchUser(localXMUser, 0);
			}
		}
	}

	/**
	 * 向dj服务器请求用户信息： state为0或1时进行登录，否则为支付。
	 * 
	 * @param paramActivity
	 *            ：activity引用
	 * @param state
	 *            ：请求状态
	 */
	public void onGotTokenInfo(Activity paramActivity, final int state) {
		mActivity = paramActivity;
		// A fresh task is made on every call, so a previous task's isRunning flag cannot block
		// this request.
		mUserInfoTask = new QY_HttpInfoTask();
		// Cancelling the dialog only clears the task reference, which is why doStartPay checks for
		// null and recreates it.
		mProgress = QY_ProgressUtil.showByString(mActivity, "正在请求服务器，请稍候……", new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface paramDialogInterface) {
				if (mUserInfoTask != null) {
					mUserInfoTask = null;
				}
			}
		});
		if (mUserInfoTask != null) {
			QY_Log.d(".....请求应用服务器，用AccessToken换取UserInfo");
			mUserInfoTask.startWork(paramActivity, state, mChannelUserInfo.getToken(), this);
		}
	}

	@Override
	/**
	 * 失败回调
	 */
	public void onGotError(int paramInt) {
		QY_Log.d("onGotError,..... ");
		// An error drops the stored user info, so doStartPay refuses payment with a toast until
		// the info is set again.
		clearLoginResult();
	}

	/**
	 * Posts to the game server and routes the reply; states 0 and 1 send a login request, and any
	 * other state sends an order request.
	 */
	class QY_HttpInfoTask implements UrlRequestCallBack {
		private Activity mContext;
		private QY_HttpUtils mHttpUtils;
		public boolean isRunning = false;
		private QY_UserInfoListener userInfo_listener;
		private int state;

		public QY_HttpInfoTask() {
			this.mHttpUtils = new QY_HttpUtils();
		}

		/**
		 * Http请求数据的方法
		 * 
		 * @param paramActivity
		 *            ：activity引用
		 * @param state
		 *            ：状态
		 * @param accessToken
		 *            ：token
		 * @param paramUserInfoListener
		 *            ：用户信息
		 */
		@SuppressWarnings("rawtypes")
		public void startWork(Activity paramActivity, int state, String accessToken,
				QY_UserInfoListener paramUserInfoListener) {
			QY_ResultJsonParse parser;
			// A call made while a request is in flight is logged and dropped; urlRequestStart sets
			// the flag, and end or exception clears it.
			if (!isRunning) {
				mContext = paramActivity;
				this.state = state;
				userInfo_listener = paramUserInfoListener;
				parser = new QY_UserInfoParser();
				if ((state == 0) || (1 == state)) {
					// Both branches use QY_UserInfoParser; the reply's transType, not state,
					// decides how urlRequestEnd handles it.
					Map<String, String> map = QY_HttpUtils.getLoginInfoRequest(mChannelUserInfo);
					mHttpUtils.doPost(mContext, QY_Constants.URL_LOGIN, map, this, parser);
				} else {
					Map<String, String> map = QY_HttpUtils.getPayInfoRequest(mPayParsms, mChannelUserInfo);
					mHttpUtils.doPost(mContext, QY_Constants.URL_PAY, map, this, parser);
				}
			} else {
				QY_Log.e("登录重新获取工作正在进行");
			}
		}

		@Override
		public void urlRequestStart(QY_CallBackResult result) {
			isRunning = true;
		}

		@Override
		public void urlRequestEnd(QY_CallBackResult result) {
			// Clears the busy flag and the dialog before inspecting the result; a null result or
			// payload ends here with no callback.
			isRunning = false;
			if (mProgress != null) {
				QY_ProgressUtil.dismiss(mProgress);
				mProgress = null;
			}
			try {
				if (result == null || result.obj == null) {
					return;
				}
				// 获取接口返回的数据
				QY_ResponseResultVO resultVO = (QY_ResponseResultVO) result.obj;
				if (resultVO.transType.equals(QY_TransType.CREATE_USER.toString())) {
					// 获取登录接口返回通知url
					if (!TextUtils.isEmpty(resultVO.notice)) {
						Intent intent = new Intent();
						intent.putExtra("url", resultVO.notice);
						intent.setClass(mActivity, QY_Notice.class);
						mActivity.startActivity(intent);
					}

					if (resultVO.code == 0) {
						isLogout = false;
						QY_Log.d("登录接口返回success：" + resultVO.msg);
						// 将返回值传入接口和token
						mChannelUserInfo.setUserId(resultVO.userId);
						mChannelUserInfo.setToken(resultVO.token);
						// State 0 completes a fresh login; state 1 is reported as an account
						// switch.
						if (state == 0) {
							// 登录
							userInfo_listener.onGotUserInfo(mChannelUserInfo, true);
						} else {
							// 切换账号
							userInfo_listener.onGotUserInfo(mChannelUserInfo, false);
						}
					} else {
						QY_Log.d("登录接口返回fail：" + resultVO.msg);
						if (mProgress != null) {
							QY_ProgressUtil.dismiss(mProgress);
							mProgress = null;
						}
						mLoginCallBack.onLoginFailed(1, "登录失败:" + resultVO.code + "#" + resultVO.msg);
					}
				} else if (resultVO.transType.equals(QY_TransType.CREATE_ORDER.toString())) {
					// 支付接口
					if (resultVO.code == 0) {
						QY_Log.d("支付接口返回success：" + resultVO.msg);
						QY_Log.d("订单号:-->" + resultVO.orderId);
						// The server's order id replaces the game's, so the Xiaomi purchase
						// carries the server order.
						mPayParsms.setOrderId(resultVO.orderId);
						// 支付
						startPayAfter(mContext);
					} else {
						QY_Log.d("支付接口返回fail：" + resultVO.msg);
						if (mProgress != null) {
							QY_ProgressUtil.dismiss(mProgress);
							mProgress = null;
						}
						mPayCallBack.onPayCallback(1, resultVO.msg);
					}

				} else {
					QY_Log.d("接口传输不对，既不是登录也不是支付：" + resultVO.msg);
				}
			} catch (Exception e) {
				// Any exception while handling the reply, including in the pay branch, is reported
				// to the login callback and shown as a toast.
				QY_Log.e("网络异常，请稍后再试" + e.toString());
				mLoginCallBack.onLoginFailed(1, "网络异常，请稍后再试");
				QY_ToastUtils.show(mActivity, "网络异常，请稍后再试");
			}

		}

		@Override
		public void urlRequestException(QY_CallBackResult result) {
			isRunning = false;
			QY_Log.e("urlRequestException" + result.url + "," + result.param + "," + result.backString);
			QY_ToastUtils.show(mActivity, "网络异常，请稍后再试");
			// 登录请求回登录回调，支付请求回支付回调
			if ((state == 0) || (1 == state)) {
				mLoginCallBack.onLoginFailed(1, "网络异常,请稍后再试");
			} else {
				mPayCallBack.onPayCallback(1, "网络异常,请稍后再试");
			}
			if (mProgress != null) {
				QY_ProgressUtil.dismiss(mProgress);
				mProgress = null;
			}

		}

	}

	public void onStop(Activity paramActivity) {
		QY_Log.d("ChannelManager-->onStop");
	}

	public void onResume(Activity paramActivity) {
		QY_Log.d("ChannelManager-->onResume");
	}

	public void onPause(Activity paramActivity) {
		QY_Log.d("ChannelManager-->onPause");
	}

	public void onRestart(Activity paramActivity) {
		QY_Log.d("ChannelManager-->onRestart");
	}

	public void onStart(Activity paramActivity) {
		QY_Log.d("ChannelManager-->onStart");
	}

	public void onNewIntent(Intent paramIntent) {
		QY_Log.d("ChannelManager-->onNewIntent");
	}

	public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
		// Shows a toast on every activity result; the request and result codes are not used.
		Toast.makeText(mActivity, "onActivityResult 回调正常", Toast.LENGTH_SHORT).show();
		QY_Log.d("ChannelManager-->onActivityResult");
	}

	public void onDestroy(Activity paramActivity) {
		QY_Log.d("ChannelManager-->onDestroy");
		// Pairs with the onMainActivityCreate call made in appInit.
		MiCommplatform.getInstance().onMainActivityDestory();
	}

	public void onConfigurationChanged(Configuration paramConfiguration) {
		QY_Log.d("onConfigurationChanged--" + paramConfiguration);
	}

	public void onSaveInstanceState(Activity activity, Bundle savedInstanceState) {
		QY_Log.d("onSaveInstanceState--");
	}

	public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
		QY_Log.d("onRestoreInstanceState--");
	}

	public void onRequestPermissionsResult(Activity activity, int requestCode,
			String[] permissions, int grantResults[]) {
		QY_Log.d("requestCode:"+requestCode);
	}

	public void onCreate(Activity activity, Bundle bundle) {
		QY_Log.d("ChannelManager--onCreate---");
	}

	public void setRoleData(Activity paramActivity, QY_GameRoleInfo gameRoleInfo) {
		mActivity = paramActivity;
		// Zone id and zone name fill both the server fields and the zone fields.
		data = new RoleData();
		//设置角色的等级
		data.setLevel(gameRoleInfo.getRoleLevel());
		//设置角色ID（请保证在游戏中是唯一的）
		data.setRoleId(gameRoleInfo.getRoleId());
		//设置角色名
		data.setRoleName(gameRoleInfo.getRoleName());
		//设置服务器ID,如果没有，请填我0
		data.setServerId(gameRoleInfo.getZoneId());
		//设置服务器名,如果没有，请填我0
		data.setServerName(gameRoleInfo.getZoneName());
		//设置区ID,如果没有，请填我0
		data.setZoneId(gameRoleInfo.getZoneId());
		//设置区名,如果没有，请填我0
		data.setZoneName(gameRoleInfo.getZoneName());
		
		// 上报角色数据
		switch (QY_GameRoleInfo.typeId) {
		// Types 0, 1 and 2 all submit the same role data; any other typeId builds the data but
		// submits nothing.
		case 0:
			MiCommplatform.getInstance().submitRoleData(mActivity, data);
			break;

		case 1:
			MiCommplatform.getInstance().submitRoleData(mActivity, data);
			break;

		case 2:
			MiCommplatform.getInstance().submitRoleData(mActivity, data);
			break;
		}
		QY_Log.d("ChannelManager-->setExtData:"+gameRoleInfo.toString());

		
	}

}
