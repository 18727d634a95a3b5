/*
 * Password-reset screen: the user enters a phone number, requests a verification code, types the
 * new password twice and submits. onCreate binds the views, then runs SetTitleBar, Init and
 * InitViewDataSet in that order; the last two do nothing here. Submitting validates the input
 * locally before calling GetActionDao.getApi_memberResetpwd. On errcode 0 it stores the phone
 * number and new password in shared preferences, where LoginActivity's Init reads them back, then
 * opens LoginActivity and closes itself.
 */
package com.quavifen.zunlan.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.pub.BaseInterface;
import com.orhanobut.logger.Logger;

import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import operation.GetActionDao;

import tool.PUB;

import view.GetBtnCodeView;

/**
 * Func: 忘记密码界面
 */

public class ForgetActvity extends AppCompatActivity implements BaseInterface {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.edt_user)
    EditText edtUser;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_pwd2)
    EditText edtPwd2;
    @BindView(R.id.btn_click)
    Button btnClick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // Must come before SetTitleBar, which dereferences tvTitle and llLeft, the fields this
        // bind fills in.
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    /**
     * Reached through the listeners ForgetActvity_ViewBinding attaches to tv_code and btn_click;
     * the back area is wired separately in SetTitleBar.
     */
    @OnClick({R.id.tv_code, R.id.btn_click})
    public void onClick(View view) {
        String user = edtUser.getEditableText().toString().trim();
        String code = edtCode.getEditableText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                Logger.d("获取验证码");
                if (TextUtils.isEmpty(user)) {
                    Toasty.info(ForgetActvity.this, "手机号不能为空").show();
                } else if (user.length() != 11) {
                    Toasty.info(ForgetActvity.this, "手机号码位数不正确").show();
                } else {
                    // The phone number is handed to GetBtnCodeView along with the tvCode label it
                    // drives. This runs only after both checks above pass.
                    new GetBtnCodeView(ForgetActvity.this, tvCode, 60000, 1000, user).start();
                }

                break;
            case R.id.btn_click:
                Logger.d("提交");
                Action();
                break;
        }
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("忘记密码");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //重置密码
    private void Action() {
        final String user = edtUser.getEditableText().toString().trim();
        String code = edtCode.getEditableText().toString().trim();
        String pwd = edtPwd.getEditableText().toString().trim();
        String pwd2 = edtPwd2.getEditableText().toString().trim();
        if (TextUtils.isEmpty(user)) {
            Toasty.info(ForgetActvity.this, "手机号码不能为空").show();
        } else if (user.length() != 11) {
            Toasty.info(ForgetActvity.this, "手机号码位数不正确").show();
        } else if (TextUtils.isEmpty(code)) {
            Toasty.info(ForgetActvity.this, "验证码不能为空").show();
        } else if (pwd.length() < 6 && pwd2.length() < 6) {
            Toasty.info(ForgetActvity.this, "密码必须大于5位").show();
        } else if (!pwd.equals(pwd2)) {
            Toasty.info(ForgetActvity.this, "两次密码必须一致").show();
        } else {
            GetActionDao action = new GetActionDao(ForgetActvity.this);
            action.getApi_memberResetpwd(new GetActionDao.OkGoFinishListener() {
                @Override
                public void onSuccess(String tag, Object data) {
                    PubResult info = (PubResult) data;
                    if (info.getErrcode() == 0) {
                        Toasty.success(getApplicationContext(), info.getMessage()).show();
                        //保存修改后的密码信息
                        PUB.SharedPreferences(getApplicationContext(), "username", user);
                        // pwd2 equals pwd at this point, so either one could be stored.
                        PUB.SharedPreferences(getApplicationContext(), "password", pwd2);
                        //页面跳转
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        // Finishing removes this screen, so pressing back on the login screen does
                        // not return to the reset form.
                        finish();
                    } else {
                        Toasty.error(getApplicationContext(), info.getMessage()).show();
                    }
                }
            }, user, pwd, pwd2, code);
        }
    }

    @Override
    public void Init() {

    }

    @Override
    public void InitViewDataSet() {

    }
}
