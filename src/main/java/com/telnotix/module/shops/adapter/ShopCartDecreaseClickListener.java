/*
 * Handles a tap on the minus control of a NewShopGoodsCartListAdapter row. It turns the shown
 * quantity into either a lower count or a removal and sends it to the adapter's cart change
 * listener by rec_id.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

import com.telnotix.base.model.GOODS_LIST;

class ShopCartDecreaseClickListener implements View.OnClickListener {
    final NewShopGoodsCartListAdapter adapter;
    final NewShopGoodsCartListAdapter.ViewHolder holder;
    final GOODS_LIST goods;

    ShopCartDecreaseClickListener(NewShopGoodsCartListAdapter adapter, NewShopGoodsCartListAdapter.ViewHolder holder, GOODS_LIST goods) {
        this.adapter = adapter;
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (adapter.cartChangeListener != null) {
            int currentNum = Integer.parseInt(holder.goods_number.getText().toString());
            // Counts above one drop by one, e.g. 4 becomes 3. Exactly one removes the item, and
            // zero or below sends nothing.
            if (currentNum > 1) {
                adapter.cartChangeListener.onGoodsNumberChanged(goods.getRec_id() + "", currentNum - 1);
            } else if (currentNum == 1) {
                adapter.cartChangeListener.onGoodsRemoved(goods.getRec_id() + "");
            }
        }
    }
}
