/*
 * Handles Baidu map geocoder results for HomeFragment.LocationReceiver. Only the reverse-geocode
 * callback acts.
 */
package com.telnotix.module.home.fragment;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.LOCATION;
import com.telnotix.utils.SpUtils;

/**
 * OnGetGeoCoderResultListener in LocationReceiver
 */
class HomeGeoCoderListener implements OnGetGeoCoderResultListener {
    final HomeFragment.LocationReceiver fragment;

    HomeGeoCoderListener(HomeFragment.LocationReceiver fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult arg0) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult geoCodeResult) {
        // Nothing is stored unless the search reports NO_ERROR.
        if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            LOCATION location = new LOCATION();
            // The coordinates saved come from homeFragment's latitude and longitude fields, not
            // from the result. They are written through SpUtils under the "location" name and key.
            location.setLatitude(fragment.homeFragment.latitude);
            location.setLongitude(fragment.homeFragment.longitude);
            SpUtils.putObject(fragment.homeFragment.activity, "location", "location", location);
            // The pending address and region lookup need at least one POI. The first POI's name
            // becomes the address text, and the city is locatedCity. With an empty POI list, only
            // the location is saved.
            if (geoCodeResult.getPoiList().size() > 0) {
                fragment.homeFragment.pendingAddress = new ADDRESS();
                fragment.homeFragment.pendingAddress.setAddress(geoCodeResult.getPoiList().get(0).name);
                fragment.homeFragment.pendingAddress.setCity_name(fragment.homeFragment.locatedCity);
                fragment.homeFragment.pendingAddress.setLocation(location);
                // loadRegionDetail starts after pendingAddress is fully built, so code that runs
                // later can read it.
                fragment.homeFragment.shopRequest.loadRegionDetail(fragment.homeFragment.locatedCity);
            }
        }
    }
}
