/*
 * Routes clicks from the new-orders list. A tap on an item's more icon opens the fragment's
 * operation dialog for that order. Any other tap opens the order detail screen with the order's id
 * and the fragment's order type.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.NewOrdersListAdapter;
import com.telnotix.module.shopkeeper.hamster.order.detail.SK_OrderDetailActivity;
import com.meltarix.android.fydj.R;

class OrderListItemListener implements NewOrdersListAdapter.OnItemClickListener {
    final OrdersFragment fragment;

    OrderListItemListener(OrdersFragment ordersFragment) {
        this.fragment = ordersFragment;
    }

    @Override // com.telnotix.module.shopkeeper.hamster.adapter.NewOrdersListAdapter.OnItemClickListener
    public void onItemClick(View view, int i) {
        // The clicked view's id picks the action, so one position i can lead to either branch.
        switch (view.getId()) {
            case R.id.iv_orderlist_more:
                this.fragment.showOperateDialog(view, this.fragment.ordersAdapter.getOrder(i));
                return;
            default:
                Intent intent = new Intent(this.fragment.activity, SK_OrderDetailActivity.class);
                intent.putExtra("order_id", this.fragment.ordersAdapter.getOrder(i).getId());
                intent.putExtra("order_type", this.fragment.orderType);
                // Started from the fragment's activity with request code 1001, so the result comes
                // back to that activity's onActivityResult.
                this.fragment.activity.startActivityForResult(intent, 1001);
                this.fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return;
        }
    }
}
