/*
 * Waits for a tap on its one button and starts ScreenActivity for a result. A successful result's
 * intent, with its "path" extra, goes straight back to this screen's own caller, and the screen
 * finishes. A cancelled recording keeps this screen open, so the user can tap again.
 */
package com.quavifen.zunlan.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;

/**
 * 短视频: one button that records a short video (through ScreenActivity) and hands its "path" back.
 */
public class ShortVideoActivity extends AppCompatActivity {

    @BindView(R.id.btn_click)
    Button btnClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video);
        ButterKnife.bind(this);
        btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ShortVideoActivity.this, ScreenActivity.class), 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, because this screen starts only ScreenActivity; any
        // RESULT_OK is taken as a finished recording.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
