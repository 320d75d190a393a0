/*
 * Returns a tapped history entry to the caller with RESULT_OK, sending its name, address and
 * stored coordinates as extras. The activity then closes.
 */
package com.telnotix.module.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class POIHistoryItemClickListener implements AdapterView.OnItemClickListener {
  final POIActivity activity;

  POIHistoryItemClickListener(POIActivity target) {
    this.activity = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent i = new Intent();

    // historyAdapter exists only when saved history was parsed, and this listener is reached
    // through rows of that list.
    i.putExtra("address_name", activity.historyAdapter.getAddress(position).getAddress_name());
    i.putExtra("address_address", activity.historyAdapter.getAddress(position).getAddress());
    // The coordinates come from the entry's stored LOCATION. No address_city extra is set here, so
    // a caller reading it gets null.
    i.putExtra("lat", activity.historyAdapter.getAddress(position).getLocation().getLatitude());
    i.putExtra("lng", activity.historyAdapter.getAddress(position).getLocation().getLongitude());

    activity.setResult(Activity.RESULT_OK, i);
    activity.finish();
  }
}
