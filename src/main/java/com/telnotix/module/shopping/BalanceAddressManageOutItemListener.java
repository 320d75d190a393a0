/*
 * Handles taps inside rows of the address list backed by outAddressAdapter, looking rows up by
 * position in that adapter. Tapping the row does not select the address; it only shows the
 * balance_location_too_far toast, sets no result and leaves the screen open. Tapping the edit
 * control opens EditAddressActivity with the address id as a string "address_id" extra and request
 * code 1, the same code the other address list uses.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.location.EditAddressActivity;
import com.telnotix.module.shopping.adapter.AddressManageBalanceOutAdapter;
import com.meltarix.android.fydj.R;

class BalanceAddressManageOutItemListener
        implements AddressManageBalanceOutAdapter.AddressOutItemClickListener {
    final BalanceAddressManageActivity activity;

    BalanceAddressManageOutItemListener(BalanceAddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressAction(View view, int position) {
        switch (view.getId()) {
            case R.id.address_manager_item:
                MessageToast toast = new MessageToast(activity,
                        R.string.balance_location_too_far );
                toast.show();
                break;
            case R.id.address_edit_item:

                Intent intent2 = new Intent(activity,
                        EditAddressActivity.class);
                intent2.putExtra("address_id",
                        activity.outAddressAdapter.getAddress(position).getId()
                                + "");
                //跳转编辑界面
                activity.startActivityForResult(intent2, 1);
                break;
            default:
                break;
        }
    }
}
