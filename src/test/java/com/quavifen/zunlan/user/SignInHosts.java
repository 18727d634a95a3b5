package com.quavifen.zunlan.user;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.quavifen.zunlan.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the part of the phone for the sign-in stand-ins: the WeChat and QQ apps are installed, a
 * screen the app starts for a result (the QQ or Weibo sign-in) runs and hands its result back, and
 * the WeChat answer (WXEntryActivity) opens.
 */
public final class SignInHosts {

    private SignInHosts() {
    }

    /** Installs the WeChat and QQ apps and picks new users of WeChat, QQ and Weibo on this device. */
    public static void newDeviceUsers(String name) {
        for (String pkg : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        System.setProperty("wechat.user", name);
        System.setProperty("qq.user", name);
        System.setProperty("weibo.user", name);
    }

    /** Runs the sign-in screen the caller started for a result and hands the result back to the caller. */
    public static void answer(Activity caller) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull(request);
        shadowOf(caller).getNextStartedActivity();
        Activity host = Robolectric.buildActivity(classOf(request.intent), request.intent).setup().get();
        shadowOf(caller).receiveResult(request.intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
    }

    /** Opens the WeChat answer that the caller's sendReq started. */
    public static WXEntryActivity wechatAnswer(Activity caller) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
