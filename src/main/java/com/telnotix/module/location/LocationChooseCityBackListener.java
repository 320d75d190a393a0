/*
 * Closes LocationChooseCityActivity by calling finish() on a click, without saving any city
 * choice.
 */
package com.telnotix.module.location;

import android.view.View;

class LocationChooseCityBackListener implements View.OnClickListener {
  final LocationChooseCityActivity activity;

  LocationChooseCityBackListener(LocationChooseCityActivity target) {
    this.activity = target;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
