// Stand-in for the Tencent WeChat SDK's com.tencent.mm.sdk.modelpay.PayResp (no registry serves
// the SDK): the answer to a PayReq (type 5).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

	public String prepayId;

	@Override
	public int getType() {
		return PayReq.TYPE;
	}
}
