/*
 * Debounced click handler that forwards each accepted click on its view to the send goods
 * activity's onClick. It also holds the binder reference passed in.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendGoodsFirstClickListener extends DebouncingOnClickListener {
    final SK_SendGoodsActivity$$ViewBinder binder;
    final SK_SendGoodsActivity activity;

     SendGoodsFirstClickListener(SK_SendGoodsActivity$$ViewBinder binder, SK_SendGoodsActivity activity) {
        super();
		this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);

    }
}
