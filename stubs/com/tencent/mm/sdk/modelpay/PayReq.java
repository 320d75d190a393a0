// Stand-in for the Tencent WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq (no registry serves
// the SDK): a payment request (type 5) with the order fields the shop server signed.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

	public static final int TYPE = 5;

	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;

	@Override
	public int getType() {
		return TYPE;
	}
}
