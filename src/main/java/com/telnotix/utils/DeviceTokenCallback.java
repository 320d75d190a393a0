package com.telnotix.utils;

import android.content.Context;

import org.xutils.common.Callback;

/**
 * Reply of device/setDeviceToken: once the server has the push token it is kept under
 * "deviceInfo"/"device_token", where the sign-in and device requests read it.
 */
public class DeviceTokenCallback implements Callback.CommonCallback<String> {
    final Context context;
    final String deviceToken;

    public DeviceTokenCallback(Context context, String deviceToken) {
        this.context = context;
        this.deviceToken = deviceToken;
    }

    @Override
    public void onSuccess(String result) {
        DebugLog.info("===device/setDeviceToken===" + result);
        // Stored only once the server has accepted the token, so a failed send keeps whatever
        // token was stored before.
        SpUtils.putString(context, "deviceInfo", "device_token", deviceToken);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Nothing is stored or retried here; the previously stored token stays in place.
        DebugLog.error("===device/setDeviceToken===" + ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
