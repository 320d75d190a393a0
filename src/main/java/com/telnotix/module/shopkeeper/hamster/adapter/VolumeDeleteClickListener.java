/*
 * Forwards a tap on a volume row's delete button to the adapter's listener with the position
 * captured at bind time, and ignores taps while no listener is set.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class VolumeDeleteClickListener implements View.OnClickListener {

    final VolumeAdapter adapter;
    final int position;

    VolumeDeleteClickListener(VolumeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position);
        }
    }
}
