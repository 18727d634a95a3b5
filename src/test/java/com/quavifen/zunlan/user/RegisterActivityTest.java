/*
 * Tests the two-step registration. In step one the phone asks for an SMS code and checks it. In
 * step two the nickname, real name, sex, birthday and matching passwords are entered. The main
 * test chains step one, step two and the login screen, each built from the intent the previous
 * screen started. It then logs in and checks the birthday on the profile screen. The other tests
 * cover a wrong SMS code and the password checks made before sending.
 */
package com.quavifen.zunlan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment5.MyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dao.ApiDao.ApiMemberLogin;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private final BackendServer server = TestSupport.server();

    /** Step 1: asks for the SMS code for the phone and returns the screen once the code was sent. */
    private RegisterActivity askCode(String phone) {
        // Shared by the first two tests; the returned screen already has a code recorded on the
        // server for the phone.
        RegisterActivity act = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        act.edtUser.setText(phone);
        TestSupport.click(act.tvCode);
        TestSupport.waitFor(() -> server.lastSmsCode(phone) != null);
        return act;
    }

    @Test
    public void registerInTwoStepsThenSignInWithTheNewAccount() {
        String phone = TestUsers.newPhone();
        RegisterActivity step1 = askCode(phone);
        // Once a code has been sent, the code button must be disabled.
        assertFalse(step1.tvCode.isEnabled());
        step1.edtCode.setText(server.lastSmsCode(phone));
        TestSupport.click(step1.btnClick);
        Intent toStep2 = TestSupport.nextStarted(step1);
        assertEquals(RegistrationdataActivity.class.getName(), toStep2.getComponent().getClassName());
        assertTrue(step1.isFinishing());

        // Step two is built from the intent step one started, so it receives the phone that step
        // one passed on.
        RegistrationdataActivity step2 = Robolectric.buildActivity(RegistrationdataActivity.class, toStep2).setup().get();
        step2.edtNick.setText("新用户");
        step2.edtRealname.setText("张三");
        step2.rbSex2.setChecked(true);
        TestSupport.click(step2.findViewById(R.id.ll_date));
        // The month is zero-based, so 2 is shown as 1992-3-4.
        TestSupport.pickDate(step2, "birthday", 1992, 2, 4);
        assertEquals("1992-3-4", step2.tvDate.getText().toString());
        step2.edtPwd.setText("abc123");
        step2.edtPwd2.setText("abc123");
        TestSupport.click(step2.tvClick);
        Intent toLogin = TestSupport.nextStarted(step2);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(step2.isFinishing());

        // the login screen comes up filled in with the new account
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // The login screen built from step two's intent is prefilled well enough that tapping
        // login with no typing succeeds.
        assertEquals(phone, login.usernameEdt.getText().toString());
        TestSupport.click(login.loginBtn);
        ApiMemberLogin bean = LoginActivityTest.signedIn(login);
        assertEquals(phone, bean.getData().getUsername());
        assertEquals("新用户", bean.getData().getNickname());

        // the birthday picked on step two was sent with the registration
        TestSupport.signIn(phone, "abc123");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TestSupport.waitFor(() -> "1992-3-4".equals(TestSupport.text(info, R.id.my_info_date)));
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessageAndStays() {
        String phone = TestUsers.newPhone();
        RegisterActivity act = askCode(phone);
        // The chosen code always differs from the sent one: "000000", or "111111" when the sent
        // code is "000000".
        act.edtCode.setText("000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        TestSupport.click(act.btnClick);
        TestSupport.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(act.isFinishing());
    }

    @Test
    public void stepTwoChecksThePasswordsBeforeSending() {
        // Step two is opened directly with a username extra, because its password checks run
        // before anything is sent.
        Intent intent = new Intent().putExtra("username", TestUsers.newPhone());
        RegistrationdataActivity act = Robolectric.buildActivity(RegistrationdataActivity.class, intent).setup().get();
        act.edtNick.setText("n");
        act.edtPwd.setText("abc123");
        act.edtPwd2.setText("abc124");
        TestSupport.click(act.tvClick);
        // Mismatched passwords are refused first; matching ones of five characters such as "abc12"
        // then fail the length rule, while six such as "abc123" pass in the main test.
        assertEquals("两次密码必须一致", ShadowToast.getTextOfLatestToast());
        act.edtPwd.setText("abc12");
        act.edtPwd2.setText("abc12");
        TestSupport.click(act.tvClick);
        assertEquals("密码必须大于5位", ShadowToast.getTextOfLatestToast());
    }
}
