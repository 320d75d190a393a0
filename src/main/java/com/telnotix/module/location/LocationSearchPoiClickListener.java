/*
 * Turns a tapped search result in LocationActivity into the current address. It builds an ADDRESS
 * with a LOCATION from the POI and stores it twice in the location preference store, once as
 * address and once as poi_address, together with the city name and, when possible, the city id. It
 * then posts a home_location event on the default EventBus for subscribers, and closes with
 * RESULT_OK.
 */
package com.telnotix.module.location;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.LOCATION;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;

import org.greenrobot.eventbus.EventBus;

class LocationSearchPoiClickListener implements AdapterView.OnItemClickListener {
  final LocationActivity activity;

  LocationSearchPoiClickListener(LocationActivity target) {
    this.activity = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ADDRESS address = new ADDRESS();
    address.setAddress_name(activity.poiAdapter.getPoi(position).name);
    address.setAddress(activity.poiAdapter.getPoi(position).address);
    address.setCity_name(activity.poiAdapter.getPoi(position).city);

    LOCATION location = new LOCATION();
    // Coordinates are stored as strings built by concatenating the doubles with an empty string.
    location.setLatitude(activity.poiAdapter.getPoi(position).location.latitude + "");
    location.setLongitude(activity.poiAdapter.getPoi(position).location.longitude + "");
    address.setLocation(location);

    SpUtils.putString(activity, "location", "city_name", activity.poiAdapter.getPoi(position).city);
    // When the session city list is null, no city id is set on the address and the stored city_id
    // keeps its earlier value.
    if(activity.sessionManager.cityList != null){
      String city_id_pre = GeoUtil.findMatchingValue(activity.poiAdapter.getPoi(position).city, activity.sessionManager.cityList);
      address.setCity(city_id_pre);
      SpUtils.putString(activity, "location", "city_id", city_id_pre);
    }


    address.setLocation(location);
    SpUtils.putObject(activity, "location", "address", address);

    SpUtils.putObject(activity, "location", "poi_address", address);
    // The event is posted before finish(), so subscribers see the newly stored address.
    EventBus.getDefault().post(new ModelItem("home_location"));


    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
