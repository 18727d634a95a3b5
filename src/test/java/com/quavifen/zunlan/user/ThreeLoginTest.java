/*
 * Drives the login screen's Weibo, QQ and WeChat buttons against the server prepared in setUp,
 * with SignInHosts giving each sign-in its answer. An unbound account must finish the answering
 * screen with the "please register first" toast and start RegisterActivity. That intent must carry
 * the kind (1 for Weibo, 3 for QQ, 2 for WeChat) and a non-empty key. A bound account must end
 * signed in as its registered phone user. WeChat answers in WXEntryActivity, so its checks run on
 * that activity, not on the login screen.
 */
package com.quavifen.zunlan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment5.BindAccountActivityTest;
import com.quavifen.zunlan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import config.MyApplication;

/** Logging in with Weibo, QQ and WeChat through the sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ThreeLoginTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static LoginActivity loginScreen() {
        // setup() takes the activity through create, start and resume, so the buttons exist. Each
        // attempt needs its own screen because a handled answer finishes the screen it reached.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void unboundAccountsGoOnToRegisterWithTheirKindAndKey() {
        SignInHosts.newDeviceUsers("unbound-" + TestUsers.newPhone());
        LoginActivity login = loginScreen();
        TestSupport.click(login.logingXinlang);
        SignInHosts.answer(login);
        // Weibo's expected kind is 1.
        assertGoesToRegister(login, 1);

        // Clears the Weibo attempt's toast so that the QQ check reads only the toast the QQ
        // attempt shows.
        ShadowToast.reset();
        login = loginScreen();
        TestSupport.click(login.loginQq);
        SignInHosts.answer(login);
        assertGoesToRegister(login, 3);

        // WeChat answers in its own screen, which closes the login screen at once
        ShadowToast.reset();
        login = loginScreen();
        TestSupport.click(login.loginWeixin);
        WXEntryActivity wechat = SignInHosts.wechatAnswer(login);
        // WeChat's expected kind is 2, asserted on the WeChat screen that received the answer.
        assertGoesToRegister(wechat, 2);
        assertTrue(login.isFinishing());
    }

    @Test
    public void qqLoginAgainWhileItsSessionIsValidAsksQQAgain() {
        SignInHosts.newDeviceUsers("again-" + TestUsers.newPhone());
        // The second pass runs while the QQ session from the first pass is still held. It must
        // still take SignInHosts' answer and again end on the register screen with kind 3.
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            LoginActivity login = loginScreen();
            TestSupport.click(login.loginQq);
            SignInHosts.answer(login);
            assertGoesToRegister(login, 3);
        }
    }

    private static void assertGoesToRegister(final android.app.Activity from, int threekind) {
        // Finishing may follow asynchronous work, so the test polls until the screen finishes
        // before it reads the toast and the next started intent.
        TestSupport.waitFor(() -> from.isFinishing());
        assertEquals("未绑定账号，请先注册", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(threekind, next.getIntExtra("threekind", 0));
        // If the intent has no threekey, getStringExtra gives null and this line fails with a
        // NullPointerException rather than an assertion.
        assertFalse(next.getStringExtra("threekey").isEmpty());
    }

    @Test
    public void boundAccountsSignInToTheirUser() {
        String phone = TestUsers.register("第三方");
        SignInHosts.newDeviceUsers("bound-" + phone);
        TestSupport.signIn(phone, "123456");
        // Binds all three third-party accounts to the user that was just signed in, so the logins
        // below should find a bound user.
        BindAccountActivityTest.bindAll();
        // as after a restart of the app: the QQ session of the binding is gone
        MyApplication.mTencent = Tencent.createInstance(MyApplication.QQAppID, RuntimeEnvironment.getApplication());

        LoginActivity login = loginScreen();
        TestSupport.click(login.logingXinlang);
        SignInHosts.answer(login);
        // The signed-in user's name must be the registered phone number, which proves the Weibo
        // account resolved to its bound user.
        assertEquals(phone, LoginActivityTest.signedIn(login).getData().getUsername());

        login = loginScreen();
        TestSupport.click(login.loginQq);
        SignInHosts.answer(login);
        assertEquals(phone, LoginActivityTest.signedIn(login).getData().getUsername());

        login = loginScreen();
        TestSupport.click(login.loginWeixin);
        WXEntryActivity wechat = SignInHosts.wechatAnswer(login);
        assertEquals(phone, LoginActivityTest.signedIn(wechat).getData().getUsername());
    }

    @Test
    public void cancelledWeChatLoginOrBindingClosesItsScreen() {
        // Both states take the same path. A cancelled SendAuth.Resp is written into the intent
        // extras that WXEntryActivity reads on create. The expected toast then depends on the
        // state: "wxlogin" expects the login-failed text, and "wxbinding" expects the
        // binding-failed text.
        for (String state : new String[]{"wxlogin", "wxbinding"}) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.state = state;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            WXEntryActivity wechat = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup().get();
            assertEquals("wxlogin".equals(state) ? "登录失败" : "绑定失败", ShadowToast.getTextOfLatestToast());
            assertTrue(wechat.isFinishing());
        }
    }
}
