/*
 * Handles a tap on the minus control of a cart row. It reads the quantity shown in that row and
 * sends either a lower count or a removal, keyed by the row's rec_id, to the adapter's goods
 * action listener.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

import com.telnotix.base.model.GOODS_LIST;

class CartDecreaseClickListener implements View.OnClickListener {
    final ShopGoodsCartListAdapter adapter;
    final ShopGoodsCartListAdapter.ViewHolder holder;
    final GOODS_LIST goods;

    CartDecreaseClickListener(ShopGoodsCartListAdapter adapter, ShopGoodsCartListAdapter.ViewHolder holder, GOODS_LIST goods) {
        this.adapter = adapter;
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (adapter.goodsActionListener != null) {
            int currentNum = Integer.parseInt(holder.goods_number.getText().toString());
            // Above one, the count drops by one, e.g. 3 becomes 2. At exactly one, the item is
            // removed. At zero or below, nothing is sent.
            if (currentNum > 1) {
                adapter.goodsActionListener.onGoodsNumberChanged(goods.getRec_id() + "", currentNum - 1);
            } else if (currentNum == 1) {
                adapter.goodsActionListener.onGoodsRemoved(goods.getRec_id() + "");
            }
        }
    }
}
