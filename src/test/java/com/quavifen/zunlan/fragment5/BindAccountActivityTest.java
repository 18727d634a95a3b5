/*
 * Tests for binding Weibo, WeChat and QQ accounts from settings. bindAll is public and static so
 * other tests can reuse it. It opens settings and follows the started intent to
 * BindAccountActivity. It waits for the Weibo status to load, then for each service it taps the
 * row, lets SignInHosts answer and waits for "已绑定". The test registers a user, gives the device
 * its own social users, signs in, and checks that all three rows end up bound and disabled.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.user.SignInHosts;
import com.quavifen.zunlan.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {

    @Before
    public void setUp() {
        // Each test starts with TestSupport.server().
        TestSupport.server();
    }

    /** Opens the bind screen from settings and binds the device's Weibo, WeChat and QQ users to the signed-in account. */
    public static BindAccountActivity bindAll() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestSupport.click(setting.settingBindAccount);
        Intent open = shadowOf(setting).getNextStartedActivity();
        assertEquals(BindAccountActivity.class.getName(), open.getComponent().getClassName());
        BindAccountActivity act = Robolectric.buildActivity(BindAccountActivity.class, open).setup().get();
        // Waits for the loaded "未绑定" status before the first tap, so the taps act on the loaded
        // state.
        TestSupport.waitFor(() -> "未绑定".equals(act.accountSinaTv.getText().toString()));

        TestSupport.click(act.accountSinaRl);
        SignInHosts.answer(act);
        TestSupport.waitFor(() -> "已绑定".equals(act.accountSinaTv.getText().toString()));

        TestSupport.click(act.accountWechatRl);
        // The WeChat answer comes through a WXEntryActivity. That screen must have finished once
        // the binding is shown.
        WXEntryActivity wechat = SignInHosts.wechatAnswer(act);
        TestSupport.waitFor(() -> "已绑定".equals(act.accountWechatTv.getText().toString()));
        assertTrue(wechat.isFinishing());

        TestSupport.click(act.accountQqRl);
        SignInHosts.answer(act);
        TestSupport.waitFor(() -> "已绑定".equals(act.accountQqTv.getText().toString()));
        return act;
    }

    @Test
    public void bindWeiboWeChatAndQqFromSettingsAndSeeThemBound() {
        String phone = TestUsers.register("绑定");
        // Basing the device users on the new phone gives each run social identities no other
        // account holds.
        SignInHosts.newDeviceUsers("bind-" + phone);
        TestSupport.signIn(phone, "123456");
        BindAccountActivity act = bindAll();
        assertEquals("绑定", act.bindAccountTv.getText().toString());
        // Each bound row is disabled, so it cannot be bound twice.
        assertFalse(act.accountSinaRl.isEnabled());
        assertFalse(act.accountWechatRl.isEnabled());
        assertFalse(act.accountQqRl.isEnabled());
    }
}
