/*
 * Appends a blank volume-price row to the price edit screen's list when clicked, then has the
 * adapter and the list view redraw.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.model.VOLUME;

class AddVolumeClickListener implements View.OnClickListener {
    final SK_PriceEditActivity activity;

    AddVolumeClickListener(SK_PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VOLUME volume = new VOLUME();
        activity.volumeSource.add(volume);
        // Notifying the adapter first lets refreshListView act on a list that already includes the
        // new row.
        activity.volumeAdapter.notifyDataSetChanged();
        activity.refreshListView(activity.volumeList);
    }
}
