package com.fenrozo.tab.adapter;

import android.content.Intent;
import android.view.View;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.entry.AdvertInfo;

class AdvertImageClickListener implements View.OnClickListener {

	final MyAdvertAdapter outer;
	final AdvertInfo info;

	AdvertImageClickListener(MyAdvertAdapter myAdvertAdapter, AdvertInfo info) {
		this.outer = myAdvertAdapter;
		this.info = info;
	}

	@Override
	public void onClick(View arg0) {
		// The ad id is passed through the static MyApplication.handOff, not the intent, so it
		// must be set before startActivity.
		MyApplication.handOff = info.ad_id;
		outer.context.startActivity(new Intent(outer.context, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type", 12));

	}
}
