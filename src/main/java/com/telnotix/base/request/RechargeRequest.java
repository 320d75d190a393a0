/*
 * requestPayment sends the payment and account ids, with token and device, to user/account/pay
 * while the loading dialog shows. onResponse copies the reply's data into the public fields before
 * notifyResponse runs. On success both parameter objects are rebuilt, so values from an earlier
 * reply never mix with the new one. A channel absent from the reply leaves its object with no
 * fields set.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.module.paycenter.params.AlipayParams;
import com.telnotix.module.paycenter.params.PayParams;
import com.telnotix.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks how to pay a deposit record (user/account/pay): the payment code and, for it, the Alipay
 * order fields, the WeChat pay request fields or the HTML of a web payment.
 */
public class RechargeRequest extends BaseRequest {

	public String paymentCode;
	public String html;
	public AlipayParams alipayParams = new AlipayParams();
	public PayParams wxPayParams = new PayParams();
	String url;
	private ResultStatus status;

	public RechargeRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void requestPayment(String paymentId, String accountId) {
		url = "user/account/pay";
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("payment_id", paymentId);
			json.put("account_id", accountId);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
		loadingDialog.setOnCancelListener(new RechargeCancelListener(this));
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			if (path == "user/account/pay" && status.getSucceed() == 1) {
				JSONObject data = json.optJSONObject("data");
				// optString returns an empty string for an absent key, so after a success reply
				// without pay_code or html these hold an empty string, not null.
				paymentCode = data.optString("pay_code");
				html = data.optString("html");
				// Rebuilt before the test for an alipay object, so a reply without one still
				// clears the Alipay values of a previous reply.
				alipayParams = new AlipayParams();
				JSONObject alipay = data.optJSONObject("alipay");
				if (alipay != null) {
					alipayParams.setPartner(alipay.optString("partner"));
					alipayParams.setSellerId(alipay.optString("seller_id"));
					alipayParams.setOutTradeNo(alipay.optString("out_trade_no"));
					alipayParams.setSubject(alipay.optString("subject"));
					alipayParams.setBody(alipay.optString("body"));
					// Kept as the string the server sent; no number parsing happens here.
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
			}
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			// The data reads use opt methods, which do not throw, so a JSONException comes before
			// any payment field changes and leaves them all as they were.
			e.printStackTrace();
			DebugLog.info("===" + path + "返回===" + response);
			onResponseDone(response);
		}
	}
}
