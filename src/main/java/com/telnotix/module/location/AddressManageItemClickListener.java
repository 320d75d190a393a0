/*
 * Handles clicks on an address row's edit, default and delete areas, telling them apart by view
 * id, and acts on the address at that position in the activity's adapter. Edit opens
 * EditAddressActivity for a result with the address id. Default asks the activity's addressRequest
 * to mark the address as default. Delete shows a confirmation dialog stored on the activity, so
 * the cancel and confirm listeners can reach and dismiss it. An address whose default flag is 1
 * cannot be set as default again or deleted, and a centered toast is shown instead.
 */
package com.telnotix.module.location;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.location.adapter.AddressManageAdapter;
import com.meltarix.android.fydj.R;

class AddressManageItemClickListener implements AddressManageAdapter.ItemClickListener {
    final AddressManageActivity activity;

    AddressManageItemClickListener(AddressManageActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onItemAction(View v, int position) {
        switch (v.getId()) {
            case R.id.address_edit_item:
                Intent editAddressIntent = new Intent(activity, EditAddressActivity.class);
                // The id is sent as a string built by concatenation, e.g. id 42 becomes "42",
                // under the extra key address_id.
                editAddressIntent.putExtra("address_id", "" + activity.adapter.getAddress(position).getId());
                // Request code 1 is handed back with the result when the edit screen returns.
                activity.startActivityForResult(editAddressIntent, 1);
                break;
            case R.id.address_defalt_item:
                // Only a flag of exactly 1 counts as default; any other value, 0 or otherwise,
                // lets the request go ahead.
                if (activity.adapter.getAddress(position).getDefault_address() != 1) {
                    // 设置为默认
                    activity.addressRequest.setDefaultAddress("" + activity.adapter.getAddress(position).getId());
                } else {
                    MessageToast toast = new MessageToast(activity, activity.getString(R.string.default_address_protect1));
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.address_delete_item:
                if (activity.adapter.getAddress(position).getDefault_address() != 1) {
                    // 删除用户地址
                    activity.dialog = new MyDialog(activity, activity.getString(R.string.tips),
                            activity.getString(R.string.delete_or_not));
                    activity.dialog.setStyle(2);
                    // Both buttons get the position at the time of this click; the confirm
                    // listener uses it later to look up the address to delete.
                    activity.dialog.setNegativeListener(new DeleteCancelListener(this));
                    activity.dialog.setPositiveListener(new DeleteConfirmListener(this,position));
                    activity.dialog.show();
                } else {// 当前默认地址无法删除
                    MessageToast toast = new MessageToast(activity, activity.getString(R.string.default_address_protect));
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            default:
                break;
        }
    }
}
