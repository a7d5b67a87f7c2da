/*
 * Handles a tap on a whole advert row exactly as AdvertClickListener handles a tap on its picture:
 * ad_id goes into MyApplication.handOff, then SecondLevelActivity is started with fragment type 12
 * from the owning adapter's context.
 */
package com.fenrozo.tab.adapter;

import android.content.Intent;
import android.view.View;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.entry.AdvertInfo;

class AdvertItemClickListener implements View.OnClickListener {
	final AdvertAdapter owner;
	final AdvertInfo advert;

	AdvertItemClickListener(AdvertAdapter owner, AdvertInfo advert) {
		this.owner = owner;
		this.advert = advert;
	}

	@Override
	public void onClick(View v) {
		MyApplication.handOff = advert.ad_id;
		owner.context.startActivity(new Intent(owner.context, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type", 12));
	}
}
