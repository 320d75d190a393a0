/*
 * Handles the result of push registration. On success the device token goes to
 * PushUtils.uploadDeviceToken with the type "user". On failure the error code and message are only
 * logged, with no retry.
 */
package com.meltarix.android.fydj;

import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PushUtils;
import com.umeng.message.IUmengRegisterCallback;

class DeviceTokenCallback implements IUmengRegisterCallback {

    final TelnoTixApplication application;

    DeviceTokenCallback(TelnoTixApplication application) {
        this.application = application;
    }

    /**
     * 成功返回
     */
    @Override
    public void onSuccess(String deviceToken) {
        //上传push
        DebugLog.info("===umeng-deviceToken===" + deviceToken);
        PushUtils.uploadDeviceToken(application.getApplicationContext(), deviceToken, "user");
    }

    /**
     * 失败返回
     */
    @Override
    public void onFailure(String errorCode, String message) {
        DebugLog.error("===umeng-deviceToken===" + errorCode + message);
    }
}
