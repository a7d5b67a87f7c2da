/*
 * Finishes a password change request. On success it toasts, clears the form and goes back; on
 * failure it shows the server message.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class PasswordChangeCallback implements ResultCallback {
    final UpdatePwdFragment fragment;

    PasswordChangeCallback(UpdatePwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            ToastUtil.show(fragment.activity, "修改密码成功");
            // The inputs are cleared before leaving, so the entered passwords are not left in the
            // fields.
            fragment.clearInputs();
            fragment.activity.onBackPressed();
        } else {
            ToastUtil.show(fragment.activity, "" + result.message);
        }
    }
}
