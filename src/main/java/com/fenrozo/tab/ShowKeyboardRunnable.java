/*
 * Runnable that toggles the soft keyboard. toggleSoftInput shows the keyboard when it is hidden
 * and hides it when shown; HIDE_NOT_ALWAYS is passed as the hide flag.
 */
package com.fenrozo.tab;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/*
 * 匿名内部类 显示键盘
 */
class ShowKeyboardRunnable implements Runnable {
     final SecondLevelActivity activity;
     ShowKeyboardRunnable(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
