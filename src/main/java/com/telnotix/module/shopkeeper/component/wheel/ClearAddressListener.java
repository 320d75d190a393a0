/*
 * On a click, empties the picker's address text and sets its modified flag to record that the text
 * changed.
 */
package com.telnotix.module.shopkeeper.component.wheel;

import android.view.View;

class ClearAddressListener implements View.OnClickListener{
    final WheelView picker;
    ClearAddressListener(WheelView wheelView) {
        picker=wheelView;
    }

    @Override
    public void onClick(View v) {
        picker.addressText.setText("");
        picker.modified = true;

    }
}
