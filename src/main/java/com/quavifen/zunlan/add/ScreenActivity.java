/*
 * Opens the camera through PictureSelector for one video of at most 10 seconds. When recording
 * succeeds, it returns the first media file's path as the "path" extra with RESULT_OK. It finishes
 * after the camera returns whatever the outcome, so a cancelled recording leaves the caller with
 * RESULT_CANCELED and no data.
 */
package com.quavifen.zunlan.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 拍摄短视频: records a video of at most 10 s with the camera and returns its file as "path".
 */
public class ScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera opens only on a fresh start, so re-creating the activity does not start a
        // second recording.
        if (savedInstanceState == null) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofVideo())
                    .videoQuality(1)
                    .recordVideoSecond(10)
                    .forResult(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (resultCode == RESULT_OK && list.size() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("path", list.get(0).getPath()));
        }
        finish();
    }
}
