/*
 * Selects a delivery date in ShippingDateActivity and refreshes the time panel to match: the
 * tapped date becomes the only flagged date, dateIndex records its position, and its time slots,
 * if it has any, are shown through a new adapter in lvShippingTime.
 */
package com.telnotix.module.shopping;

import android.view.View;
import android.widget.AdapterView;

import com.telnotix.module.shopping.adapter.ShippingTimeAdapter;

class ShippingDateItemClickListener implements AdapterView.OnItemClickListener {
    final ShippingDateActivity activity;

    ShippingDateItemClickListener(ShippingDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every date is unflagged first so exactly one ends up selected; for example tapping
        // position 2 after position 0 unflags 0 and flags 2.
        for (int i = 0; i < activity.shippingDates.size(); i++) {
            activity.shippingDates.get(i).setIsSelect(false);
        }
        activity.shippingDates.get(position).setIsSelect(true);
        activity.dateIndex = position;
        // For a date with no time slots the time panel is hidden and timeIndex is not changed.
        if (activity.shippingDates.get(position).getTime().size() > 0) {
            activity.llShippingTime.setVisibility(View.VISIBLE);
            // Only the first slot is flagged here and timeIndex is reset to 0 to point at it;
            // other slots are not unflagged.
            activity.shippingDates.get(position).getTime().get(0).setIsSelect(true);
            activity.timeIndex = 0;
            activity.timeAdapter =
                    new ShippingTimeAdapter(activity, activity.shippingDates.get(position).getTime());
            activity.lvShippingTime.setAdapter(activity.timeAdapter);
        } else {
            activity.llShippingTime.setVisibility(View.GONE);
        }
        // Redraws the date list so the new flags show; the time list is refreshed by the adapter
        // set above.
        activity.dateAdapter.notifyDataSetChanged();
    }
}
