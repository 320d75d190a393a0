package com.telnotix.module.sign;

import android.app.Activity;
import android.widget.EditText;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.stubserver.StubShopServer;
import com.telnotix.utils.DeviceInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The customer account screens against the shop server replacement (seed customer alice/alice123).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TelnoTixApplication.class)
public abstract class AccountTestBase extends AppRunner {
	/**
	 * Each test gets a freshly started server. It is stopped after the test.
	 */
	protected StubShopServer server;
	protected TelnoTixApplication app;

	@Before
	public void startServer() throws Exception {
		server = StubShopServer.start();
		app = (TelnoTixApplication) RuntimeEnvironment.getApplication();
		// DeviceInfo is set up from the application before any screen starts.
		DeviceInfo.init(app);
	}

	@After
	public void stopServer() throws Exception {
		// Settles pending work first, so requests still in flight finish while the server is
		// running.
		settle();
		server.stop();
	}

	/** The last SMS code the server sent to the mobile. */
	protected String smsCode(String mobile) {
		JSONObject row = server.getState().find("sms_codes", "mobile", mobile);
		// Null when no code was sent to that mobile.
		return row == null ? null : row.optString("code");
	}

	/** Types the text into the screen's field. */
	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
