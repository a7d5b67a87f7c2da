/*
 * Runnable that clears SetDrawPwdActivity's password grid. It touches a view, so it must run on
 * the UI thread.
 */
package com.fenrozo.tab;

/*
 * 匿名内部类 延迟执行的密码框任务
 */
class PasswordViewRefreshRunnable implements Runnable {
     final SetDrawPwdActivity activity;
     PasswordViewRefreshRunnable(SetDrawPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.passwordGrid.clearPassword();
    }
}
