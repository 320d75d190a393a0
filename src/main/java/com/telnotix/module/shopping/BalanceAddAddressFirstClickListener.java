/*
 * Debounced click handler for BalanceAddAddressActivity: DebouncingOnClickListener routes each
 * accepted click to doClick, which passes the clicked view on to the activity's onClick so the
 * activity can branch on which view it was.
 */
package com.telnotix.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceAddAddressFirstClickListener extends DebouncingOnClickListener {
    final BalanceAddAddressActivity$$ViewBinder binder;
    final BalanceAddAddressActivity activity;

    BalanceAddAddressFirstClickListener(BalanceAddAddressActivity$$ViewBinder binder, BalanceAddAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
