package com.quavifen.zunlan.fragment2;

import android.content.Context;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import dao.ApiDao.OrderBackBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import operation.GetActionDao;
import operation.GetTravelDao;
import operation.ParameterBean.ApiAddress;

import org.robolectric.RuntimeEnvironment;

/**
 * The tab-2 tests' own data, made through the app's DAOs against the backend stand-in: addresses and
 * orders of the signed-in user.
 */
final class CarsBackend {

    private CarsBackend() {
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Adds an address (city 1) to the signed-in user's list. */
    static void addAddress(String street) {
        ApiAddress.Add add = new ApiAddress.Add();
        add.setFullname("张三");
        add.setPhone(TestUsers.OWNER);
        add.setCityid("1");
        add.setStreet(street);
        add.setIdefault(0);
        TestSupport.call(l -> new GetActionDao(app()).getApi_addressAdd(l, add));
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

    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(c.getTime());
    }
}
