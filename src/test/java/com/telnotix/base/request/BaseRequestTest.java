/*
 * Sends ShopRequest's shop-token call to a local HttpServer and checks what the server received,
 * what the listener was told and what the preferences hold afterwards. Each test sets the reply
 * and HTTP code that the handler sends back. The handler records each request's body, query,
 * Cookie and Device-udid header while holding the test instance's lock. xUtils delivers answers on
 * the main looper, so waitForRequests idles that looper until the server has seen enough requests.
 * stopServer settles in-flight work before it stops the server and clears the base URL property.
 */
package com.telnotix.base.request;

import android.os.Looper;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.shopkeeper.util.DeviceId;
import com.telnotix.utils.DeviceInfo;
import com.telnotix.utils.MyHttpUtil;
import com.telnotix.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sends the app's own requests through BaseRequest and MyHttpUtil to a local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRunner.App.class)
public class BaseRequestTest {

	/**
	 * Records every url and status the request reports, in call order, so tests can count the
	 * deliveries and inspect them.
	 */
	static class Listener implements AddressResultListener {
		final List<String> urls = new ArrayList<String>();
		final List<ResultStatus> statuses = new ArrayList<ResultStatus>();

		@Override
		public void onResult(String url, String rawResult, ResultStatus status) {
			urls.add(url);
			statuses.add(status);
		}
	}

