/*
 * Drives the publish screen through its media menu (gallery or short video), answers the pickers
 * through Robolectric's recorded results, and presses the publish button, checking the toast and
 * whether the activity finishes. Most tests use open(), which registers and signs in a fresh user
 * before start() builds the screen. The mention test instead makes two linked users with
 * CircleData, publishes, then signs in as the friend to read the post from the mentions list.
 * Picture and video answers are fed back with receiveResult, because Robolectric only records
 * started activities and never runs them.
 */
package com.quavifen.zunlan.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.config.PictureConfig;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment3.CircleData;
import com.quavifen.zunlan.fragment3.adapter.NocticeAdapter;

import dao.ApiDao.ApiExploreList;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a post: text with pictures, with a video, and refused without text or media.
 */
@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    @Before
    public void setUp() {
        // Each test first touches the test server.
        TestSupport.server();
    }

    private AddActivity open() {
        // The literal "123456" is the same password TestUsers registers every user with.
        TestSupport.signIn(TestUsers.register("发布者"), "123456");
        return start();
    }

    /** Opens the publish screen, whose location field binds the location service. */
    private static AddActivity start() {
        // This runs before the activity is built, because setup() creates the screen and its
        // location field binds the location service then.
        CircleData.locationService();
        return Robolectric.buildActivity(AddActivity.class).setup().get();
    }

    /** Taps the picture button and the menu item which (0 gallery, 1 short video). */
    private static void chooseMedia(AddActivity activity, int which) {
        TestSupport.click(activity.findViewById(R.id.img_sel));
        // The menu is the latest MaterialDialog, and clickRow taps row 0 or row 1 of its list.
        TestSupport.clickRow(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), which);
    }

    /** Answers the gallery the app opened with the given picture files. */
    private static void pickPictures(Activity activity, File... files) {
        // The gallery must have been started with CHOOSE_REQUEST. Only the first file goes back as
        // the result's data, so any further files are not used.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        Intent result = new Intent().setData(Uri.fromFile(files[0]));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
    }

    private static void publish(AddActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edt_content)).setText(text);
        // tv_click is the publish button; the text has to be set before it is pressed.
        activity.findViewById(R.id.tv_click).performClick();
    }

    @Test
    public void publishesTextWithPictures() {
        AddActivity activity = open();
        chooseMedia(activity, 0);
        pickPictures(activity, CircleData.image("a.png"));
        // One picked picture gives a count of 2, so the grid holds one cell beyond the pictures.
        assertEquals(2, ((GridView) activity.findViewById(R.id.noScrollgridview)).getAdapter().getCount());

        publish(activity, "周末去洗车");
        // Publishing replies asynchronously, so the test waits until the screen finishes before it
        // reads the toast.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishesWithMentionedFriends() {
        String me = TestUsers.register("小王");
        String friend = TestUsers.register("阿杰");
        CircleData.friends(me, friend);
        // start() is called rather than open(), so no third user is registered; the two users
        // above are the ones CircleData.friends links.
        AddActivity activity = start();
        chooseMedia(activity, 0);
        pickPictures(activity, CircleData.image("d.png"));

        // typing '@' opens the friend list; the picked friend comes back as "@nick "
        ((EditText) activity.findViewById(R.id.edt_content)).setText("一起自驾@");
        CircleData.pickFirstFriend(activity);
        // The nickname comes back followed by a space after the '@' that was typed.
        assertEquals("一起自驾@阿杰 ", ((EditText) activity.findViewById(R.id.edt_content)).getText().toString());

        activity.findViewById(R.id.tv_click).performClick();
        TestSupport.waitFor(activity::isFinishing);
        // the friend finds the post among the posts that @ them
        TestSupport.signIn(friend, "123456");
        // The tag "@我的" selects the list of posts that mention the signed-in user.
        NocticeAdapter mentions = CircleData.notices(new Intent().putExtra("tag", "@我的"));
        // The expected content has no trailing space, unlike the text typed above, so the space is
        // dropped somewhere between publishing and the list.
        assertEquals("一起自驾@阿杰", ((ApiExploreList.DataBean) mentions.getData().get(0)).getContent());
    }

    @Test
    public void publishesShortVideo() {
        AddActivity activity = open();
        chooseMedia(activity, 1);
        // Choosing the short video starts ScreenActivity for a result, not the gallery.
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScreenActivity.class.getName(), screen.intent.getComponent().getClassName());

        // ScreenActivity asks the camera for a video of at most 10 s and hands its file back
        Activity recorder = Robolectric.buildActivity(ScreenActivity.class, screen.intent).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(recorder).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        assertEquals(10, camera.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        File video = CircleData.video("clip.mp4");
        shadowOf(recorder).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The recorder answers with the video's file path in the "path" extra.
        assertEquals(video.getPath(), shadowOf(recorder).getResultIntent().getStringExtra("path"));

        // The recorder's own result intent is relayed to AddActivity as ScreenActivity's answer.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.rl_video).getVisibility());
        publish(activity, "新车试驾视频");
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableVideoIsNotTaken() {
        AddActivity activity = open();
        chooseMedia(activity, 1);
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // The path names a file in the cache dir that is never created.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK,
                new Intent().putExtra("path", new File(activity.getCacheDir(), "gone.mp4").getPath()));
        assertEquals("视频路径存在问题", ShadowToast.getTextOfLatestToast());
        // The picture button stays visible, so the user can choose media again.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.img_sel).getVisibility());
    }

    @Test
    public void refusesPostWithoutText() {
        AddActivity activity = open();
        chooseMedia(activity, 0);
        pickPictures(activity, CircleData.image("b.png"));
        // Two spaces are refused the same as no text.
        publish(activity, "  ");
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deletingEveryPictureAsksForPictureOrVideoAgain() {
        AddActivity activity = open();
        chooseMedia(activity, 0);
        pickPictures(activity, CircleData.image("c.png"));
        GridView grid = (GridView) activity.findViewById(R.id.noScrollgridview);
        // The delete control is taken from a fresh view of position 0 that the adapter builds, not
        // from the grid's laid-out child.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_del).performClick();

        publish(activity, "只有文字");
        assertEquals("请选择图片或拍摄短视频", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
