/*
 * Shows the vehicle location and battery level for the order whose id comes in the "orderid"
 * intent extra. Init requests this from the server and writes the reply into two text views. It
 * runs once from onCreate and again on each tap of the tv_click button, so each tap replaces the
 * shown values with a fresh reading.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.quavifen.zunlan.R;

import dao.ApiDao.ApiMyorderGetdrimap;

import es.dmoral.toasty.Toasty;

import operation.GetActionDao;

/**
 * 查看位置：派车中订单（"orderid"）的车辆所在经纬度与电量。
 */
public class MapActivity extends AppCompatActivity {
    private TextView tvLocation, tvPower;
    /**
     * Read once from the intent; every Init call sends this same value.
     */
    private String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        orderid = getIntent().getStringExtra("orderid");
        tvLocation = findViewById(R.id.tv_location);
        tvPower = findViewById(R.id.tv_power);
        ((TextView) findViewById(R.id.tv_title)).setText("查看位置");
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Init();
            }
        });
        Init();
    }

    private void Init() {
        new GetActionDao(this).getApi_myorderGetdrimap(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String tag, Object object) {
                ApiMyorderGetdrimap bean = (ApiMyorderGetdrimap) object;
                if (bean.getErrcode() == 0) {
                    // map_x is labelled as latitude and map_y as longitude, in that order.
                    tvLocation.setText("纬度：" + bean.getData().getMap_x() + "  经度：" + bean.getData().getMap_y());
                    tvPower.setText("电量：" + bean.getData().getPower());
                } else {
                    // On a non-zero errcode the previous location and power text stay on screen.
                    Toasty.info(getApplicationContext(), bean.getMessage()).show();
                }
            }
        }, orderid);
    }
}
