/*
 * Holds the page views of a ViewPager in a list and hands out each view itself as its page object,
 * so isViewFromObject can compare by identity. replaceViews copies the given views in, and none of
 * the mutators tell the pager about the change.
 */
package com.fenrozo.tab.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends PagerAdapter {

	private List<View> views = new ArrayList<View>();

	public void replaceViews(List<View> views) {
		this.views.clear();
		this.views.addAll(views);
	}

	public void clearViews() {
		this.views.clear();
	}

	public void clearPages() {
		this.views.clear();
	}

	public void addView2(View view) {
		this.views.add(view);
	}

	public View getViewAt(int index) {
		return views.get(index);
	}

	public int getViewCount() {
		return views.size();
	}

	/**
	 * Any failure, such as an index out of range, yields null instead of an exception.
	 */
	public View getViewOrNull(int index) {
		View view = null;
		try {
			view = views.get(index);
		} catch (Exception e) {

		}
		return view;
	}

	@Override
	public int getCount() {

		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {

		((ViewPager) container).removeView((View) views.get(position));
	}

	/**
	 * Adds the page's view to the container and returns that same view as the page's key.
	 */
	@Override
	public Object instantiateItem(View container, int position) {

		((ViewPager) container).addView(views.get(position), 0);

		return views.get(position);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	/**
	 * No page state is saved, so there is nothing to restore.
	 */
	@Override
	public Parcelable saveState() {

		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
