/*
 * Holds an SK_IdentifyActivity$$ViewBinder and its target activity. ButterKnife's
 * DebouncingOnClickListener ignores further clicks app-wide until its queued re-enable step runs
 * on the main thread. The view of each accepted click goes through doClick to the activity's
 * onClick.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentifyActivityClickNine extends DebouncingOnClickListener {
    final SK_IdentifyActivity$$ViewBinder binder;
    final SK_IdentifyActivity target;

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }

    IdentifyActivityClickNine(SK_IdentifyActivity$$ViewBinder sk_identifyactivity$$viewbinder, SK_IdentifyActivity sk_identifyactivity) {
        binder = sk_identifyactivity$$viewbinder;
        target = sk_identifyactivity;
    }
}
