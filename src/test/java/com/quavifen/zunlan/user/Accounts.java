package com.quavifen.zunlan.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** What the account tests share besides TestSupport and TestUsers. */
public final class Accounts {
    private static int next;

    private Accounts() {
    }

    /** A phone number nobody has registered in this run. */
    public static synchronized String newPhone() {
        return String.format("1470000%04d", ++next);
    }

    /**
     * Taps the view and lets the main looper run. The bound click listeners ignore every click
     * until a task they post has run, and a test that ends before that would leave the next
     * test's first tap ignored.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
