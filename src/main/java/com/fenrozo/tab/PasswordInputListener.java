/*
 * Waits until the password grid is fully entered, then closes any open popup and passes the
 * password to sendRedEnvelope. Intermediate changes in onTextChanged are ignored.
 */
package com.fenrozo.tab;

import com.jungly.gridpasswordview.GridPasswordView;

/*
 * 匿名内部类 密码输入监听
 */
class PasswordInputListener implements GridPasswordView.OnPasswordChangedListener {
     final SendRedEnvelopeActivity activity;
     PasswordInputListener(SendRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(final String pwd) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }

        // The popup is dismissed before the request is made, so no popup stays open while the
        // result is pending.
        activity.sendRedEnvelope(pwd);
    }
}
