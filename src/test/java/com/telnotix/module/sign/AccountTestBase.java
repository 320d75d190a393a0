package com.telnotix.module.sign;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.meltarix.android.fydj.R;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.DialogOwnerB;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.stubserver.StubShopServer;
import com.telnotix.utils.DeviceInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer account screens against the shop server replacement (seed customer alice/alice123).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TelnoTixApplication.class)
public abstract class AccountTestBase extends AppRunner {
	protected StubShopServer server;
	protected TelnoTixApplication app;

	@Before
	public void startServer() throws Exception {
		server = StubShopServer.start();
		app = (TelnoTixApplication) RuntimeEnvironment.getApplication();
		DeviceInfo.init(app);
	}

	@After
	public void stopServer() throws Exception {
		settle();
		server.stop();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for the activity's next start and returns it. */
	protected static Intent nextStarted(final Activity from) throws Exception {
		final Intent[] next = new Intent[1];
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				if (next[0] == null) {
					next[0] = shadowOf(from).getNextStartedActivity();
				}
				return next[0] != null;
			}
		});
		return next[0];
	}

	protected static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString();
	}

	/** The last SMS code the server sent to the mobile. */
	protected String smsCode(String mobile) {
		JSONObject row = server.getState().find("sms_codes", "mobile", mobile);
		return row == null ? null : row.optString("code");
	}

	/** Signs alice in through the app's sign-in request. */
	protected void signInAlice() throws Exception {
		final int[] done = {0};
		DialogOwnerB signIn = new DialogOwnerB(app);
		signIn.addResponseListener(new AddressResultListener() {
			@Override
			public void onResult(String url, String raw, ResultStatus status) {
				done[0] = status.getSucceed() == 1 ? 1 : -1;
			}
		});
		signIn.signin("alice", "alice123");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return done[0] != 0;
			}
		});
		assertTrue(done[0] == 1);
	}
}
