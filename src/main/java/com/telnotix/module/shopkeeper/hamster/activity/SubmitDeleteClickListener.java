package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SubmitDeleteClickListener implements View.OnClickListener {
    final DeleteConfirmClickListener confirmListener;

    SubmitDeleteClickListener(DeleteConfirmClickListener deleteconfirmclicklistener) {
        confirmListener = deleteconfirmclicklistener;
    }

    @Override
    public void onClick(View view) {
        // The id is taken from goodsLoader at the captured position before that entry is removed
        // below.
        confirmListener.activity.restoreLoader.restore(confirmListener.activity.shopId, confirmListener.activity.goodsLoader.items.get(confirmListener.position).getId(), confirmListener.activity.restoreType);
        // Removal uses the same captured position, so the list must not have changed since the
        // dialog opened.
        confirmListener.activity.goodsLoader.items.remove(confirmListener.position);
        confirmListener.activity.dialog.dismiss();
    }
}
