/*
 * Handles taps inside rows of the address list backed by addressAdapter on
 * BalanceAddressManageActivity, branching on the id of the tapped view. Tapping the row itself
 * makes that address the selected one, marks and redraws the list, returns its id with RESULT_OK
 * and closes the screen. Tapping the edit control instead opens EditAddressActivity for that
 * address with request code 1 and leaves this screen open.
 */
package com.telnotix.module.shopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.module.location.EditAddressActivity;
import com.telnotix.module.shopping.adapter.AddressManageBalanceAdapter;
import com.meltarix.android.fydj.R;

class BalanceAddressManageItemListener
        implements AddressManageBalanceAdapter.AddressItemClickListener {
    final BalanceAddressManageActivity activity;

    BalanceAddressManageItemListener(BalanceAddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressAction(View view, int position) {
        switch (view.getId()) {
            case R.id.address_manager_item:
                // The numeric id becomes a string through + "", and that same string is kept in
                // selectedAddressId and sent back as the "address_id" extra.
                activity.selectedAddressId = activity.addressAdapter.getAddress(
                        position).getId() + "";
                activity.markSelectedAddress();
                activity.addressAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("address_id", activity.selectedAddressId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case R.id.address_edit_item:
                Intent intent2 = new Intent(activity,
                        EditAddressActivity.class);
                intent2.putExtra(
                        "address_id",
                        activity.addressAdapter.getAddress(position)
                                .getId() + "");
                activity.startActivityForResult(intent2, 1);
                break;
            default:
                break;
        }
    }
}
