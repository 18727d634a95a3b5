/*
 * Reads and writes the push core's stored settings through PreferenceStore. The getters with no
 * context use CoreConstants.appContext, which is set by ActionHelper.start; before that they
 * answer "" or 0 without touching storage. A uid of 0 therefore means "not registered yet", and
 * isReady builds on that.
 */
package cn.jiguang.core.storage;

import android.content.Context;

import cn.jiguang.action.ActionManager;
import cn.jiguang.api.SdkType;
import cn.jiguang.core.CoreConstants;
import cn.jiguang.crypto.AesCipher;
import cn.jiguang.device.config.DeviceConfig;

/**
 * The core's settings and the values the push server hands it on registration (uid, password,
 * registration id, token seed, report host), kept in PreferenceStore. Until the core has
 * registered, the uid is 0 and nothing is reported.
 */
public final class CoreConfig {
    private static String imei;
    private static String androidId;
    private static String macAddress;

    private CoreConfig() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceStore.get(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceStore.put(context, key, value);
    }

    /**
     * Text settings fall back to "" both before the core has started and when the key was never
     * stored.
     */
    private static String setting(String key) {
        return CoreConstants.appContext == null ? "" : getString(CoreConstants.appContext, key, "");
    }

    /**
     * Number settings fall back to 0 in the same two cases, which is what makes getUid 0 before
     * registration.
     */
    private static long number(String key) {
        return CoreConstants.appContext == null ? 0L : PreferenceStore.get(CoreConstants.appContext, key, 0L);
    }

    public static long getUid() {
        return number("uid");
    }

    public static String getPassword() {
        return setting("password");
    }

    public static String getReportId() {
        return setting("registration_id");
    }

    public static long getTokenSeed() {
        return number("token_seed");
    }

    public static String getReportTag() {
        return setting("report_tag");
    }

    public static String getReportHost() {
        return setting("report_host");
    }

    /** Registered with the push server, so reports can be sent. */
    public static boolean isReady() {
        return getUid() != 0L;
    }

    public static String getSdkVersion() {
        return ActionManager.getVersion(SdkType.JCORE.name(), null);
    }

    /**
     * The AES key is the first 16 of the 32 hex characters from DeviceConfig.getKey, the md5 of
     * the app key. An encryption error is thrown to the caller.
     */
    public static String getEncryptedString(String value) throws Exception {
        return AesCipher.encryptAes(value, DeviceConfig.getKey(CoreConstants.appContext).substring(0, 16));
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static void setImei(String value) {
        imei = value;
    }

    public static void setAndroidId(String value) {
        androidId = value;
    }

    public static void setMacAddress(String value) {
        macAddress = value;
    }
}
