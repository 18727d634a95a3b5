package cn.jiguang.analytics.report.page;

import android.content.Context;

/** A page was resumed or a named page started: reports the session if one is due. */
final class ResumeTask implements Runnable {
    private final PageTracker tracker;
    private final Context context;

    ResumeTask(PageTracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void run() {
        PageTracker.reportIfDue(tracker, context);
    }
}
