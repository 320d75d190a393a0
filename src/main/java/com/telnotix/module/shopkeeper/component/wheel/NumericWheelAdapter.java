/*
 * Turns a wheel row index into text by adding it to minValue, so with 1 to 12 row 0 shows "1" and
 * row 11 shows "12".
 */
package com.telnotix.module.shopkeeper.component.wheel;

/**
 * The numbers min to max, both included; 1 to 12 gives 12 rows.
 */
public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            // Rows outside the range give null here, while the list adapter gives an empty string.
            return null;
        }
        return String.valueOf(minValue + index);
    }
}
