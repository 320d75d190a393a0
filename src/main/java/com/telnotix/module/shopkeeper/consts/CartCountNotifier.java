package com.telnotix.module.shopkeeper.consts;

/**
 * The kind of the signed-in shop account the category screens ask for: 1 uses the merchant's own
 * category paths (admin/merchant/goods/category/...), any other value the platform's.
 */
public class CartCountNotifier {
    /**
     * Static, so it goes back to 0 whenever the process restarts.
     */
    public static int accountType;
}
