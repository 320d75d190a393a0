/*
 * Empties the gift price of the row's item, found through the position in the price field's tag.
 * It then asks the adapter to rebind, so the field shows empty and the clear button is hidden.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;

class GiftClearClickListener extends GiftChooseAdapter.GiftClickHandler {

    final GiftChooseAdapter adapter;

    GiftClearClickListener(GiftChooseAdapter adapter, GiftChooseAdapter.GiftViewHolder holder) {
        adapter.super(holder);
        this.adapter = adapter;
    }

    @Override
    public void handleClick(View v, GiftChooseAdapter.GiftViewHolder holder) {

        int position = (Integer) holder.priceEdit.getTag();
        GOODS goods = adapter.goodslist.get(position);
        goods.setGift_price("");
        adapter.notifyDataSetChanged();
    }
}
