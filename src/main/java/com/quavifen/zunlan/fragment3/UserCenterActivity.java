/*
 * Member center screen. On creation, and on later resumes as isOpen allows, it requests the user's
 * profile with the username from MainFragmentActivity's static login bean. It stores the reply in
 * the static data field and fills the header, badge and counts from it in initUserKindShow. The
 * single onClick handler sends each bound view to another screen, passing extras such as type
 * codes, tag strings or the profile's cardflag. initAutoLogos and saveBitmap download an image,
 * write it as a PNG at the external storage root and show it in imgAutologos.
 */
package com.quavifen.zunlan.fragment3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.MyInfoActivity;
import com.quavifen.zunlan.fragment5.SocialcontactActivity;
import com.quavifen.zunlan.pub.BaseInterface;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiMemberLogin;
import dao.ApiDao.ApiMyuserinfoCfcarownerinfo;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import operation.GetCircleDao;

import tool.CircleTransform;

/**
 * 会员中心
 */
public class UserCenterActivity extends AppCompatActivity implements BaseInterface {
    @BindView(R.id.img_autologos)
    ImageView imgAutologos;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.img_authentication_carmodel)
    ImageView imgAuthenticationCarmodel;
    @BindView(R.id.tv_authentication_name)
    TextView tvAuthenticationName;
    @BindView(R.id.ll_num_fans)
    LinearLayout llNumFans;
    @BindView(R.id.tv_num_friend)
    TextView tvNumFriend;
    @BindView(R.id.ll_num_friend)
    LinearLayout llNumFriend;
    @BindView(R.id.ll_num_attention)
    LinearLayout llNumAttention;
    @BindView(R.id.tv_num_fans)
    TextView tvNumFans;
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @BindView(R.id.ll_user_car)
    LinearLayout llUserCar;
    @BindView(R.id.tv_user_car)
    TextView tvUserCar;
    @BindView(R.id.ll_my_notice)
    LinearLayout llMyNotice;
    @BindView(R.id.tv_num_attention)
    TextView tvNumAttention;
    @BindView(R.id.ll_user_center)
    LinearLayout llUserCenter;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_my_collect)
    LinearLayout llMyCollect;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_my_reply)
    LinearLayout llMyReply;


    /**
     * Static, so a profile stored by an earlier instance is still present in a new one. In this
     * class it is only assigned when a profile reply has errcode 0.
     */
    public static ApiMyuserinfoCfcarownerinfo.DataBean data;
    /**
     * Copied from data in initUserKindShow. Values other than 0, 1 and 2 change neither the badge
     * nor the car row.
     */
    private int userkind = 0;
    /**
     * Static and only ever set to false, so only the first onResume in the process skips the
     * reload. Any instance created later reloads in both onCreate and onResume.
     */
    private static Boolean isOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        Init();
        InitViewDataSet();
    }

    @OnClick({R.id.img_back, R.id.img_msg, R.id.img_set, R.id.ll_user_center, R.id.ll_user_car, R.id.ll_num_friend,
            R.id.ll_num_attention, R.id.ll_num_fans, R.id.ll_photo, R.id.ll_video, R.id.ll_my_notice, R.id.ll_my_collect,
            R.id.ll_my_info,
            R.id.ll_history, R.id.ll_my_reply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                Logger.d("返回");
                finish();
                break;
            case R.id.img_msg:
                Logger.d("消息");
                startActivity(new Intent(this, MsgActivity.class));
                break;
            case R.id.img_set:
                Logger.d("设置");
                startActivity(new Intent(this, MyInfoActivity.class));
                break;
            case R.id.ll_history:
                Logger.d("历史动态");
                startActivity(new Intent(this, MyHistoryActivity.class));
                break;
            case R.id.ll_my_reply:
                // Three rows open UserNoticeActivity, and only the tag extra differs between them:
                // 评论 here, 通知消息 and 获赞 below.
                Intent replyIntent = new Intent(this, UserNoticeActivity.class);
                replyIntent.putExtra("tag", "评论");
                startActivity(replyIntent);
                break;
            case R.id.ll_user_center:
                Logger.d("会员中心");
                // The login bean is read before the old main activity is finished. It is then
                // handed to a fresh MainFragmentActivity, serialized under "login" with open set
                // to 4, and this screen finishes as well.
                ApiMemberLogin bean = MainFragmentActivity.mainBean;
                MainFragmentActivity.main.finish();
                Intent mainIntent = new Intent(this, MainFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("login", bean);
                mainIntent.putExtras(bundle);
                mainIntent.putExtra("open", 4);
                startActivity(mainIntent);
                finish();
                break;
            case R.id.ll_num_friend:
                Logger.d("好友");
                Intent friendIntent = new Intent(this, SocialcontactActivity.class);
                // The social contact screen gets type 1 from this row, 2 from the attention row
                // and 3 from the fans row.
                friendIntent.putExtra("type", 1);
                startActivity(friendIntent);
                break;
            case R.id.ll_num_attention:
                Logger.d("关注");
                Intent followIntent = new Intent(this, SocialcontactActivity.class);
                followIntent.putExtra("type", 2);
                startActivity(followIntent);
                break;
            case R.id.ll_num_fans:
                Logger.d("粉丝");
                Intent fansIntent = new Intent(this, SocialcontactActivity.class);
                fansIntent.putExtra("type", 3);
                startActivity(fansIntent);
                break;
            case R.id.ll_user_car:
                Logger.d("认证车主");
                // data is null until Init's request returns successfully; a tap before that is
                // ignored.
                if (data == null) {
                    break;
                }
                // cardflag comes from the last stored profile, which may have been loaded by an
                // earlier instance since data is static.
                Intent carIntent = new Intent(this, CertificationCaruserActivity.class);
                carIntent.putExtra("cardflag", data.getCardflag());
                startActivity(carIntent);
                break;
            case R.id.ll_photo:
                Logger.d("我的相册");
                startActivity(new Intent(this, MyPhotoActivity.class));
                break;
            case R.id.ll_video:
                Logger.d("我的视频");
                startActivity(new Intent(this, MyVideoActivity.class));
                break;
            case R.id.ll_my_info:
                Logger.d("我的信息");
                Intent myInfoIntent = new Intent(this, MyCircleInfoActivity.class);
                // The phone extra is the login username, the same value Init sends for the profile
                // request.
                myInfoIntent.putExtra("phone", MainFragmentActivity.mainBean.getData().getUsername());
                startActivity(myInfoIntent);
                break;
            case R.id.ll_my_notice:
                Intent noticeIntent = new Intent(this, UserNoticeActivity.class);
                noticeIntent.putExtra("tag", "通知消息");
                startActivity(noticeIntent);
                break;
            case R.id.ll_my_collect:
                Intent collectIntent = new Intent(this, UserNoticeActivity.class);
                collectIntent.putExtra("tag", "获赞");
                startActivity(collectIntent);
                break;

            default:
                Logger.d("default");
                break;
        }
    }

    @Override
    public void Init() {
        GetCircleDao dao = new GetCircleDao(this);
        dao.getApi_myuserinfoCfcarownerinfo(new GetCircleDao.OkGoFinishListener<ApiMyuserinfoCfcarownerinfo>() {
            @Override
            public void onSuccess(String body, ApiMyuserinfoCfcarownerinfo userinfoCfcarownerinfo) {
                // On errcode 0 the static data is replaced and the views are refilled. Otherwise
                // the server message is logged and shown as a toast, and the previous data is
                // kept.
                if (userinfoCfcarownerinfo.getErrcode() == 0) {
                    data = userinfoCfcarownerinfo.getData();
                    initUserKindShow();
                } else {
                    Logger.d(userinfoCfcarownerinfo.getMessage());
                    Toasty.info(getApplicationContext(), userinfoCfcarownerinfo.getMessage()).show();
                }
            }
        }, MainFragmentActivity.mainBean.getData().getUsername());
    }

    /**
     * userkind decides the badge and car row. 0 hides the badge and 1 shows it. 2 hides the badge,
     * disables the car text, sets it to 已认证 and loads userlogo into imgAutologos.
     */
    private void initUserKindShow() {
        userkind = data.getUserkind();
        if (userkind == 0) {
            imgAuthenticationCarmodel.setVisibility(View.GONE);
        } else if (userkind == 1) {
            imgAuthenticationCarmodel.setVisibility(View.VISIBLE);
        } else if (userkind == 2) {
            imgAuthenticationCarmodel.setVisibility(View.GONE);
            tvUserCar.setEnabled(false);
            tvUserCar.setText("已认证");
            if (!TextUtils.isEmpty(data.getUserlogo())) {
                Picasso.with(this).load(data.getUserlogo()).into(imgAutologos);
            }
        }
        // Empty or null photo URLs are skipped, leaving the head image as the layout set it.
        if (!TextUtils.isEmpty(data.getPhoto())) {
            Picasso.with(this).load(data.getPhoto()).transform(new CircleTransform()).into(imgUserHead);
        }
        tvUsername.setText(data.getNickname());
        tvAuthenticationName.setText(data.getUsertype());
        // Joining with "" turns each count into text, so setText shows the number and never reads
        // an int as a string resource id.
        tvNumFriend.setText("" + data.getFriendnum());
        tvNumAttention.setText("" + data.getFollownum());
        tvNumFans.setText("" + data.getFansnum());
    }

    //保存车主个人LOGO
    private void initAutoLogos(String userlogo) {
        Logger.d("userlogo>>>" + userlogo);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OkGo.<Bitmap>get(userlogo).tag(this).execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        try {
                            saveBitmap(response.body(), "/AutoLogos.png");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //保存图片转化
    private void saveBitmap(Bitmap bm, String picName) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory() + picName);
        //保存图片
        try {
            FileOutputStream out = new FileOutputStream(f);
            if (bm.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush();
                out.close();
            }
            Picasso.with(this).load(f).into(imgAutologos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The skipped first resume directly follows onCreate's own Init. Later resumes refresh the
        // counts and badge after the user returns from other screens.
        if (!isOpen) {
            Logger.d("刷新页面数据");
            Init();
        } else {
            isOpen = false;
        }
    }

    /**
     * Views are bound by ButterKnife and filled by initUserKindShow, so nothing more is set here.
     * SetTitleBar below is also empty, and onCreate never calls it.
     */
    @Override
    public void InitViewDataSet() {

    }

    @Override
    public void SetTitleBar() {

    }
}
