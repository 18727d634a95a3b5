package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment3.adapter.TheFragmentPagerAdapter;
import com.quavifen.zunlan.fragment5.Activity.NoticeActivity;
import com.quavifen.zunlan.fragment5.Activity.PersonalHomePageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The personal home page (own posts) and its notices (likes received). */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageTest {

    @After
    public void tearDown() {
        MeBackend.release();
    }

    private static RecyclerView list(ViewPager pager, int page, int id) {
        return ((TheFragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(id);
    }

    @Test
    public void homePageListsOwnPostsAndTheLikesReceived() {
        String key = MeBackend.userkey(TestUsers.OWNER), fan = TestUsers.verified("点赞的车友");
        String post = MeBackend.act("api_circle", "act", "news_list", "userkey", key, "page", "1", "pagesize", "10", "id", "0")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        MeBackend.act("api_circle", "act", "zanadd", "userkey", MeBackend.userkey(fan), "id", post, "typeid", "0");
        TestSupport.signIn(TestUsers.OWNER, TestUsers.PASSWORD);

        final PersonalHomePageActivity home = MeBackend.open(PersonalHomePageActivity.class);
        final RecyclerView posts = list((ViewPager) home.findViewById(R.id.view_pager), 0, R.id.rv_main);
        TestSupport.waitFor(() -> posts.getAdapter().getItemCount() > 0 && home.findViewById(R.id.tv_praiseNum).getVisibility() == View.VISIBLE);
        assertEquals("星海车友", ((TextView) home.findViewById(R.id.tv_username)).getText().toString());

        TestSupport.click(home.findViewById(R.id.ll_praise));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), next.getComponent().getClassName());
        NoticeActivity notices = MeBackend.open(NoticeActivity.class, next).get();
        final RecyclerView received = list((ViewPager) notices.findViewById(R.id.vp_viewpager), 1, R.id.rv_notice);
        TestSupport.waitFor(() -> received.getAdapter().getItemCount() > 0);
    }
}
