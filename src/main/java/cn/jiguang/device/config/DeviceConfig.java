package cn.jiguang.device.config;

import android.content.Context;

import cn.jiguang.core.storage.CoreConfig;
import cn.jiguang.device.RegisterThread;
import cn.jiguang.device3.DeviceUtils;

/** The device's key shared with the number lookup, and the phone number it found before. */
public final class DeviceConfig {

    private DeviceConfig() {
    }

    /** The md5 of the app's push key: 32 hex characters. */
    public static String getKey(Context context) {
        return DeviceUtils.md5HexUtf8(DeviceUtils.getAppKey(context));
    }

    public static String getCachedPhone(Context context) {
        return CoreConfig.getString(context, RegisterThread.computeDeviceId(context), null);
    }
}
