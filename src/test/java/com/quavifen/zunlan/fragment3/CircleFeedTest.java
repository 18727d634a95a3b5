package com.quavifen.zunlan.fragment3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.fragment3.adapter.CircleFriendAdapter;
import com.quavifen.zunlan.fragment3.adapter.FindAdapter;

import dao.ApiDao.ApiMemberLogin;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        author = CircleData.register("问答作者");
        authorId = CircleData.signIn(author, "123456").getData().getId();
        for (int i = 1; i <= 21; i++) {
            CircleData.publish("问答" + i, 4);
        }
    }

    /** Opens the main screen on the circle tab for the user and returns the tab's pager. */
    private ViewPager openCircleTab(String phone) {
        ApiMemberLogin bean = CircleData.signIn(phone, "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class)
                .putExtra("login", bean).putExtra("open", 2);
        final MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> main.findViewById(R.id.view_pager) != null);
        return (ViewPager) main.findViewById(R.id.view_pager);
    }

    private static Fragment page(ViewPager pager, int i) {
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static void refresh(SwipeRefreshLayout layout) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    @Test
    public void recommendedAndCategoryFeedsRefreshAndLoadMore() throws Exception {
        authorPosts();
        String viewer = CircleData.register("看客");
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
        refresh((SwipeRefreshLayout) page(pager, 5).getView().findViewById(R.id.srl_main));
        TestSupport.waitFor(() -> adapter.getData().size() == 10 && "刚发的问答".equals(adapter.getData().get(0).getContent()));
    }

    @Test
    public void followedUsersFeedRefreshesAndLoadsMore() throws Exception {
        authorPosts();
        String viewer = CircleData.register("粉丝");
        CircleData.signIn(viewer, "123456");
        CircleData.follow(authorId);
        ViewPager pager = openCircleTab(viewer);

        final RecyclerView followed = (RecyclerView) page(pager, 0).getView().findViewById(R.id.rv_main);
        final CircleFriendAdapter adapter = (CircleFriendAdapter) followed.getAdapter();
        TestSupport.waitFor(() -> adapter.getItemCount() == 20);
        CircleData.swipeToEnd(followed);
        TestSupport.waitFor(() -> adapter.getItemCount() > 20);

        refresh((SwipeRefreshLayout) page(pager, 0).getView().findViewById(R.id.srl_main));
        TestSupport.waitFor(() -> adapter.getItemCount() == 20);
    }
}
