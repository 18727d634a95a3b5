/*
 * Hosts a six-tab order list. Six MyOrderFragment pages sit in a ViewPager, each created with its
 * own index as its type, and a MagicIndicator strip above them shows the titles and follows the
 * pager. The tab that opens first comes from the launching Intent's "position" extra.
 * ButterKnife.bind in onCreate must run before initView, because initView uses the bound
 * magicIndicator and viewPager. The back icon closes the screen and the customer icon creates a
 * ServiceDialog.
 */
package com.quavifen.zunlan.fragment5;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.adapter.TheFragmentPagerAdapter;
import com.quavifen.zunlan.pub.dialog.ServiceDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyOrderActivity extends AppCompatActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab labels. Entry i is shown for the fragment created with type i, so this array and the
     * fragment list must stay the same size, which is six.
     */
    private String[] titles={"全部订单","待派车","派车中","进行中","已完成","未评价"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Fills the @BindView fields; this must come before initView, which reads them.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        int position;
        // Defaults to 0, the first tab, when the launching Intent carries no "position" extra.
        position=getIntent().getIntExtra("position", 0);
        List<Fragment> list=new ArrayList<>();
        list.add(new MyOrderFragment(0));
        list.add(new MyOrderFragment(1));
        list.add(new MyOrderFragment(2));
        list.add(new MyOrderFragment(3));
        list.add(new MyOrderFragment(4));
        list.add(new MyOrderFragment(5));
        // The order of the list fixes the page order, so page i holds the fragment whose type is
        // i.
        TheFragmentPagerAdapter adapter = new TheFragmentPagerAdapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not from the fragment list, and both hold six
                // entries.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_text_color));
                simplePagerTitleView.setTextSize(16);

                simplePagerTitleView.setText(titles[index]);

                // index is final so this listener can capture it; tapping title i moves the pager
                // to page i.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_NORMAL);
                linePagerIndicator.setColors(getResources().getColor(R.color.tab_text_color));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager, so swiping pages updates the selected title and the
        // indicator line.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Runs after the adapter and navigator are attached. Passing false jumps without the slide
        // animation; for example, position 3 opens the fourth tab directly.
        viewPager.setCurrentItem(position,false);

    }

    /**
     * One handler serves both icons. The binding class routes clicks from either view here, and
     * the switch tells them apart by view id.
     */
    @OnClick({R.id.my_order_back_ic, R.id.my_order_customer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_order_back_ic:
                finish();
                break;
            case R.id.my_order_customer:
                // Only the constructor is called, and the instance is not kept.
                new ServiceDialog(this);
                break;
        }
    }


}
