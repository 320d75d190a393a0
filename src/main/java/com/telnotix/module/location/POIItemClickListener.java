/*
 * Handles a tap on a search result in POIActivity. It turns the POI into an ADDRESS, puts it at
 * the front of the history, and rewrites the whole history as JSON in the location preference
 * store. It then returns the name, city and string coordinates as RESULT_OK extras and closes.
 */
package com.telnotix.module.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.LOCATION;
import com.telnotix.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class POIItemClickListener implements AdapterView.OnItemClickListener {
  final POIActivity activity;

  POIItemClickListener(POIActivity target) {
    this.activity = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ADDRESS address = new ADDRESS();
    address.setAddress_name(activity.poiAdapter.getPoi(position).name);
    address.setAddress(activity.poiAdapter.getPoi(position).address);
    address.setCity_name(activity.poiAdapter.getPoi(position).city);

    LOCATION location = new LOCATION();
    location.setLatitude(activity.poiAdapter.getPoi(position).location.latitude + "");
    location.setLongitude(activity.poiAdapter.getPoi(position).location.longitude + "");
    address.setLocation(location);

    // The new pick goes first, so it is listed on top next time; repeats are not removed, so
    // picking the same place twice stores it twice.
    activity.historyList.add(0, address);
    JSONObject jsonObject = new JSONObject();
    try {

      JSONArray jsonArray = new JSONArray();
      for (int i = 0; i < activity.historyList.size(); i++) {
        jsonArray.put(activity.historyList.get(i).toJson());
      }

      // If toJson throws, this put is skipped and an empty object is saved, which POIActivity
      // later reads as an empty history.
      jsonObject.put("address_history", jsonArray);
    } catch (JSONException e) {
    }

    SpUtils.putString(activity, "location", "address_history", jsonObject.toString());


    Intent i = new Intent();

    // No address_address extra is set on this path, unlike the history path.
    i.putExtra("address_name", activity.poiAdapter.getPoi(position).name);
    i.putExtra("address_city", activity.poiAdapter.getPoi(position).city);
    // lat and lng are sent as strings built from the POI's doubles.
    i.putExtra("lat", activity.poiAdapter.getPoi(position).location.latitude + "");
    i.putExtra("lng", activity.poiAdapter.getPoi(position).location.longitude + "");

    activity.setResult(Activity.RESULT_OK, i);
    activity.finish();
  }
}
