/*
 * Shows the signed-in user's profile: avatar, level badge, nickname, sex, birthday, current area,
 * user type and level name. Init requests the data through GetActionDao. On success it stores the
 * data bean and InitSetView copies it into the views; an error code is only logged. onResume
 * repeats the request, so the profile is refreshed after returning, for example from
 * SettingActivity, which the settings image opens.
 */
package com.quavifen.zunlan.fragment5;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.R;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiMyuserinfoMyinfo;

import operation.GetActionDao;

import tool.CircleTransform;

/**
 * 我的信息
 */

public class MyInfoActivity extends AppCompatActivity {

    @BindView(R.id.my_info_nick)
    TextView myInfoNick;
    @BindView(R.id.my_info_sex)
    TextView myInfoSex;
    @BindView(R.id.my_info_date)
    TextView myInfoDate;
    @BindView(R.id.my_info_address)
    TextView myInfoAddress;
    @BindView(R.id.my_info_level)
    TextView myInfoLevel;
    @BindView(R.id.my_info_privilege)
    TextView myInfoPrivilege;
    @BindView(R.id.my_info_privilege_iv)
    ImageView myInfoPrivilegeIv;
    @BindView(R.id.my_info_back_iv)
    ImageView myInfoBackIv;
    @BindView(R.id.my_info_setting)
    ImageView myInfoSetting;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;

    /**
     * The last successfully loaded profile. InitSetView reads it, so InitSetView is called only
     * after this has been set.
     */
    private ApiMyuserinfoMyinfo.DataBean mData;
    /**
     * Static, so one flag is shared by every instance in the process. The first onResume skips the
     * reload because onCreate has just fetched. From then on every onResume reloads, including the
     * first one of any later instance.
     */
    private static Boolean isOpen=true;//首次onResume时不重复加载

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        Init();
    }

    private void Init() {
        new GetActionDao(this).getApi_myuserinfoMyinfo(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String TAG, Object object) {
                ApiMyuserinfoMyinfo bean=(ApiMyuserinfoMyinfo)object;
                if (bean.getErrcode() == 0) {
                    mData = bean.getData();
                    InitSetView();
                } else {
                    //请求错误，记录内容
                    Logger.d(bean.getMessage());
                }
            }
        });
    }

    private void InitSetView(){
        // The avatar is cropped by CircleTransform before display; Picasso loads both images
        // asynchronously into their views.
        Picasso.with(this)
                .load(mData.getPhoto())
                .transform(new CircleTransform())
                .into(imgUserHead);
        Picasso.with(this)
                .load(mData.getLevelimg())
                .into(myInfoPrivilegeIv);
        myInfoNick.setText(mData.getNickname());
        myInfoSex.setText(mData.getSexstr());
        myInfoDate.setText(mData.getBirthday());
        myInfoAddress.setText(mData.getArenow());
        myInfoLevel.setText(mData.getUsertype());
        myInfoPrivilege.setText(mData.getLevelname());
    }

    @OnClick({R.id.my_info_back_iv, R.id.my_info_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_info_back_iv:
                this.finish();
                break;
            case R.id.my_info_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isOpen){
            Init();
        }else {
            isOpen=false;
        }
    }

}
