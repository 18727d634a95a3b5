/*
 * Tests for the password change screen. A valid change finishes the screen and the new password
 * then signs in. A wrong current password shows the server's message and leaves the screen open
 * with its fields. A confirmation that differs from the new password is refused before any request
 * is sent. change signs in with "123456", fills all three fields and taps the button.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditPwdActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * The confirmation always equals pwd, so only the server's own checks can fail.
     */
    private EditPwdActivity change(String phone, String old, String pwd) {
        TestSupport.signIn(phone, "123456");
        EditPwdActivity act = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        act.oldPwdEdt.setText(old);
        act.newPwdEdt.setText(pwd);
        act.surePwdEdt.setText(pwd);
        TestSupport.click(act.btnClick);
        return act;
    }

    @Test
    public void changeThePasswordThenSignInWithTheNewOne() {
        String phone = TestUsers.register("改密码");
        EditPwdActivity act = change(phone, "123456", "secret2");
        TestSupport.waitFor(act::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Signing in with the new password returns data whose username is the phone.
        assertEquals(phone, TestSupport.signIn(phone, "secret2").getData().getUsername());
    }

    @Test
    public void wrongCurrentPasswordShowsTheServersMessageAndStays() {
        String phone = TestUsers.register("改密码");
        EditPwdActivity act = change(phone, "nosuch1", "secret2");
        TestSupport.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        // The current-password field is not cleared after the refusal.
        assertTrue(act.oldPwdEdt.getText().length() > 0);
    }

    @Test
    public void aConfirmationOtherThanTheNewPasswordIsRefusedAtOnce() {
        String phone = TestUsers.register("改密码");
        TestSupport.signIn(phone, "123456");
        EditPwdActivity act = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        act.oldPwdEdt.setText("123456");
        act.newPwdEdt.setText("secret2");
        act.surePwdEdt.setText("secret3");
        TestSupport.click(act.btnClick);
        // This toast is already there right after the tap, with no wait, so the check happens on
        // the device.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        TestSupport.settle(); // no request went out whose reply could show another message
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
