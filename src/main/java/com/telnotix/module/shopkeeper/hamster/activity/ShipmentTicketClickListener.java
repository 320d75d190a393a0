/*
 * Shows the shipping tickets of the order on the detail screen. A single delivery opens its ticket
 * directly, several deliveries open a list of them, and none shows a centred toast.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class ShipmentTicketClickListener implements View.OnClickListener {
     final SK_OrderDetailActivity activity;
    ShipmentTicketClickListener(SK_OrderDetailActivity orderDetailActivity) {
        activity=orderDetailActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.orderData.deliveries.size() > 0) {
            // For example, one delivery opens the ticket screen with its delivery number and
            // pickup QR code value, while two or more pass the whole list on.
            if (activity.orderData.deliveries.size() == 1) {
                Intent intent = new Intent(activity, SK_ShipmentTicketActivity.class);

                intent.putExtra("ticket", activity.orderData.deliveries.get(0).getDelivery_sn());
                intent.putExtra("ticket_url", activity.orderData.deliveries.get(0).getPickup_qrcode_sn());
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, SK_DeliveryListActivity.class);
                Bundle bundle = new Bundle();
                // putSerializable only accepts a Serializable value, so the deliveries collection
                // must keep a Serializable type.
                bundle.putSerializable("data", activity.orderData.deliveries);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else {
            // Reached only when the order has no deliveries at all.
            MessageToast messageDialog = new MessageToast(activity, activity.resources.getString(R.string.sk_shipment_ticket_null));
            messageDialog.setGravity(Gravity.CENTER, 0, 0);
            messageDialog.show();
        }
    }
}
