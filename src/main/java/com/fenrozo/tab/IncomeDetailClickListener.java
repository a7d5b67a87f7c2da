package com.fenrozo.tab;

import android.content.Intent;
import android.view.View;

/*
 * 匿名内部类 查看收益明细
 */
class IncomeDetailClickListener implements View.OnClickListener {
     /**
      * Opens IncomeDetailActivity with the extra type 1 on tap. The extra is an int, so the
      * receiver reads it with getIntExtra.
      */
     final SecondLevelActivity activity;
     IncomeDetailClickListener(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, IncomeDetailActivity.class)
                .putExtra("type", 1));
    }
}
