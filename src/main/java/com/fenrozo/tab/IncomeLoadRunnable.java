/*
 * Initial load for the income detail screen: first income page when initialType is 0, otherwise
 * the first withdrawal page, then marks dataLoaded.
 */
package com.fenrozo.tab;

class IncomeLoadRunnable implements Runnable{
    final IncomeDetailActivity activity;

    IncomeLoadRunnable(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.initialType == 0){//收入
            activity.loadIncomePage(1);
        }else {//提现
            activity.loadDrawPage(1);
        }
        activity.dataLoaded = true;
    }
}
