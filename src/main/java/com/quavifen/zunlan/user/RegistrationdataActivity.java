/*
 * Second registration step: collects avatar, nickname, real name, sex, birthday, role and
 * password, and sends them through getApi_memberRegtwo. The phone number and the third-party
 * values received from RegisterActivity go with them. Init must run in onCreate before any submit,
 * because Action reads the fields it fills. The head row opens an image picker; onActivityResult
 * receives the cropped image as the avatar file. The date row writes a year-month-day string into
 * tvDate. On errcode 0 the number and password are saved with PUB.SharedPreferences, and
 * LoginActivity replaces this screen.
 */
package com.quavifen.zunlan.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.pub.BaseInterface;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.suke.widget.SwitchButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import dao.ApiDao.ApiMemberRegtwo;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import operation.GetActionDao;

import tool.CircleTransform;
import tool.PUB;

/**
 * Func: 注册第二步：完善资料（头像、昵称、真实姓名、性别、生日、身份、密码），注册成功后去登录
 */

public class RegistrationdataActivity extends AppCompatActivity implements BaseInterface {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.edt_nick)
    EditText edtNick;
    @BindView(R.id.edt_realname)
    EditText edtRealname;
    @BindView(R.id.rb_sex1)
    RadioButton rbSex1;
    @BindView(R.id.rb_sex2)
    RadioButton rbSex2;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_pwd2)
    EditText edtPwd2;
    @BindView(R.id.sb_role)
    SwitchButton sbRole;
    @BindView(R.id.tv_click)
    TextView tvClick;
    private String username;//第一步验证过的手机号码
    private int threekind;//1微博  2微信    3QQ，普通注册为0
    private String threekey;
    private File file = null;//头像，未选择时为null

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrationdata);
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    @OnClick({R.id.ll_head, R.id.ll_date, R.id.tv_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                // Single image, camera allowed, cropped to a square (1:1) and compressed; the
                // result comes back to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(RegistrationdataActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)//单选
                        .isCamera(true)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_date:
                // The picker opens on today's date.
                final Calendar ca = Calendar.getInstance();
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from 0 as in Calendar, hence the +1; there is no zero
                        // padding, so 5 March 1990 becomes "1990-3-5".
                        tvDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show(getFragmentManager(), "birthday");
                break;
            case R.id.tv_click:
                Action();
                break;
        }
    }

    //注册
    private void Action() {
        String nick = edtNick.getEditableText().toString().trim();
        String realname = edtRealname.getEditableText().toString().trim();
        // final because the success callback saves it.
        final String pwd = edtPwd.getEditableText().toString().trim();
        String pwd2 = edtPwd2.getEditableText().toString().trim();
        // Checks stop at the first failure. Real name, birthday and avatar are not checked, so
        // they can be sent empty, or as null in the case of the file.
        if (TextUtils.isEmpty(nick)) {
            Toasty.info(this, "昵称不能为空").show();
        } else if (pwd.length() < 6) {
            Toasty.info(this, "密码必须大于5位").show();
        } else if (!pwd.equals(pwd2)) {
            Toasty.info(this, "两次密码必须一致").show();
        } else {
            //性别：男1 女0；身份：司机1 车主0
            new GetActionDao(this).getApi_memberRegtwo(new GetActionDao.OkGoFinishListener() {
                @Override
                public void onSuccess(String tag, Object data) {
                    // The cast assumes getApi_memberRegtwo delivers an ApiMemberRegtwo.
                    ApiMemberRegtwo info = (ApiMemberRegtwo) data;
                    if (info.getErrcode() == 0) {
                        Toasty.success(getApplicationContext(), info.getMessage()).show();
                        //保存登录信息，去登录
                        PUB.SharedPreferences(getApplicationContext(), "username", username);
                        PUB.SharedPreferences(getApplicationContext(), "password", pwd);
                        startActivity(new Intent(RegistrationdataActivity.this, LoginActivity.class));
                        // Closing this screen means Back on the login screen does not return to
                        // the filled form.
                        finish();
                    } else {
                        Toasty.error(getApplicationContext(), info.getMessage()).show();
                    }
                }
            }, username, nick, rbSex1.isChecked() ? 1 : 0, tvDate.getText().toString(), pwd, pwd2, file,
                    sbRole.isChecked() ? 1 : 0, realname, threekind, threekey);
        }
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("完善资料");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void Init() {
        // Null if the screen starts without this extra; it is sent unchanged as the account's
        // phone number.
        username = getIntent().getStringExtra("username");
        threekind = getIntent().getIntExtra("threekind", 0);
        threekey = getIntent().getStringExtra("threekey");
    }

    @Override
    public void InitViewDataSet() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker returns a different result code, and other
        // requests may arrive through this same callback.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //使用裁剪后的路径
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first entry is read because the picker is single-select; getCutPath is the
            // cropped copy, which exists because cropping is on. A new pick replaces the earlier
            // file.
            file = new File(selectList.get(0).getCutPath());
            // Loads the same file into the avatar view through CircleTransform, so the preview
            // shows the image that will be uploaded.
            Picasso.with(this).load(file).transform(new CircleTransform()).into(imgUserHead);
        }
    }
}
