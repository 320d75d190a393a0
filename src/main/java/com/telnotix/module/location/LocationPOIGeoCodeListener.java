/*
 * Receives geocoder callbacks for LocationPOIActivity through its PoiLocationListener. Only
 * reverse geocoding is handled: nearby POIs from a successful result fill the activity's POI list.
 */
package com.telnotix.module.location;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.telnotix.module.location.adapter.LocationPOIAdapter;

class LocationPOIGeoCodeListener implements OnGetGeoCoderResultListener {
  final LocationPOIActivity.PoiLocationListener owner;

  LocationPOIGeoCodeListener(LocationPOIActivity.PoiLocationListener owner) {
    this.owner = owner;
  }

  @Override
  public void onGetGeoCodeResult(GeoCodeResult result) {
  }

  @Override
  public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
    // Any error leaves the existing list and adapter as they are.
    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
      // Each successful reverse lookup builds a new adapter and replaces the old one, rather than
      // updating it.
      owner.activity.poiAdapter = new LocationPOIAdapter(owner.activity, result.getPoiList());
      owner.activity.mlvPoi.setAdapter(owner.activity.poiAdapter);

    }
  }
}
