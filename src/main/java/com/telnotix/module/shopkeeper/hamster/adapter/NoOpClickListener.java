/*
 * Click listener that does nothing on click; it stores its PasswordToggleListener owner but never
 * reads it.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final PasswordToggleListener owner;

    NoOpClickListener(PasswordToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
