/*
 * Rewrites the picker's address text from its current province and city each time the city wheel's
 * selection changes.
 */
package com.telnotix.module.shopkeeper.component.wheel;

class CityChangeListener implements WheelChangeListener{
    final WheelView picker;
    CityChangeListener(WheelView wheelView) {
        picker = wheelView;
    }

    @Override
    public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {

        picker.addressText.setText(picker.buildAddress());
    }
}
