/*
 * Resets a registered user's password with an SMS code. The test requests a code and reads it from
 * the test server's record. It then enters the code with the new password twice and submits. The
 * screen must open the login screen, close itself and remember the new password. A real login with
 * that password must then reach the main screen.
 */
package com.quavifen.zunlan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import tool.PUB;

@RunWith(RobolectricTestRunner.class)
public class ForgetActvityTest {

    /**
     * The server is kept as a field so the test can read the last code sent to the phone.
     */
    private final BackendServer server = TestSupport.server();

    @Test
    public void resetTheForgottenPasswordWithTheSmsCodeThenLogInWithTheNewOne() {
        String phone = TestUsers.register("忘记密码");
        ForgetActvity act = Robolectric.buildActivity(ForgetActvity.class).setup().get();
        act.edtUser.setText(phone);
        TestSupport.click(act.tvCode);
        // Sending the code is asynchronous, so the test waits until the server has recorded one.
        TestSupport.waitFor(() -> server.lastSmsCode(phone) != null);
        act.edtCode.setText(server.lastSmsCode(phone));
        act.edtPwd.setText("newpw1");
        act.edtPwd2.setText("newpw1");
        TestSupport.click(act.btnClick);
        Intent toLogin = TestSupport.nextStarted(act);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(act.isFinishing());
        assertEquals("newpw1", PUB.SharedPreferences(act, "password", "#read"));

        // Logging in with the new password shows the server accepted it, not only that it was
        // saved locally.
        LoginActivityTest.signedIn(LoginActivityTest.login(phone, "newpw1"));
    }
}
