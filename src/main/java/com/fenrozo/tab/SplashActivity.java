/*
 * Builds a ViewPager of full-screen image pages. The pages come from the guide-image URLs in a
 * VersonInfo left in MyApplication.handOff, or from two bundled images when there are none. Page
 * changes go to SplashPageChangeListener and clicks on the skip view go to
 * SplashToLoginClickListener; both are given this activity.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.fenrozo.tab.adapter.TabPagerAdapter;
import com.fenrozo.tab.entry.VersonInfo;
import com.sdcl.util.BitmapUtils;

import java.util.ArrayList;

/**
 * 引导页：首次启动时左右滑动浏览，最后一页显示“进入”按钮，点击后进入登录界面。
 */
public class SplashActivity extends Activity {
	private ViewPager viewPager;
	TabPagerAdapter pagerAdapter;
	View skipText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_splash_activity);
		viewPager = (ViewPager) findViewById(R.id.at_splash_viewpager);
		skipText = findViewById(R.id.at_splash_txt);

		pagerAdapter = new TabPagerAdapter();
		// WelcomeActivity hands over the version info; its guide images win over the local ones.
		ArrayList<String> images = null;
		if (MyApplication.handOff instanceof VersonInfo) {
			images = ((VersonInfo) MyApplication.handOff).images.img_640_1136;
			// Cleared once read, so the same handoff is not read twice.
			MyApplication.handOff = null;
		}
		// An empty list falls back to the bundled images just as null does.
		if (images != null && images.size() > 0) {
			for (String url : images) {
				BitmapUtils.loadImage(this, addPage(), url, 259);
			}
		} else {
			addPage().setImageResource(R.drawable.splash_one);
			addPage().setImageResource(R.drawable.splash_two);
		}
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new SplashPageChangeListener(this));
		skipText.setOnClickListener(new SplashToLoginClickListener(this));
		// the button only shows on the last page, which the first one is when there is just one
		skipText.setVisibility(pagerAdapter.getCount() == 1 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Each page is added to the adapter before its image is set or loaded, so pages keep the order
	 * of the calls.
	 */
	private ImageView addPage() {
		ImageView page = new ImageView(this);
		page.setScaleType(ImageView.ScaleType.FIT_XY);
		pagerAdapter.addView2(page);
		return page;
	}
}
