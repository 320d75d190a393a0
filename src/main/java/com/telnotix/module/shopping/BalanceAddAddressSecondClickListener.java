/*
 * Debounced click handler for BalanceAddAddressActivity: DebouncingOnClickListener routes each
 * accepted click to doClick, which forwards the clicked view to the activity's onClick so the
 * activity can decide what to do from it.
 */
package com.telnotix.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceAddAddressSecondClickListener extends DebouncingOnClickListener {
    final BalanceAddAddressActivity$$ViewBinder binder;
    final BalanceAddAddressActivity activity;

    BalanceAddAddressSecondClickListener(BalanceAddAddressActivity$$ViewBinder binder, BalanceAddAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
