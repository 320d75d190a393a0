/*
 * Calls FirstChooseCityActivity.saveCityAndExit on click; FirstCityItemClickListener ends with the
 * same call after recording a city.
 */
package com.telnotix.module.location;

import android.view.View;

class FirstChooseCityConfirmListener implements View.OnClickListener {
    final FirstChooseCityActivity activity;

    FirstChooseCityConfirmListener(FirstChooseCityActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveCityAndExit();
    }
}
