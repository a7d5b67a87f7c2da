/*
 * Opens an SMS composer addressed to the member's mobile number, with an empty body, when
 * StringUtils accepts the number. Otherwise it shows a toast saying no valid phone number was
 * found.
 */
package com.fenrozo.tab.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenrozo.tab.entry.TeamChildInfo;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.ToastUtil;

class TeamSmsClickListener implements View.OnClickListener {
	final TeamChildInfo info;
	final TeamAdapter outerAdapter;
	TeamSmsClickListener(TeamAdapter outerAdapter, TeamChildInfo info){
		this.outerAdapter=outerAdapter;
		this.info=info;
	}
	@Override
		public void onClick(View v) {
			String mobileNum = info.mobile_no;
			if (StringUtils.isMobileNumber(mobileNum)) {
				Uri uri = Uri.parse("smsto:" + mobileNum);
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				// sms_body sets the composer's prefilled text, here empty.
				it.putExtra("sms_body", "");
				outerAdapter.context.startActivity(it);
			} else {
				ToastUtil.show(outerAdapter.context, "未获取到正确电话号码");
			}
		}
	}
