/*
 * Handles a tap on a saved address in LocationActivity's list. It makes that address the
 * server-side default if it is not one already, then writes its location, city name, city id and
 * the address itself under the location preference store. After that it closes the activity with
 * RESULT_OK so the caller can reload from those stored values.
 */
package com.telnotix.module.location;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.LOCATION;
import com.telnotix.module.location.adapter.LocationAdapter;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.SpUtils;

class LocationAddressSelectListener implements LocationAdapter.OnItemClickListener {
  final LocationActivity activity;

  LocationAddressSelectListener(LocationActivity target) {
    this.activity = target;
  }

  @Override
  public void onItemClick(View view, int position) {
    // A tap on the row that is already selected does nothing and leaves the screen open.
    if (!activity.addressAdapter.getAddress(position).isSelected()) {
      //设置为默认配送地址
      if (activity.addressAdapter.getAddress(position).getDefault_address() != 1) {
        activity.addressApi.setDefaultAddress("" + activity.addressAdapter.getAddress(position).getId());
      }

      LOCATION location = activity.addressAdapter.getAddress(position).getLocation();
      SpUtils.putObject(activity, "location", "location", location);
      ADDRESS adr = activity.addressAdapter.getAddress(position);

      SpUtils.putString(activity, "location", "city_name", adr.getCity_name());
      // With no city id, the id is looked up by city name in the session's city list and set back
      // on adr, so the stored address carries it as well; if that list is null, city_id keeps
      // whatever was stored before.
      if(TextUtils.isEmpty(adr.getCity()) && activity.sessionManager.cityList != null){
        String city_id_pre = GeoUtil.findMatchingValue(adr.getCity_name(), activity.sessionManager.cityList);
        adr.setCity(city_id_pre);
        SpUtils.putString(activity, "location", "city_id", city_id_pre);
      } else if (!TextUtils.isEmpty(adr.getCity())) {
        SpUtils.putString(activity, "location", "city_id", adr.getCity());
      }
      SpUtils.putObject(activity, "location", "address", adr);

      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    }
  }
}
