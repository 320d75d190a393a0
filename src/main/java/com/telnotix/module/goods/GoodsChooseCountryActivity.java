/*
 * Lists the names of the city nodes cached on the application; a tap returns that city to the
 * caller in a result intent. The back view closes without calling setResult, so the caller
 * receives RESULT_CANCELED.
 */
package com.telnotix.module.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meltarix.android.fydj.R;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.CategoryNode;

import java.util.ArrayList;

/**
 * Delivery area picker of the goods detail page: the shop's cities. Answers country_name,
 * province_name, city_name, county_name and city_id.
 */
public class GoodsChooseCountryActivity extends BaseActivity {

	ListView cityListView;
	ArrayList<CategoryNode> cities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_goods_choose_country);
		// The application's shared cityList is read by reference; it must be non-null before this
		// screen opens, because the loop below iterates it.
		cities = ((TelnoTixApplication) getApplication()).cityList;
		ArrayList<String> names = new ArrayList<String>();
		for (CategoryNode city : cities) {
			// names is built in the same order as cities, so one list position indexes both.
			names.add(city.getName());
		}
		cityListView = (ListView) findViewById(R.id.choose_city_list);
		cityListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped row's position picks the node straight out of cities, which works
				// only because both lists keep the same order.
				CategoryNode city = cities.get(position);
				Intent data = new Intent();
				// Only the city name and id carry values; the country, province and county keys
				// are sent as empty strings.
				data.putExtra("country_name", "");
				data.putExtra("province_name", "");
				data.putExtra("city_name", city.getName());
				data.putExtra("county_name", "");
				// Concatenating with an empty string turns the category id into text, so an id of
				// 42 is sent as "42".
				data.putExtra("city_id", "" + city.getCategoryId());
				setResult(RESULT_OK, data);
				finish();
			}
		});
		findViewById(R.id.choose_city_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes without setting a result, so the caller gets RESULT_CANCELED and no
				// extras.
				finish();
			}
		});
	}
}
