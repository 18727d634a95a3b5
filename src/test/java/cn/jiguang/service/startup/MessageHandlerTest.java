/*
 * Tests the core's action registry and the message handler under Robolectric. Actions are
 * registered by class name under a tag, and dispatch reaches them by tag. The handler test calls
 * handleMessage directly with message codes, without going through the looper. It then checks the
 * shared singletons each code changes: JobDispatcher's job list, ActionHelper's currentState,
 * ServiceFlags.running, and the recording action's list. Both tests share RecordingAction's static
 * list, so each clears it after registering.
 */
package cn.jiguang.service.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import cn.jiguang.action.ActionManager;
import cn.jiguang.api.JAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The core's action registry, and the messages its handler acts on. */
@RunWith(RobolectricTestRunner.class)
public class MessageHandlerTest {

    /** An action that keeps what the core hands it. */
    public static class RecordingAction extends JAction {
        /**
         * Static, so the test can read what any instance of the action received; both tests clear
         * it before they dispatch.
         */
        static final List<Object> received = new ArrayList<>();

        @Override
        public void handleMessage(Context context, long connection, Object message) {
            received.add(message);
        }

        @Override
        public void dispatchTimeOutMessage(Context context, long connection, long seqId, int command) {
            // Records only the sequence id; the timeout test sends a message with an empty Bundle
            // and expects the text "timeout 0".
            received.add("timeout " + seqId);
        }

        @Override
        public String getSdkVersion() {
            return "2.0";
        }
    }

    @Test
    public void registeredActionGetsMessagesAndItsVersionIsRead() {
        Context context = RuntimeEnvironment.getApplication();
        ActionManager.registerAction("recording", RecordingAction.class.getName());
        // Names no existing class: the dispatches below still reach the recording action, and
        // getVersion falls back to the given default for this tag.
        ActionManager.registerAction("missing", "no.such.Action");
        RecordingAction.received.clear();
        ActionManager.dispatchMessage(context, "recording", "to one");
        // An empty tag goes to all registered actions, so the recording one gets this second
        // message after the first.
        ActionManager.dispatchMessage(context, "", "to all");
        assertEquals("[to one, to all]", RecordingAction.received.toString());
        assertEquals("2.0", ActionManager.getVersion("recording", "?"));
        assertEquals("?", ActionManager.getVersion("missing", "?"));
    }

    @Test
    public void handlerActsOnItsMessages() {
        ActionHelper helper = ActionHelper.getInstance();
        MessageHandler handler = new MessageHandler(helper, Looper.getMainLooper());
        ActionManager.registerAction("recording", RecordingAction.class.getName());
        RecordingAction.received.clear();

        Job job = new Job(7L, "job", null);
        // Code 7403 appends the job to JobDispatcher's list, checked as its last entry, and 7404
        // removes it again.
        handler.handleMessage(handler.obtainMessage(7403, job));
        assertSame(job, JobDispatcher.getInstance().jobs.get(JobDispatcher.getInstance().jobs.size() - 1));
        handler.handleMessage(handler.obtainMessage(7404, job));
        assertFalse(JobDispatcher.getInstance().jobs.contains(job));

        // Codes 1004 and 1005 set and then clear ActionHelper's currentState.
        handler.handleMessage(handler.obtainMessage(1004));
        assertTrue(helper.currentState);
        handler.handleMessage(handler.obtainMessage(1005));
        assertFalse(helper.currentState);

        // Set first, so the check below shows that code 7307 is what clears the flag.
        ServiceFlags.running.set(true);
        handler.handleMessage(handler.obtainMessage(7307));
        assertFalse(ServiceFlags.running.get());

        Message timeout = handler.obtainMessage(7301);
        timeout.setData(new Bundle());
        handler.handleMessage(timeout);
        assertEquals("[timeout 0]", RecordingAction.received.toString());
    }
}
