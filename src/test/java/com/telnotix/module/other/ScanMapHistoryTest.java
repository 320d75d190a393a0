/*
 * Robolectric tests of the code scanner and its record list, the shop map, and the browse history.
 * The scanner and the map read their inputs from files named by the system properties
 * "stub.capture.image" and "stub.places", which each test sets before starting the screen. The
 * @After method clears those properties so a later test does not read this test's files.
 */
package com.telnotix.module.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BrowseDbHelper;
import com.telnotix.base.model.BrowseItem;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.telnotix.module.other.adapter.ScanHistory;
import com.telnotix.module.sign.AccountTestBase;
import com.telnotix.utils.QrCodeUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a code and its records, the shop map, the browse history. */
public class ScanMapHistoryTest extends AccountTestBase {

	@After
	public void forgetFiles() {
		// Both properties are cleared even when a test set only one, so a later test cannot read a
		// leftover path.
		System.clearProperty("stub.capture.image");
		System.clearProperty("stub.places");
	}

	private void scan(String text) throws Exception {
		// Encodes the text as a 300 by 300 QR code PNG in a temp file and points the capture
		// property at it; the capture screen started next is expected to read that code.
		File image = File.createTempFile("code", ".png");
		FileOutputStream out = new FileOutputStream(image);
		QrCodeUtils.createQrCode(text, 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
		// The stream is closed before the path is published, so the file is complete when it is
		// read.
		out.close();
		System.setProperty("stub.capture.image", image.getPath());
	}

	@Test
	public void aGoodsCodeOpensTheGoodsOtherLinksTheWebPageAndBothAreRecorded() throws Exception {
		// the store is one for the whole run: earlier tests' scans may still be in it
		ScanHistory.getInstance(app).deleteAll();
		// A goods link carrying id=3 opens the goods detail with goods_id "3"; any other link
		// opens the web view with the link as its url.
		scan("https://www.shop.example/goods.php?id=3");
		start(MyCaptureActivity.class, new Intent(app, MyCaptureActivity.class));
		Intent goods = waitStarted();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("3", goods.getStringExtra("goods_id"));
		scan("https://example.org/page");
		start(MyCaptureActivity.class, new Intent(app, MyCaptureActivity.class));
		Intent web = waitStarted();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("https://example.org/page", web.getStringExtra("url"));

		SweepRecordActivity records = start(SweepRecordActivity.class, new Intent(app, SweepRecordActivity.class));
		// Both scans were recorded, which only holds because the store was emptied first.
		assertEquals(2, records.allRecords.size());
		records.clearButton.performClick();
		// Clearing goes through a confirm dialog; afterwards the store's cursor has no rows.
		records.clearDialog.positiveButton.performClick();
		assertFalse(ScanHistory.getInstance(app).queryAll().moveToNext());
	}

	@Test
	public void theMapFindsTheShopAddressFromTheShopConfig() throws Exception {
		File places = File.createTempFile("places", ".json");
		FileWriter w = new FileWriter(places);
		// The places file holds one shop whose address the map must report.
		w.write("[{\"name\":\"Corner Shop\",\"address\":\"1 West Lake Road, Hangzhou\",\"city\":\"Hangzhou\",\"lat\":30.28,\"lng\":120.15}]");
		w.close();
		System.setProperty("stub.places", places.getPath());
		MapActivity map = start(MapActivity.class, new Intent(app, MapActivity.class));
		// Polls up to 100 times, 20 ms apart (about 2 s), idling the main looper each time so
		// posted results run; a final idle then runs anything posted last.
		for (int i = 0; i < 100 && map.address == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1 West Lake Road, Hangzhou", map.address);
		// The map must not also show its not-found toast.
		assertFalse(app.getString(R.string.map_nofind).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theBrowseHistoryListsTheGoodsSeenAndIsCleared() throws Exception {
		// One browse record is inserted, so the history lists one item; the clean button's dialog
		// then empties both the list and the database.
		new BrowseDbHelper(app).insertRecord(BrowseItem.fromJson(new JSONObject("{\"id\":3,\"goods_name\":\"Apple\",\"img\":{\"thumb\":\"\"}}")));
		LastBrowseActivity history = start(LastBrowseActivity.class, new Intent(app, LastBrowseActivity.class));
		assertEquals(1, history.browseItems.size());
		AppRunner.tap(history.getWindow().getDecorView(), app.getString(R.string.top_clean));
		history.clearDialog.positiveButton.performClick();
		assertTrue(history.browseItems.isEmpty());
		assertFalse(new BrowseDbHelper(app).queryAll().moveToNext());
	}
}
