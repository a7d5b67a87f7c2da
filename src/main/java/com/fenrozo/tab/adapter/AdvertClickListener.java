package com.fenrozo.tab.adapter;

import android.content.Intent;
import android.view.View;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.entry.AdvertInfo;

class AdvertClickListener implements View.OnClickListener {

	final AdvertAdapter owner;
	final AdvertInfo advert;

	AdvertClickListener(AdvertAdapter owner, AdvertInfo advert) {
		this.owner = owner;
		this.advert = advert;
	}

	@Override
	public void onClick(View v) {
		// The advert id travels through the static MyApplication.handOff, not the intent, so it
		// must be set before the activity starts. Only the screen type goes as an extra.
		MyApplication.handOff = advert.ad_id;
		owner.context.startActivity(new Intent(owner.context, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type", 12));
	}

}
