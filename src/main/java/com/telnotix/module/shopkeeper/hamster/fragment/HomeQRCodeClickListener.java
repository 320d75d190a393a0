/*
 * Opens the QR code screen from the home fragment with the right-push transition. Unlike
 * ShopQRCodeClickListener, it puts no shop_info extra on the intent.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_QRCodeActivity;
import com.meltarix.android.fydj.R;

class HomeQRCodeClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeQRCodeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 添加二维码业务
        Intent intent = new Intent(fragment.mainActivity, SK_QRCodeActivity.class);
        fragment.startActivity(intent);
        fragment.mainActivity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

}
