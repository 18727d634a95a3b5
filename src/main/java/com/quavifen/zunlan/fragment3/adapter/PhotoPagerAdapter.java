/*
 * Pages through a list of image URLs and builds a PhotoFragment for each position from its URL.
 * The page count is the list size, so the list must not be null.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavifen.zunlan.fragment3.PhotoFragment;

import java.util.ArrayList;

public class PhotoPagerAdapter extends FragmentPagerAdapter {

	private final ArrayList<String> urlList;
	
	public PhotoPagerAdapter(FragmentManager fm, ArrayList<String> urlList) {
		super(fm);
		this.urlList = urlList;
	}

	@Override
	public Fragment getItem(int position) {
		return PhotoFragment.newInstance(urlList.get(position));
	}

	@Override
	public int getCount() {
		return urlList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}



}
