/*
 * Signs in against a stub shop server that is fetched once for the whole class, then sends a
 * home-data request and checks what its listener receives. The nested Listener records each
 * callback's path and result in arrival order. waitFor polls through AppRunner until enough
 * callbacks have arrived. signIn must succeed before any session-bound request, because it builds
 * the Session from the uid and sid that sign-in leaves in the "sk_userInfo" preferences.
 * AppRunner.settle runs after every test.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.shopkeeper.ShopkeeperTestBase;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.ShopkeeperServer;
import com.telnotix.stubserver.StubShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The shopkeeper request layer against the shop server replacement: HttpRequester posts, the
 * request class parses and its listeners get the very path literal that was sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRunner.App.class)
public class ShopRequestTest {

    /**
     * Index 0 of either list is the first response; tests read the lists only after waitFor has
     * returned.
     */
    static class Listener implements ResponseListener {
        final List<String> paths = new ArrayList<String>();
        final List<ApiResult> results = new ArrayList<ApiResult>();

        @Override
        public void onResponse(String path, String response, ApiResult result) {
            paths.add(path);
            results.add(result);
        }
    }

    private static StubShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopkeeperServer.get();
    }

    @Before
    public void saveDevice() {
        ShopkeeperTestBase.saveDevice();
    }

    @After
    public void settleRequests() throws Exception {
        AppRunner.settle();
    }

    /**
     * Waits for at least n callbacks and then asserts exactly n, so a duplicate callback that is
     * already queued by then fails the test.
     */
    static void waitFor(final Listener listener, final int n) throws InterruptedException {
        AppRunner.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return listener.paths.size() >= n;
            }
        });
        assertEquals(n, listener.paths.size());
    }

    private Session signIn(Context context, String user, String password) throws InterruptedException {
        SignInRequest signIn = new SignInRequest(context);
        Listener listener = new Listener();
        signIn.addListener(listener);
        signIn.signIn(user, password, "");
        waitFor(listener, 1);
        assertEquals(1, listener.results.get(0).getSucceed());
        // Missing keys read as "", so a sign-in that stored nothing gives an empty Session rather
        // than an exception.
        SharedPreferences prefs = context.getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
        Session session = new Session();
        session.setUid(prefs.getString("uid", ""));
        session.setSid(prefs.getString("sid", ""));
        return session;
    }

    @Test
    public void homeDataReachesTheListenerUnderTheSentPath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Session session = signIn(context, "keeper", "keeper123");

        HomeDataRequest request = new HomeDataRequest(context);
        Listener listener = new Listener();
        request.addListener(listener);
        request.loadHomeData(session, "", false);
        waitFor(listener, 1);

        // assertSame compares references, not contents: the listener must be handed the very
        // String object the request sent. Two equal literals are the same interned instance, so
        // this passes only if the path is passed along unchanged.
        assertSame("admin/home/data", listener.paths.get(0));
        assertEquals(1, listener.results.get(0).getSucceed());
        // The home response must be parsed into the request's orderStats with six entries.
        assertEquals(6, request.orderStats.size());
    }
}
