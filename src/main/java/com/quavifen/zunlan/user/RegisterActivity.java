/*
 * First registration step: the user types an 11-character phone number, asks for a code through
 * GetBtnCodeView, then sends the number and code with getApi_memberRegone. onCreate binds the
 * views first, then calls SetTitleBar, Init and InitViewDataSet. Init copies threekind and
 * threekey from the launching Intent. They are not used on this screen; they are passed unchanged
 * to RegistrationdataActivity, with the checked number, when the server answers errcode 0. Any
 * other errcode shows the server's message and keeps this screen open with its input intact.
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

import view.GetBtnCodeView;

/**
 * Func: 注册第一步：验证手机号码，然后到 RegistrationdataActivity 完善资料
 */

public class RegisterActivity extends AppCompatActivity implements BaseInterface {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_user)
    EditText edtUser;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_click)
    Button btnClick;
    private int threekind;//第三方登录时带来：1微博  2微信    3QQ，普通注册为0
    /**
     * Key that arrives with threekind from the launching screen; null when the Intent has no
     * "threekey" extra, and forwarded as is.
     */
    private String threekey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come before the next three calls, because they read the bound view fields, which
        // are null until binding runs.
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    /**
     * Both views reach this method through the generated binding; the number is read and trimmed
     * here for either view, though only the code branch uses this copy.
     */
    @OnClick({R.id.tv_code, R.id.btn_click})
    public void onClick(View view) {
        String user = edtUser.getEditableText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                Logger.d("获取验证码");
                if (TextUtils.isEmpty(user)) {
                    Toasty.info(RegisterActivity.this, "手机号不能为空").show();
                } else if (user.length() != 11) {
                    Toasty.info(RegisterActivity.this, "手机号码位数不正确").show();
                } else {
                    // Runs a countdown of 60000 ms in 1000 ms ticks, which is 60 ticks, on tvCode;
                    // the number goes to GetBtnCodeView together with the view it drives.
                    new GetBtnCodeView(RegisterActivity.this, tvCode, 60000, 1000, user).start();
                }
                break;
            case R.id.btn_click:
                Logger.d("下一步");
                Action();
                break;
        }
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("注册");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //验证手机号码
    private void Action() {
        // final so the anonymous listener can still read it when the request returns.
        final String user = edtUser.getEditableText().toString().trim();
        String code = edtCode.getEditableText().toString().trim();
        // The checks run in order and stop at the first failure, so one tap shows at most one
        // toast.
        if (TextUtils.isEmpty(user)) {
            Toasty.info(RegisterActivity.this, "手机号码不能为空").show();
        } else if (user.length() != 11) {
            Toasty.info(RegisterActivity.this, "手机号码位数不正确").show();
        } else if (TextUtils.isEmpty(code)) {
            Toasty.info(RegisterActivity.this, "验证码不能为空").show();
        } else {
            new GetActionDao(RegisterActivity.this).getApi_memberRegone(new GetActionDao.OkGoFinishListener() {
                @Override
                public void onSuccess(String tag, Object data) {
                    // The cast assumes getApi_memberRegone delivers a PubResult; errcode 0 means
                    // the server accepted the number and code.
                    PubResult info = (PubResult) data;
                    if (info.getErrcode() == 0) {
                        //下一步：完善资料
                        Intent intent = new Intent(RegisterActivity.this, RegistrationdataActivity.class);
                        intent.putExtra("username", user);
                        intent.putExtra("threekind", threekind);
                        intent.putExtra("threekey", threekey);
                        startActivity(intent);
                        // finish() removes this step from the back stack, so Back on the next
                        // screen does not return here.
                        finish();
                    } else {
                        Toasty.error(getApplicationContext(), info.getMessage()).show();
                    }
                }
            }, user, code);
        }
    }

    @Override
    public void Init() {
        // Defaults to 0, ordinary registration, when the extra is absent.
        threekind = getIntent().getIntExtra("threekind", 0);
        threekey = getIntent().getStringExtra("threekey");
    }

    @Override
    public void InitViewDataSet() {

    }
}
