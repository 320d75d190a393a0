/*
 * Back handler for the shop-switching screen. When isLoggedIn is true it simply finishes.
 * Otherwise it opens the login screen, finishes this one and applies the push-left animation.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.sign.SK_LoginActivity;
import com.meltarix.android.fydj.R;

class ShopChangeBackListener implements View.OnClickListener {
    final SK_ShopChangeActivity activity;

    ShopChangeBackListener(SK_ShopChangeActivity sK_ShopChangeActivity) {
        this.activity = sK_ShopChangeActivity;
    }

    public void onClick(View v) {
        if(this.activity.isLoggedIn) {
            this.activity.finish();
        }
        else {
            Intent intent = new Intent(this.activity, SK_LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
            // overridePendingTransition is called after startActivity and finish, so it applies to
            // this transition.
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
