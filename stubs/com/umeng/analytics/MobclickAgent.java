// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (no registry serves
// the SDK). There is no analytics service to report to, so the calls record nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String pageName) {
	}
}
