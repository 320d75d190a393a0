/*
 * Copies a typed gift price from a row's EditText into the GOODS item whose position is in that
 * field's tag, and shows the clear button once there is text.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;

class GiftPriceTextWatcher extends GiftChooseAdapter.GiftPriceWatcher {

    final GiftChooseAdapter adapter;

    GiftPriceTextWatcher(GiftChooseAdapter adapter, GiftChooseAdapter.GiftViewHolder holder) {
        adapter.super(holder);
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onPriceChanged(Editable s, GiftChooseAdapter.GiftViewHolder holder) {
        // Empty text, including text removed by deleting, leaves the stored price and the clear
        // button as they were; emptying the model is left to GiftClearClickListener.
        if (!TextUtils.isEmpty(s)) {

            int position = (Integer) holder.priceEdit.getTag();
            GOODS goods = adapter.goodslist.get(position);
            goods.setGift_price(s.toString());

            if (!TextUtils.isEmpty(s)) {
                holder.clearButton.setVisibility(View.VISIBLE);
            } else {
                holder.clearButton.setVisibility(View.GONE);
            }
        }
    }
}
