/*
 * Receives Baidu reverse geocoding results for the Mine fragment. It stores the fragment's current
 * latitude and longitude in shared preferences. When points of interest come back, it builds the
 * fragment's address from the first one and loads region details for its city; forward geocoding
 * results are ignored.
 */
package com.telnotix.module.home.fragment;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.LOCATION;
import com.telnotix.utils.SpUtils;

class MineReverseGeoCodeListener implements OnGetGeoCoderResultListener
{
  /**
   * Its fragment field supplies the coordinates, city, activity and request used below.
   */
  final MineFragment.LocationReceiver fragmentHelper;

  MineReverseGeoCodeListener(MineFragment.LocationReceiver locationReceiver)
  {
      fragmentHelper = locationReceiver;
  }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // An error result returns before anything is stored.
        if (reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        LOCATION location = new LOCATION();
        location.setLatitude(fragmentHelper.fragment.latitude);
        location.setLongitude(fragmentHelper.fragment.longitude);
        SpUtils.putObject(fragmentHelper.fragment.activity, "location", "location", location);
        // With an empty POI list, the location is still saved but the address and region detail
        // are left as they were.
        if (reverseGeoCodeResult.getPoiList().size() > 0) {
            fragmentHelper.fragment.address = new ADDRESS();
            fragmentHelper.fragment.address.setAddress(reverseGeoCodeResult.getPoiList().get(0).name);
            fragmentHelper.fragment.address.setCity_name(fragmentHelper.fragment.city);
            fragmentHelper.fragment.address.setLocation(location);
            fragmentHelper.fragment.shopConfigRequest.loadRegionDetail(fragmentHelper.fragment.city);
        }
    }
}
