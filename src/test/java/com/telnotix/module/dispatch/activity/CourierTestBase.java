package com.telnotix.module.dispatch.activity;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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

	@Before
	public void signInCourier() throws Exception {
		server = StubShopServer.start();
		// The location read in tests comes from these properties, a point near the seed's shop.
		System.setProperty("stub.location.lat", "30.27");
		System.setProperty("stub.location.lng", "120.16");
		app = (TelnoTixApplication) RuntimeEnvironment.getApplication();
		DeviceInfo.init(app);
		// 0 while waiting, 1 on success, -1 on failure. It is an array so the listener can write
		// it.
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
		// A failed sign-in stops the test here rather than in a later step.
		assertTrue(done[0] == 1);
	}

	@After
	public void stopServer() throws Exception {
		// Settles in-flight requests before the server stops, so none answers in the next test or
		// fails against a stopped server.
		settle();
		server.stop();
	}
}
