/*
 * Restores a trashed goods item: it passes the id of the trashedGoods entry at the stored position
 * to restoreLoader.restoreGoods, then drops that entry and closes the dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class DeleteItemClickListener implements View.OnClickListener {
    final GoodsSearchResetClickListener restoreListener;

    DeleteItemClickListener(GoodsSearchResetClickListener restoreclicklistener) {
        restoreListener = restoreclicklistener;
    }

    @Override
    public void onClick(View view) {
        // The id is read before the remove below, because removing first shifts later entries down
        // and picks the wrong item.
        restoreListener.activity.restoreLoader.restoreGoods(restoreListener.activity.restoreLoader.trashedGoods.get(restoreListener.position).getId());
        restoreListener.activity.restoreLoader.trashedGoods.remove(restoreListener.position);
        restoreListener.activity.dialog.dismiss();
    }
}
