/*
 * Stand-in for the Xiaomi game-center SDK (a sign-in and billing service, not rebuilt here). It
 * answers on the main looper, as the SDK does from its own screens: a login with a local account,
 * every payment unpaid, and exit with 10001. Only a test's own call may set another answer. It
 * keeps what it was given last, so that a run can read it.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
	private static final String TAG = "MiCommplatform";
	/** The payment answer when nothing was paid. */
	public static final int UNPAID = -18003;
	private static MiCommplatform instance;

	private final String localUid = "mi" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000L);
	private MiAppInfo appInfo;
	private MiBuyInfo buyInfo;
	private RoleData roleData;
	private int loginAnswer = 0;
	private MiAccountInfo loginAccount;
	private int payAnswer = UNPAID;
	private int exitAnswer = 10001;

	/**
	 * Each init starts a fresh platform with the default answers.
	 */
	public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
		instance = new MiCommplatform();
		instance.appInfo = appInfo;
		Log.i(TAG, "Init appId=" + appInfo.getAppId());
		listener.finishInitProcess(new ArrayList<String>(), 0);
	}

	public static MiCommplatform getInstance() {
		if (instance == null) {
			instance = new MiCommplatform();
		}
		return instance;
	}

	private static void answer(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void onMainActivityCreate(Activity activity) {
		Log.i(TAG, "onMainActivityCreate");
	}

	public void onMainActivityDestory() {
		Log.i(TAG, "onMainActivityDestory");
	}

	public void miLogin(Activity activity, final OnLoginProcessListener listener) {
		final int code = loginAnswer;
		final MiAccountInfo account = loginAccount != null ? loginAccount
				: new MiAccountInfo(localUid, UUID.randomUUID().toString(), "player" + localUid);
		answer(new Runnable() {
			public void run() {
				// No sign-in screen is shown: this stub answers the preset code with a made-up
				// local account, while the real SDK signs the player in to a Xiaomi account.
				listener.finishLoginProcess(code, code == 0 ? account : null);
			}
		});
	}

	public void miUniPay(Activity activity, MiBuyInfo miBuyInfo, final OnPayProcessListener listener) {
		buyInfo = miBuyInfo;
		final int code = payAnswer;
		answer(new Runnable() {
			public void run() {
				listener.finishPayProcess(code);
			}
		});
	}

	public void miAppExit(Activity activity, final OnExitListner listener) {
		final int code = exitAnswer;
		answer(new Runnable() {
			public void run() {
				listener.onExit(code);
			}
		});
	}

	public void submitRoleData(Activity activity, RoleData data) {
		// This stub only keeps the data; the real SDK sends it on to Xiaomi's service.
		roleData = data;
	}

	/** For a test: the next logins answer this code, with this account when it is not null. */
	public void setLoginAnswer(int code, MiAccountInfo account) {
		loginAnswer = code;
		loginAccount = account;
	}

	/** For a test: the next payments answer this code. */
	public void setPayAnswer(int code) {
		payAnswer = code;
	}

	/** For a test: the next exits answer this code. */
	public void setExitAnswer(int code) {
		exitAnswer = code;
	}

	public MiAppInfo getAppInfo() {
		return appInfo;
	}

	public MiBuyInfo getBuyInfo() {
		return buyInfo;
	}

	public RoleData getRoleData() {
		return roleData;
	}
}
