package com.telnotix.base.request;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.stubserver.StubShopServer;
import com.telnotix.utils.DeviceInfo;
import com.telnotix.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The app's own requests against the shop server replacement started from the seed in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRunner.App.class)
public class StubShopServerEndToEndTest {

	private StubShopServer server;
	private TelnoTixApplication app;

	@Before
	public void startServer() throws Exception {
		server = StubShopServer.start();
		app = (TelnoTixApplication) RuntimeEnvironment.getApplication();
		DeviceInfo.init(app);
	}

	@After
	public void stopServer() throws Exception {
		AppRunner.settle();
		server.stop();
	}

	/** Runs the main looper, where xUtils delivers, until the listener has n results. */
	private static void waitFor(final BaseRequestTest.Listener listener, final int n) throws InterruptedException {
		AppRunner.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return listener.urls.size() >= n;
			}
		});
		assertEquals(n, listener.urls.size());
	}

	@Test
	public void aShopkeeperSignsInReadsHisUserInfoAndTheShopConfigAndAWrongPasswordIsRefused() throws Exception {
		BaseRequestTest.Listener listener = new BaseRequestTest.Listener();
		UserAccount signIn = new UserAccount(app);
		signIn.addResponseListener(listener);

		signIn.signIn("keeper", "wrong-password");
		waitFor(listener, 1);
		assertEquals(0, listener.statuses.get(0).getSucceed());
		assertFalse(listener.statuses.get(0).getErrorDesc().isEmpty());
		assertEquals("", SpUtils.getString2(app, "sk_userInfo", "sid"));

		signIn.signIn("keeper", "keeper123");
		waitFor(listener, 2);
		assertEquals(1, listener.statuses.get(1).getSucceed());
		assertEquals("admin", SpUtils.getString2(app, "sk_userInfo", "group"));

		UserAccount account = new UserAccount(app);
		account.addResponseListener(listener);
		account.loadUserInfo();
		waitFor(listener, 3);
		assertEquals("admin/user/userinfo", listener.urls.get(2));
		assertEquals(1, listener.statuses.get(2).getSucceed());
		assertNotNull(account.shopkeeperInfo);

		ShopRequest shop = new ShopRequest(app);
		shop.addResponseListener(listener);
		shop.loadShopConfig();
		waitFor(listener, 4);
		assertEquals(1, listener.statuses.get(3).getSucceed());
		assertEquals("400-000-0000", shop.shopConfig.getServicePhone());
		assertEquals(3, shop.regions.size());
	}
}
