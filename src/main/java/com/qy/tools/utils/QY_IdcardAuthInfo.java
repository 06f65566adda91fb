/*
 * Holds one user's identity-verification record. Its int fields default to 0 and its strings
 * default to empty. It renders the record either as a readable debug string or as JSON object text
 * built by hand-written concatenation.
 */
package com.qy.tools.utils;

import org.json.JSONObject;

public class QY_IdcardAuthInfo {

	/**
	 * No setter checks its range, so any int, even a negative Age, is stored and later written out
	 * as given.
	 */
	private int IsCertified = 0;// 是否认证
	private int IsAdult = 0;// 是否成年
	private int Age = 0;// 年龄
	private String Birthday ="";// 出生日期
	private int Gender = 0;// 性别
	private int Oversea = 0;// 是否海外人员
	private int IdType = 0;// 证件类型
	private String IdNumber = "";// 证件号码
	private String IdCiphertext = "";// 证件密文
	private int IdStatus = 0;// 证件状态
	private String Authdate = "";// 认证日期
	private String ExtInfo = "";// 其它信息

	public int getIsCertified() {
		return IsCertified;
	}

	public void setIsCertified(int isCertified) {
		IsCertified = isCertified;
	}

	public int getIsAdult() {
		return IsAdult;
	}

	public void setIsAdult(int isAdult) {
		IsAdult = isAdult;
	}

	public int getAge() {
		return Age;
	}

	public void setAge(int age) {
		Age = age;
	}

	public String getBirthday() {
		return Birthday;
	}

	public void setBirthday(String birthday) {
		Birthday = birthday;
	}

	public int getGender() {
		return Gender;
	}

	public void setGender(int gender) {
		Gender = gender;
	}

	public int getOversea() {
		return Oversea;
	}

	public void setOversea(int oversea) {
		Oversea = oversea;
	}

	public int getIdType() {
		return IdType;
	}

	public void setIdType(int idType) {
		IdType = idType;
	}

	public String getIdNumber() {
		return IdNumber;
	}

	public void setIdNumber(String idNumber) {
		IdNumber = idNumber;
	}

	public String getIdCiphertext() {
		return IdCiphertext;
	}

	public void setIdCiphertext(String idCiphertext) {
		IdCiphertext = idCiphertext;
	}

	public int getIdStatus() {
		return IdStatus;
	}

	public void setIdStatus(int idStatus) {
		IdStatus = idStatus;
	}

	public String getAuthdate() {
		return Authdate;
	}

	public void setAuthdate(String authdate) {
		Authdate = authdate;
	}

	public String getExtInfo() {
		return ExtInfo;
	}

	public void setExtInfo(String extInfo) {
		ExtInfo = extInfo;
	}

	/**
	 * Unlike toJsonString, this lists all twelve fields, including IsAdult and Gender, and leaves
	 * strings unquoted, so its output is not JSON.
	 */
	@Override
	public String toString() {
		return "IdcardAuthInfo [IsCertified=" + IsCertified + ", IsAdult="
				+ IsAdult + ", Age=" + Age + ", Birthday=" + Birthday
				+ ", Gender=" + Gender + ", Oversea=" + Oversea + ", IdType="
				+ IdType +", IdNumber=" + IdNumber + ", IdCiphertext="
				+ IdCiphertext + ", IdStatus=" + IdStatus + ", Authdate="
				+ Authdate + ", ExtInfo=" + ExtInfo +"]";
	}

	/**
	 * Only the string values go through JSONObject.quote; the ints are inserted as bare numbers,
	 * so an Age of 18 is written as "Age":18 without quotes.
	 */
	public String toJsonString(){
		
		// Only ten fields are written: IsAdult and Gender are omitted. Keys match the field names.
		// With defaults this gives {"IsCertified":0,"Age":0,...,"IdNumber":"",...}. Strings are quoted
		// and escaped as JSON.
		return "{\"IsCertified\":"+IsCertified+",\"Age\":"+Age+",\"Oversea\":"+Oversea+",\"IdType\":"+IdType+",\"IdNumber\":"+JSONObject.quote(IdNumber)+",\"IdCiphertext\":"+JSONObject.quote(IdCiphertext)+",\"Birthday\":"+JSONObject.quote(Birthday)+",\"IdStatus\":"+IdStatus+",\"Authdate\":"+JSONObject.quote(Authdate)+",\"ExtInfo\":"+JSONObject.quote(ExtInfo)+"}";
	}
}
