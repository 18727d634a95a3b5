package com.quavifen.zunlan.fragment3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment3.adapter.CircleFriendAdapter;
import com.quavifen.zunlan.fragment3.adapter.FindAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The circle tab: the followed users' feed, the recommended feed and a category feed, each
 * refreshed and paged.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {

    private static String author;
    private static int authorId;

    /** One author with 21 posts in category 4, made once per JVM (no seed post is in it). */
    private static void authorPosts() {
        if (author != null) {
            return;
        }
        author = TestUsers.register("问答作者");
        authorId = TestSupport.signIn(author, TestUsers.PASSWORD).getData().getId();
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

        pager.setCurrentItem(5);
        final RecyclerView category = (RecyclerView) page(pager, 5).getView().findViewById(R.id.rv_main);
        final FindAdapter adapter = (FindAdapter) category.getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 10);
        assertEquals("问答21", adapter.getData().get(0).getContent());
        CircleData.swipeToEnd(category);
        TestSupport.waitFor(() -> adapter.getData().size() > 10);

        CircleData.publish("刚发的问答", 4);
        TestSupport.pullToRefresh((SwipeRefreshLayout) page(pager, 5).getView().findViewById(R.id.srl_main));
        TestSupport.waitFor(() -> "刚发的问答".equals(adapter.getData().get(0).getContent()));
    }

    @Test
    public void followedUsersFeedRefreshesAndLoadsMore() {
        authorPosts();
        String viewer = TestUsers.register("粉丝");
        TestSupport.signIn(viewer, TestUsers.PASSWORD);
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
