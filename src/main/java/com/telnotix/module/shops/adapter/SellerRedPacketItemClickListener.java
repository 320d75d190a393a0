/*
 * Forwards a tap on a SellerRedPacketAdapter row to the adapter's listener, together with the
 * position fixed when the listener was constructed. If no listener is set, the tap is ignored.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

class SellerRedPacketItemClickListener implements View.OnClickListener {
    final SellerRedPacketAdapter adapter;
    final int position;

    SellerRedPacketItemClickListener(SellerRedPacketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onButtonClick(v, position);
    }
}
