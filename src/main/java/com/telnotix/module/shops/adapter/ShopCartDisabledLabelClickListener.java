/*
 * Shows the goods item's disabled label as a MessageToast when it is tapped in a
 * NewShopGoodsCartListAdapter row, using that adapter's context.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.expand.common.MessageToast;

class ShopCartDisabledLabelClickListener implements View.OnClickListener {
    final NewShopGoodsCartListAdapter adapter;
    final GOODS_LIST goods;

    ShopCartDisabledLabelClickListener(NewShopGoodsCartListAdapter adapter, GOODS_LIST goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        new MessageToast(adapter.context, goods.getDisabled_label()).show();
    }
}
