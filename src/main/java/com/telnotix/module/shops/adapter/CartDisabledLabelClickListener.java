/*
 * Shows the goods item's disabled label as a MessageToast when a cart row's label is tapped. The
 * toast is built from the adapter's context, and the adapter and goods are fixed when the listener
 * is constructed.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.expand.common.MessageToast;

class CartDisabledLabelClickListener implements View.OnClickListener {
    final ShopGoodsCartListAdapter adapter;
    final GOODS_LIST goods;

    CartDisabledLabelClickListener(ShopGoodsCartListAdapter adapter, GOODS_LIST goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        new MessageToast(adapter.context, goods.getDisabled_label()).show();
    }
}
