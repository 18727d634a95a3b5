/*
 * Shows a credit score, its description and its assessment time, taken from the intent extras
 * "val", "date" and "info". When all three extras are "0", it fetches the values through
 * GetActionDao instead. Depending on the returned status, it then either shows them or sends the
 * user to IdentityActivity and closes. onCreate must bind the views and read the extras before
 * SetTitleBar, Init and InitViewDataSet run, because all three use the bound views and Init writes
 * the extras into them.
 */
package com.quavifen.zunlan.fragment5;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment2.IdentityActivity;
import com.quavifen.zunlan.pub.BaseInterface;

import dao.ApiDao.ApiMyuserinfoMyzmxy;

import es.dmoral.toasty.Toasty;

import operation.GetActionDao;

public class MyCreditActivity extends AppCompatActivity implements BaseInterface {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_val)
    TextView tvVal;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Raw intent extras; "0" in all three is the signal that the values must be loaded from the
     * server instead.
     */
    private String val;
    private String date;
    private String info;

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_credit);
        ButterKnife.bind(this);
        // The content stays hidden until InitViewDataSet decides whether to show it or leave the
        // screen.
        llMain.setVisibility(View.GONE);
        val = getIntent().getStringExtra("val");
        date = getIntent().getStringExtra("date");
        info = getIntent().getStringExtra("info");
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("我的信用");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void Init() {
        tvVal.setText(val);
        tvInfo.setText(info);
        // In the fetch path these placeholder texts from the extras stay visible only if the
        // request returns an error code.
        tvDate.setText("评估时间：" + date);
    }

    @Override
    public void InitViewDataSet() {
        // Example: extras "0","0","0" take the fetch path; any other combination shows the intent
        // values at once.
        if (val.equals("0") && date.equals("0") && info.equals("0")) {
            new GetActionDao(this).getApi_myuserinfoMyzmxy(new GetActionDao.OkGoFinishListener() {
                @Override
                public void onSuccess(String TAG, Object object) {
                    ApiMyuserinfoMyzmxy bean = (ApiMyuserinfoMyzmxy) object;
                    if (bean.getErrcode() == 0) {
                        if (bean.getZmstatus() == 1) {
                            llMain.setVisibility(View.VISIBLE);
                            tvVal.setText(bean.getData().getVal());
                            tvInfo.setText(bean.getData().getInfo());
                            tvDate.setText("评估时间：" + bean.getData().getDate());
                        }
                        // Status 2 replaces this screen with IdentityActivity. A success with any
                        // status other than 1 or 2 leaves the content hidden.
                        if (bean.getZmstatus() == 2) {
                            llMain.setVisibility(View.GONE);
                            startActivity(new Intent(getApplicationContext(), IdentityActivity.class));
                            finish();
                        }
                    } else {
                        // On an error code the content is shown with the intent values, and the
                        // server message appears as an error toast.
                        llMain.setVisibility(View.VISIBLE);
                        Toasty.error(getApplicationContext(), bean.getMessage()).show();
                    }
                }
            });
        } else {
            llMain.setVisibility(View.VISIBLE);
        }
    }
}
