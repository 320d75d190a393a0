/*
 * Click handler for the shopkeeper photo sheet's cancel entry; it dismisses the owning sheet
 * through that sheet's package-level dialog field.
 */
package com.telnotix.expand.common;

import android.view.View;

class ShopkeeperEditPictureCancelListener implements View.OnClickListener {

    final ShopkeeperEditPictureDialog owner;

    ShopkeeperEditPictureCancelListener(ShopkeeperEditPictureDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }

}
