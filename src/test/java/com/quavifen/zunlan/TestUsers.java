package com.quavifen.zunlan;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import dao.ApiDao.ApiMemberLogin;
import operation.GetActionDao;

/**
 * Users made through the app's own acts against the backend stand-in (SMS code, register steps one
 * and two, identity check), and the main screen started signed in the way LoginActivity hands the bean.
 */
public final class TestUsers {
    /** The seeded car owner (identity verified, balance and points to spend) and driver, and every test user's password. */
    public static final String OWNER = "13800000000", DRIVER = "13900000000", PASSWORD = "123456";
    private static final AtomicInteger next = new AtomicInteger((int) (System.currentTimeMillis() % 1000000));

    private TestUsers() {
    }

    /** A phone number nobody has registered in this run. */
    public static String newPhone() {
        return "135" + String.format("%08d", next.incrementAndGet() % 100000000);
    }

    /** Registers a new user with password PASSWORD and the given nickname; returns the phone. */
    public static String register(String nickname) {
        TestSupport.server();
        final String phone = newPhone();
        final GetActionDao dao = new GetActionDao(RuntimeEnvironment.getApplication());
        TestSupport.call(l -> dao.getApi_sms(l, phone));
        TestSupport.call(l -> dao.getApi_memberRegone(l, phone, TestSupport.server().lastSmsCode(phone)));
        TestSupport.call(l -> dao.getApi_memberRegtwo(l, phone, nickname, 1, "1990-1-1", PASSWORD, PASSWORD, null, 0, "", 0, ""));
        return phone;
    }

    /** Registers a new user who has passed the identity check (name and ID number), and leaves them signed in; returns the phone. */
    public static String verified(String nickname) {
        String phone = register(nickname);
        TestSupport.signIn(phone, PASSWORD);
        TestSupport.call(l -> new GetActionDao(RuntimeEnvironment.getApplication()).getApi_face_sdk(l, "王五", "310101199001010011"));
        return phone;
    }

    /** The main screen with its tabs built, signed in with the bean (null: signed out, as WelcomeActivity opens it). */
    public static MainFragmentActivity main(ApiMemberLogin login) {
        TestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class);
        if (login != null) {
            intent.putExtra("login", login);
        }
        final MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 5);
        return main;
    }

    /** The main screen's tab of the type. */
    public static <T extends Fragment> T tab(MainFragmentActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Signs the user in and opens the main screen with the bean, as LoginActivity does. */
    public static MainFragmentActivity mainSignedIn(String phone) {
        return main(TestSupport.signIn(phone, PASSWORD));
    }
}
