/*
 * Handles a tap on one specification value. It updates the shared SpecificationSelection, restyles
 * the tapped TextView and changes the adapter's price entry for the value's group. It then
 * recomputes the total, sends it through the adapter's handler and asks the adapter to redraw.
 * Type 2 values toggle, adding or subtracting their price. Type 1 values can only be selected,
 * which sets the group entry to their price.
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

class SpecificationClickListener implements View.OnClickListener {
    final SpecificationAdapter adapter;
    final SPECIFICATION_VALUE value;
    final TextView view;
    final int position;

    SpecificationClickListener(SpecificationAdapter adapter, SPECIFICATION_VALUE value, TextView view, int position) {
        this.adapter = adapter;
        this.value = value;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // 多选：切换选中状态并增减价格
        if (2 == value.getParentAttr_type()) {
            if (SpecificationSelection.getInstance().isSelected(value.getId())) {
                // Reaches resources through the adapter's context, which must be a BaseActivity or
                // the cast throws.
                ColorStateList csl = ((BaseActivity) adapter.context).getBaseContext().getResources().getColorStateList(R.color.spec_text_color);
                SpecificationSelection.getInstance().deselect(value.getId());
                view.setTextColor(csl);
                view.setBackgroundResource(R.drawable.shape_specification_unselected);
                // Subtracts exactly what selecting added, so the group entry returns to its
                // earlier sum. For example, 8 minus a deselected 3 gives 5.
                adapter.itemPrices[position] -= PriceUtils.parsePrice(value.getPrice());
            } else {
                view.setTextColor(Color.WHITE);
                view.setBackgroundResource(R.drawable.shape_specification_selected);
                SpecificationSelection.getInstance().select(value);
                adapter.itemPrices[position] += PriceUtils.parsePrice(value.getPrice());
            }
        }

        // 单选：选中后该组价格取当前值
        if (1 == value.getParentAttr_type()) {
            // Tapping an already selected single-choice value changes only its background; the
            // value stays selected and the price is unchanged.
            if (SpecificationSelection.getInstance().isSelected(value.getId())) {
                view.setBackgroundResource(R.drawable.shape_specification_unselected);
            } else {
                view.setTextColor(Color.WHITE);
                view.setBackgroundResource(R.drawable.shape_specification_selected);
                SpecificationSelection.getInstance().select(value);
                // Overwrites rather than adds, since a single-choice group carries one price.
                adapter.itemPrices[position] = PriceUtils.parsePrice(value.getPrice());
            }
        }

        Message msg = new Message();
        // The total is recomputed before it is read into obj, so the message carries the sum
        // including this tap.
        adapter.recalcTotal();
        msg.obj = adapter.totalPrice;
        adapter.handler.sendMessage(msg);

        // Triggers getView again, which rebuilds every value line's style from the selection
        // state, replacing the direct styling above.
        adapter.notifyDataSetChanged();
    }
}
