/*
 * Drives SetDrawPwdActivity's password grid. With type 0 it runs a set-then-confirm flow using
 * activity.password as its state. With any other type it sends the entry straight to
 * submitWithdraw.
 */
package com.fenrozo.tab;

import com.jungly.gridpasswordview.GridPasswordView;
import com.sdcl.util.ToastUtil;

/*
 * 匿名内部类 密码输入监听
 */
class SetPasswordInputListener implements GridPasswordView.OnPasswordChangedListener {
     final SetDrawPwdActivity activity;
     SetPasswordInputListener(SetDrawPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        if (activity.type == 0) {
            // An empty stored password marks the first entry: it is kept, the title asks for it
            // again, and the grid is cleared after a delay.
            if (activity.password.equals("")) {
                activity.password = psw;
                activity.titleText.setText("请再输入一次");

                activity.clearPasswordDelayed();

            } else if (activity.password.equals(psw)) {
                activity.verifyWithdrawPassword(psw);

            } else {
                // Example: "123456" then "123457" shows a toast, clears the grid, resets password
                // to "" and restores the title, so the next entry counts as a first entry.
                ToastUtil.show(activity, "两次输入的密码不一致，请重新输入");

                activity.clearPasswordDelayed();

                activity.password = "";

                activity.titleText.setText("请设置传说提现密码 用于提现");
            }

        } else {
            activity.submitWithdraw(psw);
        }
    }
}
