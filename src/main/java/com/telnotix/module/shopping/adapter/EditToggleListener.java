/*
 * Switches one seller group of the shopping cart between edit and normal mode. The group's flag
 * and every goods item's flag in it are set to the same value, and the edit button's label and
 * color are updated. notifyDataSetChanged then makes the rows redraw in the new mode.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

import com.meltarix.android.fydj.R;

class EditToggleListener implements View.OnClickListener {

    final ShoppingCartAdapter cart;
    final int position;

    EditToggleListener(ShoppingCartAdapter cart, int position) {
        this.cart = cart;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 编辑按钮点击事件
        int size = cart.sellerItems.get(position).getGoods_list().size();
        // Leaving edit mode restores the edit label in new_textColor, and entering it shows the
        // finish label in the theme color. The label is changed on the editButton of cart.holder,
        // the holder currently stored on the adapter.
        if (cart.sellerItems.get(position).isEdit()) {
            cart.holder.editButton.setText(cart.context.getResources().getString(R.string.edit));
            cart.holder.editButton.setTextColor(cart.context.getResources().getColor(R.color.new_textColor));
            cart.sellerItems.get(position).setIsEdit(false);
            for (int i = 0; i < size; i++) {
                cart.sellerItems.get(position).getGoods_list().get(i).setIsEdit(false);
            }
        } else {
            cart.holder.editButton.setText(cart.context.getResources().getString(R.string.finish));
            cart.holder.editButton.setTextColor(cart.context.getResources().getColor(R.color.public_theme_color_normal));
            cart.sellerItems.get(position).setIsEdit(true);
            for (int i = 0; i < size; i++) {
                cart.sellerItems.get(position).getGoods_list().get(i).setIsEdit(true);
            }
        }
        cart.notifyDataSetChanged();
    }
}
