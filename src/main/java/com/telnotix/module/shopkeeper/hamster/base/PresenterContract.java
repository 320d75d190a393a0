/*
 * A single release hook, which BasePresenter leaves to its subclasses to implement.
 */
package com.telnotix.module.shopkeeper.hamster.base;

public interface PresenterContract {
    void release();
}
