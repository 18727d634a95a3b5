/*
 * Builds a profile screen in two independent steps. First it creates a three-page ViewPager of
 * HomepageFragment instances, gives each its page index as "tag" plus the intent's "userid", and
 * attaches the shared tab indicator. Then it sends an asynchronous GetCircleDao request keyed by
 * the "phone" extra, and the response fills the header views. The back control finishes the
 * activity.
 */
package com.quavifen.zunlan.fragment3;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.adapter.TheFragmentPagerAdapter;
import com.quavifen.zunlan.fragment3.fragment.HomepageFragment;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiMyuserinfoCfcarownerinfo;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import operation.GetCircleDao;

import tool.CircleTransform;

/**
 * 我的圈子: the profile of the user named by "phone" (avatar, nickname, counts) over three pages
 * of HomepageFragment (posts, photos, videos). "userid" picks whose posts; 0 (absent) is oneself.
 */
public class MyCircleInfoActivity extends AppCompatActivity {

    /**
     * Order matters here: each title's index becomes that page's "tag" argument and its tab
     * position, so 圈子 is tag 0, 相册 is tag 1 and 视频 is tag 2.
     */
    private String[] titles = new String[]{"圈子", "相册", "视频"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_circle_info);
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once and passed unchanged to every page; an absent extra gives 0.
        int userid = getIntent().getIntExtra("userid", 0);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            HomepageFragment fragment = new HomepageFragment();
            Bundle args = new Bundle();
            // The tag equals the loop index, so it always matches the page's position in the
            // pager.
            args.putInt("tag", i);
            args.putInt("userid", userid);
            // Arguments are attached before the fragment goes to the pager, because setArguments
            // cannot be used once the fragment is active in a FragmentManager.
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new TheFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With three pages, a limit of 2 keeps every created page alive from any position, so
        // switching tabs does not destroy and recreate them.
        viewPager.setOffscreenPageLimit(2);
        Fragment3.initMagicIndicator(this, (MagicIndicator) findViewById(R.id.magic_indicator), viewPager, titles);

        // Runs after the pager is set up, and the header keeps its layout defaults until onSuccess
        // runs. A missing "phone" extra is passed on as null.
        new GetCircleDao(this).getApi_myuserinfoCfcarownerinfo(new GetCircleDao.OkGoFinishListener<ApiMyuserinfoCfcarownerinfo>() {
            @Override
            public void onSuccess(String body, ApiMyuserinfoCfcarownerinfo bean) {
                // Only errcode 0 counts as success; any other code shows the server's message as a
                // toast and leaves the header untouched.
                if (bean.getErrcode() == 0) {
                    // The nickname fills both the title bar and the username line. Each count is
                    // prefixed with its label, so a friend count of 5 shows as "好友 5".
                    ApiMyuserinfoCfcarownerinfo.DataBean data = bean.getData();
                    ((TextView) findViewById(R.id.tv_title)).setText(data.getNickname());
                    ((TextView) findViewById(R.id.tv_username)).setText(data.getNickname());
                    ((TextView) findViewById(R.id.tv_num_friend)).setText("好友 " + data.getFriendnum());
                    ((TextView) findViewById(R.id.tv_num_attention)).setText("关注 " + data.getFollownum());
                    ((TextView) findViewById(R.id.tv_num_fans)).setText("粉丝 " + data.getFansnum());
                    Picasso.with(MyCircleInfoActivity.this).load(data.getPhoto()).transform(new CircleTransform()).into((ImageView) findViewById(R.id.img_user_head));
                } else {
                    Toasty.info(getApplicationContext(), bean.getMessage()).show();
                }
            }
        }, getIntent().getStringExtra("phone"));
    }
}
