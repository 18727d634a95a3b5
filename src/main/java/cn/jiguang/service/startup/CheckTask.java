package cn.jiguang.service.startup;

import cn.jiguang.core.CoreConstants;

/** Runs the start check on the core's task executor. */
final class CheckTask implements Runnable {

    @Override
    public void run() {
        StartupCheck.checkFile(CoreConstants.appContext);
    }
}
