/*
 * Builds the circle tab: a publish button that opens AddActivity and, for a signed-in user, a
 * six-page pager under a tab strip. The first page is AttentionFragment(0). The other five are
 * FindFragment instances, each given an int "Type" argument from 0 to 4 in page order. titles
 * holds one entry per page, and initMagicIndicator turns it into the tab strip bound to the same
 * pager. The same initMagicIndicator also serves other screens with their own pagers and titles.
 */
package com.quavifen.zunlan.fragment3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.add.AddActivity;
import com.quavifen.zunlan.fragment3.adapter.TheFragmentPagerAdapter;
import com.quavifen.zunlan.fragment3.fragment.AttentionFragment;
import com.quavifen.zunlan.fragment3.fragment.FindFragment;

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

/**
 * 车友圈: the followed users' posts, the recommended posts and one page per explore category
 * (explore_id 1..4, the same categories AddActivity publishes to), plus the publish entry.
 */
public class Fragment3 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated unattached, because a fragment must return a view that is not yet
        // in its container.
        View view = inflater.inflate(R.layout.fragment3_layout, container, false);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // The publish button is wired before the errcode check, so it works even when the pager is
        // left without pages.
        view.findViewById(R.id.tv_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddActivity.class));
            }
        });
        // The tab is created signed out too, but only shown after login (the main activity is
        // rebuilt then), so the feeds are loaded only for a signed-in user.
        if (MainFragmentActivity.mainBean.getErrcode() == 0) {
            String[] titles = new String[]{"关注", "推荐", getString(R.string.circle_explore1), getString(R.string.circle_explore2),
                    getString(R.string.circle_explore3), getString(R.string.circle_explore4)};
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new AttentionFragment(0));
            // The loop runs titles.length - 1 = 5 times, because the first title belongs to
            // AttentionFragment. i becomes "Type", so page 1 (推荐) gets 0 and page 5 gets 4.
            for (int i = 0; i < titles.length - 1; i++) {
                FindFragment fragment = new FindFragment();
                Bundle args = new Bundle();
                // 0 is the recommended list, 1..4 the explore categories.
                args.putInt("Type", i);
                fragment.setArguments(args);
                fragments.add(fragment);
            }
            // The child fragment manager ties the six nested pages to this fragment's lifecycle
            // rather than the activity's.
            viewPager.setAdapter(new TheFragmentPagerAdapter(getChildFragmentManager(), fragments));
            initMagicIndicator(getActivity(), (MagicIndicator) view.findViewById(R.id.magic_indicator), viewPager, titles);
        }
        return view;
    }

    /**
     * Tab strip over a pager, one title per page (also used by MyHistoryActivity and
     * MyCircleInfo2Activity).
     */
    static void initMagicIndicator(final Context ctx, MagicIndicator magicIndicator, final ViewPager viewPager, final String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(ctx);
        // A few titles share the width; more of them scroll.
        commonNavigator.setAdjustMode(titles.length <= 4);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count must match the pager's page count, since each title's index is used as
                // a page index when it is tapped.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                // The selected title and the indicator line share tab_text_color; unselected
                // titles are gray.
                simplePagerTitleView.setSelectedColor(ctx.getResources().getColor(R.color.tab_text_color));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap moves the pager to the matching page. The other direction, from a
                        // swipe back to the strip, comes from ViewPagerHelper.bind below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title text, and the 3 dp Y
                // offset moves it off the bottom edge.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(ctx.getResources().getColor(R.color.tab_text_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind passes the pager's scroll and page changes to the indicator, so the highlighted
        // title and the line follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
