package cn.jiguang.core;

import android.content.Context;

import cn.jiguang.api.SdkType;

/** State shared by the push core's parts. */
public final class CoreConstants {
    /** The key the core's own default action is registered under. */
    public static final String ACTION_TAG = SdkType.JCORE.name();
    /** The name that marks a message meant for the core itself. */
    public static final String selfName = ACTION_TAG;
    /** Extra text added to every report; none unless set. */
    public static String reportExtra;
    /** The running core's state; null until the core has started. */
    public static Object coreState;
    public static Context appContext;

    private CoreConstants() {
    }
}
