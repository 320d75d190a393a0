/*
 * Holds an id and key pair for each of three platforms, WeChat, QQ and Sina Weibo. One static call
 * passes every pair to the Umeng share SDK's PlatformConfig.
 */
package com.telnotix.utils;

import com.umeng.socialize.PlatformConfig;

/**
 * The social platforms' app keys, handed to the share SDK once when the process starts.
 */
public class ShareUtils {
    static final String WX_APP_ID = "YOUR_WX_APP_ID";
    static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    static final String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";
    /**
     * Weibo takes a third value besides its key and secret, the redirect address its sign-in flow
     * returns to.
     */
    static final String SINA_REDIRECT_URL = "http://sns.whalecloud.com";

    public static void registerShareKeys() {
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        PlatformConfig.setSinaWeibo(SINA_APP_KEY, SINA_APP_SECRET, SINA_REDIRECT_URL);
    }
}
