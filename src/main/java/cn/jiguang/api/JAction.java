package cn.jiguang.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import java.nio.ByteBuffer;

import cn.jiguang.core.network.protocol.packet.CommandPacket;

/**
 * An SDK's action in the push core: ActionManager creates it by its class name and hands it the
 * core's events, commands, timeouts and messages. An action overrides what it takes part in.
 */
public abstract class JAction {

    public void onEvent(Context context, long connection, int event) {
    }

    public boolean isSupportedCMD(int command) {
        return false;
    }

    /** Handles a command from the push connection; returns the request id it answers. */
    public long dispatchMessage(Context context, long connection, int command, CommandPacket packet, ByteBuffer payload) {
        return 0L;
    }

    public void onActionRun(Context context, long seqId, Bundle bundle, Handler handler) {
    }

    public void handleMessage(Context context, long connection, Object message) {
    }

    public IBinder getBinderByType(String type) {
        return null;
    }

    public void dispatchTimeOutMessage(Context context, long connection, long seqId, int command) {
    }

    public abstract String getSdkVersion();
}
