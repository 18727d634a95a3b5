/*
 * Shows the current balance on a top-up screen and sends the top-up button to a customer-service
 * dialog instead of a payment flow.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.pub.dialog.ServiceDialog;

/**
 * 充值：显示当前余额，充值请联系客服。
 */
public class PayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ((TextView) findViewById(R.id.tv_title)).setText("充值");
        // Fragment5.mData is static and may be null here; in that case tv_gold keeps the text from
        // the layout.
        if (Fragment5.mData != null) {
            ((TextView) findViewById(R.id.tv_gold)).setText(Fragment5.mData.getBalance() + "元");
        }
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing the dialog is all this does; the instance is not kept.
                new ServiceDialog(PayActivity.this);
            }
        });
    }
}
