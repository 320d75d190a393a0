/*
 * Holds one mutable global switch, enabled, which starts out false.
 */
package com.telnotix.consts;

public class AppFlags {
	public static boolean enabled = false;
}
