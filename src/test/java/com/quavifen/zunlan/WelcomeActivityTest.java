/*
 * Checks the welcome screen's two start paths, which the "app" shared preferences decide. With
 * nothing stored, the intro video plays and BACK is swallowed until Start is pressed. Start then
 * opens the main screen, finishes, and stores isFirst as false along with the current version
 * code. With both values already stored, the splash image shows instead, and the screen hands over
 * to the main screen on its own no sooner than two seconds after it was built.
 */
package com.quavifen.zunlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tool.PUB;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * The private "app" file holds the isFirst flag and VersionCode that pick the start path; one
     * test reads it after the run and the other seeds it before.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartShowsTheVideoUntilStartIsPressedAndIsRemembered() {
        // Nothing is seeded here, so this is a first start.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, welcome.videoview.getVisibility());
        assertEquals(View.GONE, welcome.ivLoading.getVisibility());
        // BACK can't leave the intro.
        assertTrue(welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(welcome.isFinishing());

        TestSupport.click(welcome.btnStart);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // The default true passed here means this only passes if the activity itself wrote false.
        assertFalse(prefs().getBoolean("isFirst", true));
        assertEquals(PUB.getVersionCode(welcome), prefs().getInt("VersionCode", 0));
    }

    @Test
    public void laterStartShowsTheSplashAndHandsOverAfterTwoSeconds() {
        // Seeding both values with the current version code makes this a later start; commit
        // writes at once, so the activity sees them when it is built.
        prefs().edit().putBoolean("isFirst", false)
                .putInt("VersionCode", PUB.getVersionCode(RuntimeEnvironment.getApplication())).commit();
        long start = System.currentTimeMillis();
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.GONE, welcome.videoview.getVisibility());
        assertEquals(View.GONE, welcome.btnStart.getVisibility());
        assertEquals(View.VISIBLE, welcome.ivLoading.getVisibility());

        // The handover is delayed, so the test polls until the activity finishes and then measures
        // from before the build, e.g. 2000 ms or more.
        TestSupport.waitFor(() -> welcome.isFinishing());

        assertTrue(System.currentTimeMillis() - start >= 2000);
        Intent next = shadowOf((Activity) welcome).getNextStartedActivity();
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
    }
}
