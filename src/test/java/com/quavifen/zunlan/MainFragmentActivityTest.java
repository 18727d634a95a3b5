package com.quavifen.zunlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.quavifen.zunlan.fragment2.Fragment2;
import com.quavifen.zunlan.fragment3.Fragment3;
import com.quavifen.zunlan.fragment4.Fragment41;
import com.quavifen.zunlan.fragment5.Fragment5;
import com.quavifen.zunlan.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The tab host: which tab each bottom button shows, the sign-in gate on tabs 3 to 5 and the
 * double BACK exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** The one tab fragment that is not hidden (the five tabs are added first, in tab order). */
    private static Fragment shown(MainFragmentActivity activity) {
        Fragment shown = null;
        // Takes the first five fragments as the tabs; with fewer than five, subList throws.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments().subList(0, 5);
        for (Fragment fragment : fragments) {
            if (!fragment.isHidden()) {
                // A second visible fragment fails here, so each tab switch must hide the tab shown
                // before it.
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }

    private static int labelColor(MainFragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void tab2ShowsRentalCars() {
        MainFragmentActivity activity = TestUsers.main(null);
        TestSupport.click(activity.findViewById(R.id.main_tab2_ll));
        assertTrue(shown(activity) instanceof Fragment2);
        // The selected label takes tab_text_color and the others take tab_text_color_no.
        assertEquals(activity.getResources().getColor(R.color.tab_text_color), labelColor(activity, R.id.main_tab2_tv));
        assertEquals(activity.getResources().getColor(R.color.tab_text_color_no), labelColor(activity, R.id.main_tab1_tv));
    }

    @Test
    public void tab2TappedBeforeTheTabsAreBuiltIsShownOnceTheyAre() {
        ActivityController<MainFragmentActivity> controller = Robolectric.buildActivity(MainFragmentActivity.class);
        // runs right after onCreate, ahead of the start-up step that builds the tabs
        new Handler(Looper.getMainLooper()).post(() -> controller.get().findViewById(R.id.main_tab2_ll).performClick());
        MainFragmentActivity activity = controller.setup().get();
        // Waits up to ten seconds for all five tab fragments, then checks that the early tap still
        // ended on tab 2.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() >= 5);
        assertTrue(shown(activity) instanceof Fragment2);
        assertEquals(activity.getResources().getColor(R.color.tab_text_color), labelColor(activity, R.id.main_tab2_tv));
    }

    @Test
    public void tabs3To5SignedOutOpenLogin() {
        // A fresh signed-out screen for each tab, since each tap finishes the screen it came from.
        for (int tab : new int[]{R.id.main_tab3_ll, R.id.main_tab4_ll, R.id.main_tab5_ll}) {
            MainFragmentActivity activity = TestUsers.main(null);
            TestSupport.click(activity.findViewById(tab));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void tabs3To5SignedIn() {
        MainFragmentActivity activity = TestUsers.mainSignedIn(TestUsers.OWNER);
        // The chat login runs for a signed-in user.
        assertEquals("13800000000", EMClient.getInstance().getCurrentUser());
        // Each tap is checked right after it, so every switch must leave only the new tab shown.
        TestSupport.click(activity.findViewById(R.id.main_tab3_ll));
        assertTrue(shown(activity) instanceof Fragment3);
        TestSupport.click(activity.findViewById(R.id.main_tab4_ll));
        assertTrue(shown(activity) instanceof Fragment41);
        TestSupport.click(activity.findViewById(R.id.main_tab5_ll));
        assertTrue(shown(activity) instanceof Fragment5);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnceShowsHintTwiceExits() {
        MainFragmentActivity activity = TestUsers.main(null);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first BACK only shows the hint toast (press back again to exit the app). The second,
        // sent with no looper time in between, finishes the screen.
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
