/*
 * The constructor loads qy_game.properties from assets, copies ChannelAdid into QY_UserInfoVo, and
 * stores the Android ID and device id in QY_SimResolve statics. toString prints what was read.
 */
package com.qy.tools.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 读取assets里打包的游戏数据，并解析设备标识到QY_SimResolve
 */
public class QY_DataFromAssets {
	private static final String GAME_DATA = "qy_game.properties";
	/**
	 * Stays empty if the asset cannot be read, and ChannelAdid then becomes null.
	 */
	private Properties gameData = new Properties();

	@SuppressLint({"HardwareIds", "MissingPermission"})
	public QY_DataFromAssets(Context context) {
		// try-with-resources closes the stream even when load fails, and reading through a UTF-8
		// reader keeps non-Latin values, which Properties.load(InputStream) would read as
		// ISO-8859-1.
		try (InputStream in = context.getAssets().open(GAME_DATA)) {
			gameData.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			QY_Log.e("读取" + GAME_DATA + "失败:" + e);
		}
		QY_UserInfoVo.channelAdid = gameData.getProperty("ChannelAdid");
		QY_SimResolve.mobile_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String imei = null;
		try {
			// getDeviceId throws SecurityException without the phone-state permission; that case,
			// a null id and an empty id all leave imei as "0".
			imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			QY_Log.d("没有读取设备号的权限");
		}
		QY_SimResolve.imei = TextUtils.isEmpty(imei) ? "0" : imei;
	}

	@Override
	public String toString() {
		return "QY_DataFromAssets [gameData=" + gameData + ", mobile_id=" + QY_SimResolve.mobile_id + ", imei="
				+ QY_SimResolve.imei + "]";
	}
}
