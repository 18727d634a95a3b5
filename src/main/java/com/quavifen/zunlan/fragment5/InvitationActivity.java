/*
 * Shows the user's invitations in two swipeable tabs, the first for status 1 and the second for
 * status 2, each backed by its own RecyclerView and adapter. onCreate builds both lists through
 * newList and puts them in a ViewPager whose adapter only attaches and detaches those prebuilt
 * views. It then binds a MagicIndicator tab strip to that pager and requests the first page of
 * each tab. load is the single fetch path: it asks for ten rows at a time. The per-tab pages and
 * isend arrays, indexed 0 or 1, decide which page comes next and whether reaching the bottom of a
 * list fetches again.
 */
package com.quavifen.zunlan.fragment5;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.adapter.Party2Adapter;
import com.quavifen.zunlan.fragment5.adapter.PartyAdapter;

import dao.ApiDao.ApiMyInvitationList;

import es.dmoral.toasty.Toasty;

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

import operation.GetListDao;

/**
 * 我的邀请：进行中（in_status 1）与已过期（in_status 2）的活动，各页滑到底部加载下一页。
 */
public class InvitationActivity extends AppCompatActivity {
    /**
     * The array length drives the navigator's tab count, so it must match the two views built in
     * onCreate.
     */
    private String[] titles = {"进行中", "已过期"};
    /**
     * Holds the next page to request for each tab, starting at 1. load sends the current value and
     * increments it at once, so a tab's first two calls request page 1 and then page 2.
     */
    private int[] pages = {1, 1};
    /**
     * Set for a tab once a response brings fewer than ten rows, which stops that tab's scroll
     * listener from loading more.
     */
    private boolean[] isend = {false, false};
    /**
     * Backs the first tab only and is shared with mPartyAdapter by reference, so load appends here
     * and then notifies that adapter.
     */
    private List<ApiMyInvitationList.DataBean> mList = new ArrayList<>();
    private PartyAdapter mPartyAdapter;
    private Party2Adapter mParty2Adapter;
    private ViewPager vpViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        ((TextView) findViewById(R.id.tv_title)).setText("我的邀请");
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPartyAdapter = new PartyAdapter(this, mList);
        // The second tab's adapter gets its own fresh list and receives new rows through addData
        // rather than through a shared field.
        mParty2Adapter = new Party2Adapter(new ArrayList<ApiMyInvitationList.DataBean>());
        // Order matters: the pager position, the tab index and the load index are the same number,
        // so position 0 must hold the status-1 list and position 1 the status-2 list.
        final List<View> views = new ArrayList<>();
        views.add(newList(0, mPartyAdapter));
        views.add(newList(1, mParty2Adapter));
        vpViewpager = findViewById(R.id.vp_viewpager);
        // Every page already exists, so instantiateItem only attaches the prebuilt view and
        // returns it as the page key, and isViewFromObject can compare by identity.
        vpViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width instead of making the tab strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(getResources().getColor(R.color.gray));
                titleView.setSelectedColor(getResources().getColor(R.color.tab_text_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below keeps the
                        // indicator following the pager when the user swipes.
                        vpViewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.tab_text_color));
                return indicator;
            }
        });
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpViewpager);
        // Both tabs are fetched up front, so switching tabs shows data at once; after these two
        // calls each tab's next page is 2.
        load(0);
        load(1);
    }

    /**
     * index names the tab in pages and isend and is captured by the scroll listener, so each list
     * only pages its own tab.
     */
    private RecyclerView newList(final int index, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滚动到底部时加载下一页
                if (!isend[index] && !recyclerView.canScrollVertically(1)) {
                    // canScrollVertically(1) is false once the list cannot move further down,
                    // which is also true when the rows are shorter than the screen.
                    load(index);
                }
            }
        });
        return recyclerView;
    }

    /**
     * 加载第index页的下一页：0-进行中，1-已过期
     */
    private void load(final int index) {
        // Sends page pages[index], page size 10 and status index + 1, so tab 0 asks for status 1
        // and tab 1 for status 2. The post-increment advances the page as soon as the request is
        // sent.
        new GetListDao(this).getApi_invitationList(pages[index]++, 10, index + 1, new GetListDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String data, Object object) {
                ApiMyInvitationList bean = (ApiMyInvitationList) object;
                if (bean.getErrcode() == 0) {
                    // Example: a full page of 10 rows keeps loading enabled, while 7 rows, or
                    // none, marks the tab as finished.
                    isend[index] = bean.getData().size() < 10;
                    if (index == 0) {
                        mList.addAll(bean.getData());
                        mPartyAdapter.notifyDataSetChanged();
                    } else {
                        mParty2Adapter.addData(bean.getData());
                    }
                } else {
                    // A non-zero errcode leaves the lists and isend as they were and only shows
                    // the server message.
                    Toasty.info(getApplicationContext(), bean.getMessage()).show();
                }
            }
        });
    }
}
