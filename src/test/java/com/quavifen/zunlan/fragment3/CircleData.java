package com.quavifen.zunlan.fragment3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.fragment3.activity.ChoiceFriendActivity;
import com.quavifen.zunlan.fragment3.adapter.NocticeAdapter;

import config.Service.LocationService;

import dao.ApiDao.ApiCircleHistory;
import dao.ApiDao.PubResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;

import operation.GetCircleDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Data the circle tests make through the app's own requests (posts, follows, friends), small real
 * image and video files, the friend picker answered, a finger swipe.
 */
public final class CircleData {

    private CircleData() {
    }

    /** Publishes a picture post of the signed-in user in category exploreId. */
    public static void publish(String content, int exploreId) {
        publish(content, exploreId, null);
    }

    /** Publishes a post of the signed-in user: a picture, or a video with its picture. */
    public static void publish(String content, int exploreId, File video) {
        final PubResult[] reply = new PubResult[1];
        dao().releaseDynamic(exploreId, content, Collections.singletonList(image("post.png")), video,
                video == null ? 0 : 1, "上海", new ArrayList<Integer>(), new GetCircleDao.OkGoFinishPostFileListener<PubResult>() {
                    @Override
                    public void onSuccess(String body, PubResult result) {
                        reply[0] = result;
                    }

                    @Override
                    public void onError(String msg) {
                        throw new AssertionError(msg);
                    }
                });
        TestSupport.waitFor(() -> reply[0] != null && reply[0].getErrcode() == 0);
    }

    /** Sends one request of the signed-in user and waits for its success. */
    public static void call(Consumer<GetCircleDao.OkGoFinishListener<PubResult>> request) {
        final PubResult[] reply = new PubResult[1];
        request.accept(new GetCircleDao.OkGoFinishListener<PubResult>() {
            @Override
            public void onSuccess(String body, PubResult result) {
                reply[0] = result;
            }
        });
        TestSupport.waitFor(() -> reply[0] != null);
        if (reply[0].getErrcode() != 0) {
            throw new AssertionError(reply[0].getMessage());
        }
    }

    public static GetCircleDao dao() {
        return new GetCircleDao(RuntimeEnvironment.getApplication());
    }

    public static String userkey() {
        return MainFragmentActivity.mainBean.getData().getUserkey();
    }

    /** Id of the signed-in user's newest post. */
    public static int lastPostId() {
        final ApiCircleHistory[] reply = new ApiCircleHistory[1];
        dao().getApi_circleHistory(new GetCircleDao.OkGoFinishListener<ApiCircleHistory>() {
            @Override
            public void onSuccess(String body, ApiCircleHistory result) {
                reply[0] = result;
            }
        }, 1, 10, 0, 0);
        TestSupport.waitFor(() -> reply[0] != null);
        return reply[0].getData().get(0).getId();
    }

    /** Two users follow each other, which makes them friends; returns b's id. */
    public static int friends(String a, String b) {
        int idA = TestSupport.signIn(a, "123456").getData().getId();
        int idB = TestSupport.signIn(b, "123456").getData().getId();
        follow(idA);
        TestSupport.signIn(a, "123456");
        follow(idB);
        return idB;
    }

    /**
     * Answers the friend list the activity opened for a result: the first friend is ticked and
     * "完成" tapped in ChoiceFriendActivity, whose result goes back to the activity.
     */
    public static void pickFirstFriend(Activity activity) {
        ShadowActivity.IntentForResult choice = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ChoiceFriendActivity.class, choice.intent).setup().get();
        final RecyclerView friends = (RecyclerView) picker.findViewById(R.id.social_contact_rcl);
        TestSupport.waitFor(() -> friends.findViewHolderForAdapterPosition(0) != null
                && friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contact_nickname_tv) != null);
        friends.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.tv_wancheng).performClick();
        shadowOf(activity).receiveResult(choice.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The signed-in user follows userid. */
    public static void follow(int userid) {
        call(l -> dao().followCircle(userid, userkey(), l));
    }

    /** Lets bindService reach the app's location service, as the system would. */
    public static void locationService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LocationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(LocationService.class, intent).create().get().onBind(intent));
    }

    /** A small real PNG file in the app's cache dir. */
    public static File image(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Opens the notice list the intent names (its "tag") and returns its rows once the first page is in. */
    public static NocticeAdapter notices(Intent intent) {
        final UserNoticeActivity activity = Robolectric.buildActivity(UserNoticeActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> activity.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        return (NocticeAdapter) ((RecyclerView) activity.findViewById(R.id.rv_notice)).getAdapter();
    }

    /** Finger drags up the list until it shows its end. */
    public static void swipeToEnd(View list) {
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) {
            swipeUp(list);
        }
    }

    /** A small video file, whose first frame the media retriever knows. */
    public static File video(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        return file;
    }

    /** A finger drag from the lower to the upper part of the view, as a user scrolls a list down. */
    public static void swipeUp(View view) {
        float x = view.getWidth() / 2f;
        long t = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.getHeight() - 10, 0));
        for (int i = 1; i <= 10; i++) {
            t += 100;
            view.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, x, view.getHeight() - 10 - i * (view.getHeight() - 20) / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, t + 100, MotionEvent.ACTION_UP, x, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
