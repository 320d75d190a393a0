package com.telnotix.module.shopkeeper.util.event;

/**
 * Bus event about the current shop, received by the home dashboard.
 */
public class ShopEvent {
}
