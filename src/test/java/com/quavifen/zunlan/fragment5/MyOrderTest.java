/*
 * Exercises the order screens of tab 5 against the backend. Each test gets a fresh verified user
 * and its userkey in setUp, then builds orders with MeBackend.paidOrder and deliver before signing
 * in. Then it opens MyOrderActivity at a tab, waits for that tab's list and finds rows by order
 * number. Screens reached by clicks are opened from the intents the clicks started, so their
 * extras arrive as the app sent them. The tests cover status tags per tab, the detail, evaluation
 * and complaint screens, paging at the end of the list, an early scroll, recreation and an adapter
 * given an empty order.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.quavifen.zunlan.TestSupport.text;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment3.adapter.TheFragmentPagerAdapter;
import com.quavifen.zunlan.fragment5.adapter.MyOrderLvAdapter;

import dao.ApiDao.ApiMyOrder;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
    /**
     * Set in setUp for each test; key lets the tests place orders for this user before the app
     * signs in as it.
     */
    private String phone, key;

    @Before
    public void setUp() {
        // The exact row counts asserted below assume this user's list holds only the orders made
        // by the same test.
        phone = TestUsers.verified("订单车友");
        key = MeBackend.userkey(phone);
    }

    @After
    public void tearDown() {
        MeBackend.release();
    }

    /** The order list of a tab of MyOrderActivity, once it holds at least "rows" rows. */
    private static ListView tab(int position, final int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        intent.putExtra("position", position);
        MyOrderActivity orders = MeBackend.open(MyOrderActivity.class, intent).get();
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // The list comes from the fragment the pager adapter returns for the position, so that
        // fragment's view must already exist when the screen opens.
        final ListView list = ((TheFragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.lv);
        // The adapter stays null until the first reply arrives, so the wait checks for it before
        // counting rows.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= rows);
        return list;
    }

    /** The row showing the order, as the list's adapter makes it. */
    private static View row(ListView list, String orderid) {
        // Each row is made fresh with no view to recycle, and is matched on its order number; a
        // missing order fails the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (orderid.equals(text(row, R.id.my_order_no))) {
                return row;
            }
        }
        throw new AssertionError("no row for " + orderid);
    }

    /**
     * Pops the next started intent, checks its target class, then opens the screen with that same
     * intent. The raw Class cast is needed because T is not bounded by Activity.
     */
    private static <T> T openNext(Class<T> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return (T) MeBackend.open((Class) screen, next).get();
    }

    @Test
    public void ordersByStateAndAnOrdersDetail() {
        // One order stays at status 1 and the other is delivered to status 5, so the two should
        // appear on tabs 1 and 5 with their matching tags.
        String waiting = MeBackend.paidOrder(key);
        String returned = MeBackend.paidOrder(key);
        MeBackend.deliver(returned);
        TestSupport.signIn(phone, TestUsers.PASSWORD);

        assertEquals("待派车", text(row(tab(1, 1), waiting), R.id.my_order_tag));
        View row = row(tab(5, 1), returned);
        assertEquals("未评价", text(row, R.id.my_order_tag));

        // The detail fills its fields from a reply, so the test waits until the order number text
        // is non-empty before comparing it.
        row.findViewById(R.id.my_order_cancle).performClick();
        final MyOrderDetailActivity detail = openNext(MyOrderDetailActivity.class);
        TestSupport.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.order_detail_num).length() > 0);
        assertEquals("订单号:" + returned, text(detail.getWindow().getDecorView(), R.id.order_detail_num));
        assertEquals("上海", text(detail.getWindow().getDecorView(), R.id.order_detail_getCity));
        // The waiting order is delivered as well, so this test leaves none of its orders at status
        // 1.
        MeBackend.deliver(waiting);
    }

    @Test
    public void evaluateThenComplainAboutAnOrder() {
        String orderid = MeBackend.paidOrder(key);
        MeBackend.deliver(orderid);
        TestSupport.signIn(phone, TestUsers.PASSWORD);

        // On a status 5 row, this button opens OrderEvaActivity; posting the text finishes the
        // screen and shows the toast "评价成功".
        row(tab(5, 1), orderid).findViewById(R.id.my_order_sure).performClick();
        OrderEvaActivity evaluate = openNext(OrderEvaActivity.class);
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("车况很好");
        evaluate.findViewById(R.id.tv_click).performClick();
        TestSupport.waitFor(evaluate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // The tab is opened anew so the row shows the order after evaluation: tab 4 with the same
        // button labelled "投诉". After the complaint is posted, that button is hidden.
        View row = row(tab(4, 1), orderid);
        assertEquals("投诉", text(row, R.id.my_order_sure));
        row.findViewById(R.id.my_order_sure).performClick();
        OrderEvaActivity complain = openNext(OrderEvaActivity.class);
        ((EditText) complain.findViewById(R.id.et_content)).setText("送车晚了");
        complain.findViewById(R.id.tv_click).performClick();
        TestSupport.waitFor(complain::isFinishing);
        assertEquals(View.GONE, row(tab(4, 1), orderid).findViewById(R.id.my_order_sure).getVisibility());
    }

    @Test
    public void loadingTheLastPageKeepsTheEarlierRowsAndAddsItsOwn() {
        // With 21 orders, a first page of 20 rows leaves exactly one row for the next page.
        for (int i = 0; i < 21; i++) {
            MeBackend.deliver(MeBackend.paidOrder(key));
        }
        TestSupport.signIn(phone, TestUsers.PASSWORD);
        final ListView list = tab(0, 20);
        assertEquals(20, list.getAdapter().getCount());

        // At 20000 px, all 20 rows are laid out, so the last visible position is 19, the last row.
        // That is the state in which an idle scroll asks for more.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        assertEquals(19, list.getLastVisiblePosition());
        // The scroll listener is called directly, as the list would call it when a scroll settles.
        // The count must change and end at 21: the earlier 20 rows are kept and the new one is
        // added.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.waitFor(() -> list.getAdapter().getCount() != 20);
        assertEquals(21, list.getAdapter().getCount());
    }

    @Test
    public void aScrollSettlingBeforeTheFirstPageLoadsNothing() {
        TestSupport.signIn(phone, TestUsers.PASSWORD);
        // The fragment runs in a bare FragmentActivity, so the scroll below reaches it before any
        // reply has been handled on the main looper.
        FragmentActivity host = MeBackend.open(FragmentActivity.class);
        MyOrderFragment orders = new MyOrderFragment(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        final ListView list = orders.getView().findViewById(R.id.lv);
        // before the main looper has run the reply
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The test passes if the early scroll throws nothing and the first page still sets the
        // adapter afterwards.
        TestSupport.waitFor(() -> list.getAdapter() != null);
    }

    @Test
    public void theOrdersComeBackWhenTheScreenIsRecreated() {
        String waiting = MeBackend.paidOrder(key);
        TestSupport.signIn(phone, TestUsers.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        intent.putExtra("position", 1);
        ActivityController<MyOrderActivity> orders = MeBackend.open(MyOrderActivity.class, intent);
        // The first load is settled before recreate, so the restored screen has to load its orders
        // again.
        TestSupport.settle();
        orders.recreate();
        // the pager shows the fragments the screen got back, found by the pager's tags
        final ListView list = orders.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView().findViewById(R.id.lv);
        // Page 1 must show this user's single waiting order again after recreation.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("待派车", text(row(list, waiting), R.id.my_order_tag));
        MeBackend.deliver(waiting);
    }

    @Test
    public void theListAdaptersRowsShowNoToast() {
        // A DataBean with every field left at its default is bound with a null parent; making the
        // row must show no toast.
        new MyOrderLvAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(new ApiMyOrder.DataBean()))
                .getView(0, null, null);
        assertNull(ShadowToast.getLatestToast());
    }
}
