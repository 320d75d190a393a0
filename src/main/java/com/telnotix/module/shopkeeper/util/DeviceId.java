/*
 * Builds a device identifier from the telephony device id, the SIM serial number and ANDROID_ID,
 * and returns the lowercase hex of that value's SHA-1 digest.
 */
package com.telnotix.module.shopkeeper.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceId {

    public static String getUdid(Context context){
        // 获取手机的IMEI
        StringBuilder sb = new StringBuilder();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Concatenating with "" turns a null result into the text "null", so hashCode below always
        // has a string to work on.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The ANDROID_ID hash fills the high 64 bits, and the low 64 bits combine the device id
        // hash, shifted up 32 bits, with the SIM serial hash.
        UUID deviceUuid = new UUID(androidId.hashCode(), (long)tmDevice.hashCode() << 32 | tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();
        AppLogger.info("UDID的值==============" + uniqueId);

        //使用SHA-1算法
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-1");
            digest.update(uniqueId.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] digests = digest.digest();
        for(byte b : digests){
            // Masking with 0xff maps the signed byte to 0..255, and values below 0x10 get a
            // leading zero so each byte gives two hex digits; for example, 0x0a becomes "0a" and
            // the 20-byte digest gives 40 characters.
            int a = 0x000000ff & b;
            if(a < 0x10){
                sb.append(0);
            }
            sb.append(Integer.toHexString(a));
        }
        uniqueId = sb.toString().toLowerCase();
        return uniqueId;
    }

}
