/*
 * Opens the QR code screen from the shop fragment with the right-push transition, passing along
 * the current shop info.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_QRCodeActivity;
import com.meltarix.android.fydj.R;

class ShopQRCodeClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopQRCodeClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SK_QRCodeActivity.class);
        // putExtra only accepts an object whose class is Parcelable or Serializable, and shopInfo
        // goes in under shop_info.
        intent.putExtra("shop_info", fragment.shopInfoManager.shopInfo);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
