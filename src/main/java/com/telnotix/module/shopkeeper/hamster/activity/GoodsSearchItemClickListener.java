/*
 * Item listener for the goods search list that dispatches on the tapped view's id. The item body
 * opens SK_GoodsPreviewActivity for that goods, and the more icon opens the popup menu for it; any
 * other id is ignored.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.NewGoodsAdapter2;
import com.telnotix.module.shopkeeper.hamster.goods.SK_GoodsPreviewActivity;
import com.meltarix.android.fydj.R;

class GoodsSearchItemClickListener implements NewGoodsAdapter2.OnNewGoodsItemClickListener {


    final SK_GoodsSearchActivity activity;

    GoodsSearchItemClickListener(SK_GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, final int position) {
        Intent intent;
        switch (v.getId()) {
            case R.id.goods_item_left:
                intent = new Intent(activity, SK_GoodsPreviewActivity.class);
                // goodsType 3 reads the id from restoreLoader.trashedGoods and any other type from
                // goodsLoader.goodsList, so position is taken against the list that matches the
                // type.
                if (activity.goodsType == 3) {
                    intent.putExtra("goods_id", activity.restoreLoader.trashedGoods.get(position).getId());
                } else {
                    intent.putExtra("goods_id", activity.goodsLoader.goodsList.get(position).getId());
                }
                intent.putExtra("GOODS_TYPE", activity.goodsType);
                activity.startActivity(intent);
                break;
            case R.id.iv_goodslist_more:
                activity.showPopupMenu(v, activity.goodsType, position);
                break;
        }
    }
}
