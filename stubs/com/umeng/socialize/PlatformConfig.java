// Stand-in for the Umeng social SDK's com.umeng.socialize.PlatformConfig (no registry serves the
// SDK): it only keeps the platform keys the app registers; sharing and sign-in stand-ins never
// reach a platform, so nothing reads them.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

	private static final Map<String, String[]> KEYS = new HashMap<String, String[]>();

	public static void setWeixin(String appId, String appSecret) {
		KEYS.put("weixin", new String[] { appId, appSecret });
	}

	public static void setQQZone(String appId, String appKey) {
		KEYS.put("qq", new String[] { appId, appKey });
	}

	public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
		KEYS.put("sina", new String[] { appKey, appSecret, redirectUrl });
	}
}
