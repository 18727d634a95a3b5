/*
 * Tests the driver's task list and the LocationService that uploads the driver's position for an
 * order. setUp places a paid owner order at status 1 and sets the amap.lat and amap.lng system
 * properties that the tests use as the device position. tearDown clears both properties. One test
 * dispatches and delivers from the task list and checks that the upload starts and stops. The
 * others check that a restart with no intent stops the service, and that a destroyed service
 * uploads no later position.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import config.Service.LocationService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** The driver's tasks: dispatch and deliver, with the position upload started and stopped. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {
    /**
     * Rows, service intents and position queries are all matched on this order, so other orders on
     * the backend do not disturb the tests.
     */
    private String orderid;

    @Before
    public void setUp() {
        orderid = MeBackend.paidOrder(MeBackend.userkey(TestUsers.OWNER));
        place("31.23", "121.47");
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.lat");
        System.clearProperty("amap.lng");
        MeBackend.release();
    }

    /** Where the AMap location stand-in puts the device. */
    private static void place(String lat, String lng) {
        System.setProperty("amap.lat", lat);
        System.setProperty("amap.lng", lng);
    }

    /**
     * Returns null while the order is not yet listed, so waitFor can poll for it; text gives ""
     * for a null row.
     */
    private View row(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (orderid.equals(((TextView) row.findViewById(R.id.tv_orderid)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return view == null ? "" : ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Drains started or stopped service intents until it finds one for LocationService carrying
     * this order id. Intents it skips are consumed, so the call fails if none match.
     */
    private Intent upload(boolean started) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService()) != null; ) {
            if (LocationService.class.getName().equals(i.getComponent().getClassName()) && orderid.equals(i.getStringExtra("orderid"))) {
                return i;
            }
        }
        throw new AssertionError("position upload not " + (started ? "started" : "stopped"));
    }

    /**
     * Uses send rather than act, so a reply with a non-zero errcode does not fail the test;
     * callers only look for a latitude in the reply's text.
     */
    private String position() {
        return MeBackend.send("api_myorder", "act", "getdrimap", "userkey", MeBackend.userkey(TestUsers.DRIVER), "orderid", orderid)
                .toString();
    }

    @Test
    public void dispatchUploadsThePositionUntilDelivered() {
        TestSupport.signIn(TestUsers.DRIVER, TestUsers.PASSWORD);
        final ListView tasks = MeBackend.open(MyTaskActivity.class).findViewById(R.id.lv_main);
        // "开始派车" asks for confirmation in a MaterialDialog. Its positive button dispatches the
        // order, and the row then offers "确认送达" with state "正在派车".
        TestSupport.waitFor(() -> row(tasks) != null);
        assertEquals("开始派车", text(row(tasks), R.id.tv_click));
        row(tasks).findViewById(R.id.tv_click).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitFor(() -> "确认送达".equals(text(row(tasks), R.id.tv_click)));
        assertEquals("正在派车", text(row(tasks), R.id.tv_state_name));

        // The service is run with the very intent the dispatch started, as the system would start
        // it.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, upload(true)).create().startCommand(0, 1);
        Intent where = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class);
        where.putExtra("orderid", orderid);
        final MapActivity map = MeBackend.open(MapActivity.class, where).get();
        // Each poll clicks tv_click again to ask for a fresh location, until the text shows the
        // coordinates set by place in setUp.
        TestSupport.waitFor(() -> {
            map.findViewById(R.id.tv_click).performClick();
            return text(map.getWindow().getDecorView(), R.id.tv_location).equals("纬度：31.23  经度：121.47");
        });

        // A second confirmation delivers the order. Once the state reads "已完成", a stop request for
        // this order's LocationService must exist.
        row(tasks).findViewById(R.id.tv_click).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitFor(() -> "已完成".equals(text(row(tasks), R.id.tv_state_name)));
        upload(false);
        service.destroy();
    }

    @Test
    public void aRestartWithoutItsIntentStopsTheUpload() {
        TestSupport.signIn(TestUsers.DRIVER, TestUsers.PASSWORD);
        // As the system restarts a sticky service whose process was killed: no intent.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
        // Called with a null intent, the service is expected to ask for its own stop, which the
        // wait below detects.
        service.get().onStartCommand(null, 0, 1);
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null);
        service.destroy();
    }

    @Test
    public void theStoppedServiceUploadsNoMorePositions() throws InterruptedException {
        // The order is dispatched through the backend directly, with no task screen open.
        MeBackend.act("api_myorder", "act", "dispatch", "userkey", MeBackend.userkey(TestUsers.DRIVER), "orderid", orderid);
        TestSupport.signIn(TestUsers.DRIVER, TestUsers.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationService.class);
        intent.putExtra("orderid", orderid);
        // Started twice, as the tab and the task list each start it.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, intent).create()
                .startCommand(0, 1).startCommand(0, 2);
        TestSupport.waitFor(() -> position().contains("31.23"));

        // After destroy, the device moves to other coordinates. The main looper's clock is
        // advanced 12 seconds so delayed work posted there runs, and background threads get half a
        // second to post theirs. The stored position must still be the first one.
        service.destroy();
        place("30.27", "120.15");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, position().contains("31.23"));
        // Delivers the order so it does not stay dispatched after the test.
        MeBackend.act("api_myorder", "act", "dricmok", "userkey", MeBackend.userkey(TestUsers.DRIVER), "orderid", orderid);
    }
}
