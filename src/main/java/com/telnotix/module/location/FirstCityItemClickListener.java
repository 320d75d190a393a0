/*
 * Records the tapped city on FirstChooseCityActivity, storing its name in localCityName and its
 * category id as a string in firstCityId, then saves and exits. Both fields are set before
 * saveCityAndExit runs.
 */
package com.telnotix.module.location;

import android.view.View;
import android.widget.AdapterView;

class FirstCityItemClickListener implements AdapterView.OnItemClickListener {
    final FirstChooseCityActivity activity;

    FirstCityItemClickListener(FirstChooseCityActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.localCityName = activity.cityList.get(position).getName();
        activity.firstCityId = "" + activity.cityList.get(position).getCategoryId();
        activity.saveCityAndExit();
    }
}
