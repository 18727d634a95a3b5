package cn.jiguang.analytics.report.page;

import android.content.Context;

/** A page was paused, a named page ended or the tracker flushed: stores the session in the cache. */
final class PauseTask implements Runnable {
    private final PageTracker tracker;
    private final Context context;

    PauseTask(PageTracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void run() {
        PageTracker.saveSession(tracker, context);
    }
}
