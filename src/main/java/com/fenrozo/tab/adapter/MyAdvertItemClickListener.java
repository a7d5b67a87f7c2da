/*
 * Handles a tap on a whole advert row the same way AdvertImageClickListener handles a tap on its
 * thumbnail. The advert id goes into MyApplication.handOff, and SecondLevelActivity is started
 * with fragment type 12. The adapter is held only to reach its context.
 */
package com.fenrozo.tab.adapter;

import android.content.Intent;
import android.view.View;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.entry.AdvertInfo;

class MyAdvertItemClickListener implements View.OnClickListener {

	final MyAdvertAdapter outer;
	final AdvertInfo info;

	MyAdvertItemClickListener(MyAdvertAdapter myAdvertAdapter, AdvertInfo info) {
		this.outer = myAdvertAdapter;
		this.info = info;
	}

	@Override
	public void onClick(View arg0) {
		MyApplication.handOff = info.ad_id;
		outer.context.startActivity(new Intent(outer.context, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type", 12));

	}
}
