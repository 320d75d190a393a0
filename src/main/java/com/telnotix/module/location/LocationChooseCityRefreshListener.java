/*
 * Saves and closes with whatever cityName and cityId LocationChooseCityActivity already holds;
 * this click changes neither value.
 */
package com.telnotix.module.location;

import android.view.View;

class LocationChooseCityRefreshListener implements View.OnClickListener {
  final LocationChooseCityActivity activity;

  LocationChooseCityRefreshListener(LocationChooseCityActivity target) {
    this.activity = target;
  }

  @Override
  public void onClick(View view) {
    activity.saveCityAndFinish();
  }
}
