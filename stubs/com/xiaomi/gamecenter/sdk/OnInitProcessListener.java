/* Stand-in for the Xiaomi game-center SDK's init listener (not rebuilt here). */
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
	void finishInitProcess(List<String> list, int code);

	void onMiSplashEnd();
}
