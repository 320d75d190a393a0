package com.telnotix.module.shopkeeper;

import com.telnotix.stubserver.StubShopServer;

/**
 * One shop server for all shopkeeper tests of a run: the shopkeeper requests read the base URL
 * once (ShopConstants), so every test must talk to the listener it names (one a sandbox; all tests
 * share one, graphicsMode=NATIVE in robolectric.properties). get() starts a fresh server on it when
 * another test's start() took it over, and points shop.baseUrl at it on every call: other tests'
 * stop() clear it, and the customer side reads it on each request.
 */
public final class ShopkeeperServer {
    /**
     * Shared by every shopkeeper test in the run, because the base URL is read only once.
     */
    private static StubShopServer server;

    private ShopkeeperServer() {
    }

    public static synchronized StubShopServer get() throws Exception {
        // A server is reused only while it is still the current listener; once another test's
        // start() takes over, a new one is started.
        if (server == null || !server.isCurrent()) {
            server = StubShopServer.start();
        }
        // Set on every call, even when the server is reused, because other tests' stop() clears
        // the property.
        System.setProperty(StubShopServer.BASE_URL_PROPERTY, server.getBaseUrl());
        return server;
    }
}
