/*
 * Carries one batch of reports and its SDK type name to ReportCache.sendReports, to run later on
 * ReportCache's executor thread.
 */
package cn.jiguang.action;

import android.content.Context;

import org.json.JSONArray;

/** Sends reports (with those cached before) on ReportCache's executor. */
final class SendTask implements Runnable {
    private final Context context;
    private final JSONArray reports;
    private final String sdkTypeName;

    SendTask(Context context, JSONArray reports, String sdkTypeName) {
        this.context = context;
        this.reports = reports;
        this.sdkTypeName = sdkTypeName;
    }

    @Override
    public void run() {
        // Keeps the sending off the caller's thread, which only queues this task.
        ReportCache.sendReports(context, reports, sdkTypeName);
    }
}
