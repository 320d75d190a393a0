/*
 * Robolectric tests that launch the start screen as the launcher would and check where it leads,
 * depending on the stored module and session, the first-run guide and a saved start ad. Each test
 * gets a fresh stub server and ends with AppRunner.settle before that server stops, so no request,
 * cookie or subscription carries into the next test. launch runs the screen for 3 s so that its
 * timed steps finish before the next started screen is read.
 */
package com.telnotix.module.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.meltarix.android.fydj.R;

import com.telnotix.module.dispatch.activity.DispatchMainActivity;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.stubserver.StubShopServer;
import com.telnotix.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** Where the start screen leads, by the module stored in prefs all_app/module_id. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	private StubShopServer server;

	@Before
	public void setUp() throws Exception {
		server = StubShopServer.start();
	}

	@After
	public void tearDown() throws Exception {
		// settle comes first so that requests still in flight are answered while the server is up.
		AppRunner.settle();
		server.stop();
	}

	private Activity launch() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), StartActivity.class));
		// Starts the screen and runs the looper and network for 3000 ms.
		return AppRunner.start(launcher, 3000);
	}

	/** Saves one start ad, in date, with the given link, as the device keeps them. */
	private void saveAd(String link) throws Exception {
		// Writes a 48 by 80 PNG to the cache dir and stores a one-item start_ads list under config
		// that points to it. The 2000 to 2999 window keeps the ad in date.
		File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
		FileOutputStream out = new FileOutputStream(image);
		Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		SpUtils.putString(RuntimeEnvironment.getApplication(), "config", "start_ads", new JSONArray().put(new JSONObject()
				.put("ad_link", link).put("start_time", "2000-01-01").put("end_time", "2999-12-31").put("ad_img", image.getPath())).toString());
	}

	@Test
	public void firstRunShowsTheGuideAndItsLastPageOpensHome() throws Exception {
		// With no isFirstRun stored, one followed step from the start screen reaches the guide.
		Activity guide = AppRunner.follow(launch(), 1, 500);
		assertEquals(GalleryImageActivity.class, guide.getClass());

		((ViewPager) guide.findViewById(R.id.image_pager)).setCurrentItem(4, false);
		// Index 4 is the fifth page, set without animation; 100 ms lets it lay out so its button
		// can be clicked.
		AppRunner.run(100);
		guide.findViewById(R.id.go_telnotix).performClick();
		assertEquals(HomeMainActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
		// The read defaults to true, so false shows the guide wrote the flag.
		assertFalse(SpUtils.getBoolean(guide, "setting", "isFirstRun", true));
	}

	@Test
	public void shopkeeperWithoutSessionOpensItsLogin() throws Exception {
		SpUtils.putString(RuntimeEnvironment.getApplication(), "all_app", "module_id", "module_shopkeeper");
		// No sid is stored, so the shopkeeper module leads to its login.
		launch();
		assertEquals(SK_LoginActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
	}

	@Test
	public void courierWithSessionOpensTheCourierMain() throws Exception {
		SpUtils.putString(RuntimeEnvironment.getApplication(), "all_app", "module_id", "module_express");
		// With a stored sid, the courier module leads straight to the courier main screen.
		SpUtils.putString(RuntimeEnvironment.getApplication(), "sk_userInfo", "sid", "some-sid");
		launch();
		assertEquals(DispatchMainActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
	}

	@Test
	public void tappingAnAdWithoutLinkWhileItShowsClosesTheStartScreen() throws Exception {
		saveAd("");
		// Only created here, so the delayed tap is posted before the rest of the lifecycle runs.
		final ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).create();
		final boolean[] closed = {false};
		// the splash fades in for 2 s, then the ad shows for 3 s; the tap comes at 3.5 s, while the ad shows
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				((ViewGroup) start.get().findViewById(R.id.start_viewpager)).getChildAt(0).performClick();
				// The finishing state is recorded inside the tap, while the ad shows, and checked
				// after the lifecycle returns.
				closed[0] = start.get().isFinishing();
			}
		}, 3500);
		start.start().postCreate(null).resume().visible();
		assertTrue(closed[0]);
	}

	@Test
	public void anAdLinkOfAnotherHostOpensWithoutTheToken() throws Exception {
		saveAd("http://other.example/page?token=token");
		Activity start = launch();
		// press taps the middle of the ad pager, where the saved ad is shown.
		AppRunner.press(start.findViewById(R.id.start_viewpager));
		// The url extra is exactly the saved link, with only its own token=token and nothing added
		// for the other host.
		assertEquals("http://other.example/page?token=token", AppRunner.nextStarted().getStringExtra("url"));
	}
}
