/*
 * Preview action in the goods search action sheet: it opens SK_GoodsPreviewActivity for the goods
 * at the stored position, passes goodsType along as GOODS_TYPE, then closes the sheet.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.telnotix.module.shopkeeper.hamster.goods.SK_GoodsPreviewActivity;

class GoodsSearchPreviewClickListener implements View.OnClickListener {

    final SK_GoodsSearchActivity activity;
    final int goodsType;
    final int position;
    final GoodsActionDialog dialog;

    GoodsSearchPreviewClickListener(SK_GoodsSearchActivity activity, int goodsType, int position, GoodsActionDialog dialog) {
        this.activity = activity;
        this.goodsType = goodsType;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SK_GoodsPreviewActivity.class);
        // Type 3 reads the id from the trashed goods list and any other type from goodsList, the
        // same split GoodsSearchItemClickListener uses.
        if (goodsType == 3) {
            intent.putExtra("goods_id", activity.restoreLoader.trashedGoods.get(position).getId());
        } else {
            intent.putExtra("goods_id", activity.goodsLoader.goodsList.get(position).getId());
        }
        intent.putExtra("GOODS_TYPE", goodsType);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
