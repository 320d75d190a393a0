/*
 * Adds a goods item to the cart from a shop detail row. The user id is read from the userInfo
 * preferences on every tap, so a sign-in made after the row was bound is picked up; with no id,
 * login opens instead. Otherwise the tapped view's screen position and the next quantity go to
 * adapter.onCartUpdate, and then the cart listener learns of the selection.
 */
package com.telnotix.module.shops.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;

class ShopDetailAddToCartClickListener implements View.OnClickListener {
    final NewShopDetailGoodsAdapter adapter;
    final NewShopDetailGoodsAdapter.ViewHolder holder;
    final SIMPLEGOODS goods;

    ShopDetailAddToCartClickListener(NewShopDetailGoodsAdapter adapter, NewShopDetailGoodsAdapter.ViewHolder holder, SIMPLEGOODS goods) {
        this.adapter = adapter;
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (adapter.cartListener != null) {
            String userId = SpUtils.getString(adapter.context, "userInfo", "uid");
            if (TextUtils.isEmpty(userId)) {
                adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            } else {
                // screen position of the clicked view, used as the start point of the cart animation
                int[] start_location = new int[2];
                v.getLocationOnScreen(start_location);
                DebugLog.info("x == " + start_location[0] + "  y == " + start_location[1]);
                // The shown count picks the path. A count of 0 is a first add, sent as ADD with
                // number 0 plus onGoodsSelected. Above 0 it is sent as UPDATE; for example, 2
                // becomes 3 in both calls. A negative count sends nothing.
                int currentNum = Integer.parseInt(holder.goods_number.getText().toString());
                if (currentNum == 0) {
                    adapter.onCartUpdate(start_location, OnAddToCartAnimationLitsener.UpdateType.ADD, goods.getId() + "", 0);
                    adapter.cartListener.onGoodsSelected(goods.getId() + "", true);

                } else if (currentNum > 0) {
                    adapter.onCartUpdate(start_location, OnAddToCartAnimationLitsener.UpdateType.UPDATE, goods.getId() + "", currentNum + 1);
                    adapter.cartListener.onGoodsSelectedWithNumber(goods.getId() + "", currentNum + 1, true);
                }
            }
        }
    }
}
