/*
 * Click handler for the cancel entry that closes its owning picture dialog through the dialog's
 * package-level field.
 */
package com.telnotix.expand.common;

import android.view.View;

class EditPictureCancelListener implements View.OnClickListener {

    final EditPictureDialog owner;

    EditPictureCancelListener(EditPictureDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }

}