	private HttpServer server;
	private int httpCode;
	private String reply;
	/**
	 * The server's handler thread fills these lists and the test thread reads them; both sides
	 * synchronize on the test instance, and index i in each list belongs to the i-th request
	 * received.
	 */
	private final List<String> bodies = new ArrayList<String>();
	private final List<String> paths = new ArrayList<String>();
	private final List<String> cookies = new ArrayList<String>();
	private final List<String> udids = new ArrayList<String>();
	private TelnoTixApplication app;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port; the chosen port is read back to build the
		// base URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) {
				try {
					InputStream in = exchange.getRequestBody();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					// Reads the whole request body before replying; read returns -1 at the end of
					// the stream, which ends the loop.
					for (int n; (n = in.read(buf)) > 0; ) {
						body.write(buf, 0, n);
					}
					synchronized (BaseRequestTest.this) {
						bodies.add(body.toString("UTF-8"));
						// Only the query is kept, because the base URL places the API path after
						// "?url=".
						paths.add(exchange.getRequestURI().getQuery());
						// String.valueOf turns a missing header into "null", so the later contains
						// checks need no null check.
						cookies.add(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
						udids.add(exchange.getRequestHeaders().getFirst("Device-udid"));
					}
					// reply and httpCode are read only when a request arrives, so a test may
					// change them between two requests.
					byte[] out = reply.getBytes("UTF-8");
					exchange.sendResponseHeaders(httpCode, out.length);
					OutputStream os = exchange.getResponseBody();
					os.write(out);
					os.close();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Closing the exchange in finally ends the response even when writing it
					// failed.
					exchange.close();
				}
			}
		});
		server.start();
		// The API path is appended after "url=", so the server sees it as the query, such as
		// "url=shop/token".
		System.setProperty("shop.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/sites/api/?url=");
		app = (TelnoTixApplication) RuntimeEnvironment.getApplication();
		DeviceInfo.init(app);
		// Each test starts with a 200 reply; a test may switch to an error code later.
		httpCode = 200;
	}

	@After
	public void stopServer() throws Exception {
		// Waits for in-flight requests and their answers before the server goes away, so nothing
		// is still talking to it.
		AppRunner.settle();
		server.stop(0);
		System.clearProperty("shop.baseUrl");
	}

	/** Runs the main looper, where xUtils delivers, until the server saw n requests and they were handled. */
	private void waitForRequests(int n) throws InterruptedException {
		// Gives up after 10 seconds without failing; the assertions that follow then report what
		// is missing.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			synchronized (this) {
				if (bodies.size() >= n) {
					break;
				}
			}
			Thread.sleep(20);
		}
		// After the requests are seen, runs the looper about one more second (50 rounds of 20 ms)
		// so the answers reach the listener before the test checks.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void theShopTokenRequestReachesTheServerAndTheListenerGetsThePathAsSent() throws Exception {
		reply = "{\"status\":{\"succeed\":1},\"data\":{\"access_token\":\"tok-9\",\"expires_in\":\"100\"}}";
		ShopRequest request = new ShopRequest(app);
		Listener listener = new Listener();
		request.addResponseListener(listener);

		request.loadShopToken();
		waitForRequests(1);

		// The path arrives as the query "url=shop/token", and the body is an empty JSON object.
		assertEquals("url=shop/token", paths.get(0));
		assertEquals("{}", bodies.get(0));
		assertEquals(DeviceId.getUdid(app), udids.get(0));
		assertEquals(1, listener.urls.size());
		// assertSame requires the very string instance the request sent, not just an equal one.
		assertSame("shop/token", listener.urls.get(0));
		assertEquals(1, listener.statuses.get(0).getSucceed());
		// A successful reply stores the access token under shop_token in the userInfo preferences.
		assertEquals("tok-9", SpUtils.getString(app, "userInfo", "shop_token"));
	}

	@Test
	public void aRefusedRequestReachesTheListenerWithItsErrorAndStoresNothing() throws Exception {
		reply = "{\"status\":{\"succeed\":0,\"error_code\":101,\"error_desc\":\"no\"}}";
		ShopRequest request = new ShopRequest(app);
		Listener listener = new Listener();
		request.addResponseListener(listener);

		request.loadShopToken();
		waitForRequests(1);

		assertEquals(1, listener.urls.size());
		assertEquals(0, listener.statuses.get(0).getSucceed());
		assertEquals(101, listener.statuses.get(0).getErrorCode());
		assertEquals("no", listener.statuses.get(0).getErrorDesc());
		// A refused reply stores nothing, so the token read back is the empty string.
		assertEquals("", SpUtils.getString(app, "userInfo", "shop_token"));
	}

	@Test
	public void aReplyThatIsNotJsonOrAnHttpErrorNeverReachesTheListener() throws Exception {
		ShopRequest request = new ShopRequest(app);
		Listener listener = new Listener();
		request.addResponseListener(listener);

		reply = "<html>oops</html>";
		request.loadShopToken();
		waitForRequests(1);
		// The second reply is well-formed success JSON, so only the 500 code can keep it away from
		// the listener.
		httpCode = 500;
		reply = "{\"status\":{\"succeed\":1},\"data\":{\"access_token\":\"x\"}}";
		request.loadShopToken();
		waitForRequests(2);

		// Both requests reached the server, but neither the HTML reply nor the 500 reached the
		// listener or the store.
		assertEquals(2, bodies.size());
		assertTrue(listener.urls.isEmpty());
		assertEquals("", SpUtils.getString(app, "userInfo", "shop_token"));
	}

	@Test
	public void onlyAdminRequestsCarryTheAdminTokenCookie() throws Exception {
		URI uri = new URI("http://127.0.0.1/");
		HttpCookie admin = new HttpCookie("telnotix_admin_token", "adm");
		admin.setPath("/");
		HttpCookie customer = new HttpCookie("telnotix_token", "cus");
		customer.setPath("/");
		// Both cookies are stored for the local host with path "/", so either one could go with
		// any request.
		DbCookieStore.INSTANCE.add(uri, admin);
		DbCookieStore.INSTANCE.add(uri, customer);
		reply = "{\"status\":{\"succeed\":1},\"data\":{}}";

		new ShopRequest(app).loadShopToken();
		waitForRequests(1);
		ShopRequest adminRequest = new ShopRequest(app);
		// Setting the admin cookie type on the request manager is what makes the second request
		// carry the admin token instead of the customer one.
		adminRequest.requestManager.setCookieType(MyHttpUtil.CookieType.TELNOTIX_ADMIN_TOKEN);
		adminRequest.loadShopToken();
		waitForRequests(2);

		assertFalse(cookies.get(0).contains("telnotix_admin_token"));
		assertTrue(cookies.get(0).contains("telnotix_token=cus"));
		assertTrue(cookies.get(1).contains("telnotix_admin_token=adm"));
	}
}
