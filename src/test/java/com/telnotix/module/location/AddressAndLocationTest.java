/*
 * Tests the customer's delivery addresses, the city chooser, place search and the location screen
 * against the stub shop server and the "location" preferences read through SpUtils. Each test
 * seeds server rows or preference values first, then starts the screen under test. Where a screen
 * would open another, the test takes the launched intent with nextStarted and hands a result back
 * with receiveResult, so screen-to-screen results are simulated by hand. Place lookups read a JSON
 * file whose path westLakeMall puts in the stub.places system property, and the tests that set it
 * clear it at their end.
 */
package com.telnotix.module.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.meltarix.android.fydj.R;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.shopping.CustomerTestBase;
import com.telnotix.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Alice's delivery addresses, the city chooser and the places around the location fix
 * (stand-in fix 30.27, 120.16, Hangzhou).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressAndLocationTest extends CustomerTestBase {

	/** Opens the address list and waits until it shows the given number of rows. */
	private AddressManageActivity addressList(final int rows) throws Exception {
		// Counts laid-out child views, not adapter items, so the rows must really be drawn before
		// the wait ends.
		final AddressManageActivity manage = start(AddressManageActivity.class, new Intent(app, AddressManageActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return manage.mlvAddressManager.getChildCount() == rows;
			}
		});
		return manage;
	}

	@Test
	public void theAddressListShowsAlicesAddressesAndEditOpensTheChosenOneAndShowsItsChange() throws Exception {
		// With no extra rows seeded, the server holds one address for the customer.
		final AddressManageActivity manage = addressList(1);
		AppRunner.tap(manage.mlvAddressManager.getChildAt(0), app.getString(R.string.address_edit_label));
		Intent opened = nextStarted();
		assertEquals(EditAddressActivity.class.getName(), opened.getComponent().getClassName());
		// The list passes the address id as a String extra, so the numeric id is turned into text
		// to compare.
		assertEquals("" + manage.addressRequest.addressList.get(0).getId(), opened.getStringExtra("address_id"));
		// the editor saved a new street: back on the list, the row shows it
		server.getState().find("addresses", "id", 1).put("address", "9 Hill Road");
		// Simulates the editor returning RESULT_OK; the list is expected to reload from the
		// server, which now holds the changed street.
		shadowOf(manage).receiveResult(opened, Activity.RESULT_OK, new Intent());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return AppRunner.visibleTexts(manage.mlvAddressManager).toString().contains("9 Hill Road");
			}
		});
	}

	@Test
	public void tappingDefaultOnAnotherAddressMakesItTheDefaultAndTheCurrentAddress() throws Exception {
		// Seeded before the list opens, so the list loads two rows.
		final JSONObject lake = lakeRoad();
		final AddressManageActivity manage = addressList(2);
		View second = manage.mlvAddressManager.getChildAt(1);
		// The default marker is the checkbox's selected state, not its checked state.
		assertFalse(((CheckBox) second.findViewById(R.id.cb_address)).isSelected());
		AppRunner.tap(second, app.getString(R.string.address_default_label));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The current address is stored as a serialized object under "location"/"address";
				// the wait ends once it is the address with id 2.
				ADDRESS current = (ADDRESS) SpUtils.getObject(app, "location", "address");
				return current != null && current.getId() == 2;
			}
		});
		assertEquals(1, lake.optInt("default_address"));
		assertEquals(0, server.getState().find("addresses", "id", 1).optInt("default_address"));
		// Gives the list time to redraw after the change. The new default is then expected in the
		// first row, its text joined as city, space, street and extra info with no separator.
		AppRunner.run(100);
		View first = manage.mlvAddressManager.getChildAt(0);
		assertTrue(((CheckBox) first.findViewById(R.id.cb_address)).isSelected());
		assertTrue(AppRunner.visibleTexts(first).contains("Hangzhou 8 Lake RoadShop 1"));
	}

	/** A second address of alice's on the server, not her default. */
	private JSONObject lakeRoad() throws Exception {
		// Same customer and city as the first address (city 2, Hangzhou), with default_address 0.
		JSONObject lake = new JSONObject("{\"id\": 2, \"user_id\": 1, \"consignee\": \"Alice\", \"mobile\": \"13800000001\", \"province\": 1, \"city\": 2, "
				+ "\"district\": 4, \"province_name\": \"Zhejiang\", \"city_name\": \"Hangzhou\", \"address\": \"8 Lake Road\", \"address_info\": \"Shop 1\", \"location\": {\"longitude\": \"120.16\", \"latitude\": \"30.27\"}, \"default_address\": 0}");
		server.getState().table("addresses").add(lake);
		return lake;
	}

	@Test
	public void deletingAnAddressAfterItsConfirmationTakesItOffTheListAndTheServer() throws Exception {
		lakeRoad();
		final AddressManageActivity manage = addressList(2);
		AppRunner.tap(manage.mlvAddressManager.getChildAt(1), app.getString(R.string.address_delete_label));
		// Deleting asks for confirmation first, so OK is tapped in the latest dialog before
		// anything is removed.
		AppRunner.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.widgets_ok));
		waitUntil(() -> manage.mlvAddressManager.getChildCount() == 1);
		// find returns null once the server row is gone.
		assertNull(server.getState().find("addresses", "id", 2));
		assertFalse(AppRunner.visibleTexts(manage.mlvAddressManager).toString().contains("8 Lake Road"));
		assertEquals(app.getString(R.string.address_delete_succeed), lastToast());
	}

	@Test
	public void choosingACityStoresItForTheLocationScreen() throws Exception {
		final LocationChooseCityActivity choose = start(LocationChooseCityActivity.class, new Intent(app, LocationChooseCityActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return choose.cities.size() > 0;
			}
		});
		// The click listener is called directly with position 0, so no list view or row view is
		// needed.
		new LocationChooseCityItemClickListener(choose).onItemClick(null, null, 0, 0);
		// The chosen name goes under "first_city_name", where the location screen reads it.
		assertEquals(choose.cities.get(0).getName(), SpUtils.getString(app, "location", "first_city_name"));
		assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
	}

	/** One place around the location fix, for geocoding and place search. */
	private static void westLakeMall() throws Exception {
		// The file is written and closed before its path is published, so a reader always finds
		// the whole JSON array.
		File places = File.createTempFile("places", ".json");
		FileWriter out = new FileWriter(places);
		out.write("[{\"name\": \"West Lake Mall\", \"address\": \"2 Lake Road\", \"city\": \"Hangzhou\", \"lat\": 30.271, \"lng\": 120.161}]");
		out.close();
		// The place lies at 30.271, 120.161, a thousandth of a degree from the location fix on
		// each axis.
		System.setProperty("stub.places", places.getPath());
	}

	@Test
	public void aPlaceNearTheLocationFixBecomesTheCurrentAddress() throws Exception {
		westLakeMall();
		// The location screen needs a chosen first city before it searches around the fix.
		SpUtils.putString(app, "location", "first_city_name", "Hangzhou");
		SpUtils.putString(app, "location", "first_city_id", "2");
		LocationActivity location = start(LocationActivity.class, new Intent(app, LocationActivity.class));
		AppRunner.tap(location.getWindow().getDecorView(), app.getString(R.string.location_now));
		Intent near = nextStarted();
		final LocationPOIActivity poi = start(LocationPOIActivity.class, near);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return poi.poiAdapter != null && poi.poiAdapter.getCount() > 0;
			}
		});
		// A null view and position 0 pick the first place found.
		poi.mlvPoi.performItemClick(null, 0, 0);
		Intent result = shadowOf(poi).getResultIntent();
		// The latitude returned is "30.27", the fix's value, not the place's 30.271.
		assertEquals("30.27", result.getStringExtra("lat"));
		// Handing the result back makes the location screen store the place as the current address
		// and finish.
		shadowOf(location).receiveResult(near, Activity.RESULT_OK, result);
		ADDRESS current = (ADDRESS) SpUtils.getObject(app, "location", "address");
		assertEquals("West Lake Mall", current.getAddress());
		assertEquals("30.27", current.getLocation().getLatitude());
		assertTrue(location.isFinishing());
		System.clearProperty("stub.places");
	}

	@Test
	public void anAddressIsAddedWithItsCityAndAPlaceFoundByName() throws Exception {
		westLakeMall();
		// No second address is seeded here, so the list starts with one row.
		AddressManageActivity manage = addressList(1);
		AppRunner.tap(manage.getWindow().getDecorView(), app.getString(R.string.add_address));
		final AddAddressActivity add = start(AddAddressActivity.class, nextStarted());
		View form = add.getWindow().getDecorView();
		AppRunner.tap(form, app.getString(R.string.address_city_label));
		// the city list answers Hangzhou
		shadowOf(add).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("city_name", "Hangzhou").putExtra("city_id", "2"));
		AppRunner.tap(form, app.getString(R.string.address_place_hint));
		Intent search = nextStarted();
		// The place search is scoped to the city just chosen on the form.
		assertEquals("Hangzhou", search.getStringExtra("city_name"));
		final POIActivity poi = start(POIActivity.class, search);
		((EditText) poi.findViewById(R.id.et_poi)).setText("West Lake");
		// Typing the text starts the search; results appear as rows of the place list.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return poi.mlvPoi.getChildCount() > 0;
			}
		});
		AppRunner.tap(poi.mlvPoi, "West Lake Mall");
		// The place picked on the search screen comes back to the form as its result intent.
		shadowOf(add).receiveResult(search, Activity.RESULT_OK, shadowOf(poi).getResultIntent());
		((EditText) add.findViewById(R.id.et_address_address)).setText("Shop 1");
		((EditText) add.findViewById(R.id.et_address_name)).setText("Alice");
		((EditText) add.findViewById(R.id.et_address_phone)).setText("13800000001");
		AppRunner.tap(form, app.getString(R.string.save));
		// The form closes only after saving, so waiting for it to finish waits for the save.
		waitFinished(add);
		// The place name becomes the row's address, the typed "Shop 1" its address_info, and the
		// chooser's id 2 its city.
		JSONObject added = server.getState().find("addresses", "address", "West Lake Mall");
		assertEquals("Shop 1", added.optString("address_info"));
		assertEquals(2, added.optInt("city"));
		System.clearProperty("stub.places");
	}

	/** Picking a saved address in another city makes that city the current one, its id included. */
	@Test
	public void pickingASavedAddressInAnotherCityStoresThatCitysId() throws Exception {
		// An address in city 3, Ningbo, while the preferences below name Hangzhou, id 2, as the
		// current city.
		server.getState().table("addresses").add(new JSONObject("{\"id\": 2, \"user_id\": 1, \"consignee\": \"Alice\", \"mobile\": \"13800000001\", \"province\": 1, \"city\": 3, "
				+ "\"province_name\": \"Zhejiang\", \"city_name\": \"Ningbo\", \"address\": \"3 River Road\", \"address_info\": \"Shop 2\", \"location\": {\"longitude\": \"121.55\", \"latitude\": \"29.87\"}, \"default_address\": 0}"));
		SpUtils.putString(app, "location", "city_name", "Hangzhou");
		SpUtils.putString(app, "location", "city_id", "2");
		final LocationActivity location = start(LocationActivity.class, new Intent(app, LocationActivity.class));
		// The row text joins city, space, street and extra info, as in the address list.
		waitUntil(() -> AppRunner.visibleTexts(location.mlvLocationAddress).contains("Ningbo 3 River RoadShop 2"));
		AppRunner.tap(location.mlvLocationAddress, "Ningbo 3 River RoadShop 2");
		waitFinished(location);
		assertEquals("Ningbo", SpUtils.getString(app, "location", "city_name"));
		// The city id comes from the picked address's city field, so it changes from 2 to 3 along
		// with the name.
		assertEquals("3", SpUtils.getString(app, "location", "city_id"));
	}

	/** Opened from the address dialog, an address whose located place is in another city is saved in that city. */
	@Test
	public void anAddressFromTheDialogTakesTheCityOfItsLocatedPlace() throws Exception {
		ADDRESS here = new ADDRESS();
		here.setAddress("2 Lake Road");
		here.setCity_name("Hangzhou");
		com.telnotix.base.model.LOCATION at = new com.telnotix.base.model.LOCATION();
		at.setLatitude("30.27");
		at.setLongitude("120.16");
		here.setLocation(at);
		// Opened with fromDialog, the form takes its starting place from the "poi_address"
		// preference, so the city shows Hangzhou before anything is tapped.
		SpUtils.putObject(app, "location", "poi_address", here);
		final AddAddressActivity add = start(AddAddressActivity.class, new Intent(app, AddAddressActivity.class).putExtra("fromDialog", true));
		final android.widget.TextView city = (android.widget.TextView) add.findViewById(R.id.tv_address_city);
		waitUntil(() -> "Hangzhou".equals(city.getText().toString()));
		// The location icon opens the place screen around the fix rather than the place search.
		AppRunner.press(add.findViewById(R.id.iv_address_location));
		Intent located = nextStarted();
		assertEquals(LocationPOIActivity.class.getName(), located.getComponent().getClassName());
		// the located place is in Ningbo
		shadowOf(add).receiveResult(located, Activity.RESULT_OK, new Intent().putExtra("address_name", "5 Harbour Road")
				.putExtra("address_city", "Ningbo").putExtra("lat", "29.87").putExtra("lng", "121.55"));
		// The city label follows the address_city of the returned place.
		waitUntil(() -> "Ningbo".equals(city.getText().toString()));
		((EditText) add.findViewById(R.id.et_address_address)).setText("Shop 3");
		((EditText) add.findViewById(R.id.et_address_name)).setText("Alice");
		((EditText) add.findViewById(R.id.et_address_phone)).setText("13800000001");
		AppRunner.tap(add.getWindow().getDecorView(), app.getString(R.string.save));
		waitFinished(add);
		// The result carries the city only by name, yet the saved row is expected to hold city id
		// 3, the same id the Ningbo address above uses.
		assertEquals(3, server.getState().find("addresses", "address", "5 Harbour Road").optInt("city"));
	}

	/** Once the place history is cleared, a place picked next is the only one in it. */
	@Test
	public void afterTheHistoryIsClearedAPickedPlaceIsTheOnlyOneInIt() throws Exception {
		westLakeMall();
		// Seeds a history of one place, so the clear has an entry to remove.
		SpUtils.putString(app, "location", "address_history", "{\"address_history\": [{\"address_name\": \"Old Market\", \"address\": \"1 Old Street\", "
				+ "\"city_name\": \"Hangzhou\", \"location\": {\"latitude\": \"30.25\", \"longitude\": \"120.15\"}}]}");
		final POIActivity poi = start(POIActivity.class, new Intent(app, POIActivity.class).putExtra("city_name", "Hangzhou"));
		AppRunner.press(poi.findViewById(R.id.btn_clean_history));
		// Clearing asks for confirmation; the positive button empties the history.
		poi.dialog.positiveButton.performClick();
		((EditText) poi.findViewById(R.id.et_poi)).setText("West Lake");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return poi.mlvPoi.getChildCount() > 0;
			}
		});
		AppRunner.tap(poi.mlvPoi, "West Lake Mall");
		String history = SpUtils.getString(app, "location", "address_history");
		// The pick adds one entry to the now empty history, so the list has length 1 and no trace
		// of the old place.
		assertEquals(1, new JSONObject(history).getJSONArray("address_history").length());
		assertFalse(history.contains("1 Old Street"));
		System.clearProperty("stub.places");
	}
}
