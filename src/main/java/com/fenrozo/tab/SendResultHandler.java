/*
 * Handles the reply to sending a red envelope. On success with an AddLuckyMoneyInfo payload, it
 * returns the type, id, amount, count and description through setResult(100) and finishes. A
 * success with no payload shows a send-failure toast. On failure, code 2180101 opens the password
 * error dialog, and other codes are toasted unless isRetryableError accepts them.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.entry.AddLuckyMoneyInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

/*
 * 匿名内部类 发送结果处理
 */
class SendResultHandler implements ResultCallback {
     final SendRedEnvelopeActivity activity;
     /**
      * The amount is kept as entered and parsed to float only when the result is built.
      */
     final String amount;
     final int num;
     final String desc;
     SendResultHandler(SendRedEnvelopeActivity activity, String amount, int num, String desc) {
        this.activity = activity;
        this.amount = amount;
        this.num = num;
        this.desc = desc;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            AddLuckyMoneyInfo info = (AddLuckyMoneyInfo) result.data;
            if (info != null) {
                Intent data = new Intent();
                data.putExtra("red_enevlope_type", info.send_type);
                data.putExtra("luckymoney_id", info.luckymoney_id);
                // This must parse with Float.parseFloat; for example, "12.50" becomes 12.5f. A
                // non-numeric amount throws here, because the call is outside any try.
                data.putExtra("total_amount", Float.parseFloat(amount));
                data.putExtra("num", num);
                data.putExtra("desc", desc);
                // The caller receives result code 100 with these extras before this screen
                // finishes.
                activity.setResult(100, data);
                activity.finish();
            } else {
                ToastUtil.show(activity.getApplicationContext(), "发送失败！");
            }

        } else {
            if (2180101 == result.code) {
                activity.showPasswordErrorDialog();
            } else {
                if(!MyApplication.isRetryableError(result.code)){
                    ToastUtil.show(activity.getApplicationContext(), ""+result.message);
                }
            }
        }
    }
}
