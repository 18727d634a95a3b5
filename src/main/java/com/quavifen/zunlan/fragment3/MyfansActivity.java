/*
 * Shows a screen titled 我的粉丝 whose left title-bar area closes it. Of the BaseInterface steps, only
 * SetTitleBar has a body; Init and InitViewDataSet are empty.
 */
package com.quavifen.zunlan.fragment3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.pub.BaseInterface;

/**
 * 我的粉丝
 */
public class MyfansActivity extends AppCompatActivity implements BaseInterface {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfans);
        // Binding must come before SetTitleBar, because tvTitle and llLeft stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("我的粉丝");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void Init() {

    }

    @Override
    public void InitViewDataSet() {

    }
}
