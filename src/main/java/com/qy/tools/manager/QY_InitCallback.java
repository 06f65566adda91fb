/*
 * Receives the success message or the failure code and message from app initialisation.
 */
package com.qy.tools.manager;

public interface QY_InitCallback {
		/**初始化成功*/
		public void onSuccess(String msg);

		/**初始化失败*/
		public void onFailed(int code, String msg);

}
