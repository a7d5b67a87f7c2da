/*
 * Full-screen pager that shows a list of image URLs, one ImageDetailFragment per page. The URL
 * list and starting index come from intent extras. After recreation, the position saved in
 * onSaveInstanceState overrides the intent index.
 */
package com.fenrozo.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenrozo.tab.fragment.ImageDetailFragment;
import com.fenrozo.tab.view.HackyViewPager;

import java.util.ArrayList;

/**
 * 图像显示模块
 *
 */
public class ImagePagerActivity extends FragmentActivity {
	
	public static final String EXTRA_URLS = "image_urls";
	public static final String EXTRA_INDEX = "image_index";
	/**
	 * Bundle key for the current page across recreation.
	 */
	private static final String STATE_KEY_POSITION = "STATE_POSITION";

	private HackyViewPager pager;
	int currentIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);

		ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);

		pager = (HackyViewPager) findViewById(R.id.pager);
		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
		pager.setAdapter(pagerAdapter);

		pager.setOnPageChangeListener(new ImagePageChangeListener(this));

		// The saved position wins over EXTRA_INDEX, so rotating keeps the page the user was on.
		if (savedInstanceState != null) {
			currentIndex = savedInstanceState.getInt(STATE_KEY_POSITION);
		}
		pager.setCurrentItem(currentIndex);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_KEY_POSITION, pager.getCurrentItem());
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ArrayList<String> imageUrls;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<String> imageUrls) {
			super(fm);
			
			this.imageUrls = imageUrls;
		}

		@Override
		public int getCount() {
			// A missing URL extra gives zero pages instead of a null dereference.
			return imageUrls == null ? 0 : imageUrls.size();
		}

		@Override
		public Fragment getItem(int position) {
			// A new fragment is built per request; the state-saving adapter may destroy pages out
			// of view and rebuild them here.
			String url = imageUrls.get(position);
			return ImageDetailFragment.newInstance(url);
		}

	}
}
