/*
 * Lists specification groups, one row per Specification, with the group name followed by a single-
 * or multiple-choice label and the group's values laid out three to a line. A running price for
 * each group is kept in itemPrices and seeded in the constructor from the values that the
 * SpecificationSelection singleton already marks as selected. The sum goes to the supplied Handler
 * as a Message whose obj is the float total. The click listeners built in bindValues share
 * itemPrices, totalPrice, handler and context with this adapter and change them in place. They
 * then ask the adapter to redraw, so every row is restyled from the shared selection.
 */
package com.telnotix.module.goods.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.SPECIFICATION_VALUE;
import com.telnotix.base.model.Specification;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.List;

public class SpecificationAdapter extends BaseAdapter {
    Context context;

    /**
     * A group's index in this list is the position used for its row, its listeners and its
     * itemPrices entry.
     */
    private ArrayList<Specification> specGroups;
    /**
     * Receives one Message per recomputed total. It must not be null, since the constructor sends
     * to it at once.
     */
    public Handler handler;

    private Resources resources;

    /**
     * One price per group, indexed like specGroups. It is sized only in the constructor, so the
     * group list must not change size afterwards.
     */
    float[] itemPrices;
    /**
     * Only valid after recalcTotal, which rebuilds it from itemPrices.
     */
    float totalPrice = 0;

    public SpecificationAdapter(Context context, ArrayList<Specification> specGroups, Handler handler) {
        this.context = context;
        this.resources = context.getResources();
        this.specGroups = specGroups;
        this.handler = handler;
        itemPrices = new float[this.specGroups.size()];
        // 按已选中的规格值计算每组规格的价格：多选累加，单选取选中项
        for (int i = 0; i < this.specGroups.size(); i++) {
            for (int j = 0; j < this.specGroups.get(i).getValues().size(); j++) {
                // Type 2 values add up: each selected value's price is added to the group's entry.
                // For example, selected prices 5 and 3 give 8.
                if (2 == this.specGroups.get(i).getValues().get(j).getParentAttr_type()) {
                    if (SpecificationSelection.getInstance().isSelected(this.specGroups.get(i).getValues().get(j).getId())) {
                        itemPrices[i] += PriceUtils.parsePrice(this.specGroups.get(i).getValues().get(j).getPrice());
                    }
                } else if (1 == this.specGroups.get(i).getValues().get(j).getParentAttr_type()) {
                    if (SpecificationSelection.getInstance().isSelected(this.specGroups.get(i).getValues().get(j).getId())) {
                        itemPrices[i] = PriceUtils.parsePrice(this.specGroups.get(i).getValues().get(j).getPrice());
                    }
                }
            }
        }
        Message msg = new Message();
        // The total is recomputed before obj is filled, since totalPrice otherwise holds a stale
        // sum.
        recalcTotal();
        msg.obj = totalPrice;
        // Sent during construction, so the receiver has the starting price before any tap.
        handler.sendMessage(msg);
    }

    @Override
    public int getCount() {
        return specGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return specGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        SpecificationHolder holder;
        if (convertView == null) {
            holder = new SpecificationHolder();
            convertView = LinearLayout.inflate(context, R.layout.specification_cell, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.specification_name);
            holder.valueContainer = (LinearLayout) convertView.findViewById(R.id.specification_value);

            convertView.setTag(holder);
        } else {
            holder = (SpecificationHolder) convertView.getTag();
        }
        // attrType 1 gets the single_choice label; any other value gets double_choice.
        if(1 == specGroups.get(position).getAttrType()){
            holder.nameView.setText(specGroups.get(position).getName() + resources.getString(R.string.single_choice));
        }else {
            holder.nameView.setText(specGroups.get(position).getName() + resources.getString(R.string.double_choice));
        }
        // The values are rebuilt on every getView, including for recycled rows.
        bindValues(position, holder);

        return convertView;
    }

