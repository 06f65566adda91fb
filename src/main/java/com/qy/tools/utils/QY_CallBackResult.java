/*
 * Mutable record of one request, passed to each UrlRequestCallBack method.
 */
package com.qy.tools.utils;

/**
 * 一次请求的结果：tag为0正常、-1失败；obj为解析结果
 */
public class QY_CallBackResult {
	public int tag;
	public String url;
	public String param;
	public String backString;
	public Object obj;
}
