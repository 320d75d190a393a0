/*
 * On click, asks the holder fragment's presenter to cancel the grab for the holder's order,
 * identified by its id. It then closes the send-goods dialog that offered the choice.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.dialog.SendGoodsDialog;

class DialogRemoveListener implements View.OnClickListener {
    final  CancelDispatchClickListener holder;
    final   SendGoodsDialog dialog;
    DialogRemoveListener(CancelDispatchClickListener cancelDispatchClickListener1, SendGoodsDialog dialog1) {
        holder = cancelDispatchClickListener1;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.payPresenter.cancelGrab(holder.orders.getId());
        dialog.dismiss();
    }
}
