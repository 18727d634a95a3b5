/*
 * Holds a single process-wide flag that says whether the device has a network, refreshed by
 * update.
 */
package cn.jiguang.action;

import android.content.Context;

import cn.jiguang.device3.DeviceUtils;
import cn.jiguang.log.Logger;

/** Whether the core has a network; updated on message 1032. */
public final class ServiceState {
    private static final ServiceState instance = new ServiceState();
    /**
     * Volatile, so threads other than the one that ran update see its latest value.
     */
    volatile boolean networkAvailable;

    private ServiceState() {
    }

    public static ServiceState getInstance() {
        return instance;
    }

    public void update(Context context) {
        // Any failure while querying the system counts as no network.
        networkAvailable = DeviceUtils.isNetworkAvailable(context);
        Logger.debug("ServiceState", "network available: " + networkAvailable);
    }
}
