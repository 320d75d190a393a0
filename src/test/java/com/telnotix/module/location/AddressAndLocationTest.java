package com.telnotix.module.location;

import android.app.Activity;
import android.content.Intent;

import com.meltarix.android.fydj.R;
import com.telnotix.module.shopping.CustomerTestBase;
import com.telnotix.utils.SpUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Alice's delivery addresses, the city chooser and the places around the location fix
 * (stand-in fix 30.27, 120.16, Hangzhou).
 */
public class AddressAndLocationTest extends CustomerTestBase {

	@Test
	public void theAddressListShowsAlicesAddressesAndEditOpensTheChosenOne() throws Exception {
		final AddressManageActivity manage = start(AddressManageActivity.class, new Intent(app, AddressManageActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return manage.adapter.getCount() > 0;
			}
		});
		android.view.View row = manage.adapter.getView(0, null, manage.mlvAddressManager);
		row.findViewById(R.id.address_edit_item).performClick();
		Intent opened = next(manage);
		assertEquals(EditAddressActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("" + manage.addressRequest.addressList.get(0).getId(), opened.getStringExtra("address_id"));
	}

	@Test
	public void choosingACityStoresItForTheLocationScreen() throws Exception {
		final LocationChooseCityActivity choose = start(LocationChooseCityActivity.class, new Intent(app, LocationChooseCityActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return choose.cities.size() > 0;
			}
		});
		new LocationChooseCityItemClickListener(choose).onItemClick(null, null, 0, 0);
		assertEquals(choose.cities.get(0).getName(), SpUtils.getString2(app, "location", "first_city_name"));
		assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
	}

	@Test
	public void aPlaceNearTheLocationFixIsReturnedWithItsCoordinates() throws Exception {
		File places = File.createTempFile("places", ".json");
		FileWriter out = new FileWriter(places);
		out.write("[{\"name\": \"West Lake Mall\", \"address\": \"2 Lake Road\", \"city\": \"Hangzhou\", \"lat\": 30.271, \"lng\": 120.161}]");
		out.close();
		System.setProperty("stub.places", places.getPath());
		final LocationPOIActivity poi = start(LocationPOIActivity.class, new Intent(app, LocationPOIActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return poi.poiAdapter != null && poi.poiAdapter.getCount() > 0;
			}
		});
		poi.mlvPoi.performItemClick(null, 0, 0);
		Intent result = shadowOf(poi).getResultIntent();
		assertEquals("30.27", result.getStringExtra("lat"));
		assertEquals("West Lake Mall", result.getStringExtra("address_name"));
		System.clearProperty("stub.places");
	}
}
