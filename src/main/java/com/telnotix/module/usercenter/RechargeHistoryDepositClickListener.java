/*
 * Selects the deposit tab by passing "deposit" to changeRecordType, then fetches records with
 * recordType. recordType is read only after that call, so the fetch sees any update it makes.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 *充值tab:deposit
 */
class RechargeHistoryDepositClickListener implements View.OnClickListener {

    final RechargeHistoryActivity activity;

    RechargeHistoryDepositClickListener(RechargeHistoryActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        activity.changeRecordType("deposit");
        activity.historyRequest.fetchRecords(activity.recordType);
    }

}
