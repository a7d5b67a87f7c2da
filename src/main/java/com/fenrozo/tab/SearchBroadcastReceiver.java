/*
 * Dispatches main screen broadcasts by the "com.fenrozo.search.type" extra: each known value
 * copies one or two extras into MainActivity fields or passes one to a setter, and intents without
 * that extra or with an unknown value are ignored.
 */
package com.fenrozo.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SearchBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    SearchBroadcastReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String typeFrom = intent.getStringExtra("com.fenrozo.search.type");
        if (typeFrom != null) {
            if (typeFrom.equals("com.fenrozo.search.type.adv")) {//功能类型城市选择监听
                // The typeid and citys extras carry different meanings per branch: here they fill
                // city and district and the adverts are reloaded, while the seller branch stores
                // them as street and longitude without reloading anything.
                activity.city = intent.getStringExtra("com.fenrozo.action.search.typeid");
                activity.district = intent.getStringExtra("com.fenrozo.action.search.citys");
                activity.businessFragment.reloadAdverts();
            } else if (typeFrom.equals("com.fenrozo.search.type.seller")) {//商户类型城市选择监听
                activity.street = intent.getStringExtra("com.fenrozo.action.search.typeid");
                activity.longitude = intent.getStringExtra("com.fenrozo.action.search.citys");
            } else if (typeFrom.equals("com.fenrozo.action.type.advnum")) {//修改未读广播数量
                // A missing count defaults to 0.
                int num = intent.getIntExtra("com.fenrozo.action.search.unreadnum", 0);
                activity.setCenterValue(num);
            } else if (typeFrom.equals("com.fenrozo.action.type.userInfo")) {//未完成资料弹框
                // Defaults to false when the extra is absent.
                boolean userInfoisFinish = intent.getBooleanExtra("com.fenrozo.action.search.userInfoisFinish", false);
                activity.setCenterEnabled(userInfoisFinish);
            } else if (typeFrom.equals("com.fenrozo.action.type.userName")) {//设置用户昵称
                String name = intent.getStringExtra("com.fenrozo.action.search.leftUserName");
                activity.setLeftValue(name);
            } else if (typeFrom.equals("com.fenrozo.action.type.userHead")) {//设置用户头像
                String photoUrl = intent.getStringExtra("com.fenrozo.action.search.leftUserHead");
                activity.setLeftText(photoUrl);
            }

        }
    }
}
