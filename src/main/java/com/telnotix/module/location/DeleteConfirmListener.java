/*
 * Positive button of the delete confirmation: it asks the activity's addressRequest to delete the
 * address at the captured position, then dismisses the dialog.
 */
package com.telnotix.module.location;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final AddressManageItemClickListener item;
    final int position;

    DeleteConfirmListener(AddressManageItemClickListener item, int position) {
        this.item=item;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // The id goes out as a string, e.g. id 7 becomes "7", matching the form used by the
        // set-default request.
        item.activity.addressRequest.deleteAddress("" + item.activity.adapter.getAddress(position).getId());
        item.activity.dialog.dismiss();
    }
}
