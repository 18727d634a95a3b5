/*
 * Covers the circle user centre and the screens it opens, each built by Robolectric from the
 * intent the centre recorded. setUp starts the test server and registers and signs in one user,
 * me, whose id is kept for mentions and follows. tap() clicks a row and returns the started
 * intent. fanLikesAndComments creates notice data: me publishes a post, a second user follows me,
 * likes the post and comments on it with me in the mention list, and me is signed in again, so
 * tests continue as me. Other tests publish posts or videos as me directly before opening a
 * screen.
 */
package com.quavifen.zunlan.fragment3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavifen.zunlan.TestSupport.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.OkGo;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.add.VideoViewFullActivity;
import com.quavifen.zunlan.fragment3.adapter.NocticeAdapter;
import com.quavifen.zunlan.fragment5.SocialcontactActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import view.PDVFullscreenActivity;

/**
 * The circle's user centre with its counters, and the screens it opens: notices, photos (and a
 * picture full screen), videos (and playing one), history and fans.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    /**
     * me is the registered account name, used to sign back in; myId is the server id that others
     * follow and mention.
     */
    private String me;
    private int myId;

    @Before
    public void setUp() {
        TestSupport.server();
        me = TestUsers.register("车友");
        myId = TestSupport.signIn(me, "123456").getData().getId();
    }

    /** Taps a row of the user centre and returns the screen it starts. */
    private static Intent tap(Activity activity, int id) {
        TestSupport.click(activity.findViewById(id));
        // getNextStartedActivity returns null when the click started nothing, which
        // carOwnerRowWaitsForTheProfile asserts.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Another user who follows me, likes my newest post and comments on it with an @ to me. */
    private void fanLikesAndComments(int comments) {
        CircleData.publish("我的新车", 3);
        // Read right after publish while me is still signed in, so it is me's post.
        final int post = CircleData.lastPostId();
        TestSupport.signIn(TestUsers.register("热心车友"), "123456");
        CircleData.follow(myId);
        CircleData.call(l -> CircleData.dao().addFabulous(post, CircleData.userkey(), 0, l));
        for (int i = 0; i < comments; i++) {
            // comments may be 0, as in the counters test, so no comment or mention is made then;
            // with 25 the comment notices span three pages.
            CircleData.call(l -> CircleData.dao().commitComment(post, CircleData.userkey(), "真帅",
                    new ArrayList<>(Collections.singletonList(myId)), l));
        }
        // Back to me, so the calling test sees me's centre and notices.
        TestSupport.signIn(me, "123456");
    }

    @Test
    public void showsTheCountersAndOpensFriendsFollowsAndFans() {
        // One fan who follows me while me follows nobody: fans 1, follows 0 and friends 0, since
        // friends need following both ways as in CircleData.friends.
        fanLikesAndComments(0);
        final UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // The fans count is awaited because the centre fills its counters from a reply.
        TestSupport.waitFor(() -> "1".equals(text(activity, R.id.tv_num_fans)));
        assertEquals("车友", text(activity, R.id.tv_username));
        assertEquals("0", text(activity, R.id.tv_num_attention));
        assertEquals("0", text(activity, R.id.tv_num_friend));

        Intent fans = tap(activity, R.id.ll_num_fans);
        assertEquals(SocialcontactActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(3, fans.getIntExtra("type", 0));
        final RecyclerView list = (RecyclerView) Robolectric.buildActivity(SocialcontactActivity.class, fans).setup().get()
                .findViewById(R.id.social_contact_rcl);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contact_nickname_tv) != null);
        assertEquals("热心车友", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.contact_nickname_tv)).getText().toString());
    }

    @Test
    public void carOwnerRowWaitsForTheProfile() {
        // data is static, so a profile left by an earlier test in the same JVM would make the row
        // work at once; clearing it brings back a first start.
        UserCenterActivity.data = null; // as on the first open after the app starts
        // create() only, and the click below comes before the profile reply is handled, so the row
        // must start nothing; after settle the reply is in and the same row opens the car owner
        // form.
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).create().get();
        center.findViewById(R.id.ll_user_car).performClick(); // before the profile's reply
        assertNull(shadowOf(center).getNextStartedActivity());

        TestSupport.settle();
        Intent form = tap(center, R.id.ll_user_car);
        assertEquals(CertificationCaruserActivity.class.getName(), form.getComponent().getClassName());
    }

    @Test
    public void noticesOfEachKind() {
        // One comment, so the comment and mention lists each hold exactly one entry.
        fanLikesAndComments(1);
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();

        // Each row opens the notice list of one kind: ll_my_collect the likes, ll_my_reply the
        // comments; the mention list has no row here and is opened from a bare intent with its
        // tag.
        NocticeAdapter notices = CircleData.notices(tap(activity, R.id.ll_my_notice));
        assertTrue(notices.getData().size() >= 2); // the welcome and the new follower
        NocticeAdapter likes = CircleData.notices(tap(activity, R.id.ll_my_collect));
        assertEquals(1, likes.getData().size());
        assertEquals("赞了你的圈子", likes.getData().get(0).getTitle());
        NocticeAdapter comments = CircleData.notices(tap(activity, R.id.ll_my_reply));
        assertEquals(1, comments.getData().size());
        assertEquals("真帅", comments.getData().get(0).getComment());
        NocticeAdapter mentions = CircleData.notices(new Intent().putExtra("tag", "@我的"));
        assertEquals(1, mentions.getData().size());
        assertEquals("热心车友", mentions.getData().get(0).getNickname());
    }

    @Test
    public void noticesLoadPageAfterPage() {
        // 25 comments make pages of 10, 10 and 5: the first load shows 10, one swipe brings at
        // least 20 and the next all 25.
        fanLikesAndComments(25);
        final UserNoticeActivity activity = Robolectric.buildActivity(UserNoticeActivity.class,
                new Intent().putExtra("tag", "评论")).setup().get();
        final RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rv_notice);
        final NocticeAdapter adapter = (NocticeAdapter) rows.getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 10);
        CircleData.swipeToEnd(rows);
        TestSupport.waitFor(() -> adapter.getData().size() >= 20);
        CircleData.swipeToEnd(rows);
        TestSupport.waitFor(() -> adapter.getData().size() == 25);
    }

    @Test
    public void noticesRefreshedWhileAPageLoadsStartFromTheNewest() {
        CircleData.publish("我的新车", 3);
        final int post = CircleData.lastPostId();
        TestSupport.signIn(TestUsers.register("热心车友"), "123456");
        // 25 numbered comments without mentions, made in order, so the newest-first list reads
        // 评论25 down to 评论1.
        for (int i = 1; i <= 25; i++) {
            final String words = "评论" + i;
            CircleData.call(l -> CircleData.dao().commitComment(post, CircleData.userkey(), words, new ArrayList<Integer>(), l));
        }
        TestSupport.signIn(me, "123456");
        final UserNoticeActivity activity = Robolectric.buildActivity(UserNoticeActivity.class,
                new Intent().putExtra("tag", "评论")).setup().get();
        final RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rv_notice);
        final NocticeAdapter adapter = (NocticeAdapter) rows.getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 10);
        TestSupport.settle();

        // Position 10 is past the first page's 10 rows; scrolling to it starts the page-2 request
        // that the refresh below races.
        rows.scrollToPosition(10); // the footer
        // The OkHttp dispatcher behind OkGo; runningCallsCount counts requests in flight, showing
        // page 2 was asked for.
        final Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        TestSupport.waitFor(() -> requests.runningCallsCount() > 0 || adapter.getData().size() > 10); // the footer asks for page 2 (a quick reply may already be in)
        TestSupport.pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.srl_notice));
        TestSupport.settle();
        // Whatever the order of replies, rows must run newest first without gaps: index 0 is 评论25,
        // index 9 评论16, and a row at index 10 must be 评论15, so a late page 2 may only follow page
        // one, never mix into it or repeat it.
        assertTrue(adapter.getData().size() >= 10);
        for (int i = 0; i < adapter.getData().size(); i++) {
            assertEquals("评论" + (25 - i), adapter.getData().get(i).getComment());
        }
    }

    @Test
    public void myPhotosShowAPictureFullScreen() {
        CircleData.publish("风景", 1);
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // The photos screen is built from the intent the photo row started; its first day row's
        // grid holds the post's picture.
        Activity photos = Robolectric.buildActivity(MyPhotoActivity.class, tap(center, R.id.ll_photo)).setup().get();
        final ListView days = (ListView) photos.findViewById(R.id.lv_main);
        TestSupport.waitFor(() -> days.getChildCount() > 0);
        ViewGroup grid = (ViewGroup) days.getChildAt(0).findViewById(R.id.gv_main);
        grid.getChildAt(0).findViewById(R.id.ll_main).performClick();

        Intent full = shadowOf(photos).getNextStartedActivity();
        assertEquals(PDVFullscreenActivity.class.getName(), full.getComponent().getClassName());
        ViewPager pager = (ViewPager) Robolectric.buildActivity(PDVFullscreenActivity.class, full).setup().get()
                .findViewById(R.id.pdv_pager);
        // One published picture gives one full-screen page.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(full.getStringArrayListExtra("urls").get(0).startsWith("http://img.example/"));
    }

    @Test
    public void myVideosPlayOne() {
        CircleData.publish("试驾", 1, CircleData.video("drive.mp4"));
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        Activity videos = Robolectric.buildActivity(MyVideoActivity.class, tap(center, R.id.ll_video)).setup().get();
        final ListView list = (ListView) videos.findViewById(R.id.lv_main);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals("试驾", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rl_video).performClick();

        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoViewFullActivity.class.getName(), play.getComponent().getClassName());
        VideoView player = (VideoView) Robolectric.buildActivity(VideoViewFullActivity.class, play).setup().get()
                .findViewById(R.id.vv_video);
        // The player must load the path the list put in the "path" extra and be playing once set
        // up.
        assertEquals(play.getStringExtra("path"), shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());
    }

    /** Scrolls the list of a first page to its end: the 11th row comes below, the list stays at the end. */
    private static void nextPageBelow(final ListView list) {
        // Needs exactly 11 items behind the list: 10 on the first page and one on the next.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        CircleData.swipeToEnd(list);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 11);
        // Settling lets any further reply arrive; the count must still be 11, so a page is not
        // added twice.
        TestSupport.settle();
        assertEquals(11, list.getAdapter().getCount());
        // A first visible position above 0 means the list stayed scrolled down instead of jumping
        // back to the top when the page came.
        assertTrue(list.getFirstVisiblePosition() > 0);
    }

    @Test
    public void historyAndVideoPagesComeBelowWithoutJumpingBack() {
        File video = CircleData.video("drive.mp4");
        // Eleven video posts, each liked by me, so every history page and the video list have one
        // row beyond a first page of 10.
        for (int i = 1; i <= 11; i++) {
            CircleData.publish("试驾" + i, 1, video);
            final int post = CircleData.lastPostId();
            CircleData.call(l -> CircleData.dao().addFabulous(post, CircleData.userkey(), 0, l));
        }
        // the screens are in touch mode, as a phone's are
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Activity history = Robolectric.buildActivity(MyHistoryActivity.class).setup().get();
        ViewPager pager = (ViewPager) history.findViewById(R.id.view_pager);
        for (int i = 0; i < 3; i++) {
            // Idling the main looper after paging lets the chosen fragment create its view before
            // its list is read.
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            nextPageBelow((ListView) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                    .getItem(i).getView().findViewById(R.id.lv_main));
        }
        // Built without an intent, unlike the screens started by a tap.
        Activity videos = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        nextPageBelow((ListView) videos.findViewById(R.id.lv_main));
    }

    @Test
    public void deletesTwoVideosWhileTheFirstReplyIsOnItsWay() {
        for (String title : new String[]{"一", "二", "三"}) {
            CircleData.publish(title, 1, CircleData.video(title + ".mp4"));
        }
        Activity videos = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        final ListView list = (ListView) videos.findViewById(R.id.lv_main);
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        // newest first: 三, 二, 一; 二's dialog opens before the reply for 三 is in
        list.getChildAt(0).findViewById(R.id.ll_del).performClick();
        MaterialDialog first = (MaterialDialog) ShadowDialog.getLatestDialog();
        first.getActionButton(DialogAction.POSITIVE).performClick();
        // Row 1 is still 二 when tapped because the list has not yet shrunk from the first delete.
        list.getChildAt(1).findViewById(R.id.ll_del).performClick();
        MaterialDialog second = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The second dialog is confirmed only after the first delete has removed a row, so both
        // deletes must hit the right videos and leave 一.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        second.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("一", text(list.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void historyShowsMyPostsLikesAndCircle() {
        // One post in category 2 liked by me, so each of the three history pages has at least one
        // row.
        CircleData.publish("第一次自驾", 2);
        final int post = CircleData.lastPostId();
        CircleData.call(l -> CircleData.dao().addFabulous(post, CircleData.userkey(), 0, l));
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        Activity history = Robolectric.buildActivity(MyHistoryActivity.class, tap(center, R.id.ll_history)).setup().get();
        final ViewPager pager = (ViewPager) history.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            final ListView list = (ListView) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                    .getItem(i).getView().findViewById(R.id.lv_main);
            TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        }
    }
}
