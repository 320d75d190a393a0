/*
 * Selects the raply tab by passing "raply" to changeRecordType, then fetches records with
 * recordType. The fetch follows the change, so it uses whatever value that call leaves.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 *充值tab:raply
 */
class RechargeHistoryRaplyClickListener implements View.OnClickListener {

    final RechargeHistoryActivity activity;

    RechargeHistoryRaplyClickListener(RechargeHistoryActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        activity.changeRecordType("raply");// 传值到list请求
        activity.historyRequest.fetchRecords(activity.recordType);
    }

}
