/*
 * Opens the dialer with the member's mobile number filled in when StringUtils accepts it as a
 * mobile number. Otherwise it shows a toast saying no valid phone number was found.
 */
package com.fenrozo.tab.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenrozo.tab.entry.TeamChildInfo;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.ToastUtil;

class TeamPhoneClickListener implements View.OnClickListener {
	final TeamChildInfo info;
	final TeamAdapter outerAdapter;
	TeamPhoneClickListener(TeamAdapter outerAdapter, TeamChildInfo info){
		this.outerAdapter=outerAdapter;
		this.info=info;
	}
	@Override
		public void onClick(View v) {
			String mobileNum = info.mobile_no;
			if (StringUtils.isMobileNumber(mobileNum)) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ mobileNum));
				// ACTION_DIAL only fills in the number and places no call; the new-task flag lets
				// the start work from a non-activity context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				outerAdapter.context.startActivity(intent);
			} else {
				ToastUtil.show(outerAdapter.context, "未获取到正确电话号码");
			}
		}
	}
