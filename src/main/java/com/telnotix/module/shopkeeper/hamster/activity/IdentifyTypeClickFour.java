/*
 * Holds an SK_IdentifyTypeActivity$$ViewBinder and its target activity. ButterKnife's
 * DebouncingOnClickListener ignores further clicks app-wide until its queued re-enable step runs
 * on the main thread. The view of each accepted click goes through doClick to the activity's
 * onClick.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentifyTypeClickFour extends DebouncingOnClickListener {
    final SK_IdentifyTypeActivity$$ViewBinder binder;
    final SK_IdentifyTypeActivity target;

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }

    IdentifyTypeClickFour(SK_IdentifyTypeActivity$$ViewBinder sk_identifytypeactivity$$viewbinder, SK_IdentifyTypeActivity sk_identifytypeactivity) {
        binder = sk_identifytypeactivity$$viewbinder;
        target = sk_identifytypeactivity;
    }
}
