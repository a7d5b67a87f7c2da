/*
 * Year picker handler. It stores the chosen year, resets both tabs' paging cursors and loaded
 * flags, reloads the current tab, updates the year label and closes the popup.
 */
package com.fenrozo.tab;

import android.view.View;
import android.widget.AdapterView;

/*
 * 匿名内部类 年份选择监听
 */
class YearPickerItemClickListener implements AdapterView.OnItemClickListener {
     final RecordRedEnvelopeActivity activity;
     YearPickerItemClickListener(RecordRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View v, int pos, long id) {
        String item = (String) activity.yearAdapter.getItem(pos);
        activity.selectedYear = item;

        // 重置
        activity.getLastId = "0";
        // Both cursors go back to "0" and both loaded flags to false before the reload, so neither
        // tab keeps the previous year's paging state.
        activity.sendLastId = "0";
        activity.getLoaded = false;
        activity.sendLoaded = false;

        if (activity.currentTab == 1) {
            activity.showGetTab();
        } else if (activity.currentTab == 2) {
            activity.showSendTab();
        }

        // The label appends a year suffix to the chosen item; the null check skips this step when
        // there is no label view.
        if (activity.yearText != null) {
            activity.yearText.setText(activity.selectedYear + "年");
        }

        // The popup is dismissed last and must still be non-null here.
        activity.popupWindow.dismiss();
    }
}
