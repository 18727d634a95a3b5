package com.quavifen.zunlan;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import dao.ApiDao.ApiMemberLogin;
import operation.GetActionDao;

/**
 * Users made through the app's own acts against the backend stand-in (SMS code, register steps one
 * and two), and the main screen started signed in the way LoginActivity hands the bean.
 */
public final class TestUsers {
    private static final AtomicInteger next = new AtomicInteger((int) (System.currentTimeMillis() % 1000000));

    private TestUsers() {
    }

    /** Registers a new user with password 123456 and the given nickname; returns the phone. */
    public static String register(String nickname) {
        TestSupport.server();
        final String phone = "135" + String.format("%08d", next.incrementAndGet() % 100000000);
        GetActionDao dao = new GetActionDao(RuntimeEnvironment.getApplication());
        final AtomicReference<Object> reply = new AtomicReference<>();
        dao.getApi_sms((s, o) -> reply.set(o), phone);
        TestSupport.waitFor(() -> reply.get() != null);
        reply.set(null);
        dao.getApi_memberRegone((s, o) -> reply.set(o), phone, TestSupport.server().lastSmsCode(phone));
        TestSupport.waitFor(() -> reply.get() != null);
        reply.set(null);
        dao.getApi_memberRegtwo((s, o) -> reply.set(o), phone, nickname, 1, "1990-1-1", "123456", "123456", null, 0, "", 0, "");
        TestSupport.waitFor(() -> reply.get() != null);
        return phone;
    }

    /** The main screen with its tabs built, signed in with the bean (null: signed out). */
    public static MainFragmentActivity main(ApiMemberLogin login) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class);
        if (login != null) {
            intent.putExtra("login", login);
        }
        final MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 5);
        return main;
    }
}
