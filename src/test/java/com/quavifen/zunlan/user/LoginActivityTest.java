/*
 * Tests the login screen against the test server. The helper login builds the screen, types the
 * credentials and taps the button. The helper signedIn then checks that MainFragmentActivity was
 * started and the screen finished, and returns the ApiMemberLogin bean passed as the "login"
 * extra. Both helpers are package-private and are reused by the forgot-password and registration
 * tests. The cases cover a successful login that is remembered and prefilled next time, a wrong
 * password that keeps the screen open with the server's message, and empty fields refused on the
 * device.
 */
package com.quavifen.zunlan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dao.ApiDao.ApiMemberLogin;
import tool.PUB;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Types the credentials and taps the login button. */
    static LoginActivity login(String phone, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // anything is typed.
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        act.usernameEdt.setText(phone);
        act.passwordEdt.setText(password);
        TestSupport.click(act.loginBtn);
        return act;
    }

    /** Waits until the screen has started the main screen and closed, and returns the login bean handed over. */
    static ApiMemberLogin signedIn(Activity act) {
        Intent next = TestSupport.nextStarted(act);
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(act.isFinishing());
        // The extra is cast to the login bean, so a differently typed extra fails here with a
        // ClassCastException.
        return (ApiMemberLogin) next.getSerializableExtra("login");
    }

    @Test
    public void loginOpensTheMainScreenSignedInAndRemembersTheAccount() {
        String phone = TestUsers.register("登录");
        LoginActivity act = login(phone, "123456");
        ApiMemberLogin bean = signedIn(act);
        // An errcode of 0 marks a successful login in the bean.
        assertEquals(0, bean.getErrcode());
        assertEquals(phone, bean.getData().getUsername());
        assertEquals(phone, PUB.SharedPreferences(act, "username", "#read"));
        assertEquals("123456", PUB.SharedPreferences(act, "password", "#read"));
        // the next login screen is filled in from what was remembered
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A brand-new login screen shows the remembered phone and password without any typing.
        assertEquals(phone, again.usernameEdt.getText().toString());
        assertEquals("123456", again.passwordEdt.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        String phone = TestUsers.register("登录");
        LoginActivity act = login(phone, "wrong11");
        // The refusal comes from the server, so the test waits for its toast; after that nothing
        // has been started and the screen stays open.
        TestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(act.isFinishing());
    }

    @Test
    public void emptyFieldsAreCheckedBeforeAnyRequest() {
        // Each toast is asserted right after the tap without waiting, showing the empty checks run
        // before any request; the username is checked first.
        LoginActivity act = login("", "123456");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        // Any non-empty username will do here, since no request is ever sent.
        act.usernameEdt.setText("13800000000");
        act.passwordEdt.setText("");
        TestSupport.click(act.loginBtn);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }
}
