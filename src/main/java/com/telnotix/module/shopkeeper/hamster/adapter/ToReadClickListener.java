package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

import com.telnotix.module.dispatch.model.ShopInfo;

/**
 * "View now" on a push message row: hands the row's order id to the screen listening for push
 * actions, if there is one.
 */
class ToReadClickListener implements View.OnClickListener {
    final PushAdapter adapter;
    final int position;
    final ShopInfo model;

    ToReadClickListener(PushAdapter adapter, int position, ShopInfo model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap is ignored; otherwise it gets the row position and the
        // getShopRating() value of the model bound when the row was drawn.
        if (adapter.listener != null) {
            adapter.listener.onPushAction(position, model.getShopRating());
        }
    }
}
