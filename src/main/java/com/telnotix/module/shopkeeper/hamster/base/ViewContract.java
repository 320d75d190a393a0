/*
 * Lets a presenter pass error text and message text to its view.
 */
package com.telnotix.module.shopkeeper.hamster.base;

public interface ViewContract {
    void showError(String resId);

    void showMessage(String message);
}
