/*
 * Collects the device, app and network facts the core reports, plus MD5 helpers. Most readers
 * catch their own failures and return a default ("", null, false or the caller's value) instead of
 * throwing. initDeviceId also writes through cn.jiguang.device.DeviceInfo and records in
 * idSourceType where the id came from.
 */
package cn.jiguang.device3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.UUID;

import cn.jiguang.service.startup.ActionHelper;

/** Device, app and network facts the push core reads, and its hashing. */
public final class DeviceUtils {
    /** How the device id was found: 0 saved before, 1 the ANDROID_ID, 2 made up. */
    public static int idSourceType;

    private DeviceUtils() {
    }

    /**
     * Formats each digest byte as two lowercase hex digits, so the result is always 32 characters.
     * The & 0xff turns a signed byte -1 into 255, giving "ff" and not a sign-extended value.
     * Answers null if MD5 is not available.
     */
    public static String md5HexOfBytes(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null value throws inside the try, so it answers null like any other failure.
     */
    public static String md5HexUtf8(String value) {
        try {
            return md5HexOfBytes(value.getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /** The app's push key, from the manifest's JPUSH_APPKEY meta-data. */
    public static String getAppKey(Context context) {
        return metaData(context, "JPUSH_APPKEY");
    }

    /** The app's distribution channel, from the manifest's JPUSH_CHANNEL meta-data. */
    public static String getChannel(Context context) {
        return metaData(context, "JPUSH_CHANNEL");
    }

    /**
     * A missing package, missing meta-data or a non-string value all come back as "", never null.
     */
    private static String metaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String value = info.metaData == null ? null : info.metaData.getString(name);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /** The saved device id; the first time it is made from the ANDROID_ID, or at random, and saved. */
    public static String initDeviceId(Context context) {
        // A stored id wins and is returned without being saved again.
        String id = cn.jiguang.device.DeviceInfo.loadDeviceId(context);
        if (!StringUtils.isEmpty(id)) {
            idSourceType = 0;
            return id;
        }
        // idSourceType is set to 1 before the check, so it stays 1 only when an ANDROID_ID was
        // actually found.
        id = getAndroidId(context);
        idSourceType = 1;
        if (StringUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            idSourceType = 2;
        }
        // Only newly made ids reach this save, so the next call takes the stored-id path and
        // answers the same id.
        cn.jiguang.device.DeviceInfo.saveDeviceId(context, id);
        return id;
    }

    public static String getImei(Context context, String defaultValue) {
        try {
            // A missing permission or telephony service throws, and the caller's default is
            // answered.
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return StringUtils.isEmpty(imei) ? defaultValue : imei;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMacAddress(Context context, String defaultValue) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            return StringUtils.isEmpty(mac) ? defaultValue : mac;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String buildDeviceInfo(Context context, String sdkVersions) {
        // Comma-joined, for example "10,29,Pixel 3,com.example.app,<sdkVersions>". No field is
        // escaped, so a comma inside the model name shifts the later fields.
        return Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT + "," + Build.MODEL + ","
                + context.getPackageName() + "," + sdkVersions;
    }

    /** The processor's name from /proc/cpuinfo, else the hardware name. */
    public static String getCpuName() {
        try (BufferedReader in = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            // Takes the first line that starts with either label. The text after the first colon
            // is trimmed, so "Hardware\t: XYZ" gives "XYZ"; a line with no colon is kept whole.
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no line matched or the file could not be read.
        return Build.HARDWARE;
    }

    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height in pixels joined by "*", for example "1080*1920", in the display's
        // current orientation.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // A network that exists but is not yet connected counts as unavailable.
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Answers the first non-loopback IPv4 address found in interface order, or "" when there is
     * none or the lookup fails; IPv6 addresses are skipped.
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The core runs in a process of its own and must wait for the app's start. */
    public static boolean isCheckRequired(Context context) {
        // True when this process's name differs from the package name, that is, a separate
        // process. If the name lookup fails, ProcessInfo answers the package name, which gives
        // false.
        return !context.getPackageName().equals(ProcessInfo.getProcessName(context));
    }

    /** Arms the core's next wake-up (message 1031 re-arms it) and its report flush. */
    public static void scheduleAlarm(Context context) {
        ActionHelper.getInstance().scheduleWakeUp();
    }
}
