/*
 * Names the two transaction types that a server reply can carry.
 */
package com.qy.tools.utils;

/**
 * 服务器返回的TransType：登录与下单
 */
public enum QY_TransType {
	CREATE_USER, CREATE_ORDER
}
