/*
 * Opens full-screen playback by starting VideoViewFullActivity with the video path under the extra
 * key "path". All the work happens in the constructor, so creating an instance starts the activity
 * at once.
 */
package com.quavifen.zunlan.add;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.orhanobut.logger.Logger;

/**
 * 全屏播放视频
 */

public class VideoPlayAction {

    Context mContext;
    String MODEL = "";

    public VideoPlayAction(Context context, String path) {
        mContext = context;
        // The model name is trimmed before the exact, case-sensitive comparison below.
        MODEL = Build.MODEL.trim();
        Logger.d("android.os.Build.MODEL>>>" + MODEL);
        if(MODEL.equals("Redmi Pro")){
            Intent intent = new Intent(mContext, VideoViewFullActivity.class);
            intent.putExtra("path", path);
            mContext.startActivity(intent);
        }else {
            Intent intent = new Intent(mContext,VideoViewFullActivity.class);
            intent.putExtra("path", path);
            mContext.startActivity(intent);
        }
    }




}
