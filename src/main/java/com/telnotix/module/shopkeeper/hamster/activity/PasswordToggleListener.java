/*
 * Shows or masks the add-shop password field as a compound button is toggled: checked shows plain
 * text, and unchecked masks each character.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SK_AddShopActivity activity;

    PasswordToggleListener(SK_AddShopActivity sK_AddShopActivity) {
        this.activity = sK_AddShopActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Swapping the transformation only changes how the text is drawn, so the typed password
        // stays unchanged either way.
        if (z) {
            this.activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
