/*
 * Dialog button handler for MapActivity. Whichever button was pressed, it closes the dialog and
 * then calls OpenClientUtil.getLatestBaiduMapApp.
 */
package com.fenrozo.tab;

import android.content.DialogInterface;

import com.baidu.mapapi.utils.OpenClientUtil;

class OpenBaiduMapClickListener implements DialogInterface.OnClickListener {

    final MapActivity activity;

    OpenBaiduMapClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        OpenClientUtil.getLatestBaiduMapApp(activity);
    }
}
