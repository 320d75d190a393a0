/*
 * Confirms a delete by asking the trash manager to move the goods at the stored position to the
 * trash. It then removes that item from the local list and closes the tip dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class DeleteDialogConfirmListener implements View.OnClickListener {
    final  DeleteConfirmListener deleteConfirmListener;
    DeleteDialogConfirmListener(DeleteConfirmListener deleteConfirmListener1) {
        deleteConfirmListener=deleteConfirmListener1;
    }
    @Override
    public void onClick(View v) {

        // The id is read before the removal below; removing first would shift the list, and the
        // next item would be trashed instead.
        deleteConfirmListener.activity.trashListManager.moveToTrash(deleteConfirmListener.activity.session, deleteConfirmListener.activity.goodsListManager.goodsList.get(deleteConfirmListener.position).getId(), deleteConfirmListener.activity.shopApi);
        deleteConfirmListener.activity.goodsListManager.goodsList.remove(deleteConfirmListener.position);
        deleteConfirmListener.activity.tipDialog.dismiss();
    }
}
