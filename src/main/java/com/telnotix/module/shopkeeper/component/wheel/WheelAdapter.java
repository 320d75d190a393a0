package com.telnotix.module.shopkeeper.component.wheel;

/**
 * Rows of a wheel.
 */
public interface WheelAdapter {
    /**
     * Zero rows makes the wheel draw nothing.
     */
    int getItemsCount();

    /**
     * The wheel bounds-checks or wraps the index before calling this.
     */
    String getItem(int index);
}
