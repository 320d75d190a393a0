// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.SHARE_MEDIA (no registry serves
// the SDK): the platforms the app shares to or signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, SINA, SMS, EMAIL
}
