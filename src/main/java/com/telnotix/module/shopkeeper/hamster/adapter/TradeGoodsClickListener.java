/*
 * Forwards a click on a trade goods row to the adapter's clickListener, together with the position
 * stored when this listener was built.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

/**
 * 按钮点击事件对应的listener
 */
class TradeGoodsClickListener implements View.OnClickListener {
    final TradeGoodsAdapter adapter;
    final int position;

    TradeGoodsClickListener(TradeGoodsAdapter adapter, int position) {
        this.adapter= adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up at click time, so a null listener simply drops the click.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(v, position);
        }
    }
}
