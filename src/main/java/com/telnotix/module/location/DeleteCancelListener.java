/*
 * Negative button of the delete confirmation: it dismisses the dialog stored on the address
 * management activity, reached through the item listener, and deletes nothing.
 */
package com.telnotix.module.location;

import android.view.View;

class DeleteCancelListener implements View.OnClickListener {
    final AddressManageItemClickListener item;

    DeleteCancelListener(AddressManageItemClickListener item) {
        this.item=item;
    }

    @Override
    public void onClick(View v) {
        item.activity.dialog.dismiss();
    }
}
