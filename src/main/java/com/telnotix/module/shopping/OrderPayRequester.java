/*
 * Sends an order's payment requests and keeps each answer in public fields for the listeners.
 * submitPayment and requestFee both build their body with payParams (token, device, order id, pay
 * id) plus an amount. onResponse parses a successful answer by path, then hides the loading dialog
 * and notifies the registered listeners. submitPayment does not take a pay id. It sends whatever
 * payId holds, so payId must be set first, through requestFee or the public field. Only
 * submitPayment shows the loading dialog.
 */
package com.telnotix.module.shopping;

import android.content.Context;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.module.paycenter.params.AlipayParams;
import com.telnotix.module.paycenter.params.PayParams;
import com.telnotix.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays one order: order/pay with the chosen payment (pay_balance is settled by the server, the
 * other codes come back with what their pay channel needs), and order/payFee for the fee the chosen
 * payment adds to the amount.
 */
public class OrderPayRequester extends BaseRequest {

	public String orderId;
	public String payId;
	public String paymentCode;
	public String html;
	/**
	 * True only when the server sends is_paid as 1.
	 */
	public boolean paid;
	public String payFee;
	public String formatedPayFee;
	/**
	 * Replaced by fresh objects on each successful order/pay, so values from an earlier answer
	 * never carry over; they stay empty when the answer lacks alipay or wxpay.
	 */
	public AlipayParams alipayParams = new AlipayParams();
	public PayParams wxPayParams = new PayParams();
	/**
	 * Path of the last request sent.
	 */
	String url;
	private ResultStatus status;

	public OrderPayRequester(Context context, String orderId) {
		super(context);
		this.orderId = orderId;
		// Registration is what routes the server's answers to onResponse.
		requestManager.register(this);
	}

	/**
	 * The body carries the payId stored earlier, not one passed in.
	 */
	public void submitPayment(String amount) {
		url = "order/pay";
		JSONObject json = payParams();
		try {
			json.put("amount", amount);
		} catch (JSONException e) {
		}
		// Shown here only; onResponse hides it once the answer has been parsed.
		loadingDialog.show();
		requestManager.sendRequest(url, json.toString());
	}

	/**
	 * payId is stored before payParams reads it, and it stays set for a later submitPayment.
	 */
	public void requestFee(String amount, String payId) {
		this.payId = payId;
		url = "order/payFee";
		JSONObject json = payParams();
		try {
			json.put("amount", amount);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
	}

	/**
	 * org.json removes a key whose value is null, so a null payId leaves pay_id out of the body.
	 */
	private JSONObject payParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("order_id", orderId);
			json.put("pay_id", payId);
		} catch (JSONException e) {
		}
		return json;
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			JSONObject data = json.optJSONObject("data");
			// The fields change only when succeed is 1 and data is present; otherwise they keep
			// their previous values.
			if (status.getSucceed() == 1 && data != null) {
				if (path.equals("order/pay")) {
					paymentCode = data.optString("pay_code");
					html = data.optString("html");
					paid = data.optInt("is_paid") == 1;
					alipayParams = new AlipayParams();
					JSONObject alipay = data.optJSONObject("alipay");
					if (alipay != null) {
						alipayParams.setPartner(alipay.optString("partner"));
						alipayParams.setSellerId(alipay.optString("seller_id"));
						alipayParams.setOutTradeNo(alipay.optString("out_trade_no"));
						alipayParams.setSubject(alipay.optString("subject"));
						alipayParams.setBody(alipay.optString("body"));
						alipayParams.setTotalFee(alipay.optString("total_fee"));
						alipayParams.setNotifyUrl(alipay.optString("notify_url"));
						alipayParams.setSign(alipay.optString("sign"));
						alipayParams.setSignType(alipay.optString("sign_type"));
					}
					wxPayParams = new PayParams();
					JSONObject wxpay = data.optJSONObject("wxpay");
					if (wxpay != null) {
						wxPayParams.setAppId(wxpay.optString("appid"));
						wxPayParams.setPartnerId(wxpay.optString("partnerid"));
						wxPayParams.setPrepayId(wxpay.optString("prepayid"));
						wxPayParams.setNonceStr(wxpay.optString("noncestr"));
						wxPayParams.setTimeStamp(wxpay.optString("timestamp"));
						wxPayParams.setSign(wxpay.optString("sign"));
					}
				} else if (path.equals("order/payFee")) {
					payFee = data.optString("pay_fee");
					formatedPayFee = data.optString("formated_pay_fee");
				}
			}
			// Listeners are told on both success and failure and receive the parsed status.
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			// A body that is not JSON reaches onResponseDone instead of the listeners.
			e.printStackTrace();
			onResponseDone(response);
		}
	}
}
