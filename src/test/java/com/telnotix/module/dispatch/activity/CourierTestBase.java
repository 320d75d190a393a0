package com.telnotix.module.dispatch.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.base.model.DEVICE;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserAccount;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.stubserver.StubShopServer;
import com.telnotix.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
		System.setProperty("stub.location.lat", "30.27");
		System.setProperty("stub.location.lng", "120.16");
		app = (TelnoTixApplication) RuntimeEnvironment.getApplication();
		DEVICE device = new DEVICE();
		device.setUdid("udid-1");
		device.setClient("android");
		device.setCode("6001");
		SpUtils.putObject(app, "deviceInfo", "device", device);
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

	@After
	public void stopServer() throws Exception {
		settle();
		server.stop();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The list's own adapter, under the pull-to-refresh header and footer. */
	@SuppressWarnings("unchecked")
	static <T> T adapter(ListView list) {
		ListAdapter a = list.getAdapter();
		return (T) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
	}

	static Intent next(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}
}
