package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.PayPageTestSwitch;

/**
 * What the tab 5 tests share: screens opened signed in (and destroyed after the test, so that their
 * fragments leave the event bus), and the data a test needs before a screen opens, made with the
 * backend stand-in's own acts sent directly. Orders go to the seeded driver, the only driver.
 */
final class MeBackend {
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private MeBackend() {
    }

    /** Runs what the test left posted (ButterKnife re-enables its debounced clicks so) and destroys the screens it opened. */
    static void release() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).get();
    }

    /** The row the list's adapter makes for the position. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** One act: "mod", then name and value pairs; the reply's errcode must be 0. */
    static JsonObject act(String mod, String... params) {
        JsonObject reply = send(mod, params);
        assertEquals(reply.toString(), 0, reply.get("errcode").getAsInt());
        return reply;
    }

    static JsonObject send(String mod, String... params) {
        TestSupport.server();
        StringBuilder url = new StringBuilder("http://api.server.example/?mod=").append(mod);
        try {
            for (int i = 0; i < params.length; i += 2) {
                url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                String body = s.hasNext() ? s.next() : "";
                return mod.startsWith("wap") ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The login act's data: id, userkey, nickname... */
    static JsonObject login(String phone) {
        return act("api_member", "act", "login", "username", phone, "password", TestUsers.PASSWORD).getAsJsonObject("data");
    }

    static String userkey(String phone) {
        return login(phone).get("userkey").getAsString();
    }

    /** A one-day order of car 103, picked up at the shop and paid online with the test switch on (status 1, 待派车); returns its order id. */
    static String paidOrder(String ownerKey) {
        String orderid = act("api_myorder", "act", "orderbuy", "userkey", ownerKey, "id", "103", "zcyt", "1", "flag", "0",
                "stime", "2020-01-01 10:00", "etime", "2020-01-02 10:00", "rentalcity", "1", "returncity", "1",
                "paytype", "2").getAsJsonObject("data").get("orderid").getAsString();
        PayPageTestSwitch.setPaid(true);
        try {
            send("wap_pay", "orderid", orderid, "confirm", "1");
        } finally {
            PayPageTestSwitch.setPaid(false);
        }
        return orderid;
    }

    /** The driver delivers the order; its return time being past, it comes back as 未评价 (status 5). */
    static void deliver(String orderid) {
        String driver = userkey(TestUsers.DRIVER);
        act("api_myorder", "act", "dispatch", "userkey", driver, "orderid", orderid);
        act("api_myorder", "act", "dricmok", "userkey", driver, "orderid", orderid);
    }
}
