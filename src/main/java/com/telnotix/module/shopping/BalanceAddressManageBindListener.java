/*
 * Debounced click handler: DebouncingOnClickListener routes each accepted click to doClick, which
 * calls the no-argument onClick of BalanceAddressManageActivity, so the activity is not told which
 * view was clicked.
 */
package com.telnotix.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceAddressManageBindListener extends DebouncingOnClickListener {
    final BalanceAddressManageActivity$$ViewBinder binder;
    final BalanceAddressManageActivity activity;

    BalanceAddressManageBindListener(BalanceAddressManageActivity$$ViewBinder binder, BalanceAddressManageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
