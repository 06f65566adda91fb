/*
 * Single callback through which a payment's result code and message reach the game.
 */
package com.qy.tools.manager;

/**
 * 支付回调，结果码：0成功，1失败，2取消，3进行中
 */
public interface QY_PayCallBack {
	public void onPayCallback(int retCode, String msg);
}
