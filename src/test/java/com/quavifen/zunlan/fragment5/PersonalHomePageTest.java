/*
 * Tests the personal home page and its notice screen, and two notice and history list behaviours.
 * The first test seeds data through the backend before signing in: a new user likes the owner's
 * first post, and the owner likes the first circle post by someone else. The home page must then
 * list the owner's posts and nickname, and its praise entry must lead to notices whose given and
 * received pages each show a like. The other tests check a recycled history row, and comments that
 * load page after page and load again after the screen is recreated.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.quavifen.zunlan.TestSupport.text;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment3.adapter.TheFragmentPagerAdapter;
import com.quavifen.zunlan.fragment5.Activity.NoticeActivity;
import com.quavifen.zunlan.fragment5.Activity.PersonalHomePageActivity;
import com.quavifen.zunlan.fragment5.adapter.MyHistoryAdapter;

import dao.ApiDao.ApiCircleHistory;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The personal home page (own posts) and its notices (likes given and received). */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageTest {

    @After
    public void tearDown() {
        MeBackend.release();
    }

    /**
     * Takes the view from the fragment the pager adapter returns for the page, so that fragment's
     * view must already exist.
     */
    private static RecyclerView list(ViewPager pager, int page, int id) {
        return ((TheFragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(id);
    }

    @Test
    public void homePageListsOwnPostsAndTheLikesGivenAndReceived() {
        String key = MeBackend.userkey(TestUsers.OWNER), fan = TestUsers.verified("点赞的车友");
        // Takes the id of the first post on page 1 of the owner's news list.
        String post = MeBackend.act("api_circle", "act", "news_list", "userkey", key, "page", "1", "pagesize", "10", "id", "0")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        MeBackend.act("api_circle", "act", "zanadd", "userkey", MeBackend.userkey(fan), "id", post, "typeid", "0");
        // Only the first post by another user is liked, so the owner gives exactly one like.
        for (JsonElement row : MeBackend.act("api_circle", "act", "circlelist", "userkey", key, "page", "1").getAsJsonArray("data")) {
            if (!TestUsers.OWNER.equals(row.getAsJsonObject().get("username").getAsString())) {
                MeBackend.act("api_circle", "act", "zanadd", "userkey", key, "id", row.getAsJsonObject().get("id").getAsString(), "typeid", "0");
                break;
            }
        }
        TestSupport.signIn(TestUsers.OWNER, TestUsers.PASSWORD);

        final PersonalHomePageActivity home = MeBackend.open(PersonalHomePageActivity.class);
        final RecyclerView posts = list((ViewPager) home.findViewById(R.id.view_pager), 0, R.id.rv_main);
        // Waits for both the posts and the praise count, since each arrives from its own reply.
        TestSupport.waitFor(() -> posts.getAdapter().getItemCount() > 0 && home.findViewById(R.id.tv_praiseNum).getVisibility() == View.VISIBLE);
        assertEquals("星海车友", ((TextView) home.findViewById(R.id.tv_username)).getText().toString());

        TestSupport.click(home.findViewById(R.id.ll_praise));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), next.getComponent().getClassName());
        NoticeActivity notices = MeBackend.open(NoticeActivity.class, next).get();
        final RecyclerView given = list((ViewPager) notices.findViewById(R.id.vp_viewpager), 0, R.id.rv_notice);
        final RecyclerView received = list((ViewPager) notices.findViewById(R.id.vp_viewpager), 1, R.id.rv_notice);
        // Checks laid-out children rather than adapter counts, since the titles are read from the
        // first child of each list.
        TestSupport.waitFor(() -> given.getChildCount() > 0 && received.getChildCount() > 0);
        assertEquals("赞了", text(given.getChildAt(0), R.id.tv_title));
        assertEquals("赞了你的圈子", text(received.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void aHistoryRowThatShowedAVideoPlaysNothingForAPhotoPost() {
        // The first post is a video post (typeid 1) and the second a photo post (typeid 2) with no
        // video.
        List<ApiCircleHistory.DataBean> posts = new Gson().fromJson("[{'id':1,'typeid':1,'video':'http://img.example/v.mp4','thumbpic':['http://img.example/a.png']},"
                + "{'id':2,'typeid':2,'thumbpic':['http://img.example/b.png']}]", new TypeToken<List<ApiCircleHistory.DataBean>>() { }.getType());
        MyHistoryAdapter adapter = new MyHistoryAdapter(RuntimeEnvironment.getApplication(), posts);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, list);
        // Rebinding the video row for the photo post must leave its video area starting nothing
        // when clicked.
        adapter.getView(1, row, list); // the video row recycled for the photo post
        row.findViewById(R.id.rl_video).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void commentsGivenLoadPageAfterPageAndComeBackWhenTheScreenIsRecreated() {
        String me = TestUsers.verified("评论的车友"), key = MeBackend.userkey(me), post = null;
        // With no break, the last post by "kefu" on page 1 is the one commented on.
        for (JsonElement row : MeBackend.act("api_circle", "act", "circlelist", "userkey", key, "page", "1").getAsJsonArray("data")) {
            if ("kefu".equals(row.getAsJsonObject().get("username").getAsString())) {
                post = row.getAsJsonObject().get("id").getAsString();
            }
        }
        for (int i = 0; i < 25; i++) {
            MeBackend.act("api_circle", "act", "commentadd", "userkey", key, "id", post, "content", "评论" + i);
        }
        TestSupport.signIn(me, TestUsers.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class);
        intent.putExtra("tag", "评论");
        ActivityController<NoticeActivity> notices = MeBackend.open(NoticeActivity.class, intent);
        final RecyclerView given = list((ViewPager) notices.get().findViewById(R.id.vp_viewpager), 0, R.id.rv_notice);
        // More than 10 items means the first page of 10 rows and its footer have arrived.
        TestSupport.waitFor(() -> given.getAdapter().getItemCount() > 10);
        // 25 comments in pages of 10 take three loads: 11, then 21, then 26 items. The third
        // scroll reaches the footer with nothing left to load, so the count must stay at 26.
        for (int i = 0; i < 3; i++) { // to the footer, which asks for the next page
            given.scrollToPosition(given.getAdapter().getItemCount() - 1);
            TestSupport.settle();
        }
        assertEquals(26, given.getAdapter().getItemCount()); // 25 rows and the footer

        // The restored page 0 fragment is found by the pager's tag and starts again from its first
        // page, giving 10 rows and the footer.
        notices.recreate();
        Fragment page = notices.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_viewpager + ":0");
        final RecyclerView again = page.getView().findViewById(R.id.rv_notice);
        TestSupport.waitFor(() -> again.getAdapter().getItemCount() == 11); // the first page and the footer
    }
}
