/*
 * Flips the chosen flag of one GOODS item when its check area is clicked, then asks GoodsAdapter2
 * to redraw.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;

class CheckToggleListener implements View.OnClickListener {
    final GoodsAdapter2 adapter;
    final GOODS goods;

    CheckToggleListener(GoodsAdapter2 adapter,GOODS goods) {
        this.adapter = adapter;
        this.goods = goods;
    }
    @Override
    public void onClick(View v) {
        if (goods.isChoose()) {
            goods.setChoose(false);
        }else {
            goods.setChoose(true);
        }
        // The refresh reruns getView, which reads isChoose to set the checkbox and the row
        // background.
        adapter.notifyDataSetChanged();
    }
}
