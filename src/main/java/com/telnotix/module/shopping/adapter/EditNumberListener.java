/*
 * Opens the quantity edit dialog when a row's count field is tapped, with the current model count
 * as its text. The dialog's cancel and OK buttons get listeners that keep a reference back to this
 * object. Through it they reach the adapter, the group and goods indices and the row's count
 * field.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import com.telnotix.expand.common.GoodsNumEditDialog;
import com.meltarix.android.fydj.R;

class EditNumberListener implements View.OnClickListener {
    final int groupPosition;
    final int childPosition;
    final TextView shop_car_editText;
    final ShoppingCartAdapter adapter;

    EditNumberListener(ShoppingCartAdapter adapter, int groupPosition, int childPosition, TextView shop_car_editText) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.shop_car_editText = shop_car_editText;
    }

    @Override
    public void onClick(View v) {
        final int goodsNumber = adapter.sellerItems.get(groupPosition).getGoods_list().get(childPosition).getGoods_number();
        adapter.resources.getString(R.string.shopcart_goods_num_cannot_empty);

        final GoodsNumEditDialog dialog = new GoodsNumEditDialog(adapter.context, "" + goodsNumber);
        dialog.show();
        dialog.cancelButton.setOnClickListener(new EditDialogCloseListener(this, dialog));

        dialog.okButton.setOnClickListener(new EditDialogConfirmListener(this, dialog));

    }
}
