/*
 * Handles button clicks inside the order rows of the order list, choosing the action by the
 * clicked view's id. The order at the given position is taken from the activity's trade adapter
 * and its status code is passed to updateStatus before any action. The trade action button pays or
 * buys again depending on the activity's mode, the receive button confirms receipt, and the
 * comment button opens the comment list. Results are written into the activity's intent, goodsList
 * and goodsCount fields.
 */
package com.telnotix.module.orders;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.base.model.GOODORDER;
import com.telnotix.base.model.ORDER_GOODS_LIST;
import com.telnotix.module.orders.adapter.TradeAdapter;
import com.telnotix.module.shopping.ChoosePayActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

class OrderListTradeActionListener implements TradeAdapter.OnItemClickListener {
  final OrderListActivity activity;

  OrderListTradeActionListener(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(View view, int position) {
    GOODORDER goodorder = activity.tradeAdapter.getOrder(position);
    activity.updateStatus(goodorder.getOrder_status_code());
    switch (view.getId()) {
      case R.id.tv_trade_action:
        // 付款
        if (activity.mode == 1) {
          // In mode 1 the order already exists, so pay_is_create is false and the payment screen
          // gets the order id, pay code, amount and a body built by the activity.
          activity.intent = new Intent(activity, ChoosePayActivity.class);
          activity.intent.putExtra("pay_type", "order_id");
          activity.intent.putExtra("pay_code", goodorder.getOrder_info().getPay_code());
          activity.intent.putExtra("order_id", goodorder.getOrder_id());
          activity.intent.putExtra("pay_is_create", false);
          // Prefixing with an empty string turns the formatted fee into a String extra whatever
          // its type.
          activity.intent.putExtra("pay_amount", "" + goodorder.getFormated_total_fee());
          activity.intent.putExtra("pay_body", activity.buildPayBody(goodorder));
          activity.startActivity(activity.intent);
        }
        // 再次购买
        else {
          // Goods lines with an empty goods id are skipped; for example, three lines with one
          // empty id give goodsCount 2.
          activity.goodsList = new ArrayList<ORDER_GOODS_LIST>();
          for (int i = 0; i < goodorder.getGoods_list().size(); i++) {
            if (!TextUtils.isEmpty(goodorder.getGoods_list().get(i).getGoods_id())) {
              activity. goodsList.add(goodorder.getGoods_list().get(i));
            }
          }
          activity. goodsCount = activity.goodsList.size();
          DebugLog.error("===buyAgain1===" + activity.goodsCount);
          // With no kept lines nothing is added to the cart.
          if (activity.goodsCount > 0) {
            ArrayList<String> productList = new ArrayList<String>();
            // Only the first kept line goes to the cart; its comma-separated attribute ids, for
            // example "12,34", become the list ["12", "34"], and an empty attribute id gives an
            // empty list.
            if (!TextUtils.isEmpty(activity.goodsList.get(0).getGoods_attr_id())) {
              String[] productSpec = activity.goodsList.get(0).getGoods_attr_id().split(",");
              for (int j = 0; j < productSpec.length; j++) {
                productList.add(productSpec[j]);
              }
            }
            activity.cartManager.addToCart(activity.goodsList.get(0).getGoods_id(), productList,
              activity.goodsList.get(0).getGoods_number(), "","");
          }
        }
        break;
      // 确认收货
      case R.id.tv_trade_receive:
        // The order id passes through PriceUtils.toInt before confirming receipt.
        activity.orderManager.affirmReceived(PriceUtils.toInt(goodorder.getOrder_id()));
        break;
      // 评论（一个商品也走商品列表）
      case R.id.tv_trade_comment:
        // The comment list is started for a result with request code 1, so the activity can tell
        // this result apart when it returns.
        activity.intent = new Intent(activity, OrderDetailCommentListActivity.class);
        activity.intent.putExtra("order_id", goodorder.getOrder_id());
        activity.startActivityForResult(activity.intent, 1);
        break;
      default:
        break;
    }
  }
}
