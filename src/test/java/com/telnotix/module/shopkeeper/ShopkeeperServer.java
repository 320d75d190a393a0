package com.telnotix.module.shopkeeper;

import com.telnotix.stubserver.StubShopServer;

/**
 * One shop server for all shopkeeper tests of a run: the shopkeeper requests read the base URL
 * once (ShopConstants), so every test class must talk to the same server. Each sandbox (a test
 * with other graphics) has its own, so get() points shop.baseUrl back at the caller's.
 */
public final class ShopkeeperServer {
    private static StubShopServer server;

    private ShopkeeperServer() {
    }

    public static synchronized StubShopServer get() throws Exception {
        if (server == null || !server.isCurrent()) {
            server = StubShopServer.start();
        }
        System.setProperty(StubShopServer.BASE_URL_PROPERTY, server.getBaseUrl());
        return server;
    }
}
