/*
 * Drives the detail screen of one circle post against the test server, along with the author's own
 * page. setUp starts the server, registers and signs in an author, publishes one picture post in
 * category 1 and keeps the author's account, user id and post id. open() builds
 * CircleDetailActivity with the extras a feed row passes and waits until the post's content is
 * shown, so each test acts on a loaded post. Every test except authorDeletesOwnPost signs in
 * another user first, so the screen sees a viewer rather than the author. confirm() and comment()
 * drive the confirmation dialog and the comment bar, and CircleData supplies friends, direct
 * requests and swipes.
 */
package com.quavifen.zunlan.fragment3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.quavifen.zunlan.TestSupport.text;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A post's page: like, comment, like a comment, follow, delete, forward; and blocking and
 * complaining from the author's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailActivityTest {

    /**
     * author is the account name TestUsers.register returns, used both to sign in and as the phone
     * extra; authorId and postId come from the server's replies in setUp.
     */
    private String author;
    private int authorId;
    private int postId;

    @Before
    public void setUp() {
        TestSupport.server();
        author = TestUsers.register("楼主");
        authorId = TestSupport.signIn(author, "123456").getData().getId();
        // The order counts: lastPostId reads the newest post of whoever is signed in, so it must
        // run right after publish and before any test signs in someone else.
        CircleData.publish("一起去露营", 1);
        postId = CircleData.lastPostId();
    }

    /** Opens the post as a feed row does: its id, the author's id and phone. */
    private CircleDetailActivity open() {
        // The post id goes in as an int but the author id as a String built from it; getIntExtra
        // and getStringExtra only find extras of their own type, so these types must not change.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class)
                .putExtra("id", postId).putExtra("userid", authorId + "").putExtra("phone", author);
        final CircleDetailActivity activity = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> "一起去露营".equals(text(activity, R.id.circle_detail_content)));
        return activity;
    }

    /**
     * Taps the positive button of the newest dialog, which must be a platform AlertDialog; the
     * cast fails on a MaterialDialog, so authorDeletesOwnPost presses that dialog's action button
     * itself.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Writes a comment: the text, the first emoji, and, when asked, the first friend @-mentioned. */
    private static void comment(CircleDetailActivity activity, String text, boolean mention) {
        TestSupport.click(activity.findViewById(R.id.ll_circle_detail_commenttv));
        EditText input = (EditText) activity.findViewById(R.id.circle_comment_edt);
        input.setText(text);
        // The cursor goes after the typed text; the row checked in
        // commentsWithEmojiAndMentionThenLikesTheComment expects the text, then the emoji code,
        // then the mention, in that order.
        input.setSelection(text.length());
        TestSupport.click(activity.findViewById(R.id.img_expression));
        TestSupport.click(activity.findViewById(R.id.circle_comment_biaoqing1));
        if (mention) {
            TestSupport.click(activity.findViewById(R.id.img_friend));
            CircleData.pickFirstFriend(activity);
        }
        // Clears earlier toasts so the wait below is met only by this commit's toast; without it a
        // second comment in the same test would pass on the first one's "评论成功".
        ShadowToast.reset();
        TestSupport.click(activity.findViewById(R.id.circle_comment_commit));
        TestSupport.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void likesAndUnlikesThePost() {
        // A fresh viewer who has not liked the post, so the count starts at 0 and each tap toggles
        // it: 0, then 1, then back to 0.
        TestSupport.signIn(TestUsers.register("路人"), "123456");
        final CircleDetailActivity activity = open();
        assertEquals("0", text(activity, R.id.circle_detail_num));

        // the like button of the bottom bar (the post's header holds a label of the same id)
        View like = activity.findViewById(R.id.circle_comment_tab).findViewById(R.id.circle_detail_zan);
        TestSupport.click(like);
        TestSupport.waitFor(() -> "1".equals(text(activity, R.id.circle_detail_num)));
        TestSupport.click(like);
        TestSupport.waitFor(() -> "0".equals(text(activity, R.id.circle_detail_num)));
    }

    @Test
    public void commentsWithEmojiAndMentionThenLikesTheComment() {
        String me = TestUsers.register("评论者");
        // friends leaves me signed in, following the new user who follows me back, so that user is
        // the first friend the picker lists for the mention.
        CircleData.friends(me, TestUsers.register("被提到的"));
        final CircleDetailActivity activity = open();
        comment(activity, "好地方", true);

        final RecyclerView comments = (RecyclerView) activity.findViewById(R.id.circle_detail_comment);
        // The adapter holds two items with the new comment at position 1; it is scrolled into view
        // so its view holder exists before it is read.
        TestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        comments.scrollToPosition(1);
        TestSupport.waitFor(() -> comments.findViewHolderForAdapterPosition(1) != null);
        View row = comments.findViewHolderForAdapterPosition(1).itemView;
        CharSequence shown = ((TextView) row.findViewById(R.id.circle_comment_content)).getText();
        // The typed text, the code of the first emoji, then "@" with the nickname the friend was
        // registered under.
        assertEquals("好地方[em_1]@被提到的", shown.toString());
        // the emoji code is shown as its picture
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class).length);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.circle_comment_tab).getVisibility());

        // Likes the comment; the view holder is fetched again inside the wait instead of reusing
        // row, since the list may rebind after the like reply.
        TestSupport.click(row.findViewById(R.id.circle_comment_ll));
        TestSupport.waitFor(() -> "1".equals(((TextView) comments.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.circle_comment_num)).getText().toString()));
    }

    @Test
    public void laterCommentsDoNotMentionEarlierFriendsAgain() {
        String me = TestUsers.register("评论者");
        String friend = TestUsers.register("老朋友");
        CircleData.friends(me, friend);
        CircleDetailActivity activity = open();
        // Only the first comment mentions the friend; the friend's "@我的" notices must then hold
        // exactly one entry, so the mention picked for the first comment must not be sent again
        // with the second.
        comment(activity, "第一条", true);
        comment(activity, "第二条", false);

        TestSupport.signIn(friend, "123456");
        assertEquals(1, CircleData.notices(new Intent().putExtra("tag", "@我的")).getData().size());
    }

    @Test
    public void nextCommentPageRefusedKeepsTheCommentsShown() {
        TestSupport.signIn(TestUsers.register("围观者"), "123456");
        // Twenty-one comments by the viewer, each awaited through CircleData.call, exist before
        // the screen opens, so its first load fills the adapter to 21 items and swiping to the end
        // asks for more.
        for (int i = 0; i < 21; i++) {
            CircleData.call(l -> CircleData.dao().commitComment(postId, CircleData.userkey(), "沙发", new ArrayList<Integer>(), l));
        }
        final CircleDetailActivity activity = open();
        final RecyclerView comments = (RecyclerView) activity.findViewById(R.id.circle_detail_comment);
        TestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 21);
        // the author deletes the post meanwhile, so the next page is refused
        TestSupport.signIn(author, "123456");
        CircleData.call(l -> CircleData.dao().ApiCircleDel(l, postId));
        CircleData.swipeToEnd(comments);
        TestSupport.settle();
        // A refused next page must leave the 21 items already shown as they were, neither cleared
        // nor added to.
        assertEquals(21, comments.getAdapter().getItemCount());
    }

    @Test
    public void followsAndUnfollowsTheAuthor() {
        TestSupport.signIn(TestUsers.register("关注者"), "123456");
        final CircleDetailActivity activity = open();
        assertEquals("+关注", text(activity, R.id.circle_detail_follow));

        TestSupport.click(activity.findViewById(R.id.circle_detail_follow));
        confirm();
        TestSupport.waitFor(() -> "√已关注".equals(text(activity, R.id.circle_detail_follow)));
        TestSupport.click(activity.findViewById(R.id.circle_detail_follow));
        confirm();
        TestSupport.waitFor(() -> "+关注".equals(text(activity, R.id.circle_detail_follow)));
    }

    @Test
    public void followWaitsForAPostThatDidNotLoad() {
        // The author, still signed in from setUp, deletes the post before the viewer signs in, so
        // the detail request the screen makes fails.
        CircleData.call(l -> CircleData.dao().ApiCircleDel(l, postId));
        TestSupport.signIn(TestUsers.register("迟到者"), "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class)
                .putExtra("id", postId).putExtra("userid", authorId + "").putExtra("phone", author);
        CircleDetailActivity activity = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        TestSupport.settle(); // the post is gone: the detail answers an error

        TestSupport.click(activity.findViewById(R.id.circle_detail_follow));
        // getLatestDialog may be null here; instanceof is false for null, so the assertion holds
        // whether no dialog or some other dialog was shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog); // no follow question
    }

    @Test
    public void authorDeletesOwnPost() {
        // No other user signs in, so the screen shows the author's own post with the delete
        // control; its question is a MaterialDialog, and confirming it finishes the screen.
        CircleDetailActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.circle_detail_delete).getVisibility());

        TestSupport.click(activity.findViewById(R.id.circle_detail_delete));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forwardsThePost() {
        TestSupport.signIn(TestUsers.register("转发者"), "123456");
        CircleDetailActivity activity = open();
        TestSupport.click(activity.findViewById(R.id.circle_detail_forward));
        Intent forward = shadowOf(activity).getNextStartedActivity();
        final FollowActivity follow = Robolectric.buildActivity(FollowActivity.class, forward).setup().get();
        assertEquals("一起去露营", text(follow, R.id.tv_content));

        ((EditText) follow.findViewById(R.id.edt_content)).setText("推荐给大家");
        TestSupport.click(follow.findViewById(R.id.tv_click));
        TestSupport.waitFor(follow::isFinishing);
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        // A fresh screen is opened so the forward count comes from a new detail reply rather than
        // the first screen's state; one forward makes it "1".
        final CircleDetailActivity again = open();
        assertEquals("1", text(again, R.id.circle_detail_num_fx));
    }

    @Test
    public void blocksAndComplainsFromTheAuthorsPage() {
        TestSupport.signIn(TestUsers.register("看客"), "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCircleInfo2Activity.class)
                .putExtra("userid", authorId).putExtra("phone", author);
        MyCircleInfo2Activity page = Robolectric.buildActivity(MyCircleInfo2Activity.class, intent).setup().get();
        final RecyclerView posts = (RecyclerView) page.findViewById(R.id.rv_main);
        TestSupport.waitFor(() -> posts.findViewHolderForAdapterPosition(0) != null
                && posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.circle_friend_follow) != null);
        View row = posts.findViewHolderForAdapterPosition(0).itemView;

        TestSupport.click(row.findViewById(R.id.circle_friend_follow));
        TestSupport.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.dialog_complaint));
        TestSupport.waitFor(() -> "投诉已提交，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.click(row.findViewById(R.id.circle_friend_follow));
        TestSupport.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.dialog_defriend));
        TestSupport.waitFor(() -> "已屏蔽该用户".equals(ShadowToast.getTextOfLatestToast()));
    }
}
