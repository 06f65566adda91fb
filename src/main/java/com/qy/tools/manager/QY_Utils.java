/*
 * Reads manifest settings and finds the channel manager by reflection, using the channel code that
 * QY_GameInit stores.
 */
package com.qy.tools.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.qy.tools.utils.QY_Constants;
import com.qy.tools.utils.QY_Log;

import java.lang.reflect.InvocationTargetException;

public class QY_Utils {

	/**
	 * 读取清单里application的meta-data；aapt把数字存成数字，这里都转成字符串
	 */
	public static String getManifestMeta(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// The result is null when there is no meta-data bundle or the key is absent; any other
			// value goes through toString, so the integer 100 becomes "100".
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			QY_Log.e("getManifestMeta:" + e);
			return null;
		}
	}

	/**
	 * 按渠道名称取渠道主业务类的实例，如XiaoMi为com.qy.game.handle.XiaoMi_ChannelManager.getInstance()
	 */
	public static Object getMainClassByChannelName() throws ClassNotFoundException, NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		// The name is built from CHANNEL_CODE, so initGameInfo must run first; with code XiaoMi
		// the name is com.qy.game.handle.XiaoMi_ChannelManager, and a name with no matching class
		// throws ClassNotFoundException.
		Class<?> clazz = Class.forName("com.qy.game.handle." + QY_Constants.CHANNEL_CODE + "_ChannelManager");
		// invoke(null) calls the static no-argument getInstance; an instance method or one with
		// parameters makes it throw.
		return clazz.getMethod("getInstance").invoke(null);
	}
}
