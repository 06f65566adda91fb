/*
 * Listener for a QY_HttpUtils request; each method receives that request's QY_CallBackResult.
 */
package com.qy.tools.utils;

/**
 * QY_HttpUtils请求的开始、结束与异常回调
 */
public interface UrlRequestCallBack {
	public void urlRequestStart(QY_CallBackResult result);

	public void urlRequestEnd(QY_CallBackResult result);

	public void urlRequestException(QY_CallBackResult result);
}
