/*
 * Empty abstract base that ImageHelper extends; it declares no members.
 */
package com.telnotix.module.shopkeeper.util;

public abstract class AbstractImageHelper {
}