    void bindValues(final int position, SpecificationHolder holder) {
        // Clears the value lines left from the row's previous binding, so lines never pile up when
        // a view is reused.
        holder.valueContainer.removeAllViews();
        LinearLayout view;
        List<SPECIFICATION_VALUE> data = specGroups.get(position).getValues();
        if (specGroups.get(position).getValues().size() > 0) {
            // 每行放三个规格值
            for (int i = 0; i < data.size(); i += 3) {
                // A fresh layout is inflated for each line, so its text colors start from the
                // layout, not from earlier taps.
                view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.specification_value_cell, null);

                final SPECIFICATION_VALUE value1 = data.get(i);
                final SPECIFICATION_VALUE value2;
                final SPECIFICATION_VALUE value3;

                TextView text1 = (TextView)view.findViewById(R.id.specification_value_text_one);
                TextView text2 = (TextView)view.findViewById(R.id.specification_value_text_two);
                TextView text3 = (TextView)view.findViewById(R.id.specification_value_text_three);

                if (data.size() > i) {

                    if (PriceUtils.parsePrice(data.get(i).getPrice()) == 0) {
                        text1.setText(data.get(i).getLabel());
                    } else {
                        text1.setText(data.get(i).getLabel());
                    }

                    // Selected values get white text and the selected background. Unselected ones
                    // get only the unselected background and keep the layout's text color.
                    if (SpecificationSelection.getInstance().isSelected(data.get(i).getId())) {
                        text1.setTextColor(Color.WHITE);
                        text1.setBackgroundResource(R.drawable.shape_specification_selected);
                    } else {
                        text1.setBackgroundResource(R.drawable.shape_specification_unselected);
                    }

                    if (data.size() > i + 1) {
                        text2.setVisibility(View.VISIBLE);
                        if (PriceUtils.parsePrice(data.get(i + 1).getPrice()) == 0) {
                            text2.setText(data.get(i + 1).getLabel());
                        } else {
                            text2.setText(data.get(i + 1).getLabel());
                        }
                        if (SpecificationSelection.getInstance().isSelected(data.get(i + 1).getId())) {
                            text2.setTextColor(Color.WHITE);
                            text2.setBackgroundResource(R.drawable.shape_specification_selected);
                        } else {
                            text2.setBackgroundResource(R.drawable.shape_specification_unselected);
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the empty slot's space, so a short last
                        // line stays aligned with the full lines above.
                        text2.setVisibility(View.INVISIBLE);
                    }

                    if (data.size() > i + 2) {
                        text3.setVisibility(View.VISIBLE);
                        if (PriceUtils.parsePrice(data.get(i + 2).getPrice()) == 0) {
                            text3.setText(data.get(i + 2).getLabel());
                        } else {
                            text3.setText(data.get(i + 2).getLabel());
                        }
                        if (SpecificationSelection.getInstance().isSelected(data.get(i + 2).getId())) {
                            text3.setTextColor(Color.WHITE);
                            text3.setBackgroundResource(R.drawable.shape_specification_selected);
                        } else {
                            text3.setBackgroundResource(R.drawable.shape_specification_unselected);
                        }
                    } else {
                        text3.setVisibility(View.INVISIBLE);
                    }
                }

                final TextView finalText = text1;
                // Gets this adapter, the value, its TextView and the group position, so a tap can
                // change itemPrices for this group.
                text1.setOnClickListener(new SpecificationClickListener(this,value1,finalText,position));


                // Slots two and three get listeners only when a value exists for them, built from
                // the same four arguments.
                if (i + 1 < data.size()) {
                    value2 = data.get(i + 1);
                    final TextView finalText2 = text2;
                    text2.setOnClickListener(new SpecificationValueClickListener(this,value2,finalText2,position));
                } else {
                    text2.setVisibility(View.INVISIBLE);
                }
                if (i + 2 < data.size()) {
                    value3 = data.get(i + 2);
                    final TextView finalText3 = text3;
                    text3.setOnClickListener(new SpecificationValueClickHandler(this, value3, finalText3, position));
                } else {
                    text3.setVisibility(View.INVISIBLE);
                }

                // Each three-value line is appended in order to the group's container.
                holder.valueContainer.addView(view);
            }
        }
    }

    /**
     * Restarts from zero and sums every group's entry, so repeated calls never double count. For
     * example, entries 10, 0 and 2.5 give 12.5.
     */
    public void recalcTotal() {
        totalPrice = 0;
        for (int i = 0; i < itemPrices.length; i++) {
            totalPrice += itemPrices[i];
        }
    }

    /**
     * Caches the row's name view and value container in the row's tag.
     */
    private class SpecificationHolder {
        private TextView nameView;
        private LinearLayout valueContainer;
    }

}
