/*
 * Opens the phone dialer for the number stored on the user info fragment, or shows a toast when
 * that number is empty.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sdcl.util.ToastUtil;

class CallPhoneClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    CallPhoneClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (com.fenrozo.tab.util.StringUtils.isNotEmpty(fragment.phone)) {

            //用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.phone));
            // ACTION_DIAL only fills in the dialer, so the user still places the call; the
            // new-task flag starts the dialer in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.activity.startActivity(intent);

        } else {
            // Reached when phone is null or empty.
            ToastUtil.show(fragment.activity, "未获取到正确电话号码");
        }
    }
}
