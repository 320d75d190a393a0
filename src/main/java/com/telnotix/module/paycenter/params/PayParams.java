/*
 * Plain holder for six string payment fields, each with a getter and setter and no validation or
 * defaults, so every field stays null until it is set.
 */
package com.telnotix.module.paycenter.params;

public class PayParams {

	private String appId;
	private String partnerId;
	private String prepayId;
	private String nonceStr;
	/**
	 * Kept as text rather than a number, so callers pass the value already formatted.
	 */
	private String timeStamp;
	/**
	 * Stored exactly as given; nothing in this class derives or checks it against the other
	 * fields.
	 */
	private String sign;
	
	public String getNonceStr() {
		return nonceStr;
	}
	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}
	public String getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getPartnerId() {
		return partnerId;
	}
	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}
	public String getPrepayId() {
		return prepayId;
	}
	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	
	
}
