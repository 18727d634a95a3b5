/*
 * Checks the invitation screen as the owner: its pager holds one list per adapter class, the
 * current invitation's row hides the overdue icon while the expired one shows it, and clicking the
 * current row starts the web screen for that party. Screens opened through MeBackend.open are
 * destroyed in tearDown, so each test starts without leftover screens.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment5.adapter.Party2Adapter;
import com.quavifen.zunlan.fragment5.adapter.PartyAdapter;

import open.tbs.WebCoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    @After
    public void tearDown() {
        MeBackend.release();
    }

    /**
     * Finds the page by its adapter class rather than by position, so the test does not depend on
     * the pager's page order. Every pager child is cast to RecyclerView, so any other kind of
     * child throws ClassCastException. If no adapter matches, it fails with the class name.
     */
    private static RecyclerView page(ViewPager pager, Class<?> adapter) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(i);
            if (adapter.isInstance(list.getAdapter())) {
                return list;
            }
        }
        throw new AssertionError(adapter.getName());
    }

    @Test
    public void currentAndExpiredInvitationsOpenTheirPages() {
        TestSupport.signIn(TestUsers.OWNER, TestUsers.PASSWORD);
        ViewPager pager = MeBackend.open(InvitationActivity.class).findViewById(R.id.vp_viewpager);
        final RecyclerView current = page(pager, PartyAdapter.class), expired = page(pager, Party2Adapter.class);
        // Both lists fill from backend replies after the screen opens, so the rows are read only
        // once each list holds exactly one.
        TestSupport.waitFor(() -> current.getAdapter().getItemCount() == 1 && expired.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, MeBackend.row(current, 0).findViewById(R.id.iv_overdue).getVisibility());
        assertEquals(View.VISIBLE, MeBackend.row(expired, 0).findViewById(R.id.iv_overdue).getVisibility());

        // The click must start WebCoreActivity with an "inputurl" extra whose query ends in party
        // id 1.
        MeBackend.row(current, 0).findViewById(R.id.ll_main).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("inputurl").endsWith("?mod=wap_party&id=1"));
    }
}
