/*
 * Shows the launch screen and picks one of two paths from values kept in the "app" preferences. If
 * the stored version is below the current one, or the first-run flag is still set, the welcome
 * video loops until the start button is pressed. That press records the current version and clears
 * the flag. Otherwise a loading image shows for splashTime milliseconds, and then a background
 * thread signals the handler. Both paths open MainFragmentActivity with a fade and finish this
 * activity.
 */
package com.quavifen.zunlan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import tool.PUB;

import view.CustomVideoView;

/**
 * 开启app时欢迎页面
 */
public class WelcomeActivity extends Activity {


    /**
     * Opened in initView and used by onViewClicked, so the button must not act before onCreate has
     * run.
     */
    SharedPreferences.Editor editor;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.videoview)
    CustomVideoView videoview;
    @BindView(R.id.btn_start)
    Button btnStart;

    private int VersionCode = 0;
    private boolean isFirst = true;
    /**
     * Delay in milliseconds before the returning-user path moves on; 2000 gives a two-second
     * loading image.
     */
    private int splashTime = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initView();
    }
    private SharedPreferences sharedPreferences;

    private void initView() {
        sharedPreferences = getSharedPreferences("app", Activity.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        VersionCode = sharedPreferences.getInt("VersionCode", 0);
        isFirst=sharedPreferences.getBoolean("isFirst",true);
        // A missing key reads as 0 and true, so a fresh install always takes the video path; e.g.
        // a stored 3 below a returned 4 plays the video again.
        if (VersionCode < PUB.getVersionCode(this) || isFirst) {
            startmedia();
        } else {
            btnStart.setVisibility(View.GONE);
            videoview.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            // The wait runs off the main thread so the screen stays responsive; the thread only
            // posts message 1, and the navigation itself happens in the handler.
            new Thread() {
                public void run() {

                    try {
                        Thread.sleep(splashTime);
                    } catch (InterruptedException e) {
                    }

                    handler.sendEmptyMessage(1);
                }

                ;
            }.start();
        }
    }

    void startmedia() {

        videoview = (CustomVideoView) findViewById(R.id.videoview);//找到控件
        // The raw resource is addressed through an android.resource URI built from the package
        // name and the resource id.
        videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.welcome_video));//为控件产生源
        videoview.start();//开始播放
        // Restarting on completion makes the video loop until the start button leaves the screen.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {//为控件设置播放状态监听——循环播放
                videoview.start();
            }

        });
    }


    /**
     * 创建一个handler
     */
    private Handler handler = new Handler() {
        // The handler is built during construction on the main thread, so the intent and finish
        // below run there whatever the message's what value is.
        @Override
        public void handleMessage(Message msg) {
            //从splash界面进入主界面
            Intent intent = new Intent(WelcomeActivity.this, MainFragmentActivity.class);
            startActivity(intent);

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            WelcomeActivity.this.finish();
            super.handleMessage(msg);
        }
    };


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event, press or release, returns true and is consumed, so back cannot
        // leave the welcome screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }


    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        // Saving the current version and clearing the flag sends later launches down the short
        // loading path until the version rises; commit writes synchronously before the next screen
        // opens.
        editor.putInt("VersionCode", PUB.getVersionCode(this));
        editor.putBoolean("isFirst", false);
        editor.commit();
        startActivity(new Intent(this, MainFragmentActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }


}
