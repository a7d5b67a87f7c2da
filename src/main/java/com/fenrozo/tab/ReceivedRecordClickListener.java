/*
 * Tapping a row of the received list looks up its RecordLuckyMoneyListInfo in getAdapter. It then
 * calls openRecordDetail with the envelope id, its type, 0 and false. The false flag is the only
 * difference from SentRecordClickListener.
 */
package com.fenrozo.tab;

import android.view.View;
import android.widget.AdapterView;

import com.fenrozo.tab.entry.RecordLuckyMoneyListInfo;

/*
 * 匿名内部类 收到的红包列表点击监听
 */
class ReceivedRecordClickListener implements AdapterView.OnItemClickListener {
     final RecordRedEnvelopeActivity activity;
     ReceivedRecordClickListener(RecordRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View v, int pos, long id) {
        RecordLuckyMoneyListInfo info = (RecordLuckyMoneyListInfo) activity.getAdapter
                .getItem(pos);
        String luckymoney_id = info.luckymoney_id;
        int type = info.type;
        activity.openRecordDetail(luckymoney_id, 0, type, false);
    }
}
