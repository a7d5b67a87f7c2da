/*
 * Opens the phone dialer with a fixed hotline number but does not place the call itself. If
 * starting the intent throws, for example when no dialer app exists, the error is printed and a
 * toast shows the number for manual dialing.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sdcl.util.ToastUtil;

class OpenAdvertDialClickListener implements View.OnClickListener {
    final OpenAdvertFragment fragment;

    OpenAdvertDialClickListener(OpenAdvertFragment openAdvertFragment) {
        this.fragment = openAdvertFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:4000000000"));
            intent.setFlags(268435456);
            this.fragment.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this.fragment.activity, "拨号失败：4000000000");
        }
    }
}
