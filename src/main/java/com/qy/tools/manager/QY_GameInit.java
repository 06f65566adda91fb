/*
 * Copies the channel, app and plan ids from the manifest meta-data into QY_Constants and builds
 * the endpoint URLs from QY_SERVER_URL; it must run before any request that uses them.
 */
package com.qy.tools.manager;

import android.content.Context;

import com.qy.tools.utils.QY_Constants;

/**
 * 读取清单里的QY配置
 */
public class QY_GameInit {

	public static void initGameInfo(Context context) {
		QY_Constants.CHANNEL_CODE = QY_Utils.getManifestMeta(context, "QY_CHANNEL_CODE");
		QY_Constants.CHANNEL_ID = QY_Utils.getManifestMeta(context, "QY_CHANNEL_ID");
		QY_Constants.APP_ID = QY_Utils.getManifestMeta(context, "QY_APP_ID");
		QY_Constants.PLAN_ID = QY_Utils.getManifestMeta(context, "QY_PLAN_ID");
		// QY服务器的地址，各接口在其下
		String server = QY_Utils.getManifestMeta(context, "QY_SERVER_URL");
		QY_Constants.URL_LOGIN = server + "login";
		QY_Constants.URL_PAY = server + "pay";
		QY_Constants.URL_ROLE = server + "role";
	}
}
