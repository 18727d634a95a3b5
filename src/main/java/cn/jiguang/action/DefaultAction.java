package cn.jiguang.action;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.jiguang.api.JAction;
import cn.jiguang.device.RegisterThread;
import cn.jiguang.device2.DeviceInfo;
import cn.jiguang.service.startup.StartupCheck;

/** The core's own action: run at the core's start, it checks the start, collects the device's ids and reports them, and starts the number lookup. */
public class DefaultAction extends JAction {
    static final String SDK_VERSION = "1.0.0";

    @Override
    public void onActionRun(Context context, long seqId, Bundle bundle, Handler handler) {
        StartupCheck.startCheck(context);
        DeviceInfo.getInstance().init(context);
        cn.jiguang.device.DeviceInfo.reportDeviceInfo(context);
        RegisterThread.startRegister(context);
    }

    @Override
    public String getSdkVersion() {
        return SDK_VERSION;
    }
}
