package cn.jiguang.core.timer;

import android.content.Context;

import cn.jiguang.service.startup.ActionHelper;

/** Marks the push core stopped once it has idled for a minute, or at once. */
public final class CloseTimer {
    static final long IDLE_MILLIS = 60 * 1000L;

    private CloseTimer() {
    }

    public static void start(Context context, boolean immediately) {
        ActionHelper.getInstance().post(7307, immediately ? 0L : IDLE_MILLIS);
    }
}
