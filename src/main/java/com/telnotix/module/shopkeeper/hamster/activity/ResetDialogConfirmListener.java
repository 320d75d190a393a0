/*
 * Restores the trashed goods at the stored position through the trash manager, removes it from the
 * local trash list and closes the tip dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ResetDialogConfirmListener implements View.OnClickListener {
    final  ResetConfirmListener resetConfirmListener;

    ResetDialogConfirmListener(ResetConfirmListener resetConfirmListener1) {
        resetConfirmListener=resetConfirmListener1;
    }

    @Override
    public void onClick(View v) {
        // The id is read before the removal below, while the index still points at the chosen
        // item.
        resetConfirmListener.activity.trashListManager.restoreGoods(resetConfirmListener.activity.trashListManager.trashedGoods.get(resetConfirmListener.position).getId());
        resetConfirmListener.activity.trashListManager.trashedGoods.remove(resetConfirmListener.position);
        resetConfirmListener.activity.tipDialog.dismiss();

    }
}
