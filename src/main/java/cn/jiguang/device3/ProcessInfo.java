/*
 * Finds the name of the process this code runs in and turns TelephonyManager network type codes
 * into short names. The process name falls back to the package name, so callers always get a
 * non-null answer.
 */
package cn.jiguang.device3;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.telephony.TelephonyManager;

/** The process the core runs in, and the names of mobile network types. */
public final class ProcessInfo {

    private ProcessInfo() {
    }

    /**
     * Matches the running processes against this process's pid and answers its name.
     */
    public static String getProcessName(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // If the system gives no list, the exception is caught and the package name is
            // answered, just as when no pid matches.
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        } catch (Exception ignored) {
        }
        return context.getPackageName();
    }

    /**
     * A plain lookup over the TelephonyManager constants.
     */
    public static String getNetworkTypeName(Context context, int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS: return "GPRS";
            case TelephonyManager.NETWORK_TYPE_EDGE: return "EDGE";
            case TelephonyManager.NETWORK_TYPE_UMTS: return "UMTS";
            case TelephonyManager.NETWORK_TYPE_CDMA: return "CDMA";
            case TelephonyManager.NETWORK_TYPE_EVDO_0: return "EVDO_0";
            case TelephonyManager.NETWORK_TYPE_EVDO_A: return "EVDO_A";
            case TelephonyManager.NETWORK_TYPE_1xRTT: return "1xRTT";
            case TelephonyManager.NETWORK_TYPE_HSDPA: return "HSDPA";
            case TelephonyManager.NETWORK_TYPE_HSUPA: return "HSUPA";
            case TelephonyManager.NETWORK_TYPE_HSPA: return "HSPA";
            case TelephonyManager.NETWORK_TYPE_IDEN: return "IDEN";
            case TelephonyManager.NETWORK_TYPE_EVDO_B: return "EVDO_B";
            case TelephonyManager.NETWORK_TYPE_LTE: return "LTE";
            case TelephonyManager.NETWORK_TYPE_EHRPD: return "EHRPD";
            case TelephonyManager.NETWORK_TYPE_HSPAP: return "HSPAP";
            // Any code not listed, including NETWORK_TYPE_UNKNOWN and newer types, gives
            // "UNKNOWN".
            default: return "UNKNOWN";
        }
    }
}
