/*
 * Applies cart edits posted to this handler to cartManager, chosen by message.what, with arg1 as
 * the seller index and arg2 as the goods index within that seller. Quantity and removal messages
 * act only while the fragment's needRefresh flag is set; otherwise they show a network problem
 * toast. Check and uncheck messages go straight to cartManager, and any other what value is
 * ignored.
 */
package com.telnotix.module.home.fragment;

import android.os.Handler;
import android.os.Message;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

class ShoppingCartHandler extends Handler
{
    final OldShoppingCartFragment fragment;

  ShoppingCartHandler(OldShoppingCartFragment cartFragment)
  {
      this.fragment = cartFragment;
  }

    @Override
    public void handleMessage(Message message) {
        // 1-3: quantity change, 4: remove goods, 5/6: (un)check seller, 7/8: (un)check goods
        if ((message.what == 1) || (message.what == 3) || (message.what == 2)) {
            if (fragment.needRefresh) {
                // The new quantity is read from the adapter's goods entry and sent together with
                // its rec id.
                GOODS_LIST goods = fragment.adapter.sellerItems.get(message.arg1).getGoods_list().get(message.arg2);
                fragment.cartManager.updateNumber(goods.getRec_id(), goods.getGoods_number());
            } else {
                MessageToast toast = new MessageToast(fragment.activity, fragment.resources.getString(R.string.network_problem));
                // Gravity 17 equals Gravity.CENTER, so the toast is centred with no offset.
                toast.setGravity(17, 0, 0);
                toast.show();
            }
        } else if (message.what == 4) {
            if (fragment.needRefresh) {
                GOODS_LIST shoppingCartGoodsModel = fragment.adapter.sellerItems.get(message.arg1).getGoods_list().get(message.arg2);
                ArrayList<String> list = new ArrayList<String>();
                list.add(shoppingCartGoodsModel.getRec_id());
                // deleteItems takes a list, so the single rec id is wrapped in one; totals are
                // recomputed right after the request.
                fragment.cartManager.deleteItems(list);
                fragment.updateTotals();
            } else {
                MessageToast toast = new MessageToast(fragment.activity, fragment.resources.getString(R.string.network_problem));
                toast.setGravity(17, 0, 0);
                toast.show();
            }
        } else if (message.what == 5) {
            // Indexes cartManager.sellerItems here rather than the adapter list, then checks every
            // goods of that seller.
            String sellerId = fragment.cartManager.sellerItems.get(message.arg1).getSeller_id();
            fragment.cartManager.setChecked(sellerId, fragment.cartManager.getRecIds(sellerId), true);
        } else if (message.what == 6) {
            String sellerId = fragment.cartManager.sellerItems.get(message.arg1).getSeller_id();
            fragment.cartManager.setChecked(sellerId, fragment.cartManager.getRecIds(sellerId), false);
        } else if (message.what == 7) {
            // Goods messages find the rec id through cartManager.sellerItems using both indexes,
            // then toggle that one goods.
            String recId = fragment.cartManager.sellerItems.get(message.arg1).getGoods_list().get(message.arg2).getRec_id();
            fragment.cartManager.setChecked(recId, true);
        } else if (message.what == 8) {
            String recId = fragment.cartManager.sellerItems.get(message.arg1).getGoods_list().get(message.arg2).getRec_id();
            fragment.cartManager.setChecked(recId, false);
        }
    }
  }
