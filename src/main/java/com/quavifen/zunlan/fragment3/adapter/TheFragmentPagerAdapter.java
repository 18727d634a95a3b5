/*
 * Serves pages from a caller-supplied list: the page count is the list size, and page n is the
 * fragment at index n.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments, one page per list entry.
 */
public class TheFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public TheFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position that has no existing fragment, so
        // each list entry is the instance used the first time its page appears.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
