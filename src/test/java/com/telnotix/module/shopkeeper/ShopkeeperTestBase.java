package com.telnotix.module.shopkeeper;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.meltarix.android.fydj.R;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.shopkeeper.hamster.activity.SK_DateActivity;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.stubserver.StubShopServer;
import com.telnotix.utils.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xutils.http.cookie.DbCookieStore;

import static org.robolectric.Shadows.shadowOf;

/**
 * The shopkeeper "keeper" (seed) signed in on the login screen against the shop server
 * replacement (ShopkeeperServer); main is the screen the login opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRunner.App.class)
public abstract class ShopkeeperTestBase extends AppRunner {

    /**
     * Static and shared with ShopRequestTest through ShopkeeperServer.
     */
    protected static StubShopServer server;
    protected Intent main;

    @Before
    public void signInKeeper() throws Exception {
        // The server comes first, because get() sets the base URL that the sign-in request uses.
        server = ShopkeeperServer.get();
        saveDevice();
        main = signIn("keeper", "keeper123");
    }

    /** The device the shopkeeper requests send, as the app's start stores it; no session cookie yet. */
    public static void saveDevice() {
        DeviceInfo.init(RuntimeEnvironment.getApplication());
        // Every cookie is cleared, so each test signs in without a session left over from an
        // earlier test.
        DbCookieStore.INSTANCE.removeAll();
    }

    @After
    public void settleRequests() throws Exception {
        settle();
    }

    /** Signs in on the login screen as a user would; returns the screen the login opened. */
    protected static Intent signIn(String user, String password) throws InterruptedException {
        // The login screen is started without an intent.
        SK_LoginActivity login = start(SK_LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_name)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_login).performClick();
        // Wait for the login screen to close before asking what it started.
        waitFinished(login);
        return nextStarted();
    }

    /** Picks a date on the date screen just opened (its default: now). */
    protected static void pickDate() {
        // Finishing the date screen without changes picks its default date, now.
        start(SK_DateActivity.class, nextStarted()).finish();
        // Runs the main looper, so the date screen's finish and result are handled before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
