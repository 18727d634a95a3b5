/*
 * Tests for the "me" tab, Fragment5, and the screens it opens, run against MeBackend. Most tests
 * first create server state such as a paid order, a dispatch or favourites, then open the
 * signed-in main screen and wait for the views to fill. The tests cover an owner's counters,
 * balance, points and favourites. They check that a driver's active order starts LocationService
 * with that order id. They also cover the message and top-up screens and taps made before the data
 * has arrived. The last two cover favourites paging and recreating ClubActivity. tearDown calls
 * MeBackend.release after each test.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.quavifen.zunlan.TestSupport.text;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment3.CertificationCaruserActivity;
import com.quavifen.zunlan.fragment3.MsgActivity;
import com.quavifen.zunlan.fragment4.Fragment4;

import config.Service.LocationService;

import dao.EventBusDao.MessageEvent;

import operation.GetInitializeData;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Fragment5Test {

    @After
    public void tearDown() {
        MeBackend.release();
    }

    @Test
    public void ownerSeesProfileCountersBalancePointsAndFavourites() {
        String key = MeBackend.userkey(TestUsers.OWNER);
        // A paid order makes the index's "process" counter nonzero, so its badge is shown.
        String orderid = MeBackend.paidOrder(key);
        MeBackend.send("api_myuserinfo", "act", "favadd", "userkey", key, "id", "101");
        // The index is fetched directly to get the expected values. The tab adds "元" to the
        // balance and "分" to the score.
        JsonObject index = MeBackend.act("api_myuserinfo", "act", "myindex", "userkey", key).getAsJsonObject("data");

        final View tab = TestUsers.tab(TestUsers.mainSignedIn(TestUsers.OWNER), Fragment5.class).getView();
        final RecyclerView favourites = tab.findViewById(R.id.rv_collect);
        // Waits until the balance, at least one favourite and the VIP text have all appeared.
        TestSupport.waitFor(() -> text(tab, R.id.tv_balance).length() > 0 && favourites.getAdapter().getItemCount() > 0
                && text(tab, R.id.tv_user_vip).length() > 0);

        assertEquals("星海车友", text(tab, R.id.tv_username));
        assertEquals(index.get("balance").getAsString() + "元", text(tab, R.id.tv_balance));
        assertEquals(index.get("score").getAsString() + "分", text(tab, R.id.tv_integral));
        assertEquals(index.get("process").getAsString(), text(tab, R.id.tv_num_nonpayment));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_num_nonpayment).getVisibility());
        assertEquals("我的地址", text(tab, R.id.tv_identity_center1a));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_identity_pay).getVisibility());
        MeBackend.deliver(orderid);
    }

    @Test
    public void driverSeesTasksAndHisActiveOrderStartsThePositionUpload() {
        String orderid = MeBackend.paidOrder(MeBackend.userkey(TestUsers.OWNER));
        // Dispatching the owner's paid order gives the driver an active order.
        MeBackend.act("api_myorder", "act", "dispatch", "userkey", MeBackend.userkey(TestUsers.DRIVER), "orderid", orderid);

        final View tab = TestUsers.tab(TestUsers.mainSignedIn(TestUsers.DRIVER), Fragment5.class).getView();
        // For a driver the first identity item reads "我的任务". The order and pay rows are hidden,
        // and the task counter is shown.
        TestSupport.waitFor(() -> "我的任务".equals(text(tab, R.id.tv_identity_center1a)));

        assertEquals(View.GONE, tab.findViewById(R.id.ll_identity_order).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_identity_pay).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_num_identity_center1a).getVisibility());
        // The active order starts LocationService, and its "orderid" extra is the dispatched
        // order.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), upload.getComponent().getClassName());
        assertEquals(orderid, upload.getStringExtra("orderid"));
        MeBackend.act("api_myorder", "act", "dricmok", "userkey", MeBackend.userkey(TestUsers.DRIVER), "orderid", orderid);
    }

    @Test
    public void messageIconOpensTheMessages() {
        MainFragmentActivity main = TestUsers.mainSignedIn(TestUsers.OWNER);
        TestUsers.tab(main, Fragment5.class).getView().findViewById(R.id.img_msg).performClick();
        assertEquals(MsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topUpShowsTheBalanceAndOffersTheServiceDialog() {
        MainFragmentActivity main = TestUsers.mainSignedIn(TestUsers.OWNER);
        final View tab = TestUsers.tab(main, Fragment5.class).getView();
        // The dialog's phone number comes from mServiceData.getKftel(), so the service data must
        // have loaded as well as the balance.
        TestSupport.waitFor(() -> text(tab, R.id.tv_balance).length() > 0 && GetInitializeData.mServiceData != null);
        TestSupport.click(tab.findViewById(R.id.ll_pay));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The top-up screen shows the same balance text as the tab.
        assertEquals(text(tab, R.id.tv_balance), text(pay, R.id.tv_gold));
        TestSupport.click(pay.findViewById(R.id.tv_click));
        assertEquals(GetInitializeData.mServiceData.getKftel(),
                text(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView(), R.id.tv_phone));
    }

    @Test
    public void balanceAndCertificationWaitForTheirData() {
        TestSupport.signIn(TestUsers.OWNER, TestUsers.PASSWORD);
        Fragment5.mData = null; // as on a fresh start: no index or owner info loaded yet
        Fragment5.ownerInfo = null;
        // A plain FragmentActivity hosts the tab. commitNow makes its view exist before the taps
        // below.
        FragmentActivity host = MeBackend.open(FragmentActivity.class);
        final Fragment5 tab = new Fragment5();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // tapped before the main looper has run the replies
        TestSupport.clicksEnabled();
        tab.getView().findViewById(R.id.ll_balance).performClick();
        TestSupport.clicksEnabled();
        tab.getView().findViewById(R.id.ll_car_Authentication).performClick();
        // Neither tap opens a screen while its data is still missing.
        assertNull(shadowOf(host).getNextStartedActivity());

        // Once the owner info and balance are in, the same taps open PutForwardActivity and
        // CertificationCaruserActivity.
        TestSupport.waitFor(() -> Fragment5.ownerInfo != null && text(tab.getView(), R.id.tv_balance).length() > 0);
        TestSupport.click(tab.getView().findViewById(R.id.ll_balance));
        assertEquals(PutForwardActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(tab.getView().findViewById(R.id.ll_car_Authentication));
        assertEquals(CertificationCaruserActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger drags the list 100 pixels leftwards, waits for what that asked for, and is lifted off. */
    private static void drag(RecyclerView list) {
        // The touch starts 10 pixels inside the right edge at mid-height and moves 100 pixels
        // left. With a width of 480 that is x 470 to 370, at times 0, 100 and 200. Settling after
        // the move lets any page load it triggered finish before the gesture is cancelled.
        float x = list.getWidth() - 10, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        TestSupport.settle();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_CANCEL, x - 100, y, 0));
        TestSupport.settle();
    }

    @Test
    public void favouritesLoadTheNextPageOnlyAtTheirEndAndOnce() {
        String phone = TestUsers.register("收藏车友"), key = MeBackend.userkey(phone);
        // Favourites 101 to 125 make 25 entries, so the first page shows 10 and each further page
        // adds 10.
        for (int car = 101; car <= 125; car++) {
            MeBackend.act("api_myuserinfo", "act", "favadd", "userkey", key, "id", String.valueOf(car));
        }
        MainFragmentActivity main = TestUsers.mainSignedIn(phone);
        TestSupport.click(main.findViewById(R.id.main_tab5_ll));
        final RecyclerView favourites = TestUsers.tab(main, Fragment5.class).getView().findViewById(R.id.rv_collect);
        TestSupport.waitFor(() -> favourites.getAdapter() != null && favourites.getAdapter().getItemCount() == 10);
        TestSupport.settle();
        drag(favourites); // at the start of the strip, which can still move on
        // A drag away from the end loads nothing, so the count stays at 10.
        assertEquals(10, favourites.getAdapter().getItemCount());

        // the tab reloads twice (as on returning to it), then the strip is dragged at its end
        EventBus.getDefault().post(new MessageEvent("刷新我的界面", ""));
        EventBus.getDefault().post(new MessageEvent("刷新我的界面", ""));
        TestSupport.settle();
        // scrollBy with a very large offset moves the strip to its end. The drag there must add
        // exactly one page, giving 20 and not 30, even after two reloads.
        favourites.scrollBy(100000, 0);
        drag(favourites);
        assertEquals(20, favourites.getAdapter().getItemCount());
    }

    @Test
    public void recreatedClubScreenHoldsOneClubPage() {
        TestSupport.signIn(TestUsers.OWNER, TestUsers.PASSWORD);
        ActivityController<ClubActivity> club = MeBackend.open(ClubActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClubActivity.class));
        TestSupport.settle();
        // After recreation, the fragment manager must hold exactly one Fragment4, not one restored
        // page plus a newly added one.
        club.recreate();
        TestSupport.settle();
        int pages = 0;
        for (Fragment f : club.get().getSupportFragmentManager().getFragments()) {
            pages += f instanceof Fragment4 ? 1 : 0;
        }
        assertEquals(1, pages);
    }
}
