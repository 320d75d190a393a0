/*
 * Dispatches taps inside a goods list row by the tapped view's id. The left area opens a preview,
 * the check item toggles selection and the more icon opens a menu. A goodsType of 3 makes each
 * branch read the trashed list instead of the main goods list, so position must index whichever
 * list the adapter currently shows.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.NewGoodsAdapter2;
import com.telnotix.module.shopkeeper.hamster.goods.SK_GoodsPreviewActivity;
import com.meltarix.android.fydj.R;

class GoodsItemClickListener implements NewGoodsAdapter2.OnNewGoodsItemClickListener {
	final SK_MyGoodsActivity activity;

	GoodsItemClickListener(SK_MyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View v, int position) {
		switch (v.getId()) {
		case R.id.goods_item_left:
			Intent intent1 = new Intent(activity, SK_GoodsPreviewActivity.class);
			// The goods id sent to the preview comes from the list that matches goodsType, and the
			// type itself is passed along too.
			if (activity.goodsType == 3) {
				intent1.putExtra("goods_id", activity.trashListManager.trashedGoods.get(position).getId());
			} else {
				intent1.putExtra("goods_id", activity.goodsListManager.goodsList.get(position).getId());
			}
			intent1.putExtra("GOODS_TYPE", activity.goodsType);
			activity.startActivity(intent1);
			break;
		case R.id.goodslist_check_item:
			if (activity.goodsType == 3) {
				if (activity.trashListManager.trashedGoods.get(position).isChoose()) {
					activity.trashListManager.trashedGoods.get(position).setChoose(false);
				} else {
					activity.trashListManager.trashedGoods.get(position).setChoose(true);
				}
			} else {
				if (activity.goodsListManager.goodsList.get(position).isChoose()) {
					activity.goodsListManager.goodsList.get(position).setChoose(false);
				} else {
					activity.goodsListManager.goodsList.get(position).setChoose(true);
				}
			}
			// The choose flag has just flipped in the model. updateCheckAll runs next, then the
			// adapter is told to redraw, because changing the flag alone does not update the row
			// views.
			activity.updateCheckAll();
			activity.goodsAdapter.notifyDataSetChanged();
			break;
		case R.id.iv_goodslist_more:
			activity.showMenu(v, activity.goodsType, position);
			break;
		}
	}
}
