// Stand-in for the Tencent WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (no registry serves
// the SDK): a request the app sends to the WeChat client.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	public abstract int getType();
}
