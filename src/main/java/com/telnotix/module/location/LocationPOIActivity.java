/*
 * Binds its views with ButterKnife, then starts a location client that asks for bd09ll coordinates
 * with the address. PoiLocationListener receives each fix: it records latitude, longitude and
 * city, shows the city, stops the client and reverse-geocodes the point. The geocoder reports to a
 * listener built from PoiLocationListener, and item taps go to a helper listener that is given
 * this activity. The client, the location listener and the geocoder are created in onCreate and
 * released in onDestroy.
 */
package com.telnotix.module.location;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.telnotix.base.BaseActivity;
import com.telnotix.module.location.adapter.LocationPOIAdapter;
import com.meltarix.android.fydj.R;

/**
 * Places around the user's current position: the location fix is reverse-geocoded into the
 * nearby places; a tap returns the place (address_name, address_address, address_city, lat,
 * lng). The locate button fixes the position again.
 */
public class LocationPOIActivity extends BaseActivity {
	@BindView(R.id.tv_location_poi_city)
	TextView tvCity;
	@BindView(R.id.tv_location_poi_relocate)
	TextView tvRelocate;
	@BindView(R.id.mlv_location_poi)
	ListView mlvPoi;

	LocationPOIAdapter poiAdapter;
	String cityName = "";
	String latitude = "";
	String longitude = "";
	private LocationClient locationClient;
	private PoiLocationListener locationListener;
	private GeoCoder geoCoder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_location_poi);
		// Must follow setContentView, since the binder looks the views up in the inflated layout.
		ButterKnife.bind(this);
		findViewById(R.id.location_poi_back).setOnClickListener(new LocationPOIBackListener(this));
		mlvPoi.setOnItemClickListener(new LocationPOIItemClickListener(this));
		locationListener = new PoiLocationListener(this);
		geoCoder = GeoCoder.newInstance();
		// The result listener is set before the client starts, so the first reverse geocode
		// already has somewhere to report.
		geoCoder.setOnGetGeoCodeResultListener(new LocationPOIGeoCodeListener(locationListener));
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	/**
	 * The locate button: fixes the position again.
	 */
	void onClick() {
		tvCity.setText(R.string.location_locating);
		// Restarts the client, which onReceiveLocation stopped after the last fix, so another fix
		// can arrive.
		locationClient.stop();
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		// The listener is unregistered and the client stopped before the geocoder is destroyed, so
		// no late fix calls reverseGeoCode on a destroyed geocoder.
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
		geoCoder.destroy();
		super.onDestroy();
	}

	/**
	 * Takes the location fix and asks for the places around it.
	 */
	class PoiLocationListener implements BDLocationListener {
		final LocationPOIActivity activity;

		PoiLocationListener(LocationPOIActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix is ignored; the earlier values stay and the client keeps running.
			if (location == null) {
				return;
			}
			// Latitude and longitude are kept as strings by concatenating them with an empty
			// string.
			activity.latitude = location.getLatitude() + "";
			activity.longitude = location.getLongitude() + "";
			activity.cityName = location.getCity();
			activity.tvCity.setText(location.getCity());
			// Stopped after one fix, so the places follow a single position until the locate
			// button restarts the client.
			activity.locationClient.stop();
			activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
					.location(new LatLng(location.getLatitude(), location.getLongitude())));
		}
	}
}
