package com.telnotix.module.shopkeeper;

import android.content.Intent;
import android.widget.EditText;

import com.meltarix.android.fydj.R;
import com.telnotix.base.model.DEVICE;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.stubserver.StubShopServer;
import com.telnotix.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xutils.http.cookie.DbCookieStore;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The shopkeeper "keeper" (seed) signed in on the login screen against the shop server
 * replacement (ShopkeeperServer); main is the screen the login opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRunner.App.class)
public abstract class ShopkeeperTestBase extends AppRunner {

    /** What a test waits for; AppRunner.waitUntil runs the main looper until it holds. */
    public interface Condition extends Callable<Boolean> {
        boolean holds();

        default Boolean call() {
            return holds();
        }
    }

    protected static StubShopServer server;
    protected Intent main;

    @Before
    public void signInKeeper() throws Exception {
        server = ShopkeeperServer.get();
        saveDevice();
        main = signIn("keeper", "keeper123");
    }

    /** The device the shopkeeper requests send, as the app's start stores it; no session cookie yet. */
    public static void saveDevice() {
        DEVICE device = new DEVICE();
        device.setUdid("udid-sk");
        device.setClient("android");
        device.setCode("6001");
        SpUtils.putObject(RuntimeEnvironment.getApplication(), "deviceInfo", "device", device);
        DbCookieStore.INSTANCE.removeAll();
    }

    @After
    public void settleRequests() throws Exception {
        settle();
    }

    /** Signs in on the login screen as a user would; returns the screen the login opened. */
    protected static Intent signIn(String user, String password) throws InterruptedException {
        final SK_LoginActivity login = Robolectric.buildActivity(SK_LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_login).performClick();
        waitUntil(new Condition() {
            public boolean holds() {
                return login.isFinishing();
            }
        });
        return shadowOf(login).getNextStartedActivity();
    }
}
