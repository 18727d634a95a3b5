/*
 * Owns the push core's message thread and its state. Messages (1001 start, 1031 wake-up, 1006
 * statistics, 1007 state change, 7307 close) are posted here and handled by MessageHandler on the
 * "push-core" thread. It also tracks request ids from sending until reply, failure or timeout, and
 * saves each finished request's latency to ReportStore. start must run before the helpers that use
 * context, which stays null until then.
 */
package cn.jiguang.service.startup;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.jiguang.action.ActionManager;
import cn.jiguang.action.ServiceState;
import cn.jiguang.api.SdkType;
import cn.jiguang.core.CoreConstants;
import cn.jiguang.core.network.protocol.packet.CommandPacket;
import cn.jiguang.device2.ReportStore;

/**
 * The push core: its MessageHandler runs on a thread of its own. Started from JPushInterface.init;
 * message 1001 then arms the core's wake-up and runs the default action.
 */
public final class ActionHelper {
    /**
     * Five minutes, or 300000 ms, between wake-ups.
     */
    static final long WAKE_UP_MILLIS = 5 * 60 * 1000L;
    private static ActionHelper instance;
    Context context;
    boolean currentState;
    private final Handler handler;
    /**
     * The latest command packet for each action name; putting the same name again replaces the
     * earlier one.
     */
    private final Map<String, CommandPacket> commands = new ConcurrentHashMap<>();
    /**
     * Maps a request id to the elapsedRealtime at which it was sent.
     */
    private final Map<Long, Long> requests = new ConcurrentHashMap<>();

    private ActionHelper() {
        HandlerThread thread = new HandlerThread("push-core");
        thread.start();
        handler = new MessageHandler(this, thread.getLooper());
    }

    /**
     * Synchronized, so threads racing on the first call still share one instance and one message
     * thread.
     */
    public static synchronized ActionHelper getInstance() {
        if (instance == null) {
            instance = new ActionHelper();
        }
        return instance;
    }

    public void start(Context context) {
        // The application context is kept so the stored context does not pin whichever component
        // called start.
        this.context = context.getApplicationContext();
        CoreConstants.appContext = this.context;
        CoreConstants.coreState = this;
        ServiceFlags.running.set(true);
        // Posted last, so the 1001 handler sees the context, the shared state and the running flag
        // already set.
        handler.sendEmptyMessage(1001);
    }

    public void post(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /** Re-arms message 1031 and sends the request statistics (1006). */
    public void scheduleWakeUp() {
        // Removing the pending 1031 first keeps at most one wake-up queued, however often this is
        // called.
        handler.removeMessages(1031);
        post(1031, WAKE_UP_MILLIS);
        post(1006, 0L);
    }

    public long getConnection() {
        return ServiceFlags.connection.get();
    }

    public void putCommand(String action, CommandPacket packet) {
        commands.put(action, packet);
    }

    void flush() {
        ReportStore.flush(context);
    }

    void refresh() {
        ServiceState.getInstance().update(context);
    }

    static void changeState(ActionHelper helper, boolean state) {
        helper.currentState = state;
        // The state is stored before 1007 is posted, so the handler reads the new value on the
        // core's thread.
        helper.handler.sendEmptyMessage(1007);
    }

    static void applyState(ActionHelper helper, boolean state) {
        // The state reaches the actions as event 1 (true) or 0 (false) on the current connection.
        ActionManager.dispatchEvent(helper.context, helper.getConnection(), state ? 1 : 0);
    }

    static void onRequestSent(ActionHelper helper, long requestId) {
        helper.requests.put(requestId, SystemClock.elapsedRealtime());
    }

    static void onRequestReply(ActionHelper helper, long requestId) {
        record(helper, requestId, 0);
    }

    static void onRequestFailed(ActionHelper helper, long requestId, int code) {
        record(helper, requestId, code);
    }

    static void onRequestTimeout(ActionHelper helper, long requestId) {
        record(helper, requestId, -1);
        ActionManager.dispatchTimeout(helper.context, requestId, 0);
    }

    /**
     * Requests still in flight at this point are never recorded.
     */
    static void onRequestsCleared(ActionHelper helper) {
        helper.requests.clear();
    }

    /** Counts a finished request in the request statistics. */
    private static void record(ActionHelper helper, long requestId, int result) {
        // remove means each request is counted at most once; an unknown id or a repeated reply
        // records nothing. For example, sent at 10000 ms and answered at 10250 ms saves 250 ms
        // with result 0, and a timeout saves the wait with -1.
        Long sentAt = helper.requests.remove(requestId);
        if (sentAt != null) {
            ReportStore.saveRecord(helper.context, SdkType.JCORE.ordinal(), SystemClock.elapsedRealtime() - sentAt, result);
        }
    }
}
