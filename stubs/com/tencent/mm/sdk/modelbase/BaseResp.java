// Stand-in for the Tencent WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp (no registry
// serves the SDK): the WeChat client's answer; errCode 0 is success.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

	public static final int ERR_OK = 0;
	public static final int ERR_USER_CANCEL = -2;

	public int errCode;

	public abstract int getType();
}
