/*
 * Mirrors a NewShopGoodsCartListAdapter row's checkbox into the goods list. Each change sets
 * is_checked to "1" or "0" on the item at the stored position, refreshes the adapter, and passes
 * the new state and the rec_id to the check-all listener.
 */
package com.telnotix.module.shops.adapter;

import android.widget.CompoundButton;

import com.telnotix.base.model.GOODS_LIST;

class ShopCartItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NewShopGoodsCartListAdapter adapter;
    final int position;
    final GOODS_LIST goods;

    ShopCartItemCheckedListener(NewShopGoodsCartListAdapter adapter, int position, GOODS_LIST goods) {
        this.adapter = adapter;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // No change is stored unless a check-all listener is set.
        if (adapter.checkAllListener != null) {
            if (isChecked) {
                adapter.goodsList.get(position).setIs_checked("1");
            } else {
                adapter.goodsList.get(position).setIs_checked("0");
            }
            adapter.notifyDataSetChanged();
            adapter.checkAllListener.checkGoods(isChecked, goods.getRec_id());
        }
    }
}
