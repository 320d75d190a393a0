package com.telnotix.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.telnotix.base.model.DEVICE;
import com.telnotix.module.shopkeeper.util.DeviceId;

/**
 * The phone's identity for the customer side: init stores the DEVICE record (udid, client, code)
 * that the requests send under "deviceInfo"/"device", and the getters describe the handset for
 * device/setDeviceinfo.
 */
public class DeviceInfo {

    private static boolean tablet;

    public static void init(Context context) {
        // Counts as a tablet when the screen size class is large or xlarge.
        tablet = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        DEVICE device = new DEVICE();
        device.setUdid(DeviceId.getUdid(context));
        device.setClient("android");
        device.setCode("6001");
        // The requests read this stored record, so init must run before the first request.
        SpUtils.putObject(context, "deviceInfo", "device", device);
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceOs() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceType() {
        // Before init runs, tablet is false, so this reports "phone".
        return tablet ? "tablet" : "phone";
    }
}
