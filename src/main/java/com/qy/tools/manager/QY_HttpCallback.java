/*
 * Receives a QY server reply: the parsed result on success, or a code and message on failure.
 */
package com.qy.tools.manager;

/**
 * 服务器请求回调
 */
public interface QY_HttpCallback {
	public void onSuccess(Object obj);

	public void onFailed(int code, String msg);
}
