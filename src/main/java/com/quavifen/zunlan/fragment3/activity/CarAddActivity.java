/*
 * Shows the add-vehicle form and takes its title from the launching intent's "id" extra. A value
 * of 0, or no extra at all, means a new vehicle; any other value means viewing an existing one.
 * Views are bound in onCreate before Init runs, so Init can safely set tvTitle. The back area
 * closes the screen.
 */
package com.quavifen.zunlan.fragment3.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.pub.BaseInterface;

/**
 * 添加车辆
 */
public class CarAddActivity extends AppCompatActivity implements BaseInterface {


    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.tv_auto_logos)
    TextView tvAutoLogos;
    @BindView(R.id.tv_click_hide)
    TextView tvClickHide;
    @BindView(R.id.ll_auto_logos)
    LinearLayout llAutoLogos;
    @BindView(R.id.et_model_number)
    EditText etModelNumber;
    @BindView(R.id.et_car_number)
    EditText etCarNumber;
    @BindView(R.id.img_card1)
    ImageView imgCard1;
    @BindView(R.id.img_card2)
    TextView imgCard2;

    /**
     * Vehicle id from the intent. It is 0 in the "add" case because getIntExtra returns the
     * default 0 when the key is missing.
     */
    int id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_add);
        // Must come after setContentView, because binding looks up views in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        Init();
    }

    @Override
    public void SetTitleBar() {

    }

    @Override
    public void Init() {
        id=getIntent().getIntExtra("id",0);

        if (id==0){
            tvTitle.setText("添加车辆");
        }else {
            tvTitle.setText("车辆信息");
        }

    }

    @Override
    public void InitViewDataSet() {

    }


    @OnClick({R.id.ll_left,  R.id.tv_click_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
