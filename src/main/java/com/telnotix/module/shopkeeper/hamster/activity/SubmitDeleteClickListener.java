/*
 * Finishes a delete begun by DeleteConfirmClickListener. It passes the session, the id of the item
 * at the stored position and api to restoreLoader.moveToTrash, then removes the item locally and
 * closes the dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SubmitDeleteClickListener implements View.OnClickListener {
    final DeleteConfirmClickListener confirmListener;

    SubmitDeleteClickListener(DeleteConfirmClickListener deleteconfirmclicklistener) {
        confirmListener = deleteconfirmclicklistener;
    }

    @Override
    public void onClick(View view) {
        // The id is read here before the remove below, which shifts later items down one index.
        confirmListener.activity.restoreLoader.moveToTrash(confirmListener.activity.session, confirmListener.activity.goodsLoader.goodsList.get(confirmListener.position).getId(), confirmListener.activity.api);
        confirmListener.activity.goodsLoader.goodsList.remove(confirmListener.position);
        confirmListener.activity.dialog.dismiss();
    }
}
