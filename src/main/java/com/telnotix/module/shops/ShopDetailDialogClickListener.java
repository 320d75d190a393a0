/*
 * Closes the shop detail fragment's dialog on any click by calling dismiss on the fragment's
 * dialog field, which must be non-null by then.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopDetailDialogClickListener implements View.OnClickListener {
  final ShopDetailFragment fragment;

  ShopDetailDialogClickListener(ShopDetailFragment fragment) {
                      this.fragment = fragment;
                    }

  @Override
  public void onClick(View v) {
                      fragment.dialog.dismiss();
                    }
}
