/*
 * Receives button clicks from SellerRedPacketAdapter rows in a SellerDiscountActivity. Only the
 * seller-detail button is handled: it builds a MyDialog titled with that coupon's shop name, with
 * two tip strings joined by a newline as its body.
 */
package com.telnotix.module.shops;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.shops.adapter.SellerRedPacketAdapter;
import com.meltarix.android.fydj.R;

class SellerDiscountRedPacketListener implements SellerRedPacketAdapter.OnButtonClickListener {
    final SellerDiscountActivity activity;

    SellerDiscountRedPacketListener(SellerDiscountActivity discountActivity) {
        activity = discountActivity;
    }

    @Override
    public void onButtonClick(View v, int pos) {
        // Clicks from any view id other than tv_seller_detail fall through the switch and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_seller_detail: {
                // pos must be a valid index into the adapter's coupons list; otherwise get throws.
                String title = activity.redPacketAdapter.coupons.get(pos).getShop_name();
                String content = activity.AppResources.getString(R.string.seller_discount_receive_tips1) + "\n" + activity.AppResources.getString(R.string.seller_discount_receive_tips2);
                // The dialog is stored on the activity so that SellerDiscountDialogClickListener
                // can reach it through this listener and dismiss it.
                activity.loadingDialog = new MyDialog(activity, title, content);
                activity.loadingDialog.setStyle(1);
                activity.loadingDialog.setPositiveListener(new SellerDiscountDialogClickListener(this));
                activity.loadingDialog.show();

            }
            break;
        }
    }
}
