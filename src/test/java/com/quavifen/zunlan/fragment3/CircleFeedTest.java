/*
 * Exercises the circle tab of the main screen: openCircleTab signs a user in through TestUsers,
 * taps the tab and returns its ViewPager, and page() reads a page's fragment through the pager
 * adapter so its RecyclerView can be found. authorPosts supplies one author with 21 posts in
 * category 4 and keeps them in static fields, so tests that need them call it first and share the
 * same posts. Each test then checks loading, paging, refreshing or state across recreation for the
 * followed, recommended and category feeds.
 */
package com.quavifen.zunlan.fragment3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment3.adapter.CircleFriendAdapter;
import com.quavifen.zunlan.fragment3.adapter.FindAdapter;
import com.quavifen.zunlan.fragment3.fragment.AttentionFragment;
import com.quavifen.zunlan.fragment3.fragment.FindFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The circle tab: the followed users' feed, the recommended feed and a category feed, each
 * refreshed and paged.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {

    /**
     * Static, and author doubles as the made-once flag; authorId is set in the same run, so it is
     * only valid after authorPosts.
     */
    private static String author;
    private static int authorId;

    /** One author with 21 posts in category 4, made once per JVM (no seed post is in it). */
    private static void authorPosts() {
        if (author != null) {
            return;
        }
        author = TestUsers.register("问答作者");
        // Signed in as the author, so the posts below are the author's; this sign-in stays in
        // force until a test signs in someone else.
        authorId = TestSupport.signIn(author, TestUsers.PASSWORD).getData().getId();
        // 21 posts fill two pages of 10 in a category feed with one left for a third, and one page
        // of 20 with one over in the followed feed.
        for (int i = 1; i <= 21; i++) {
            CircleData.publish("问答" + i, 4);
        }
    }

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Opens the main screen signed in, taps the circle tab and returns the tab's pager. */
    private ViewPager openCircleTab(String phone) {
        MainFragmentActivity main = TestUsers.mainSignedIn(phone);
        TestSupport.click(main.findViewById(R.id.main_tab3_ll));
        return (ViewPager) main.findViewById(R.id.view_pager);
    }

    /**
     * Callers read the returned fragment's view, so this relies on getItem handing back the
     * fragment the pager shows.
     */
    private static Fragment page(ViewPager pager, int i) {
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    @Test
    public void recommendedAndCategoryFeedsRefreshAndLoadMore() {
        authorPosts();
        String viewer = TestUsers.register("看客");
        ViewPager pager = openCircleTab(viewer);

        final RecyclerView recommended = (RecyclerView) page(pager, 1).getView().findViewById(R.id.rv_main);
        TestSupport.waitFor(() -> ((FindAdapter) recommended.getAdapter()).getData().size() == 10);

        // Page 5 is the feed holding the category-4 posts, newest first, as "问答21" at position 0
        // shows.
        pager.setCurrentItem(5);
        final RecyclerView category = (RecyclerView) page(pager, 5).getView().findViewById(R.id.rv_main);
        final FindAdapter adapter = (FindAdapter) category.getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 10);
        assertEquals("问答21", adapter.getData().get(0).getContent());
        CircleData.swipeToEnd(category);
        TestSupport.waitFor(() -> adapter.getData().size() > 10);

        // Published by the viewer, who is signed in now; after the pull to refresh it must head
        // the category list.
        CircleData.publish("刚发的问答", 4);
        TestSupport.pullToRefresh((SwipeRefreshLayout) page(pager, 5).getView().findViewById(R.id.srl_main));
        TestSupport.waitFor(() -> "刚发的问答".equals(adapter.getData().get(0).getContent()));
    }

    @Test
    public void followFromAFarCategoryRefreshesTheTabsAway() {
        authorPosts();
        ViewPager pager = openCircleTab(TestUsers.register("新粉"));
        pager.setCurrentItem(5, false);
        // the followed and recommended pages are now away: no views, still listening
        assertEquals(null, page(pager, 1).getView());
        final RecyclerView category = (RecyclerView) page(pager, 5).getView().findViewById(R.id.rv_main);
        TestSupport.waitFor(() -> category.findViewHolderForAdapterPosition(0) != null);
        // The first row's bottom control opens a dialog whose content's first child's first child
        // is the follow entry.
        TestSupport.click(category.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_bottom));
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        TestSupport.click(((ViewGroup) menu.getChildAt(0)).getChildAt(0));
        TestSupport.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.settle();
        // No line logged under the EventBus tag after the follow may name FindFragment, including
        // the recommended page that has no view now.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) {
            assertFalse(item.msg, item.msg.contains(FindFragment.class.getName()));
        }
    }

    @Test
    public void circleTabIsRestoredWhenTheScreenIsRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class)
                .putExtra("login", TestSupport.signIn(TestUsers.register("转屏"), TestUsers.PASSWORD));
        ActivityController<MainFragmentActivity> main = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup();
        TestSupport.click(main.get().findViewById(R.id.main_tab3_ll));
        // recreate() destroys and rebuilds the activity from its saved state, so the circle tab
        // and its child fragments come back from that state.
        main.recreate();
        // the restored circle tab brings back its followed users' page
        final Fragment followed = TestUsers.tab(main.get(), Fragment3.class).getChildFragmentManager().getFragments().get(0);
        assertTrue(followed instanceof AttentionFragment);
        TestSupport.waitFor(() -> ((RecyclerView) followed.getView().findViewById(R.id.rv_main)).getAdapter() != null);
    }

    @Test
    public void followedUsersFeedRefreshesAndLoadsMore() {
        authorPosts();
        String viewer = TestUsers.register("粉丝");
        TestSupport.signIn(viewer, TestUsers.PASSWORD);
        // The viewer follows the author before the tab opens, so the followed feed starts with the
        // author's posts: a first page of 20, more after the swipe, and back to 20 once the
        // refresh reloads page one.
        CircleData.follow(authorId);
        ViewPager pager = openCircleTab(viewer);

        final RecyclerView followed = (RecyclerView) page(pager, 0).getView().findViewById(R.id.rv_main);
        final CircleFriendAdapter adapter = (CircleFriendAdapter) followed.getAdapter();
        TestSupport.waitFor(() -> adapter.getItemCount() == 20);
        CircleData.swipeToEnd(followed);
        // each scroll state at the end asks for the next page, so one swipe may ask twice: the list
        // comes to rest and all replies are in before the refresh, or a late one adds to its page
        TestSupport.waitFor(() -> followed.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        TestSupport.settle();
        assertTrue(adapter.getItemCount() > 20);

        TestSupport.pullToRefresh((SwipeRefreshLayout) page(pager, 0).getView().findViewById(R.id.srl_main));
        TestSupport.settle();
        assertEquals(20, adapter.getItemCount());
    }
}
