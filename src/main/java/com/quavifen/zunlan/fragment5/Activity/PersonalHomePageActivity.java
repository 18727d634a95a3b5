/*
 * Profile page for the signed-in user, with a header of avatar, nickname, level, counts and
 * shortcut rows above a four-tab pager of PersonalFragment pages. onCreate binds the views, builds
 * the tab navigator, shows a full-screen loading dialog and fills the pager. Each onResume fetches
 * the profile through GetCircleDao for the username in MainFragmentActivity.mainBean, and the
 * callback fills the header through setViewText and dismisses the dialog. Header taps open other
 * screens with a "tag" or "type" extra that selects their mode, such as "获赞" or "评论" for
 * NoticeActivity.
 */
package com.quavifen.zunlan.fragment5.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.UserNoticeActivity;
import com.quavifen.zunlan.fragment3.activity.CertificationCaruserListActivity;
import com.quavifen.zunlan.fragment3.adapter.TheFragmentPagerAdapter;
import com.quavifen.zunlan.fragment5.SocialcontactActivity;
import com.quavifen.zunlan.fragment5.fragment.PersonalFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiMyuserinfoCfcarownerinfo;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import operation.GetCircleDao;

import tool.Dialog.PubDialogLoading;
import tool.Enum.EnumPubDialogLoading;
import tool.PUB;

