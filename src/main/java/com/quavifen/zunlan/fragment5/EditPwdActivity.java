/*
 * Form for changing the password. A button click runs Action, which reads three trimmed fields and
 * requires a non-empty current password and a confirmation equal to the new password. It then
 * sends the old, new and confirmation values through GetActionDao.getApi_myuserinfoEditpwd. With
 * errcode 0 it shows the server message and closes; otherwise it shows the message and stays open
 * for another try. Init and InitViewDataSet
 * are empty but still called to meet BaseInterface.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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

import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import operation.GetActionDao;

public class EditPwdActivity extends AppCompatActivity implements BaseInterface {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.old_pwd_edt)
    EditText oldPwdEdt;
    @BindView(R.id.new_pwd_edt)
    EditText newPwdEdt;
    @BindView(R.id.sure_pwd_edt)
    EditText surePwdEdt;
    @BindView(R.id.btn_click)
    Button btnClick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pwd);
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    @OnClick(R.id.btn_click)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_click:
                Action();
                break;
        }
    }

    private void Action() {
        // Trimming makes a whitespace-only entry count as empty, and surrounding spaces are never
        // sent.
        String oldPwd = oldPwdEdt.getEditableText().toString().trim();
        String newPwd = newPwdEdt.getEditableText().toString().trim();
        String surePwd = surePwdEdt.getEditableText().toString().trim();
        if (oldPwd.length() == 0) {
            Toasty.error(this, "当前密码不能为空").show();
        } else {
            if (newPwd.equals(surePwd)) {
                new GetActionDao(this).getApi_myuserinfoEditpwd(new GetActionDao.OkGoFinishListener() {
                    @Override
                    public void onSuccess(String tag, Object object) {
                        // The reply is cast to PubResult, and its errcode decides between closing
                        // and staying open.
                        PubResult pubResult = (PubResult) object;
                        if (pubResult.getErrcode() == 0) {
                            Toasty.success(getApplicationContext(), pubResult.getMessage()).show();
                            // The screen closes only on success, so after a failure the fields
                            // keep their input.
                            finish();
                        } else {
                            Toasty.error(getApplicationContext(), pubResult.getMessage()).show();
                        }
                    }
                }, oldPwd, newPwd, surePwd);
            } else {
                Toasty.error(this, "两次密码不一致").show();
            }
        }
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("修改密码");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing to prepare; BaseInterface requires the method.
     */
    @Override
    public void Init() {

    }

    @Override
    public void InitViewDataSet() {

    }
}
