/*
 * Runs at process start: it loads the game configuration, reads the Xiaomi app id and key from
 * manifest meta-data, and initializes the Xiaomi game-center SDK.
 */
package com.qy.game.handle;

import android.app.Application;

import com.qy.tools.manager.QY_GameInit;
import com.qy.tools.manager.QY_Utils;
import com.qy.tools.utils.QY_Log;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

/**
 * Application 入口
 */
public class QY_Application extends Application{
	public void onCreate() {
		super.onCreate();
		init();
	}

	private void init() {
		QY_GameInit.initGameInfo(this);
		String appid = QY_Utils.getManifestMeta(this, "XIAOMI_APPID");
		String appkey = QY_Utils.getManifestMeta(this, "XIAOMI_APPKEY");
	    MiAppInfo appInfo = new MiAppInfo();  
	    appInfo.setAppId(appid);  //请用您自己的appid
	    appInfo.setAppKey(appkey);  //请用您自己的appkey
	    // The init listener only logs; the list and code passed to finishInitProcess are ignored,
	    // and the splash-end hook does nothing.
	    MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {  
	        public void finishInitProcess(List<String> list, int i) {  
	            QY_Log.d("小米初始化成功");  
	        }  

	        public void onMiSplashEnd() {  
	        }  
	    });

	}
}
