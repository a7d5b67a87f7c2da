/*
 * Drives the two-step phone change. Step 0 stores the old-number code and moves the pager to page
 * 1. Any other step stores the new code and submits both codes with the old and new numbers.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.ToastUtil;

class StepCallback implements ResultCallback {
    final UpdatePhoneFragment fragment;
    final int step;

    StepCallback(UpdatePhoneFragment fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            if (step == 0) {
                fragment.oldCode = result.data.toString();
                fragment.viewPager.setCurrentItem(1);
            } else {
                fragment.verifyCode = result.data.toString();
                // If newPhone is still empty, it is read from the second page's field so that
                // submitNewPhone gets a number.
                if (!StringUtils.isNotEmpty(fragment.newPhone)) {
                    fragment.newPhone = fragment.secondPhoneEdit.getText().toString();
                }
                fragment.submitNewPhone(fragment.oldCode, fragment.verifyCode,
                        fragment.mobileNo, fragment.newPhone);
            }
        } else {
            // A failure in either step stays on the current page and shows the server message.
            ToastUtil.show(fragment.activity, result.message);
        }
    }
}
