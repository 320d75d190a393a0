/*
 * Keeps a cart row's checkbox in step with its goods entry. On each change it writes "1" or "0"
 * into is_checked of the list item at the stored position, redraws the adapter, and then tells the
 * fragment callback the new state and the rec_id.
 */
package com.telnotix.module.shops.adapter;

import android.widget.CompoundButton;

import com.telnotix.base.model.GOODS_LIST;

class CartItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ShopGoodsCartListAdapter adapter;
    final int position;
    final GOODS_LIST goods;

    CartItemCheckedListener(ShopGoodsCartListAdapter adapter, int position, GOODS_LIST goods) {
        this.adapter = adapter;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without a fragment callback, the change is not recorded in the list at all.
        if (adapter.fragmentCallback != null) {
            if (isChecked) {
                adapter.goodsList.get(position).setIs_checked("1");
            } else {
                adapter.goodsList.get(position).setIs_checked("0");
            }
            adapter.notifyDataSetChanged();
            adapter.fragmentCallback.checkGoods(isChecked, goods.getRec_id());
        }
    }
}
