/*
 * Tests the pay screen with orders created by the test backend and passed in just as the order
 * form passes them. Paying by balance shows a success dialog that opens my orders on tab 0 and
 * leaves the order with status 1. The H5 page is fetched over HTTP and confirmed without any money
 * moving, so the order keeps status 0. Alipay outcomes depend on a static test switch, which one
 * test sets and always resets. A user whose balance is too low gets a toast, and the screen stays
 * open. The status helper reads the order back through the app's own order list DAO.
 */
package com.quavifen.zunlan.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.AlipayTestSwitch;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment5.MyOrderActivity;

import dao.ApiDao.ApiMyOrder;
import dao.ApiDao.OrderBackBean;

import open.tbs.WebCoreActivity;
import open.tbs.WebPage;

import operation.GetOrderListDao;

import java.io.IOException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying an order: by balance, through the H5 pay page and by Alipay.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest {

    /** Opens the pay screen with the order as the order form hands it on. */
    private static PayOrderActivity open(OrderBackBean.DataBean order) {
        // The order travels as a Serializable under "bean", the same key the order form's intent
        // is read by.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
    }

    /**
     * way is the view id of a payment option. Tapping it selects that way, then tv_click starts
     * the payment.
     */
    private static void pay(PayOrderActivity pay, int way) {
        TestSupport.click(pay.findViewById(way));
        TestSupport.click(pay.findViewById(R.id.tv_click));
    }

    /** The order's status in my orders (all of them, newest first), as the app lists them. */
    private static int status(String orderid) {
        // Only the first page of 10 rows is read, so an order outside it counts as absent and
        // gives -1.
        final ApiMyOrder[] list = new ApiMyOrder[1];
        new GetOrderListDao(RuntimeEnvironment.getApplication()).getOrderList(1, 10, 0, (s, bean) -> list[0] = (ApiMyOrder) bean);
        TestSupport.waitFor(() -> list[0] != null);
        for (ApiMyOrder.DataBean row : list[0].getData()) {
            if (row.getOrderid().equals(orderid)) {
                return row.getStatus();
            }
        }
        return -1;
    }

    @Test
    public void payByBalanceThenTheOrderIsInMyOrders() {
        TestUsers.mainSignedIn(TestUsers.OWNER);
        OrderBackBean.DataBean order = CarsBackend.order(107, 2);
        PayOrderActivity pay = open(order);
        assertEquals(order.getOrderid(), ((TextView) pay.findViewById(R.id.tv_orderid)).getText().toString());
        // The screen shows the order id and the price of 800 that the backend gave this order.
        assertEquals("800", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());

        pay(pay, R.id.ll_yue);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(done.getContentView().getText().toString().startsWith("支付成功"));
        TestSupport.click(done.getActionButton(DialogAction.POSITIVE));
        Intent orders = TestSupport.nextStarted(pay);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The default of -1 makes a missing position extra fail the check instead of passing it.
        assertEquals(0, orders.getIntExtra("position", -1));
        assertTrue(pay.isFinishing());

        // paid orders wait for a car to be sent (status 1, tab 1 of my orders)
        assertEquals(1, status(order.getOrderid()));
    }

    @Test
    public void theH5PayPageStandsInForAPaymentServiceAndPaysNothing() throws IOException {
        TestUsers.mainSignedIn(TestUsers.OWNER);
        OrderBackBean.DataBean order = CarsBackend.order(106, 2);
        PayOrderActivity pay = open(order);
        // the first way (易宝) is chosen from the start
        TestSupport.click(pay.findViewById(R.id.tv_click));
        TestSupport.waitFor(pay::isFinishing);
        Intent page = TestSupport.nextStarted(pay);
        assertEquals(WebCoreActivity.class.getName(), page.getComponent().getClassName());
        // The page URL names the wap_pay action and this order's id.
        assertTrue(page.getStringExtra("inputurl").contains("wap_pay&orderid=" + order.getOrderid()));

        URL url = new URL(page.getStringExtra("inputurl"));
        // The confirm link is taken from the page's HTML. Its href is HTML-escaped, so &amp; is
        // turned back into & before it is resolved against the page URL.
        Matcher link = Pattern.compile("<a id=\"confirm\" href=\"([^\"]*)\"").matcher(WebPage.fetch(url));
        assertTrue(link.find());
        String answer = WebPage.fetch(new URL(url, link.group(1).replace("&amp;", "&")));
        // The answer text is passed as the assertion message, so a failure shows what the page
        // said.
        assertTrue(answer, answer.contains("支付未完成"));
        // After the H5 confirm the order still has status 0, unpaid.
        assertEquals(0, status(order.getOrderid()));
    }

    @Test
    public void anUnpaidAlipayAnswerSaysPaymentFailed() {
        TestUsers.mainSignedIn(TestUsers.OWNER);
        PayOrderActivity pay = open(CarsBackend.order(110, 2));
        pay(pay, R.id.ll_alipay);
        // With the switch in its default state the Alipay answer counts as unpaid. The toast
        // appears and the screen stays open.
        TestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPaidAlipayAnswerOpensMyOrders() {
        TestUsers.mainSignedIn(TestUsers.OWNER);
        final PayOrderActivity pay = open(CarsBackend.order(110, 2));
        // The switch is static, so the finally block resets it and later tests see unpaid answers
        // again.
        AlipayTestSwitch.setPaid(true);
        try {
            pay(pay, R.id.ll_alipay);
            TestSupport.waitFor(pay::isFinishing);
        } finally {
            AlipayTestSwitch.setPaid(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent orders = TestSupport.nextStarted(pay);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(0, orders.getIntExtra("position", -1));
    }

    @Test
    public void aShortBalanceKeepsTheOrderUnpaid() {
        TestUsers.mainSignedIn(TestUsers.verified("车友"));
        PayOrderActivity pay = open(CarsBackend.order(111, 2));
        // This tap targets the radio button rb_yue rather than the ll_yue row. The verified test
        // user's balance does not cover car 111's order.
        pay(pay, R.id.rb_yue);
        TestSupport.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }
}
