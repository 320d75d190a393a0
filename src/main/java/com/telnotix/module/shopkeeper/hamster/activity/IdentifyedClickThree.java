/*
 * Holds an SK_IdentifyedActivity$$ViewBinder and its target activity. ButterKnife's
 * DebouncingOnClickListener ignores further clicks app-wide until its queued re-enable step runs
 * on the main thread. The view of each accepted click goes through doClick to the activity's
 * onClick.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentifyedClickThree extends DebouncingOnClickListener {
    final SK_IdentifyedActivity$$ViewBinder binder;
    final SK_IdentifyedActivity target;

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }

    IdentifyedClickThree(SK_IdentifyedActivity$$ViewBinder sk_identifyedactivity$$viewbinder, SK_IdentifyedActivity sk_identifyedactivity) {
        binder = sk_identifyedactivity$$viewbinder;
        target = sk_identifyedactivity;
    }
}
