/*
 * Raises one cart line's goods_number by one when its plus control is tapped, posts the change to
 * the adapter's handler and redraws the list. The group and goods indices are captured when
 * getView binds the row, so a new listener is made on every bind.
 */
package com.telnotix.module.shopping.adapter;

import android.os.Message;
import android.view.View;

class AddNumberListener implements View.OnClickListener {
    final int groupPosition;
    final int childPosition;
    final ShoppingCartAdapter adapter;

    AddNumberListener(ShoppingCartAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        int goodsNumber = adapter.sellerItems.get(groupPosition).getGoods_list().get(childPosition).getGoods_number();
        // Only editMode 1 changes the count; any other mode just redraws. In mode 1, group 0,
        // goods 2 with count 3 is stored as 4 and sent as message what 2 with arg1 0 and arg2 2.
        if (adapter.editMode == 1) {
            Message message = new Message();
            message.what = 2;
            message.arg1 = groupPosition;
            message.arg2 = childPosition;
            adapter.sellerItems.get(groupPosition).getGoods_list().get(childPosition).setGoods_number(++goodsNumber);

            adapter.handler.sendMessage(message);
        } else if (adapter.editMode == 2) {

        }
        adapter.notifyDataSetChanged();
    }
}
