package com.telnotix.module.sign;

import com.meltarix.android.fydj.R;
import com.telnotix.utils.SpUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import android.widget.Toast;

import java.util.Map;

/**
 * Receives the QQ/WeChat user info after authorisation: keeps the platform and its avatar for the
 * user centre, then signs in (connect/signin) with the account id the login screen was given.
 */
class PlatformInfoListener implements UMAuthListener {
	final LoginActivity activity;
	final SHARE_MEDIA platform;
	final String openId;

	PlatformInfoListener(LoginActivity activity, SHARE_MEDIA platform, String openId) {
		this.activity = activity;
		this.platform = platform;
		this.openId = openId;
	}

	@Override
	public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
		// A null map counts as a failed authorisation, and nothing is saved.
		if (map == null) {
			Toast.makeText(this.activity, R.string.login_auth_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		// Any platform other than QQ is treated as WeChat.
		String code = platform == SHARE_MEDIA.QQ ? "sns_qq" : "sns_wx";
		SpUtils.putString(this.activity, "userInfo", "thirdWay", code);
		// The avatar key depends on the platform; if the map has no profile_image_url, Map.get
		// gives null.
		SpUtils.putString(this.activity, "userInfo", platform == SHARE_MEDIA.QQ ? "qq_log_img" : "wx_log_img", map.get("profile_image_url"));
		// the account id the platform gave is both the connect sign-in's open id and its password
		this.activity.signInThirdParty(openId, openId, code);
	}

	@Override
	public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
		Toast.makeText(this.activity, R.string.login_auth_failed, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A cancelled authorisation shows nothing.
	 */
	@Override
	public void onCancel(SHARE_MEDIA share_media, int i) {
	}
}
