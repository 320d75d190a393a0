/*
 * Handles taps inside a shop row on the shop-switching screen. The tapped view id chooses the
 * action: the row's left part signs in to that shop, ll_delete asks for confirmation before
 * deleting, and ll_edit opens the edit screen with the shop's details. The default shop cannot be
 * deleted or edited while logged in; those taps show a toast and close the swiped row. The delete
 * and cancel buttons get their own listeners, which reach the activity through this object.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.adapter.ShopListAdapter;
import com.meltarix.android.fydj.R;

class ShopChangeItemListener implements ShopListAdapter.OnItemClickListener {
    final SK_ShopChangeActivity activity;

    ShopChangeItemListener(SK_ShopChangeActivity sK_ShopChangeActivity) {
        this.activity = sK_ShopChangeActivity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // A tap on the row body only counts when the swipe menu is not shown, so closing an open
        // row does not also sign in.
        if(v.getId() == R.id.shop_item_left && !this.activity.swipeListView.isIsShown()) {
            // Tapping the shop that is already the default while logged in does nothing. Any other
            // shop triggers a sign-in with its stored credentials.
            if(this.activity.shopList.get(position).getIsDefault() == 1 && this.activity.isLoggedIn) {
            }
            else {
                // apiUrl, userName and password are stored on the activity before signIn, so they
                // hold the values of the shop being signed in to.
                this.activity.apiUrl = this.activity.formatApi(this.activity.shopList.get(position).getApi());
                this.activity.userName = this.activity.shopList.get(position).getName();
                this.activity.password = this.activity.shopList.get(position).getPassword();
                this.activity.loginModel.signIn(this.activity.userName, this.activity.password, this.activity.apiUrl);
            }
        }

        // This check is separate from the first one, so a view id is tested for delete or edit
        // even after the sign-in branch above.
        if(v.getId() == R.id.ll_delete) {
            if(this.activity.isLoggedIn && this.activity.shopList.get(position).getIsDefault() == 1) {
                MessageToast dialog = new MessageToast(this.activity, this.activity.resources.getString(R.string.sk_now_in_shop));
                dialog.setGravity(17, 0, 0);
                dialog.show();
                this.activity.swipeListView.hiddenRight(SwipeListView2.mCurrentItemView);
                this.activity.swipeListView.flag = 0;
            }
            else {
                String title = this.activity.resources.getString(R.string.sk_tip);
                String content = this.activity.resources.getString(R.string.sk_tips_content_del);
                // A new ConfirmDialog is kept in deleteDialog, so the two button listeners dismiss
                // this same dialog.
                this.activity.deleteDialog = new ConfirmDialog(this.activity, title, content);
                this.activity.deleteDialog.show();
                this.activity.deleteDialog.cancelButton.setOnClickListener(new ShopChangeDeleteDismissListener(this));
                this.activity.deleteDialog.confirmButton.setOnClickListener(new ShopChangeDeleteConfirmListener(this, position));
            }
        }
        else if(v.getId() == R.id.ll_edit) {
            // Same guard as for delete: the current default shop is protected while logged in.
            if(this.activity.isLoggedIn && this.activity.shopList.get(position).getIsDefault() == 1) {
                MessageToast dialog = new MessageToast(this.activity, this.activity.resources.getString(R.string.sk_now_in_shop));
                dialog.setGravity(17, 0, 0);
                dialog.show();
                this.activity.swipeListView.hiddenRight(SwipeListView2.mCurrentItemView);
                this.activity.swipeListView.flag = 0;
            }
            else {
                this.activity.apiUrl = this.activity.formatApi(this.activity.shopList.get(position).getApi());
                this.activity.userName = this.activity.shopList.get(position).getName();
                this.activity.password = this.activity.shopList.get(position).getPassword();
                // The shop's name, password and formatted API are passed as extras. The swipe row
                // is then closed and flag reset, as in the other branches.
                Intent intent = new Intent(this.activity, SK_EditShopActivity.class);
                intent.putExtra("orname", this.activity.userName);
                intent.putExtra("orpwd", this.activity.password);
                intent.putExtra("orapi", this.activity.apiUrl);
                this.activity.startActivity(intent);
                this.activity.swipeListView.hiddenRight(SwipeListView2.mCurrentItemView);
                this.activity.swipeListView.flag = 0;
            }
        }
    }
}
