// Stand-in for the Umeng social SDK's com.umeng.socialize.UMShareAPI (no registry serves the
// SDK). Sign-in through QQ/WeChat is a sign-in service the stand-in does not have: authorising
// and fetching the platform's user info both answer "cancelled", on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

	private static final int ACTION_AUTHORIZE = 0;
	private static final int ACTION_GET_PROFILE = 2;

	private static final UMShareAPI INSTANCE = new UMShareAPI();

	private final Handler handler = new Handler(Looper.getMainLooper());

	public static UMShareAPI get(Activity activity) {
		return INSTANCE;
	}

	public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
		answerCancelled(platform, ACTION_AUTHORIZE, listener);
	}

	public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
		answerCancelled(platform, ACTION_GET_PROFILE, listener);
	}

	/**
	 * No platform screen is ever opened, so there is no result to pick up.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private void answerCancelled(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onCancel(platform, action);
			}
		});
	}
}
