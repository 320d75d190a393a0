/*
 * Reads the stored city name and id into cityName and cityId and shows the name as the current
 * city. The grid starts with the session's city list and is replaced by shopRequest.regions when
 * shop/config answers successfully. Clicks on the current city, the back button and the grid go to
 * helper listener classes that are given this activity. saveCityAndFinish writes both fields back
 * under the location preferences and reports RESULT_OK, but only when a name is set.
 */
package com.telnotix.module.location;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.CategoryNode;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.module.location.adapter.ChooseCityAdapter;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * Picks the city the location screen works in: the shop's cities from shop/config, or the city
 * chosen now. The choice is stored as location/first_city_name and first_city_id.
 */
public class LocationChooseCityActivity extends BaseActivity implements AddressResultListener {
	ArrayList<CategoryNode> cities = new ArrayList<CategoryNode>();
	String cityName;
	String cityId;
	private ChooseCityAdapter cityAdapter;
	private ShopRequest shopRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_location_choose_city);
		cityName = SpUtils.getString(this, "location", "first_city_name");
		cityId = SpUtils.getString(this, "location", "first_city_id");
		TextView currentCity = (TextView) findViewById(R.id.location_current_city);
		currentCity.setText(cityName);
		currentCity.setOnClickListener(new LocationChooseCityRefreshListener(this));
		findViewById(R.id.location_choose_city_back).setOnClickListener(new LocationChooseCityBackListener(this));
		GridView cityGrid = (GridView) findViewById(R.id.location_city_grid);
		// The elements are copied into this activity's own list, so clearing it in onResult leaves
		// the session list untouched.
		cities.addAll(sessionManager.cityList);
		cityAdapter = new ChooseCityAdapter(this, cities);
		cityGrid.setAdapter(cityAdapter);
		cityGrid.setOnItemClickListener(new LocationChooseCityItemClickListener(this));
		shopRequest = new ShopRequest(this);
		shopRequest.addResponseListener(this);
		// The listener is registered before the load, so the shop/config answer reaches onResult.
		shopRequest.loadShopConfig();
	}

	@Override
	public void onResult(String url, String rawResult, ResultStatus status) {
		// A failed answer keeps the session cities in the grid.
		if (url.equals("shop/config") && status.getSucceed() == 1) {
			cities.clear();
			cities.addAll(shopRequest.regions);
			cityAdapter.notifyDataSetChanged();
		}
	}

	final void saveCityAndFinish() {
		// With no name, nothing is written and no result is set here, so the caller gets RESULT_OK
		// only for a real choice.
		if (!TextUtils.isEmpty(cityName)) {
			SpUtils.putString(this, "location", "first_city_name", cityName);
			SpUtils.putString(this, "location", "first_city_id", cityId);
			setResult(Activity.RESULT_OK);
		}
		finish();
	}
}
