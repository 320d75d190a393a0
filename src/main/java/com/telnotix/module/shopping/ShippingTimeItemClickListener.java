/*
 * Selects one delivery time slot of the shown date: every slot in timeAdapter.times is unflagged,
 * the tapped one is flagged, timeIndex takes its position and the list is redrawn.
 */
package com.telnotix.module.shopping;

import android.view.View;
import android.widget.AdapterView;

class ShippingTimeItemClickListener implements AdapterView.OnItemClickListener {
    final ShippingDateActivity activity;

    ShippingTimeItemClickListener(ShippingDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < activity.timeAdapter.times.size(); i++) {
            activity.timeAdapter.times.get(i).setIsSelect(false);
        }
        // timeIndex is an index into the slots of the date now shown, so tapping the second slot
        // gives 1.
        activity.timeIndex = position;
        activity.timeAdapter.times.get(position).setIsSelect(true);
        activity.timeAdapter.notifyDataSetChanged();
    }
}
