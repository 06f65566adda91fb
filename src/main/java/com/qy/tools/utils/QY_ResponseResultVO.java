/*
 * Plain holder for the common fields of a server reply, filled by QY_BaseJsonParse, together with
 * the JSON key names those fields are read from.
 */
package com.qy.tools.utils;

public class QY_ResponseResultVO {
	
	public String msg;
	
	public int code;
	
	public String transType;
	
    public	String userId;
    
    public	String token;
    
	public	String orderId;
    
	public	String ext;
    
	public	String createTime;
    
	public	String imei;
    
	public	String mobileId;
    
	public	String notice;
    
	/**
	 * Stays false when the reply omits IsRegister or sets it to null.
	 */
	public	boolean isRegister;
    /**
     * 用户需要自己去看对应的解析配置
     */
	public Object obj;
    
	
	/**
	 * Key names are matched exactly, case included, so a reply key "msg" would not fill msg.
	 */
	public static final String MESSAGE = "Msg";
		
	public static final String CODE = "Code";
		
	public static final String TRANSTYPE = "TransType";
		
	public static final String USERID = "UserId";
		
	public static final String TOKEN = "Token";
	
	public static final String ORDERID = "OrderId";
	
	public static final String EXT = "Ext";
		
	public static final String CREATETIME = "CreateTime";
		
	public static final String IMEI = "Imei";
	
	public static final String MOBILEID = "MobileId";
		
	public static final String NOTICE = "Notice";
		
	public static final String ISREGISTER = "IsRegister";
	
}
