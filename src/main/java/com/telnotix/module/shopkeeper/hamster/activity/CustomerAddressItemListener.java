/*
 * Dispatches address-row actions by the clicked view's id, using the row position to fetch the
 * address from the list activity's adapter.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.CustomerAddressListAdapter;
import com.meltarix.android.fydj.R;

/**
 * 列表这里，有两个选项，一个是编辑地址，另外一个是选择编辑，这里分类管理，编辑地址进入编辑界面，选择地址就绑定上地址了
 */
class CustomerAddressItemListener implements CustomerAddressListAdapter.AddressItemListener{
    final SK_CustomerAddressListActivity activity;

    CustomerAddressItemListener(SK_CustomerAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(View view, int position) {
        switch (view.getId()) {
            // The edit control opens SK_CustomerAddressEditActivity with the order id and the
            // row's address, expecting a result under request code 101.
            case R.id.ll_edit_address:
                Intent intent = new Intent(activity, SK_CustomerAddressEditActivity.class);
                intent.putExtra("order_id", activity.orderId);
                intent.putExtra("address", activity.adapter.getAddress(position));
                activity.startActivityForResult(intent, 101);
                break;

            // Any other view id selects the address: it goes to updateConsignee for the current
            // order, but only when its id is non-zero.
            default:
                if (activity.adapter.getAddress(position).getId() != 0) {
                    activity.consigneeController.updateConsignee(activity.orderId, activity.adapter.getAddress(position));
                }
                break;
        }
    }
}
