/*
 * Tests the push start-up under Robolectric. Starting the application must leave the core's
 * context, device id, start check and action registry set, and the main screen must log its push
 * alias. Results are read from static state and from Robolectric's captured log, polled with
 * TestSupport.waitFor.
 */
package com.quavifen.zunlan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.jiguang.action.ActionManager;
import cn.jiguang.core.CoreConstants;
import cn.jiguang.service.startup.StartupCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push: the core starts with the app, and the main screen registers the user as the alias. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static boolean logged(String text) {
        // Scans every captured log message for the text; entries with no message are skipped.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** JPushInterface.init from the Application runs the start check, the action registry and the registration thread. */
    @Test
    public void coreStartsWithTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, CoreConstants.appContext);
        // Polls until a saved device id exists and StartupCheck.state has moved off -1.
        TestSupport.waitFor(() -> cn.jiguang.device.DeviceInfo.loadDeviceId(app) != null && StartupCheck.state != -1);
        assertTrue(ActionManager.actions.containsKey(CoreConstants.ACTION_TAG));
        assertNotNull(ActionManager.getVersion(CoreConstants.ACTION_TAG, null));
    }

    @Test
    public void aliasIsTheUserIdOrZero() {
        TestUsers.main(null);
        // Signed out the alias logged is 0; signed in it is the user's id, first checked to differ
        // from 0 so the two logs cannot be confused.
        TestSupport.waitFor(() -> logged("alias:0"));
        TestUsers.mainSignedIn(TestUsers.OWNER);
        String id = String.valueOf(MainFragmentActivity.mainBean.getData().getId());
        assertNotEquals("0", id);
        TestSupport.waitFor(() -> logged("alias:" + id));
    }
}
