/*
 * Same forwarding as CloseOrderBinderClickListener: each click that passes ButterKnife's debounce
 * reaches doClick, which hands the view to SK_CloseOrderActivity.onClick.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseOrderBinderClickListenerAlt extends DebouncingOnClickListener {
    final SK_CloseOrderActivity$$ViewBinder binder;
    final SK_CloseOrderActivity activity;

    CloseOrderBinderClickListenerAlt(SK_CloseOrderActivity$$ViewBinder binder,final SK_CloseOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
