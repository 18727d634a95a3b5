/*
 * Checks in one Robolectric test that device facts are collected and that a saved device id reads
 * back through DeviceInfo and DeviceUtils. It also checks that the other DeviceInfo singleton's
 * summary carries the id once it has collected.
 */
package cn.jiguang.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.jiguang.device3.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's facts and its id. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Test
    public void deviceInfoIsCollectedAndTheIdSavedAndLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(DeviceInfo.collectDeviceInfo(context).isEmpty());
        // The id is saved before any read, so the loads, initDeviceId and the later summary are
        // all checked against this one value.
        DeviceInfo.saveDeviceId(context, "device-7");
        assertEquals("device-7", DeviceInfo.loadDeviceId(context));
        assertEquals("device-7", DeviceUtils.initDeviceId(context));
        cn.jiguang.device2.DeviceInfo ids = cn.jiguang.device2.DeviceInfo.getInstance();
        ids.collect(context);
        assertTrue(ids.getSummary().contains("device-7"));
    }
}
