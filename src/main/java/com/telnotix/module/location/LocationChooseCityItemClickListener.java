/*
 * On a row tap in the city list, records that city's name and id on LocationChooseCityActivity,
 * then saves and closes through saveCityAndFinish().
 */
package com.telnotix.module.location;

import android.view.View;
import android.widget.AdapterView;

class LocationChooseCityItemClickListener implements AdapterView.OnItemClickListener {
  final LocationChooseCityActivity activity;

  LocationChooseCityItemClickListener(LocationChooseCityActivity target) {
    this.activity = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.cityName = activity.cities.get(position).getName();
    // getCategoryId() is turned into a String by appending an empty string.
    activity.cityId = activity.cities.get(position).getCategoryId() + "";

    activity.saveCityAndFinish();
  }
}
