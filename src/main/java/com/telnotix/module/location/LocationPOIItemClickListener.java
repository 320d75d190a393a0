/*
 * Returns the tapped nearby POI to the caller as RESULT_OK extras: its name and address, plus the
 * activity's city name and coordinates.
 */
package com.telnotix.module.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LocationPOIItemClickListener implements AdapterView.OnItemClickListener {
  final LocationPOIActivity activity;

  LocationPOIItemClickListener(LocationPOIActivity target) {
    this.activity = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent i = new Intent();

    i.putExtra("address_name", activity.poiAdapter.getPoi(position).name);
    i.putExtra("address_address", activity.poiAdapter.getPoi(position).address);
    i.putExtra("address_city", activity.cityName);
    // lat and lng are read from the activity's own fields, not from the tapped POI, so every row
    // returns the same coordinates.
    i.putExtra("lat", activity.latitude);
    i.putExtra("lng", activity.longitude);
    activity.setResult(Activity.RESULT_OK, i);
    activity.finish();
  }
}
