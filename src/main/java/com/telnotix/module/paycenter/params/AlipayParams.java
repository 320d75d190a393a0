package com.telnotix.module.paycenter.params;

/**
 * Plain holder for the fields of an Alipay order as the shop server returns them, including the
 * server's signature of the order. The subject may be set by the app before paying.
 */
public class AlipayParams {

	/**
	 * Each field is written into the Alipay order string as it stands, between double quotes. A
	 * field left unset appears there as "null".
	 */
	private String partner;
	private String sellerId;
	private String outTradeNo;
	private String subject;
	private String body;
	/**
	 * Kept as the server's text and passed on unchanged, with no number parsing.
	 */
	private String totalFee;
	private String notifyUrl;
	/**
	 * The server's signature of the order. It is sent after the fields together with signType.
	 */
	private String sign;
	private String signType;

	public String getPartner() {
		return partner;
	}
	public void setPartner(String partner) {
		this.partner = partner;
	}
	public String getSellerId() {
		return sellerId;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	public String getOutTradeNo() {
		return outTradeNo;
	}
	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public String getTotalFee() {
		return totalFee;
	}
	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}
	public String getNotifyUrl() {
		return notifyUrl;
	}
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getSignType() {
		return signType;
	}
	public void setSignType(String signType) {
		this.signType = signType;
	}
}
