package com.quavifen.zunlan.fragment2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.TestSupport;

import dao.ApiDao.OrderBackBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import operation.GetActionDao;
import operation.GetTravelDao;
import operation.ParameterBean.ApiAddress;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The tab-2 tests' own data, made through the app's DAOs against the backend stand-in: the signed-in
 * main screen, fresh users, addresses and orders.
 */
final class CarsBackend {
    /** The seeded car owner: identity verified, balance and points to spend. */
    static final String OWNER = "13800000000", PASSWORD = "123456";
    private static int users;

    private CarsBackend() {
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in and opens the main screen with the bean, as LoginActivity does (it fills the city list). */
    static MainFragmentActivity signIn(String phone) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("login", TestSupport.signIn(phone, PASSWORD));
        Intent intent = new Intent(app(), MainFragmentActivity.class).putExtras(bundle).putExtra("open", 0);
        return Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
    }

    /** Opens the main screen signed out, as WelcomeActivity does. */
    static MainFragmentActivity signedOut() {
        TestSupport.server();
        return Robolectric.buildActivity(MainFragmentActivity.class, new Intent()).setup().get();
    }

    /** Registers a new user (SMS code, both registration steps); returns the phone. */
    static String newUser() {
        TestSupport.server();
        final String phone = String.format("1361234%04d", ++users);
        GetActionDao dao = new GetActionDao(app());
        call(l -> dao.getApi_sms(l, phone));
        call(l -> dao.getApi_memberRegone(l, phone, TestSupport.server().lastSmsCode(phone)));
        call(l -> dao.getApi_memberRegtwo(l, phone, "车友" + users, 1, "1990-1-1", PASSWORD, PASSWORD, null, 0, "", 0, ""));
        return phone;
    }

    /** Passes the signed-in user's identity check (name and ID number) through the face_sdk act. */
    static void verifyIdentity() {
        call(l -> new GetActionDao(app()).getApi_face_sdk(l, "王五", "310101199001010011"));
    }

    /** Adds an address (city 1) to the signed-in user's list. */
    static void addAddress(String street) {
        ApiAddress.Add add = new ApiAddress.Add();
        add.setFullname("张三");
        add.setPhone(OWNER);
        add.setCityid("1");
        add.setStreet(street);
        add.setIdefault(0);
        call(l -> new GetActionDao(app()).getApi_addressAdd(l, add));
    }

    /** Books a car for one day from tomorrow, picked up at the shop, through the order act. */
    static OrderBackBean.DataBean order(int carId, int paytype) {
        final OrderBackBean[] back = new OrderBackBean[1];
        String stime = day(1), etime = day(2);
        new GetTravelDao(app()).commitOrder(0, carId, 2, MainFragmentActivity.mainBean.getData().getUserkey(), 0, 0,
                stime, etime, 1, 1, paytype, 0, (s, bean) -> back[0] = bean);
        TestSupport.waitFor(() -> back[0] != null);
        if (back[0].getErrcode() != 0) {
            throw new AssertionError(back[0].getMessage());
        }
        return back[0].getData();
    }

    /**
     * Taps a view and lets the main looper run: ButterKnife's click debouncing stays shut until its
     * posted re-enable has run, and a test that ends before that would leave the next one's taps dead.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until no request is on its way and the replies have been handled: the car list asks
     * again for each filter change, and a late reply replaces what an earlier one showed.
     */
    static void settle() {
        TestSupport.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started, passing over the main screen's permission request. */
    static Intent next(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(c.getTime());
    }

    private interface Request {
        void send(GetActionDao.OkGoFinishListener listener);
    }

    /** Sends one request and waits for its reply. */
    private static void call(Request request) {
        final Object[] reply = new Object[1];
        request.send((tag, result) -> reply[0] = result);
        TestSupport.waitFor(() -> reply[0] != null);
    }
}
