package com.telnotix.module.paycenter.params;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Hands a payment the shop server prepared to the WeChat client. The client reports the result
 * to the app's wxapi.WXPayEntryActivity.
 */
public class WxPayHelper {

	private final IWXAPI wxApi;

	public WxPayHelper(Context context) {
		// No app id is registered here. Each PayReq carries its own appId.
		wxApi = WXAPIFactory.createWXAPI(context, null);
	}

	/**
	 * WeChat Pay needs the WeChat client on the device.
	 */
	public boolean isAvailable() {
		return wxApi.isWXAppInstalled();
	}

	/**
	 * Does not check isAvailable; callers do that first.
	 */
	public void pay(PayParams params) {
		PayReq req = new PayReq();
		req.appId = params.getAppId();
		req.partnerId = params.getPartnerId();
		req.prepayId = params.getPrepayId();
		req.nonceStr = params.getNonceStr();
		req.timeStamp = params.getTimeStamp();
		// Fixed package value that WeChat app payments use.
		req.packageValue = "Sign=WXPay";
		req.sign = params.getSign();
		wxApi.sendReq(req);
	}
}
