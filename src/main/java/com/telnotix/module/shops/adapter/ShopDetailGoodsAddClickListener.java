/*
 * Handles the "+" of a goods row. A user without a stored uid is sent to LoginActivity. Otherwise
 * the tap's screen position and the goods id go to the adapter's onCartUpdate. The row's displayed
 * number decides between an ADD request with 0 and an UPDATE request with one more. The number
 * text must parse as an integer, or parseInt throws.
 */
package com.telnotix.module.shops.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.utils.SpUtils;

/**
 * "+" of a goods row: asks a signed-in user's screen to animate and add one (new line) or raise
 * the number; a guest goes to sign-in.
 */
class ShopDetailGoodsAddClickListener implements View.OnClickListener {
    final ShopDetailGoodsAdapter adapter;
    final ShopDetailGoodsAdapter.ViewHolder holder;
    final SIMPLEGOODS goods;

    ShopDetailGoodsAddClickListener(ShopDetailGoodsAdapter adapter, ShopDetailGoodsAdapter.ViewHolder holder, SIMPLEGOODS goods) {
        this.adapter = adapter;
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // Signed in means a non-empty uid under "uid" in the "userInfo" preferences.
        String userId = SpUtils.getString(adapter.context, "userInfo", "uid");
        if (TextUtils.isEmpty(userId)) {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            return;
        }
        int[] startLocation = new int[2];
        // The button's on-screen position is handed on as the start point.
        v.getLocationOnScreen(startLocation);
        int currentNum = Integer.parseInt(holder.goods_number.getText().toString());
        // 0 shown means the goods is not in the cart yet, so ADD is sent with 0; e.g. 2 shown
        // sends UPDATE with 3.
        if (currentNum == 0) {
            adapter.onCartUpdate(startLocation, OnAddToCartAnimationLitsener.UpdateType.ADD, goods.getId() + "", 0);
        } else {
            adapter.onCartUpdate(startLocation, OnAddToCartAnimationLitsener.UpdateType.UPDATE, goods.getId() + "", currentNum + 1);
        }
    }
}
