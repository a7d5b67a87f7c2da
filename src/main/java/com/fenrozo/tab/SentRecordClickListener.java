/*
 * Tapping a row of the sent list looks up its RecordLuckyMoneyListInfo in sendAdapter. It then
 * calls openRecordDetail with the envelope id, its type, 0 and true. The true flag is the only
 * difference from ReceivedRecordClickListener.
 */
package com.fenrozo.tab;

import android.view.View;
import android.widget.AdapterView;

import com.fenrozo.tab.entry.RecordLuckyMoneyListInfo;

/*
 * 匿名内部类 发出的红包列表点击监听
 */
class SentRecordClickListener implements AdapterView.OnItemClickListener {
     final RecordRedEnvelopeActivity activity;
     SentRecordClickListener(RecordRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View v, int pos, long id) {
        RecordLuckyMoneyListInfo info = (RecordLuckyMoneyListInfo) activity.sendAdapter
                .getItem(pos);
        String luckymoney_id = info.luckymoney_id;
        int type = info.type;
        activity.openRecordDetail(luckymoney_id, 0, type, true);
    }
}
