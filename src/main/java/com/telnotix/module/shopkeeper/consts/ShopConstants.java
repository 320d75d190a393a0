/*
 * Exposes the API base URL, read once when this class loads.
 */
package com.telnotix.module.shopkeeper.consts;

import com.telnotix.consts.ApiConsts;

public class ShopConstants {
    public static final String sharedConfig = ApiConsts.getBaseUrl();
}
