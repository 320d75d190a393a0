/*
 * Receives the wheel that moved, together with its previous and new value.
 */
package com.telnotix.module.shopkeeper.component.wheel;

public interface WheelChangeListener {
    void onChanged(WheelTimeView wheel, int oldValue, int newValue);
}
