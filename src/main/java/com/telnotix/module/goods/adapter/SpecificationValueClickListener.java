/*
 * Responds to a click on a specification value in a SpecificationAdapter row. It toggles or
 * replaces the value in the shared SpecificationSelection, restyles the text view, and updates the
 * row's slot in itemPrices. It then recalculates the adapter's total, posts that total through the
 * adapter's handler, and refreshes the list; it does the same work as
 * SpecificationValueClickHandler.
 */
package com.telnotix.module.goods.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.SPECIFICATION_VALUE;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

class SpecificationValueClickListener
        implements View.OnClickListener {
    final SpecificationAdapter adapter;
    final SPECIFICATION_VALUE value;
    final TextView textView;
    /**
     * Row index of this value's slot in adapter.itemPrices.
     */
    final int position;


    SpecificationValueClickListener(SpecificationAdapter adapter, SPECIFICATION_VALUE value,
                                    TextView textView, final int position) {
        this.adapter = adapter;
        this.value = value;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // attribute type 2 allows several values, so a click toggles this one
        if (2 == value.getParentAttr_type()) {
            if (SpecificationSelection.getInstance().isSelected(value.getId())) {
                // This cast requires the adapter's context to be a BaseActivity.
                ColorStateList sl = ((BaseActivity) (adapter.context)).getBaseContext().getResources().getColorStateList(R.color.spec_text_color);
                SpecificationSelection.getInstance().deselect(value.getId());
                textView.setTextColor(sl);
                textView.setBackgroundResource(R.drawable.shape_specification_unselected);


                // The row's price changes by exactly this value's price: if the slot holds 5 and
                // the value costs 3, selecting gives 8 and deselecting returns it to 5.
                adapter.itemPrices[position] = adapter.itemPrices[position] - PriceUtils.parsePrice(value.getPrice());


            } else {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.shape_specification_selected);
                SpecificationSelection.getInstance().select(value);

                adapter.itemPrices[position] = adapter.itemPrices[position] + PriceUtils.parsePrice(value.getPrice());

            }
        }


        //for attribute type "single select"
        if (1 == value.getParentAttr_type()) {
            // A second click on a selected single-select value only resets its background; it does
            // not deselect the value or change any price.
            if (SpecificationSelection.getInstance().isSelected(value.getId())) {
                textView.setBackgroundResource(R.drawable.shape_specification_unselected);
            } else {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.shape_specification_selected);
                SpecificationSelection.getInstance().select(value);

                // The slot takes this value's price outright, since only one value per parent name
                // stays in the shared selection after select.
                adapter.itemPrices[position] = PriceUtils.parsePrice(value.getPrice());

            }
        }

        Message msg = new Message();
        // The total must be recomputed before it is copied into msg.obj. Types other than 1 and 2
        // skip both branches but still post the message.
        adapter.recalcTotal();
        msg.obj = adapter.totalPrice;
        adapter.handler.sendMessage(msg);

        // Triggers a re-bind of the list's rows so they reflect the changed selection.
        adapter.notifyDataSetChanged();
    }

}
