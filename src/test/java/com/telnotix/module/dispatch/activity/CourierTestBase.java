package com.telnotix.module.dispatch.activity;

import android.app.Activity;
import android.content.Intent;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserAccount;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.stubserver.StubShopServer;
import com.telnotix.utils.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/**
 * The courier signed in (seed user "courier") against the shop server replacement, with a location
 * fix near the seed's shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRunner.App.class)
public abstract class CourierTestBase extends AppRunner {

	StubShopServer server;
	TelnoTixApplication app;
	private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	@Before
	public void signInCourier() throws Exception {
		server = StubShopServer.start();
		System.setProperty("stub.location.lat", "30.27");
		System.setProperty("stub.location.lng", "120.16");
		app = (TelnoTixApplication) RuntimeEnvironment.getApplication();
		DeviceInfo.init(app);
		final int[] done = {0};
		UserAccount account = new UserAccount(app);
		account.addResponseListener(new AddressResultListener() {
			@Override
			public void onResult(String url, String raw, ResultStatus status) {
				done[0] = status.getSucceed() == 1 ? 1 : -1;
			}
		});
		account.signIn("courier", "courier123");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return done[0] != 0;
			}
		});
		assertTrue(done[0] == 1);
	}

	/**
	 * Starts a screen that keeps a timer while it is shown (the centre online, the grab screen: each
	 * fetches the grab list every 30 s from the timer's thread); the test's end closes it, as the
	 * system would, so those fetches do not reach the servers of the tests after it.
	 */
	<T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		screens.add(screen);
		return screen.get();
	}

	@After
	public void stopServer() throws Exception {
		for (ActivityController<?> screen : screens) {
			screen.pause().stop().destroy();
		}
		settle();
		server.stop();
	}
}
