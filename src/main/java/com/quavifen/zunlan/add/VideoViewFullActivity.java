/*
 * Plays the video named by the "path" extra in a VideoView and starts playback as soon as the
 * screen is created.
 */
package com.quavifen.zunlan.add;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.quavifen.zunlan.R;

/**
 * 全屏播放视频: plays the video at "path" (a local file or a URL).
 */
public class VideoViewFullActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view_full);
        VideoView videoView = (VideoView) findViewById(R.id.vv_video);
        // The MediaController adds the platform's play, pause and seek bar to the video.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }
}
