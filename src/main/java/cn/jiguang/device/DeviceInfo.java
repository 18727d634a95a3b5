/*
 * Gathers device attributes (CPU name, screen resolution, density, OS release, model, locale and
 * whole-hour timezone offset) into a string map and queues them for reporting only when they
 * differ from the last values stored. reportDeviceInfo drives the flow: it checks CoreConfig
 * readiness, calls collectDeviceInfo, compares the result with cachedInfo, which is filled from
 * SharedPreferences on first use, then persists the new map and hands a JSON copy to ReportCache.
 * Map keys, the preferences file name and other fixed text all come from the strings table built
 * in the static initializer, and the device id is kept in the same preferences file.
 */
package cn.jiguang.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import cn.jiguang.action.ReportCache;
import cn.jiguang.core.storage.CoreConfig;
import cn.jiguang.log.Logger;
import cn.jiguang.device3.DeviceUtils;
import cn.jiguang.device3.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    
    /**
     * Fixed text looked up by index, such as map keys and the preferences file name; indices must
     * match between writers and readers, e.g. index 8 names the file everywhere.
     */
    private static final String[] strings;
    private final static String TAG;
    static {
        String[] encoded = new String[]{
                "", "", "", "", "", "", "", "", "", "", "", "", "", ""
        };
        String[] strings2 = new String[14];
        // XOR-decode each entry with the repeating five-value key
        for (int n = 0; n < encoded.length; n++) {
            char[] cArray = encoded[n].toCharArray();
            for (int n2 = 0; n2 < cArray.length; n2++) {
                int key;
                // The key depends on the position within the string, so index 7 uses the case for
                // 7 % 5 = 2.
                switch (n2 % 5) {
                    case 0:
                        key = 67;
                        break;
                    case 1:
                        key = 25;
                        break;
                    case 2:
                        key = 54;
                        break;
                    case 3:
                        key = 43;
                        break;
                    default:
                        key = 126;
                        break;
                }
                cArray[n2] = (char) (cArray[n2] ^ key);
            }
            // Interning lets equal entries share one instance.
            strings2[n] = new String(cArray).intern();
        }
        strings = strings2;
        TAG = DeviceInfo.class.getSimpleName();
    }
    /**
     * Last known device info, held in memory for the life of the process; null until the first
     * readiness-passing reportDeviceInfo call loads it from preferences.
     */
    private static Map<String, String> cachedInfo = null;

    public static Map<String, String> collectDeviceInfo(Context context) {
        Map<String, String> map = new HashMap<String, String>();

        String cpuName = null;
        String screen = null;
        String decimalDensity = null;
        String os_version = null;
        String phone_model = null;
        String locale = null;
        String timezone = null;
        // One try covers every lookup, so an exception stops later assignments; those values stay
        // null and become empty strings below.
        try {
            cpuName = DeviceUtils.getCpuName();
            screen = DeviceUtils.getResolution(context);
            decimalDensity = new DecimalFormat(strings[6]).format(DeviceUtils.getDensity(context));
            os_version = Build.VERSION.RELEASE + "";
            phone_model = Build.MODEL;
            locale = context.getResources().getConfiguration().locale.toString();

            // getRawOffset is in milliseconds and the int division truncates toward zero: +5:30
            // gives 19800000 / 3600000 = 5, and -3:30 gives -3.
            long offset = TimeZone.getDefault().getRawOffset() / 3600000;
            if (offset > 0) {
                timezone = "" + offset;
            } else if (offset < 0) {
                timezone = "" + offset;
            } else {
                timezone = "" + offset;
            }
        } catch (Exception ex) {
            Logger.i(TAG, ex.getMessage());
        }

        // Null or empty values are stored as empty strings so the map never holds null, which
        // keeps equals comparisons with the stored copy consistent.
        map.put(strings[1], StringUtils.isEmpty(cpuName) ? "" : cpuName);
        map.put(strings[3], StringUtils.isEmpty(screen) ? "" : screen);
        map.put(strings[2], StringUtils.isEmpty(os_version) ? "" : os_version);
        map.put(strings[5], StringUtils.isEmpty(locale) ? "" : locale);
        map.put(strings[7], StringUtils.isEmpty(timezone) ? "" : timezone);
        map.put(strings[0], StringUtils.isEmpty(phone_model) ? "" : phone_model);
        map.put(strings[4], StringUtils.isEmpty(decimalDensity) ? "" : decimalDensity);

        return map;
    }

    /**
     * commit writes synchronously; the value is read back by loadDeviceId from the same file and
     * key.
     */
    public static void saveDeviceId(Context context, String deviceId) {
        SharedPreferences sp = context.getSharedPreferences(strings[8], Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(strings[9], deviceId);
        editor.commit();
    }

    /**
     * Writes each entry under its own key, the same keys reportDeviceInfo reads when it rebuilds
     * cachedInfo.
     */
    private static void saveInfoMap(Context context, Map<String, String> map) {
        if (map == null) {
            return;
        }

        Set<String> set = map.keySet();
        if (set == null || set.size() <= 0) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences(strings[8],
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            editor.putString(key, map.get(key));
        }
        editor.commit();
    }

    public static String loadDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(strings[8], Context.MODE_PRIVATE);
        // Returns null when no device id has been saved.
        return sp.getString(strings[9], null);
    }

    public static void reportDeviceInfo(Context context) {
        Logger.debug(TAG, strings[13]);
        // Nothing is collected or stored until CoreConfig reports ready.
        if (!CoreConfig.isReady()) {
            return;
        }

        Map<String, String> map = collectDeviceInfo(context);
        if (map == null || map.isEmpty()) {
            return;
        }

        // Rebuilds the cache from preferences with the same empty-string defaults as
        // collectDeviceInfo, so unchanged info compares equal across restarts.
        if (cachedInfo == null) {
            Map<String, String> cachedMap = new HashMap<String, String>();
            SharedPreferences sp = context.getSharedPreferences(strings[8], Context.MODE_PRIVATE);
            String cpu = sp.getString(strings[1], null);
            String screen = sp.getString(strings[3], null);

            String locale = sp.getString(strings[5], null);
            String os_version = sp.getString(strings[2], null);
            String timezone = sp.getString(strings[7], null);
            String phone_model = sp.getString(strings[0], null);
            String decimalDensity = sp.getString(strings[4], null);
            cachedMap.put(strings[1], StringUtils.isEmpty(cpu) ? "" : cpu);
            cachedMap.put(strings[3], StringUtils.isEmpty(screen) ? "" : screen);
            cachedMap.put(strings[2], StringUtils.isEmpty(os_version) ? "" : os_version);
            cachedMap.put(strings[5], StringUtils.isEmpty(locale) ? "" : locale);
            cachedMap.put(strings[7], StringUtils.isEmpty(timezone) ? "" : timezone);
            cachedMap.put(strings[0], StringUtils.isEmpty(phone_model) ? "" : phone_model);
            cachedMap.put(strings[4], StringUtils.isEmpty(decimalDensity) ? "" : decimalDensity);
            cachedInfo = cachedMap;
        }

        // Only report when the collected info differs from the last stored one
        boolean isNeedUpload = true;
        if (cachedInfo != null && !cachedInfo.isEmpty()) {
            // Map equality compares every key and value, so a change in any one attribute triggers
            // a report.
            if (map.equals(cachedInfo)) {
                isNeedUpload = false;
            }
        }

        if (!isNeedUpload) {
            return;
        }

        // The cache and preferences are updated before the JSON is built, so if building fails the
        // same info is not retried until something changes.
        cachedInfo = map;
        saveInfoMap(context, map);

        try {
            // The report is the collected map plus the uid from CoreConfig and one fixed entry; on
            // JSONException it is logged and not queued.
            JSONObject json = new JSONObject(map);
            json.put(strings[12], CoreConfig.getUid());
            json.put(strings[11], strings[10]);

            ReportCache.saveReport(context, json);
        } catch (JSONException ex) {
            Logger.i(TAG, ex.getMessage());
        }
    }
}
