/*
 * Handles the result of a social-platform authorization for the login screen and forwards a
 * platform user id to the activity's fetchPlatformInfo. A null result map, or an SDK error, shows
 * an authorization-failed toast; cancelling does nothing.
 */
package com.telnotix.module.sign;

import android.text.TextUtils;
import android.widget.Toast;

import com.telnotix.utils.DebugLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
    final LoginActivity activity;

    LoginAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        Toast.makeText(this.activity, "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Object key = entry.getKey();
                // Values may hold access tokens, so only the keys are logged
                DebugLog.error("key=" + key);
            }
            // QQ results are identified by their openid.
            if (share_media == SHARE_MEDIA.QQ) {
                this.activity.fetchPlatformInfo(share_media, map.get("openid"));
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                // WeChat prefers unionid and falls back to openid when unionid is null or empty;
                // any other platform triggers no lookup.
                if (!TextUtils.isEmpty(map.get("unionid"))) {
                    this.activity.fetchPlatformInfo(share_media, map.get("unionid"));
                } else {
                    this.activity.fetchPlatformInfo(share_media, map.get("openid"));
                }
            }
        } else {
            Toast.makeText(this.activity, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }
}
