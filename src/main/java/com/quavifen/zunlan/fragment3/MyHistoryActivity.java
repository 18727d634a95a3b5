/*
 * Sets up a three-tab history screen. onCreate binds the annotated views, then runs the
 * BaseInterface steps in a fixed order: the title bar, then the pager with its three fragments,
 * and last the shared tab indicator over that pager.
 */
package com.quavifen.zunlan.fragment3;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.adapter.TheFragmentPagerAdapter;
import com.quavifen.zunlan.pub.BaseInterface;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 历史动态: three pages of circle history (types 0/1/2 of getApi_circleHistory).
 */
public class MyHistoryActivity extends AppCompatActivity implements BaseInterface {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * These are the indicator labels by page index, and they must stay in the same order as the
     * fragments added in Init.
     */
    private String[] titles = new String[]{"行车记录", "获赞记录", "我的圈子"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_history);
        // Must come before the three steps below, which all use the bound fields and would
        // otherwise find them null.
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("历史动态");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void Init() {
        List<Fragment> fragments = new ArrayList<>();
        // Page order is add order, so these three line up with titles[0] to titles[2].
        fragments.add(new MyHistoryFragment1());
        fragments.add(new MyHistoryFragment2());
        fragments.add(new MyHistoryFragment3());
        viewPager.setAdapter(new TheFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps all three pages alive once created, whichever tab is showing.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void InitViewDataSet() {
        // Called after Init, so the pager it receives already has its adapter and page count.
        Fragment3.initMagicIndicator(this, magicIndicator, viewPager, titles);
    }
}
