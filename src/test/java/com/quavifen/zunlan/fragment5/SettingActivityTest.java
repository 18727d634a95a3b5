/*
 * Exercises the settings screen against the test server obtained in setUp. One test changes the
 * nickname, sex, birthday, address and avatar, then saves. It then checks that the profile screen
 * shows each saved value and the uploaded 50-pixel picture. The other test logs out through the
 * confirmation dialog. It checks that the stored credentials are empty, that the main screen
 * closes and that the login screen opens.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import tool.PUB;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** A picture in the phone's storage, 50 pixels square (the stand-in's default avatars are larger). */
    private static File picture() throws IOException {
        // The file sits in the app's cache directory so the screen can read it back through a file
        // Uri; its width of 50 is what later identifies the uploaded picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        ImageIO.write(new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void editTheProfileAndAvatarThenSeeThemOnMyInfo() throws IOException {
        String phone = TestUsers.register("原昵称");
        TestSupport.signIn(phone, "123456");
        SettingActivity act = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waiting for the loaded nickname first keeps the server's values from overwriting the
        // edits typed next.
        TestSupport.waitFor(() -> "原昵称".equals(act.edtNick.getText().toString()));
        act.edtNick.setText("改过的昵称");
        act.settingWomanRb.setChecked(true);
        TestSupport.click(act.settingDateTv);
        // The month passed is zero-based, as in Android's DatePicker, so 7 is shown as 1988-8-8.
        TestSupport.pickDate(act, "hetong1", 1988, 7, 8);
        assertEquals("1988-8-8", act.settingDateTv.getText().toString());
        act.edtAddress.setText("杭州");
        TestSupport.click(act.settingIconLl);
        // The avatar row starts a picker for a result; the test answers it with RESULT_OK and the
        // Uri of the generated file.
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        TestSupport.click(act.llRight);
        // The screen is already finishing right after the save tap, while the success toast only
        // appears once the server answers.
        assertTrue(act.isFinishing());
        TestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // Picasso hands its images over in batches 200 ms apart, so the clock has to move on too
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The wait ends only when the nickname, a BitmapDrawable and a bitmap width of 50 all
            // hold, so an image of any other size does not count.
            return "改过的昵称".equals(info.myInfoNick.getText().toString())
                    && info.imgUserHead.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) info.imgUserHead.getDrawable()).getBitmap().getWidth() == 50;
        });
        assertEquals("女", info.myInfoSex.getText().toString());
        assertEquals("1988-8-8", info.myInfoDate.getText().toString());
        assertEquals("杭州", info.myInfoAddress.getText().toString());
    }

    @Test
    public void logOutForgetsTheAccountAndOpensTheLoginScreen() {
        String phone = TestUsers.register("原昵称");
        // The main screen is opened signed in so the test can check that logging out finishes it
        // too.
        MainFragmentActivity main = TestUsers.mainSignedIn(phone);
        SettingActivity act = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestSupport.click(act.settingExitAccount);
        // The exit button shows a MaterialDialog; only confirming it with the positive button logs
        // out.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        TestSupport.click(dialog.getActionButton(DialogAction.POSITIVE));
        // Both remembered credentials read back as empty after the log-out.
        assertEquals("", PUB.SharedPreferences(act, "username", "#read"));
        assertEquals("", PUB.SharedPreferences(act, "password", "#read"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
