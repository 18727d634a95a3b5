/*
 * Checks three screens of the personal area, each test using its own freshly verified user from
 * setUp. Evaluations and complaints are filed for one delivered order. The credit screen is
 * checked for its loaded score. The points list shows ten rows at first and one more after a
 * scroll to the bottom. In each test the data is created through MeBackend first, then the user
 * signs in and the screen opens, and every check waits for the asynchronous load before asserting.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavifen.zunlan.TestSupport.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My evaluations and complaints, my credit, my points. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsCreditPointsTest {
    /**
     * A new user per test keeps counts such as "exactly one evaluation" free of other tests'
     * orders.
     */
    private String phone, key;

    @Before
    public void setUp() {
        phone = TestUsers.verified("积分车友");
        key = MeBackend.userkey(phone);
    }

    @After
    public void tearDown() {
        MeBackend.release();
    }

    @Test
    public void myEvaluationsAndComplaints() {
        // The order is paid and then delivered before anything is filed against it.
        String orderid = MeBackend.paidOrder(key);
        MeBackend.deliver(orderid);
        // typeid 1 files the text as an evaluation and typeid 2 as a complaint, which is why each
        // list below expects exactly one row.
        MeBackend.act("api_myorder", "act", "ordcomplains", "userkey", key, "orderid", orderid, "typeid", "1", "content", "车况很好");
        MeBackend.act("api_myorder", "act", "ordcomplains", "userkey", key, "orderid", orderid, "typeid", "2", "content", "送车晚了");
        TestSupport.signIn(phone, TestUsers.PASSWORD);

        final RecyclerView evaluations = MeBackend.open(MyEvaluateActivity.class).findViewById(R.id.evaluate_rcl);
        TestSupport.waitFor(() -> evaluations.getAdapter().getItemCount() == 1);
        assertEquals("车况很好", text(MeBackend.row(evaluations, 0), R.id.order_list_content));

        final RecyclerView complaints = MeBackend.open(ComplaintActivity.class).findViewById(R.id.rcv_main);
        TestSupport.waitFor(() -> complaints.getAdapter().getItemCount() == 1);
        View complaint = MeBackend.row(complaints, 0);
        assertEquals("送车晚了", text(complaint, R.id.tv_content));
        // Tapping ll_no on the complaint shows the resolved toast, after which the server's
        // comlist for typeid 2 reports issolve 2 for that complaint.
        complaint.findViewById(R.id.ll_no).performClick();
        TestSupport.waitFor(() -> "感谢您的反馈，问题已解决".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, MeBackend.act("api_myorder", "act", "comlist", "userkey", key, "typeid", "2")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("issolve").getAsInt());
    }

    private static MyCreditActivity credit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCreditActivity.class);
        // Every extra is "0", so the wait in myCredit can tell when the screen has replaced the
        // placeholder with the server's value.
        intent.putExtra("val", "0");
        intent.putExtra("date", "0");
        intent.putExtra("info", "0");
        return MeBackend.open(MyCreditActivity.class, intent).get();
    }

    @Test
    public void myCredit() {
        TestSupport.signIn(phone, TestUsers.PASSWORD);
        final MyCreditActivity credit = credit();
        TestSupport.waitFor(() -> !"0".equals(text(credit.getWindow().getDecorView(), R.id.tv_val)));
        // 650 with the good-credit label is what a freshly verified user is expected to have.
        assertEquals("650", text(credit.getWindow().getDecorView(), R.id.tv_val));
        assertEquals("信用良好", text(credit.getWindow().getDecorView(), R.id.tv_info));
    }

    @Test
    public void myPointsPageByPage() {
        // Eleven delivered orders give eleven point records, one more than the first page of ten,
        // so a second load is needed.
        for (int i = 0; i < 11; i++) {
            MeBackend.deliver(MeBackend.paidOrder(key));
        }
        TestSupport.signIn(phone, TestUsers.PASSWORD);
        final ListView list = MeBackend.open(MyIntegralActivity.class).findViewById(R.id.lv_main);
        // The adapter can still be null before the first response arrives, hence the null check.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        View first = list.getAdapter().getView(0, null, list);
        // The first row is a spending-points entry worth +30.
        assertTrue(text(first, R.id.tv_title).endsWith("消费积分"));
        assertEquals("+30", text(first, R.id.tv_score));

        // After selecting and laying out, the assertion confirms row 9 is the last visible row
        // before the idle scroll state is delivered by hand through the shadow's listener.
        list.setSelection(9); // scrolled down to the last row
        layout(list);
        assertEquals(9, list.getLastVisiblePosition());
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The eleventh record arrives as the second page; once relaid, a first visible position
        // above 0 shows the append did not jump back to the top.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 11);
        layout(list);
        assertTrue(list.getFirstVisiblePosition() > 0); // the list kept its place
    }

    /** Lays the list out in a frame that shows a few rows. */
    private static void layout(ListView list) {
        // A fixed 480 by 300 frame gives the ListView real bounds; without a measure and layout
        // its visible positions are not computed.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
    }
}