public class PersonalHomePageActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.img_sdv_head)
    SimpleDraweeView imgSdvHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_autologos)
    ImageView imgAutologos;
    @BindView(R.id.ll_num_friend)
    LinearLayout llNumFriend;
    @BindView(R.id.ll_num_fans)
    LinearLayout llNumFans;
    @BindView(R.id.ll_num_attention)
    LinearLayout llNumAttention;
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.ll_certification)
    LinearLayout llCertification;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.tv_num_friend)
    TextView tvNumFriend;
    @BindView(R.id.tv_num_fans)
    TextView tvNumFans;
    @BindView(R.id.tv_num_attention)
    TextView tvNumAttention;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_my_infoNum)
    TextView tvMyInfoNum;
    @BindView(R.id.tv_noticeNum)
    TextView tvNoticeNum;
    @BindView(R.id.tv_praiseNum)
    TextView tvPraiseNum;
    @BindView(R.id.tv_commentsNum)
    TextView tvCommentsNum;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_carlogo)
    LinearLayout llCarlogo;
    /**
     * The titles array sets both the tab count and the number of fragments, and index i here is
     * the "tag" int given to fragment i.
     */
    private String[] titles = new String[]{"主页", "相册", "视频", "收藏"};
    List<Fragment> fragments;
    PubDialogLoading loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_home_page);
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        initMagicIndicator();
        // The dialog is shown only here, before the first request, and is dismissed only inside
        // the request's onSuccess callback.
        loading = new PubDialogLoading(PersonalHomePageActivity.this, EnumPubDialogLoading.全屏显示);
        loading.show();

        for (int i = 0; i < titles.length; i++) {
            fragments.add(newFragment(i));
        }
        TheFragmentPagerAdapter adapter = new TheFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every other page within range of the current one, so
        // all fragments stay alive once created.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows the titles array, matching the fragment list built in
                // onCreate.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Unselected titles are gray and the selected one uses tab_text_color, the same
                // color as the indicator line.
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_text_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.tab_text_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.iv_back, R.id.ll_num_friend, R.id.ll_num_fans, R.id.ll_num_attention, R.id.ll_my_info, R.id.ll_praise, R.id.ll_comments, R.id.ll_certification, R.id.ll_notice})
    public void onViewClicked(View view) {
        // intent stays null for the back button and for any id not listed, and only a non-null
        // intent is started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_my_info:
                intent = new Intent(PersonalHomePageActivity.this, UserNoticeActivity.class);
                intent.putExtra("tag", "@我的");
                break;
            case R.id.ll_notice:
                intent = new Intent(PersonalHomePageActivity.this, UserNoticeActivity.class);
                intent.putExtra("tag", "通知消息");
                break;
            case R.id.ll_num_friend:
                intent = new Intent(PersonalHomePageActivity.this, SocialcontactActivity.class);
                // The int tells SocialcontactActivity which list to open: 1 from the friend count,
                // 3 from fans, 2 from attention.
                intent.putExtra("type", 1);
                break;
            case R.id.ll_num_fans:
                intent = new Intent(PersonalHomePageActivity.this, SocialcontactActivity.class);
                intent.putExtra("type", 3);
                break;
            case R.id.ll_num_attention:
                intent = new Intent(PersonalHomePageActivity.this, SocialcontactActivity.class);
                intent.putExtra("type", 2);
                break;
            case R.id.ll_certification:
                Logger.d("认证车主");
                intent = new Intent(PersonalHomePageActivity.this, CertificationCaruserListActivity.class);
                break;
            case R.id.ll_praise:
                intent = new Intent(PersonalHomePageActivity.this, NoticeActivity.class);
                intent.putExtra("tag", "获赞");
                break;
            case R.id.ll_comments:
                intent = new Intent(PersonalHomePageActivity.this, NoticeActivity.class);
                intent.putExtra("tag", "评论");
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private Fragment newFragment(int i) {
        PersonalFragment fragment = new PersonalFragment();
        Bundle args = new Bundle();
        // The fragment gets its tab position under "tag", so tab 0 ("主页") receives 0 and tab 3
        // ("收藏") receives 3.
        args.putInt("tag", i);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every onResume, so the counts refresh after returning from the screens opened by the
     * header taps.
     */
    private void getUserData() {

        // Reads the username from MainFragmentActivity.mainBean, which must already hold data when
        // this screen resumes, or the call chain throws NullPointerException.
        new GetCircleDao(PersonalHomePageActivity.this).getApi_myuserinfoCfcarownerinfo(new GetCircleDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String str, Object bean) {
                ApiMyuserinfoCfcarownerinfo cfcarownerinfo = (ApiMyuserinfoCfcarownerinfo) bean;
                // An errcode of 0 means success and fills the header. Any other code logs the
                // message and shows it as a toast, and the dialog is dismissed in both cases.
                if (cfcarownerinfo.getErrcode() == 0) {
                    setViewText(cfcarownerinfo.getData());
                } else {
                    Logger.d(cfcarownerinfo.getMessage());
                    Toasty.info(getApplicationContext(), cfcarownerinfo.getMessage()).show();
                }
                loading.dismiss();
            }
        }, MainFragmentActivity.mainBean.getData().getUsername());
    }

    private void setViewText(ApiMyuserinfoCfcarownerinfo.DataBean data) {
        imgSdvHead.setImageURI(data.getPhoto());
        tvUsername.setText(data.getNickname());
        tvNumFriend.setText(PUB.setTextSize("好友：" + data.getFriendnum(), 12, 0, 3));
        tvNumFans.setText(PUB.setTextSize("粉丝：" + data.getFansnum(), 12, 0, 3));
        tvNumAttention.setText(PUB.setTextSize("关注：" + data.getFollownum(), 12, 0, 3));

        Picasso.with(this).load(data.getLevelimg()).into(imgVip);
        // An empty user logo leaves the car-logo row in its layout state. Any other value loads
        // the logo and shows the row.
        if (!"".equals(data.getUserlogo())) {
            Picasso.with(this).load(data.getUserlogo()).into(imgAutologos);
            llCarlogo.setVisibility(View.VISIBLE);
        }
        tvVip.setText(data.getUsertype());
        // Each badge is shown only for a count above zero: a forward count of 0 hides tvMyInfoNum,
        // while 5 shows it with the text "5". The text is set either way.
        tvMyInfoNum.setVisibility(data.getForward() > 0 ? View.VISIBLE : View.GONE);
        tvMyInfoNum.setText(data.getForward() + "");
        tvNoticeNum.setVisibility(data.getNotice_num() > 0 ? View.VISIBLE : View.GONE);
        tvNoticeNum.setText(data.getNotice_num() + "");
        tvPraiseNum.setVisibility(data.getZannum() > 0 ? View.VISIBLE : View.GONE);
        tvPraiseNum.setText(data.getZannum() + "");
        tvCommentsNum.setVisibility(data.getComment() > 0 ? View.VISIBLE : View.GONE);
        tvCommentsNum.setText(data.getComment() + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the page comes to the front, not only on first creation.
        getUserData();
    }
}
