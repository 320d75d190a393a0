/*
 * Before each test this starts a stub shop server, sets location system properties, gets the
 * application and signs in the seed customer. It then asks for the shop config and the payments,
 * and blocks until both answers have come in. After each test it settles the runner and stops the
 * server.
 */
package com.telnotix.module.shopping;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.ShopRequest;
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
 * The customer alice (seed) signed in against the shop server replacement, with the shop's
 * payments and cities loaded as the app's start loads them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRunner.App.class)
public abstract class CustomerTestBase extends AppRunner {

	/**
	 * Shared with subclasses, which seed or read the server's tables through it.
	 */
	protected StubShopServer server;
	protected TelnoTixApplication app;

	@Before
	public void signInCustomer() throws Exception {
		server = StubShopServer.start();
		System.setProperty("stub.location.lat", "30.27");
		System.setProperty("stub.location.lng", "120.16");
		System.setProperty("stub.location.city", "Hangzhou");
		app = (TelnoTixApplication) RuntimeEnvironment.getApplication();
		DeviceInfo.init(app);
		signInAlice();
		// Success adds 1 and failure adds 100. Two successes give exactly 2, so the wait ends. One
		// success and one failure give 101, which also ends the wait but fails the assert. A
		// one-element array lets the anonymous listener change the count.
		final int[] done = {0};
		AddressResultListener listener = new AddressResultListener() {
			@Override
			public void onResult(String url, String raw, ResultStatus status) {
				done[0] += status.getSucceed() == 1 ? 1 : 100;
			}
		};
		ShopRequest shop = new ShopRequest(app);
		shop.addResponseListener(listener);
		shop.loadShopConfig();
		shop.loadPayments();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return done[0] >= 2;
			}
		});
		assertTrue(done[0] == 2);
	}

	@After
	public void stopServer() throws Exception {
		// Settling comes first, so anything it runs still has a live server behind it.
		settle();
		server.stop();
	}
}
