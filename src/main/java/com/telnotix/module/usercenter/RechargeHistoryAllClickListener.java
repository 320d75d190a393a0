/*
 * Selects the all tab with an empty record type, then fetches records using recordType. recordType
 * is read after changeRecordType returns, so the fetch sees whatever that call set.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 * 充值tab:all
 */
class RechargeHistoryAllClickListener implements View.OnClickListener {

    final RechargeHistoryActivity activity;

    RechargeHistoryAllClickListener(RechargeHistoryActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        activity.changeRecordType("");
        activity.historyRequest.fetchRecords(activity.recordType);
    }
}
