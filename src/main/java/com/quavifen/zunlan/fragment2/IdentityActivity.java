/*
 * Collects a real name and an 18-character ID number and submits them to an API, but first asks
 * the server whether a result already exists. onCreate binds the views and then runs the
 * BaseInterface steps in order. The back view finishes the activity, and Init's query replaces
 * this screen with MyCreditActivity when it returns errcode 0. Pressing tv_click checks the inputs
 * locally, sends them through GetActionDao and, on success, opens the returned back URL with
 * WebCoreAction before finishing; any non-zero errcode is shown as a toast.
 */
package com.quavifen.zunlan.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.MyCreditActivity;
import com.quavifen.zunlan.pub.BaseInterface;

import dao.ApiDao.ApiAlipayFaceSdk;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import open.tbs.WebCoreAction;

import operation.GetActionDao;

public class IdentityActivity extends AppCompatActivity implements BaseInterface {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.edt_realname)
    EditText edtRealname;
    @BindView(R.id.edt_idcard)
    EditText edtIdcard;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    @Override
    public void SetTitleBar() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void Init() {
        // Runs on every create; on errcode 0 the form is closed as soon as the reply arrives and
        // MyCreditActivity takes its place.
        new GetActionDao(this).getApi_zmquery(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String tag, Object pubResult) {
                PubResult apiZmquery = (PubResult) pubResult;
                if (apiZmquery.getErrcode() == 0) {
                    Intent intent = new Intent(getApplicationContext(), MyCreditActivity.class);
                    // All three extras are the string "0", not numbers.
                    intent.putExtra("val", "0");
                    intent.putExtra("date", "0");
                    intent.putExtra("info", "0");
                    startActivity(intent);
                    finish();
                } else {
                    Toasty.info(getApplicationContext(), apiZmquery.getMessage()).show();
                }
            }
        });
    }

    @Override
    public void InitViewDataSet() {

    }

    private void ActionAuto() {

    }

    @OnClick(R.id.tv_click)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_click:
                Action();
                break;
        }
    }

    private void Action() {
        String realname = edtRealname.getEditableText().toString();
        String idcard = edtIdcard.getEditableText().toString();
        // The name check only rejects an empty string, so whitespace passes. The ID check is on
        // length alone: exactly 18 characters, so 17 or 19 fail and any 18 characters pass.
        if (realname.length() == 0) {
            Toasty.error(IdentityActivity.this, "真实姓名不为空").show();
        } else if (idcard.length() != 18) {
            Toasty.error(IdentityActivity.this, "身份证位数不正确").show();
        } else {
            // The name and the ID number follow the listener as arguments, in that order.
            new GetActionDao(IdentityActivity.this).getApi_face_sdk(new GetActionDao.OkGoFinishListener() {
                @Override
                public void onSuccess(String tag, Object pubResult) {
                    ApiAlipayFaceSdk apiAlipayFaceSdk = (ApiAlipayFaceSdk) pubResult;
                    if (apiAlipayFaceSdk.getErrcode() == 0) {
                        // The WebCoreAction constructor is called for its effect with the returned
                        // URL, and the object is not kept.
                        new WebCoreAction(IdentityActivity.this, true, apiAlipayFaceSdk.getBackurl());
                        finish();
                    } else {
                        Toasty.info(getApplicationContext(), apiAlipayFaceSdk.getMessage()).show();
                    }
                }
            }, realname, idcard);
        }
    }
}
