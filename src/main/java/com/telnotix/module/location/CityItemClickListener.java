/*
 * Returns the tapped city to the activity that started the chooser. It reads the city at the
 * clicked position from the activity's adapter and puts its category id, as a string, and its name
 * into the result intent as city_id and city_name. It then sets RESULT_OK and finishes.
 */
package com.telnotix.module.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseCityActivity activity;

    CityItemClickListener(ChooseCityActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("city_id", String.valueOf(activity.adapter.getCity(position).getCategoryId()));
        intent.putExtra("city_name", activity.adapter.getCity(position).getName());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
