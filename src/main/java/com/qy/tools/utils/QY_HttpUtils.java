/*
 * Sends form-encoded POST requests through one static Volley queue and reports back through
 * UrlRequestCallBack. It also builds the parameter maps for the login and payment calls. doPost
 * stores the callback, the parser and a fresh QY_CallBackResult in instance fields, and the two
 * listener fields read those same fields when Volley answers, so each instance reports on the
 * latest doPost made through it. The callback sees urlRequestStart before the request is queued,
 * then either urlRequestEnd or urlRequestException.
 */
package com.qy.tools.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.qy.tools.manager.QY_GameRoleInfo;
import com.qy.tools.manager.QY_PayParams;
import com.qy.tools.message.QY_ToastUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QY_HttpUtils {

	private String params;

	private Context mContext;

	private UrlRequestCallBack urlRequestCallBack = null;
	private QY_ResultJsonParse parse;
	private QY_CallBackResult result;
	/**
	 * Created lazily from the first context given to doPost and shared by all instances after
	 * that.
	 */
	private static RequestQueue mQueue;

	public QY_HttpUtils() {

	}

	public void doPost(Context context,String url, Map<String, String> mParams, UrlRequestCallBack callback, QY_ResultJsonParse parse) {

		mContext = context;

		// An empty or null url sends nothing and triggers no callback.
		if (!TextUtils.isEmpty(url)) {

			this.urlRequestCallBack = callback;

			this.parse = parse;

			// Params are percent-encoded as a query string and sent as the POST body. For example,
			// {a=1&2} gives "a=1%262". Pair order follows the map's iteration order.
			this.params = appendParameter(url, mParams);

			if (urlRequestCallBack != null) {

				result = new QY_CallBackResult();
				// tag 0 marks a started or answered request; the error listener changes it to -1.
				result.tag = 0;
				result.url = url;
				result.param = mParams.toString();

				urlRequestCallBack.urlRequestStart(result);
				QY_Log.d("请求url:" + url);
				QY_Log.d("请求数据:" + mParams.keySet().toString());
			}
			try {
				QY_JsonObjectRequest jsonObjectRequest = new QY_JsonObjectRequest(Request.Method.POST, url, params, listener, errorlistener);
				jsonObjectRequest.setShouldCache(false);
				// onDestroy cancels the requests tagged with the activity.
				jsonObjectRequest.setTag(context);

				if (mQueue == null) {
					mQueue = Volley.newRequestQueue(context);
					QY_Log.w("mQueue-->1");
				}else {

					QY_Log.w("mQueue-->2");
				}
				mQueue.add(jsonObjectRequest);

			} catch (Exception e) {
				// If building or queueing the request throws, the user sees a toast and neither
				// urlRequestEnd nor urlRequestException is called.
				QY_ToastUtils.show(mContext, "网络交互异常doPost");
			}
		}
	}

	Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
		@Override
		public void onResponse(JSONObject response) {
			QY_Log.d("onResponse--==========================>arg0="+response.toString());
			if (urlRequestCallBack != null) {
				// 先判断是否有回调,再做业务类的解析
				if(parse != null){
					// obj holds the parsed VO, which is null when the parser rejects the text.
					// Without a parser, obj holds the raw JSON text.
					result.obj = parse.parseJesonByUrl(response.toString());
				}else {
					result.obj = response.toString();
				}

				result.backString = response.toString();
				QY_Log.d("onResponse-->result="+response);
				QY_Log.d("onResponse-->result.backString="+result.backString);
				urlRequestCallBack.urlRequestEnd(result);
			}else {
				QY_ToastUtils.show(mContext, "网络请求回调为空");
			}
		}
	};

	Response.ErrorListener errorlistener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {

			if (urlRequestCallBack != null) {
				result.tag = -1;
				// May be null when the VolleyError carries no message.
				result.backString = error.getMessage();
				QY_Log.e("onErrorResponse-->result.backString="+result.backString);

				urlRequestCallBack.urlRequestException(result);
			}

		}
	};

	/**
	 * Returns true only when there is an active network and it reports itself connected; no active
	 * network gives false.
	 */
	public static boolean isNetworkAvaiable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		}
		return false;
	}


	/**
	 * 登录信息请求参数
	 */
	@SuppressLint("SimpleDateFormat")
	public static Map<String, String> getLoginInfoRequest(QY_UserInfoVo mUserInfoVo) {
		QY_Log.d("登录mobile_id: "+QY_SimResolve.mobile_id);
		QY_Log.d("QY_UserInfoVo.IdcardAuthInfo(): "+!TextUtils.isEmpty(QY_UserInfoVo.IdcardAuthInfo));

		// Starts from the common fields of getHtppInfo and adds the channel login identity on top.
		Map<String, String> map = getHtppInfo();
		map.put("ChannelToken", mUserInfoVo.getChannelToken());
		map.put("ChannelUserId", mUserInfoVo.getChannelUserId());
		map.put("ChannelUserName", mUserInfoVo.getChannelUserName());
		QY_Log.d("登录请求信息: "+map.keySet().toString());
		return map;
	}
	
	
	
	

	/**
	 * 支付信息请求参数
	 */
	@SuppressLint("SimpleDateFormat")
	public static Map<String, String> getPayInfoRequest(QY_PayParams mPayParsms,QY_UserInfoVo mUserInfoVo) {
		QY_Log.d("支付mobile_id: "+QY_SimResolve.mobile_id);

		Map<String, String> map = getHtppInfo();
		// Replaces the UserId that getHtppInfo took from the static QY_UserInfoVo.userId with the
		// one from the passed object.
		map.put("UserId", mUserInfoVo.getUserId());
		map.put("AppOrderId", mPayParsms.getAppOrderId());
		// Sent as the string form produced by concatenation with an empty string.
		map.put("Amount", mPayParsms.getAmount()+"");
		map.put("ProductId", mPayParsms.getProductId());
		map.put("ProductName", mPayParsms.getProductName());
		map.put("CallbackUrl", mPayParsms.getCallBackUrl());
		map.put("UrId", QY_GameRoleInfo.urId+"");
		map.put("AppExt", mPayParsms.getAppExtInfo());

		QY_Log.d("支付请求信息: "+map.keySet().toString());
		return map;
	}

	/**
	 * 基本信息请求参数
	 */
	public static Map<String,String> getHtppInfo(){
		Map<String,String> map = new HashMap<String, String>();

		// Keys whose value is null or empty are left out entirely rather than sent blank.
		if (!TextUtils.isEmpty(QY_SimResolve.mobile_id)) {
			map.put("MobileId", QY_SimResolve.mobile_id);
		}

		if (!TextUtils.isEmpty(QY_UserInfoVo.userId)){
			map.put("UserId", QY_UserInfoVo.userId);
		}
		if (!TextUtils.isEmpty(QY_UserInfoVo.token)){
			map.put("Token", QY_UserInfoVo.token);
		}
		if (!TextUtils.isEmpty(QY_UserInfoVo.channelAdid)){
			map.put("ChannelAdid", QY_UserInfoVo.channelAdid);
		}
		// Any nonzero type is sent as "1" (for example, 2 gives "1"); only 0 gives "0".
		if (QY_UserInfoVo.channelUserType != 0){
			map.put("ChannelUserType", "1");
		}else {
			map.put("ChannelUserType", "0");
		}
		if (!TextUtils.isEmpty(QY_UserInfoVo.appInstallTime)){
			map.put("ChannelIT",QY_UserInfoVo.appInstallTime);
		}

		// These five keys are always added, whatever their values.
		map.put("PlanId", QY_Constants.PLAN_ID);
		map.put("Imei", QY_SimResolve.imei);
			
		map.put("ChannelId", QY_Constants.CHANNEL_ID);
			
		map.put("AppId", QY_Constants.APP_ID);
			
		map.put("SdkVersion", QY_Constants.QY_SDK_VERSION);

		QY_Log.d("=====================mUserInfoVo.getIdcardAuthInfo(): "+!TextUtils.isEmpty(QY_UserInfoVo.IdcardAuthInfo));

		if (!TextUtils.isEmpty(QY_UserInfoVo.IdcardAuthInfo)){
			map.put("IdcardInfoStr", QY_UserInfoVo.IdcardAuthInfo);
		}
		
		return  map;
	}

	/**
	 * 请求参数封装
	 * @param url
	 * @param params
	 * @return
	 */
	private String appendParameter(String url, Map<String, String> params) {
		Uri uri = Uri.parse(url);
		Uri.Builder builder = uri.buildUpon();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		return builder.build().getEncodedQuery();
	}


	public static void onDestroy(Activity mActivity) {
		// Does nothing before the first doPost has created the queue.
		if(mQueue != null){
			mQueue.cancelAll(mActivity);
		}
		
	}
}
