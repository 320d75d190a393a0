/*
 * Opens the goods preview screen for one item and then closes the popup it was launched from. The
 * item is picked by position from either the trash list or the main goods list, depending on the
 * type.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.telnotix.module.shopkeeper.hamster.goods.SK_GoodsPreviewActivity;

class GoodsPreviewClickListener implements View.OnClickListener {

    final int position;
    final SK_MyGoodsActivity activity;
    final GoodsActionDialog dialog;
    /**
     * List kind; it selects which list the position indexes and is also sent on as "GOODS_TYPE".
     */
    final int type;

    GoodsPreviewClickListener(SK_MyGoodsActivity mainActivity,int typeValue,int positionValue, GoodsActionDialog goodsActionDialog) {
        activity=mainActivity;
        position=positionValue;
        dialog=goodsActionDialog;
        type=typeValue;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SK_GoodsPreviewActivity.class);
        // type 3 shows goods from the trash list
        if(type==3){
            intent.putExtra("goods_id", activity.trashListManager.trashedGoods.get(position).getId());
        }else {
            intent.putExtra("goods_id", activity.goodsListManager.goodsList.get(position).getId());
        }
        // The type is sent unchanged alongside the id, whichever list supplied it.
        intent.putExtra("GOODS_TYPE",type);
        activity.startActivity(intent);
        dialog.dismiss();

    }
}
