/*
 * Drives the rental order form for a car, from its first price reply to the order it hands to the
 * pay screen. The helpers open the form and answer its dialogs: a MaterialDialog city list and a
 * date picker whose wheels can be set. The tests check that the shown total follows the chosen
 * options. They also check that the return time must come at least a day after the start, and that
 * submit checks time, then address, then agreement. A user without identity verification gets a
 * refusal dialog that closes the form. The totals asserted here come from the prices of the test
 * backend's cars.
 */
package com.quavifen.zunlan.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavifen.zunlan.TestSupport.text;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment5.AddressManagerActivity;

import dao.ApiDao.ApiAddressList;
import dao.ApiDao.OrderBackBean;

import java.util.Calendar;

import operation.GetListDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rental order form: its choices, the total it computes, its checks and the order it submits.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    /** Opens the form for a car and waits until the car's prices have come in. */
    private static OrderDetailsActivity open(int id) {
        // The id extra picks the car; 101 and 103 are different cars in the test backend, with
        // different prices.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", id);
        OrderDetailsActivity form = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The car name is filled only when the asynchronous price reply arrives, so a non-empty
        // name means the form is ready.
        TestSupport.waitFor(() -> text(form, R.id.order_car_name).length() > 0);
        return form;
    }

    /** Picks an item of the city list that the tap opened. */
    private static void pickCity(int position) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.getRecyclerView();
        // RecyclerView rows exist only after layout, so the wait needs more children than the
        // position. Child index equals adapter position only while the list is unscrolled.
        TestSupport.waitFor(() -> items.getChildCount() > position);
        TestSupport.click(items.getChildAt(position));
    }

    /** Confirms the date picker that the tap opened, after turning its wheels to the given day if any. */
    private static void pickTime(Calendar day) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // A null day confirms the picker's own starting day unchanged.
        if (day != null) {
            NumberPicker year = picker.findViewById(R.id.year_pv), month = picker.findViewById(R.id.month_pv),
                    dayOfMonth = picker.findViewById(R.id.day_pv);
            year.setValue(day.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0 and the month wheel from 1, so March (2) is set as 3.
            month.setValue(day.get(Calendar.MONTH) + 1);
            dayOfMonth.setValue(day.get(Calendar.DAY_OF_MONTH));
            // NumberPicker.setValue does not notify its listener, so the shadow's listener is
            // called by hand to let the picker recompute its chosen day. The old value of 0 is not
            // read by this test.
            shadowOf(dayOfMonth).getOnValueChangeListener().onValueChange(dayOfMonth, 0, dayOfMonth.getValue());
        }
        // Confirming writes the picked time back into the tapped field of the form.
        TestSupport.click(picker.findViewById(R.id.tv_select));
    }

    @Test
    public void bookACarAndSubmitTheTotalTheFormComputed() {
        TestUsers.mainSignedIn(TestUsers.OWNER);
        // An address is added first and then read back through the app's own DAO, so its id and
        // text are exactly what the address list would hand back.
        CarsBackend.addAddress("人民路1号");
        // A one-element array lets the callback lambda store the reply, since a local variable
        // captured by a lambda must be effectively final.
        final ApiAddressList[] addresses = new ApiAddressList[1];
        new GetListDao(RuntimeEnvironment.getApplication()).getApi_addressList((s, list) -> addresses[0] = (ApiAddressList) list);
        TestSupport.waitFor(() -> addresses[0] != null);
        // The last entry is taken as the address just added.
        ApiAddressList.DataBean address = addresses[0].getData().get(addresses[0].getData().size() - 1);

        OrderDetailsActivity form = open(101);
        assertEquals("宝马5系 530Li", text(form, R.id.order_car_name));
        TestSupport.click(form.findViewById(R.id.order_rent_city));
        pickCity(1);
        assertTrue(text(form, R.id.order_rent_city).startsWith("北京"));
        TestSupport.click(form.findViewById(R.id.order_return_city));
        pickCity(0);
        assertTrue(text(form, R.id.order_return_city).startsWith("上海"));

        TestSupport.click(form.findViewById(R.id.order_rent_start));
        // Only the start time is picked. The total time still reads one day, so a return time one
        // day later is filled in without a second pick.
        pickTime(null);
        assertEquals("总计时间：1天", text(form, R.id.order_total_time));

        // Home delivery is chosen explicitly, because delivery is what makes the address row open
        // the address list in select mode.
        TestSupport.click(form.findViewById(R.id.order_home_delivery));
        TestSupport.click(form.findViewById(R.id.order_address_ll));
        Intent pick = TestSupport.nextStarted(form);
        assertEquals(AddressManagerActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("isSel", false));
        // what the address list hands back when a row is tapped
        Bundle chosen = new Bundle();
        chosen.putString("addressStr", address.getAddress());
        chosen.putInt("addressId", address.getId());
        // 1003 is the request code the form passes for the address pick, and the bundle's two keys
        // are what it reads from the result.
        shadowOf(form).receiveResult(pick, 1003, new Intent().putExtras(chosen));
        assertEquals(address.getAddress(), text(form, R.id.order_sendacar_address));

        // Full payment, insurance, points and the agreement box are each toggled once from their
        // starting state.
        TestSupport.click(form.findViewById(R.id.order_full_pay_ll));
        TestSupport.click(form.findViewById(R.id.order_insurance_ll));
        TestSupport.click(form.findViewById(R.id.cb_jifendikou));
        TestSupport.click(form.findViewById(R.id.order_xieyi_cb));
        // points cover the delivery fee 50: insurance 80 + one day's rent 580 + deposit 3000
        assertEquals("共计：3660元", text(form, R.id.order_tatle_crash));

        TestSupport.click(form.findViewById(R.id.order_detail_commite));
        TestSupport.waitFor(form::isFinishing);
        Intent pay = TestSupport.nextStarted(form);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        OrderBackBean.DataBean order = (OrderBackBean.DataBean) pay.getSerializableExtra("bean");
        // The submitted order carries the same total the form displayed, as a string without the
        // currency text.
        assertEquals("3660", order.getTotalprice());
        assertEquals("宝马5系 530Li", order.getTitle());
    }

    @Test
    public void aReturnUnderADayIsRefused() {
        TestUsers.mainSignedIn(TestUsers.verified("车友"));
        OrderDetailsActivity form = open(103);
        // Tapping the return field before any start time is refused with a toast, and no picker is
        // opened.
        TestSupport.click(form.findViewById(R.id.order_rent_returncar));
        assertEquals("租车时间未选", ShadowToast.getTextOfLatestToast());

        TestSupport.click(form.findViewById(R.id.order_rent_start));
        pickTime(null);
        String back = text(form, R.id.order_rent_returncar);
        TestSupport.click(form.findViewById(R.id.order_rent_returncar));
        // Picking today as the return day is under a day after the default start. It is refused,
        // and the return text and the one-day total both stay as they were.
        pickTime(Calendar.getInstance());
        assertEquals("租车时间未满一天", ShadowToast.getTextOfLatestToast());
        assertEquals(back, text(form, R.id.order_rent_returncar));
        assertEquals("总计时间：1天", text(form, R.id.order_total_time));
    }

    @Test
    public void pickUpLeavesOutTheDeliveryFeeAndTheAddress() {
        TestUsers.mainSignedIn(TestUsers.verified("车友"));
        // Car 103 defaults to delivery with a down payment, so the total is the 40 delivery fee
        // plus the 300 down payment.
        OrderDetailsActivity form = open(103);
        // delivery and a down payment: fee 40 + down payment 300
        assertEquals("共计：340元", text(form, R.id.order_tatle_crash));

        // Switching to pick-up drops the 40 fee (340 to 300) and hides the address row, the fare
        // row and the points box.
        TestSupport.click(form.findViewById(R.id.order_pick_car));
        assertEquals("共计：300元", text(form, R.id.order_tatle_crash));
        assertEquals(View.GONE, form.findViewById(R.id.order_address_ll).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.order_fare_ll).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.cb_jifendikou).getVisibility());
    }

    @Test
    public void submitChecksTimeAddressAndAgreementInTurn() {
        TestUsers.mainSignedIn(TestUsers.verified("车友"));
        OrderDetailsActivity form = open(103);
        // With no times chosen, the first check to fail is the time check.
        TestSupport.click(form.findViewById(R.id.order_detail_commite));
        assertEquals("租车和还车时间未填写", ShadowToast.getTextOfLatestToast());

        TestSupport.click(form.findViewById(R.id.order_rent_start));
        // Once the times are set, the next check to fail is the missing delivery address.
        pickTime(null);
        TestSupport.click(form.findViewById(R.id.order_detail_commite));
        assertEquals("未填写送车地址", ShadowToast.getTextOfLatestToast());

        // Pick-up removes the address requirement, so the agreement check is the next one reached.
        // The screen stays open after each of the three refusals.
        TestSupport.click(form.findViewById(R.id.order_pick_car));
        TestSupport.click(form.findViewById(R.id.order_detail_commite));
        assertEquals("需要同意星海租车协议", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aRefusedFormShowsTheServerMessageAndCloses() {
        // A registered user without identity verification gets a refusal from the server when the
        // form loads car 101.
        TestUsers.mainSignedIn(TestUsers.register("车友"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", 101);
        OrderDetailsActivity form = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The form is built directly rather than through open(), because the car name never fills
        // in for this user. The test waits for the dialog instead.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先完成身份认证", dialog.getContentView().getText().toString());
        TestSupport.click(dialog.getActionButton(DialogAction.POSITIVE));
        // Confirming the refusal dialog closes the form.
        assertTrue(form.isFinishing());
    }
}
