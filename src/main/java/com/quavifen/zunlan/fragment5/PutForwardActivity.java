/*
 * Withdraws balance in two server steps. Tapping the confirm button parses the amount and sends it
 * with the account name through PutForward. Only when that succeeds is drawing called, which
 * confirms the request with the id and order number the first step returned. Fields are filled by
 * ButterKnife in onCreate, and the balance shown is the "gold" extra as passed in.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiAlipay;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import operation.GetTravelDao;

/**
 * 提现：余额（"gold"）提现到支付宝账号。先申请提现（txoder），再用返回的id与单号确认（drawing）。
 */
public class PutForwardActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.tv_gold)
    TextView tvGold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_forward);
        // Must run right after setContentView and before any field is used, because the @BindView
        // fields stay null until bind assigns them.
        ButterKnife.bind(this);
        tvTitle.setText("提现");
        tvGold.setText(getIntent().getStringExtra("gold"));
    }

    /**
     * One handler serves both ids; the switch on the view id decides whether to close or submit.
     */
    @OnClick({R.id.tv_click, R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_click:
                // 金额与账号由服务端校验，非法金额按0提交
                float money = 0;
                // Example: "12.5" gives 12.5f, while "" or "abc" throws, the error is logged and
                // money stays 0.
                try {
                    money = Float.parseFloat(etNum.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Logger.e(e.getMessage());
                }
                // Final so the callback can pass the same key to the confirm step.
                final String userkey = MainFragmentActivity.mainBean.getData().getUserkey();
                new GetTravelDao(this).PutForward(userkey, etName.getText().toString().trim(), money, new GetTravelDao.OkGoFinishListener<ApiAlipay>() {
                    @Override
                    public void onSuccess(String result, ApiAlipay bean) {
                        if (bean.getErrcode() == 0) {
                            // The confirm step is reached only from this success branch, so a
                            // failed first request never sends a confirmation.
                            drawing(userkey, bean.getData().getId(), bean.getData().getOrder_sn());
                        } else {
                            Toasty.error(getApplicationContext(), bean.getMessage()).show();
                        }
                    }
                });
                break;
        }
    }

    //提现确认
    private void drawing(String userkey, int id, String orderSn) {
        // The screen closes only after this confirmation succeeds; on an error it stays open with
        // the message.
        new GetTravelDao(this).PutForward2(userkey, id, orderSn, new GetTravelDao.OkGoFinishListener<PubResult>() {
            @Override
            public void onSuccess(String result, PubResult bean) {
                if (bean.getErrcode() == 0) {
                    Toasty.success(getApplicationContext(), bean.getMessage()).show();
                    finish();
                } else {
                    Toasty.error(getApplicationContext(), bean.getMessage()).show();
                }
            }
        });
    }
}
