/*
 * Handles the settle and shop delete buttons of each seller group in the cart. In edit mode,
 * settle asks to delete the seller's goods; otherwise it starts checkout for the checked goods,
 * and the addresses saved in shared preferences decide between BalanceActivity, an address dialog
 * or a toast. Dialog buttons get small listener classes that reach the fragment through this
 * object.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.shopping.BalanceActivity;
import com.telnotix.module.shopping.adapter.ShoppingCartAdapter.ItemActionListener;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

class ShoppingCartItemClickListener implements ItemActionListener {
    final OldShoppingCartFragment fragment;

    ShoppingCartItemClickListener(OldShoppingCartFragment cartFragment) {
        fragment = cartFragment;
    }

    @Override
    public void onAction(View view, int position) {
        // Both confirm dialogs below share this delete title and remove-shop message.
        String title = fragment.resources.getString(R.string.delete);
        String message = fragment.resources.getString(R.string.shopcar_remove_shop_sure);
        if (view.getId() == R.id.tv_to_balance) {
            if (fragment.adapter.getSellerItem(position).isEdit()) {
                final MyDialog dialog = new MyDialog(fragment.activity, title, message);
                dialog.show();
                // The listeners are attached after show; the confirm listener keeps position so it
                // can find the seller again when tapped.
                dialog.positiveButton.setOnClickListener(new ShoppingCartDeleteConfirmListener(this, position, dialog));
                dialog.negativeButton.setOnClickListener(new ShoppingCartDeleteCancelListener(this, dialog));
            } else {
                ArrayList<GOODS_LIST> goodsList = fragment.adapter.getSellerItem(position).getGoods_list();
                // selectedIds is rebuilt on each tap, so only this seller's goods whose is_checked
                // is the string "1" go to checkout.
                fragment.selectedIds.clear();
                for (int i = 0; i < goodsList.size(); i++) {
                    GOODS_LIST checkGoods = goodsList.get(i);
                    if (checkGoods.getIs_checked().equals("1")) {
                        fragment.selectedIds.add(checkGoods.getRec_id());
                    }
                }
                // An empty selection shows the choose-nothing toast instead of opening checkout.
                if (fragment.selectedIds.size() > 0) {
                    // The saved address takes priority over the poi address.
                    fragment.address = (ADDRESS) SpUtils.getObject(fragment.activity, "location", "address");
                    fragment.poiAddress = (ADDRESS) SpUtils.getObject(fragment.activity, "location", "poi_address");
                    if (fragment.address != null) {
                        // Only a saved address with a nonzero id goes straight to BalanceActivity;
                        // an id of 0 falls through to the address dialog.
                        if (fragment.address.getId() != 0) {
                            Intent intent = new Intent(fragment.activity, BalanceActivity.class);
                            // Appending an empty string turns the id into text, so 42 becomes
                            // "42"; the selected rec ids are sent as an ArrayList under request
                            // code 1.
                            intent.putExtra("address_id", fragment.address.getId() + "");
                            intent.putExtra("rec_ids", fragment.selectedIds);
                            fragment.startActivityForResult(intent, 1);
                        } else {
                            // The dialog is kept in loadingDialog so that its button listeners can
                            // dismiss it.
                            fragment.loadingDialog = new ShoppingAddressDialog(fragment.activity);
                            fragment.loadingDialog.nowAddressText.setText(fragment.address.getAddress());
                            fragment.loadingDialog.addAddressButton.setOnClickListener(new ShoppingCartAddAddressListener1(this));
                            fragment.loadingDialog.changeAddressButton.setOnClickListener(new ShoppingCartLocationListener1(this));
                            fragment.loadingDialog.show();
                        }
                    } else if (fragment.poiAddress != null) {
                        // With no saved address, the poi address fills the same dialog, wired to
                        // the second pair of listeners.
                        fragment.loadingDialog = new ShoppingAddressDialog(fragment.activity);
                        fragment.loadingDialog.nowAddressText.setText(fragment.poiAddress.getAddress());
                        fragment.loadingDialog.addAddressButton.setOnClickListener(new ShoppingCartAddAddressListener2(this));
                        fragment.loadingDialog.changeAddressButton.setOnClickListener(new ShoppingCartLocationListener2(this));
                        fragment.loadingDialog.show();
                    } else {
                        // With neither address available, a centred toast asks the user to set
                        // one.
                        MessageToast toast = new MessageToast(fragment.activity, fragment.resources.getString(R.string.set_address));
                        toast.setGravity(17, 0, 0);
                        toast.show();
                    }
                } else {
                    MessageToast toast = new MessageToast(fragment.activity, fragment.resources.getString(R.string.choose_nothing));
                    toast.setGravity(17, 0, 0);
                    toast.show();
                }
            }
        } else if (view.getId() == R.id.iv_shop_delete) {
            // The shop delete icon opens the same kind of confirm dialog, but with the remove
            // listener pair.
            final MyDialog dialog = new MyDialog(fragment.activity, title, message);
            dialog.show();
            dialog.positiveButton.setOnClickListener(new ShoppingCartRemoveConfirmListener(this, position, dialog));
            dialog.negativeButton.setOnClickListener(new ShoppingCartRemoveCancelListener(this, dialog));
        }
    }
}
