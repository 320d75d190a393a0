/*
 * Handles a tap on the plus control of a NewShopGoodsCartListAdapter row. With no user id it opens
 * login. Otherwise it reports the shown quantity plus one to the cart change listener under the
 * row's rec_id.
 */
package com.telnotix.module.shops.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.module.sign.LoginActivity;

class ShopCartIncreaseClickListener implements View.OnClickListener {
    final NewShopGoodsCartListAdapter adapter;
    final String userId;
    final NewShopGoodsCartListAdapter.ViewHolder holder;
    final GOODS_LIST goods;

    ShopCartIncreaseClickListener(NewShopGoodsCartListAdapter adapter, String userId, NewShopGoodsCartListAdapter.ViewHolder holder, GOODS_LIST goods) {
        this.adapter = adapter;
        this.userId = userId;
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (adapter.cartChangeListener != null) {
            // A null or empty userId leads to login and leaves the cart untouched.
            if (TextUtils.isEmpty(userId)) {
                adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            } else {
                int currentNum = Integer.parseInt(holder.goods_number.getText().toString());
                // A count of zero or below sends nothing; a shown 5 is sent as 6.
                if (currentNum > 0) {
                    adapter.cartChangeListener.onGoodsNumberChanged(goods.getRec_id() + "", currentNum + 1);
                }
            }
        }
    }
}
