/*
 * Submits an evaluation or a complaint for one order, chosen by the "type" extra, which falls back
 * to 1 when missing. One layout serves both cases: the title and the input hint switch on type.
 * commit sends type, the user key, the order id and the trimmed text in one request. On success
 * the screen closes; on failure it stays open with the server message, so the text can be edited
 * and sent again.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;

import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import operation.GetOrderListDao;

/**
 * 订单评价/投诉："orderId" 订单号，"type" 1-评价 2-投诉。
 */
public class OrderEvaActivity extends AppCompatActivity {
    private EditText etContent;
    private String orderId;
    /**
     * 1 selects evaluation; any other value gets the complaint title and hint and is passed to the
     * server unchanged.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_eva);
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 1);
        etContent = findViewById(R.id.et_content);
        ((TextView) findViewById(R.id.tv_title)).setText(type == 1 ? "评价" : "投诉");
        etContent.setHint(type == 1 ? "请输入您对本次用车的评价" : "请输入投诉内容");
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // Reads the user key from the static MainFragmentActivity.mainBean, so that bean must
        // already hold the logged-in user's data when the button is tapped. Empty text is still
        // sent, and the server's errcode decides the outcome.
        new GetOrderListDao(this).commitEvaluate(type, MainFragmentActivity.mainBean.getData().getUserkey(), orderId,
                etContent.getText().toString().trim(), new GetOrderListDao.OkGoFinishListener<PubResult>() {
                    @Override
                    public void onSuccess(String data, PubResult result) {
                        if (result.getErrcode() == 0) {
                            Toasty.success(getApplicationContext(), result.getMessage()).show();
                            finish();
                        } else {
                            Toasty.error(getApplicationContext(), result.getMessage()).show();
                        }
                    }
                });
    }
}
