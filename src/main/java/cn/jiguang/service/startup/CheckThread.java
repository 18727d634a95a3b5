package cn.jiguang.service.startup;

import android.content.Context;

/** Runs the start check on a thread of its own. */
final class CheckThread extends Thread {
    private final Context context;

    CheckThread(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        StartupCheck.checkFile(context);
    }
}
