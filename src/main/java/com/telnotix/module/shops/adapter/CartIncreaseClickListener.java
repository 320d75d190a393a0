/*
 * Handles a tap on the plus control of a cart row. A user with no id is sent to login. Otherwise
 * the quantity shown in the row goes up by one and is reported to the adapter's goods action
 * listener under the row's rec_id.
 */
package com.telnotix.module.shops.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.module.sign.LoginActivity;

class CartIncreaseClickListener implements View.OnClickListener {
    final ShopGoodsCartListAdapter adapter;
    final String userId;
    final ShopGoodsCartListAdapter.ViewHolder holder;
    final GOODS_LIST goods;

    CartIncreaseClickListener(ShopGoodsCartListAdapter adapter, String userId, ShopGoodsCartListAdapter.ViewHolder holder, GOODS_LIST goods) {
        this.adapter = adapter;
        this.userId = userId;
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (adapter.goodsActionListener != null) {
            // A null or empty userId opens the login screen and leaves the count unchanged.
            if (TextUtils.isEmpty(userId)) {
                adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            } else {
                int currentNum = Integer.parseInt(holder.goods_number.getText().toString());
                // A shown count of zero or below sends nothing; a shown 2 is reported as 3.
                if (currentNum > 0) {
                    adapter.goodsActionListener.onGoodsNumberChanged(goods.getRec_id() + "", currentNum + 1);
                }
            }
        }
    }
}
