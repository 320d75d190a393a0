package com.telnotix.utils;

import android.app.Application;
import android.content.Context;

import com.telnotix.base.model.DEVICE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The stored device record and settings read back as they were written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpUtilsTest {

    @Test
    public void objectRoundTripAndMissingValues() {
        Context context = RuntimeEnvironment.getApplication();
        DEVICE device = new DEVICE();
        device.setUdid("u-1");
        device.setClient("android");
        device.setCode("6001");
        SpUtils.putObject(context, "deviceInfo", "device", device);

        DEVICE read = (DEVICE) SpUtils.getObject(context, "deviceInfo", "device");
        assertEquals("u-1", read.getUdid());
        assertEquals("6001", read.getCode());

        SpUtils.putObject(context, "userInfo", "address", null);
        assertNull(SpUtils.getObject(context, "userInfo", "address"));
        assertNull(SpUtils.getObject(context, "userInfo", "never_written"));
        assertEquals("", SpUtils.getString2(context, "sk_userInfo", "sid"));
    }
}
