/*
 * Runs once when the process starts, before any activity. It sets up the logger with the "zunlan"
 * tag, OkGo's HTTP client, the EaseUI chat layer, the WeChat, QQ and Weibo login SDKs, and JPush.
 * WeixinAPI and mTencent are kept in static fields so that screens can reach them. Urls builds the
 * WeChat token address from the WeChat constants here. A lifecycle callback reports each
 * activity's resume and pause to PageTracker, so page statistics need no code in the individual
 * screens.
 */
package config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import cn.jiguang.analytics.report.page.PageTracker;
import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：初始化网络请求、环信聊天、微信/QQ/微博登录、推送和日志
 */
public class MyApplication extends Application {
    //以下为第三方开放平台申请到的设置（此处为占位值，发布时换成申请到的值）
    //微信 AppID / AppSecret
    public static final String WeixinAppID = "WEIXIN_APP_ID";
    public static final String WeixinAppSecret = "WEIXIN_APP_SECRET";
    //QQ AppID
    public static final String QQAppID = "QQ_APP_ID";
    //微博 AppKey、回调页、权限
    public static final String WeiboAppKey = "WEIBO_APP_KEY";
    public static final String WeiboRedirectUrl = "https://api.weibo.com/oauth2/default.html";
    public static final String WeiboScope = "all";

    //微信接口（登录、绑定时由页面重新创建）
    public static IWXAPI WeixinAPI;
    //QQ接口
    public static Tencent mTencent;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.init("zunlan");
        // OkGo is given the application context here so it is ready before any screen makes a
        // request.
        OkGo.getInstance().init(this);

        //环信聊天
        EMOptions options = new EMOptions();
        // Uses default EMOptions; this has to happen before any chat screen uses EaseUI.
        EaseUI.getInstance().init(this, options);

        //微信：先把应用注册到微信，之后才能发起授权
        WeixinAPI = WXAPIFactory.createWXAPI(this, WeixinAppID, true);
        WeixinAPI.registerApp(WeixinAppID);
        //QQ
        mTencent = Tencent.createInstance(QQAppID, this);
        //微博
        WbSdk.install(this, new AuthInfo(this, WeiboAppKey, WeiboRedirectUrl, WeiboScope));
        //推送
        JPushInterface.init(this);
        //页面统计：每个页面的显示与离开
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // The resume and pause calls come in pairs, which lets PageTracker measure how
                // long each page is shown; the other callbacks are left empty.
                PageTracker.getInstance().onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                PageTracker.getInstance().onPause(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
