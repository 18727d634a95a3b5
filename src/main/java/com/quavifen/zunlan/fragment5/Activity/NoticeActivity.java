/*
 * Shows a two-page screen of NoticeFragment pages, set up for likes or for comments by the "tag"
 * extra the caller passes. onCreate inflates the layout and binds the views through ButterKnife,
 * then initData builds everything else. It loads the tab titles from a string array and creates
 * two fragments for the same tag with indexes 0 and 1. It puts them in a pager adapter and
 * attaches a MagicIndicator navigator that stays in step with the ViewPager. Tapping the left
 * layout closes the screen, and onDestroy releases the bindings.
 */
package com.quavifen.zunlan.fragment5.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.adapter.TheFragmentPagerAdapter;
import com.quavifen.zunlan.fragment5.fragment.NoticeFragment;

import java.util.ArrayList;
import java.util.Arrays;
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

public class NoticeActivity extends AppCompatActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;
    /**
     * Returned by ButterKnife.bind so onDestroy can clear the bound views.
     */
    Unbinder unbinder;
    private List<String> mTitles;
    private List<Fragment> mTabContents;
    private FragmentPagerAdapter mAdapter;
    /**
     * The "tag" intent extra: "获赞" selects the like variant, and any other value selects the
     * comment variant.
     */
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        unbinder = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The extra is required: without it tag is null and the equals calls below throw
        // NullPointerException.
        tag = getIntent().getStringExtra("tag");
        tvTitle.setText(tag.equals("获赞") ? "点赞" : "评论");
        // The indicator's tab count comes from this array's length, while the pager always has two
        // pages. Titles and pages only line up when the chosen array has two entries.
        mTitles = Arrays.asList(getResources().getStringArray(tag.equals("获赞") ? R.array.dianzan : R.array.pinglun));
        mTabContents = new ArrayList<>();
        // Both pages share the tag, and the second argument (0 or 1) tells the fragment which page
        // it is.
        mTabContents.add(new NoticeFragment(tag, 0));
        mTabContents.add(new NoticeFragment(tag, 1));
        mAdapter = new TheFragmentPagerAdapter(getSupportFragmentManager(), mTabContents);
        vpViewpager.setAdapter(mAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the navigator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
                pagerTitleView.setText(mTitles.get(i));
                // Normal and selected colors are the same, so only the indicator line marks the
                // current tab.
                pagerTitleView.setNormalColor(getResources().getColor(R.color.colorPrimary));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpViewpager.setCurrentItem(i);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title text, and the 3dp Y offset
                // lifts it off the bottom edge.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.tab_text_color));
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line follows
        // swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, vpViewpager);
        vpViewpager.setCurrentItem(0);
    }


    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings. Running it twice throws, so it belongs only here.
        unbinder.unbind();
    }
}
