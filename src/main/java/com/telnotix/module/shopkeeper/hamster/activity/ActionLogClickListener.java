/*
 * Opens the action-log screen for the order shown in the order-detail activity and hands it the
 * whole order as a JSON string. When the order has no recorded actions it shows a centred toast
 * instead.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

import org.json.JSONException;

class ActionLogClickListener implements View.OnClickListener {
    final SK_OrderDetailActivity activity;
    ActionLogClickListener(SK_OrderDetailActivity orderDetailActivity) {
        activity=orderDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // An action list with at least one entry opens the log screen; an empty list goes to the
        // toast branch.
        if (activity.orderData.order.getActions().size() > 0) {
            Intent intent = new Intent(activity, SK_ActionLogActivity.class);

            try {
                // If serialising fails, the trace is printed and the screen still starts, but
                // without the "data" extra.
                intent.putExtra("data", activity.orderData.order.toJson().toString());
            } catch (JSONException e) {

                e.printStackTrace();
            }
            activity.startActivity(intent);
        } else {
            MessageToast messageDialog = new MessageToast(activity, activity.resources.getString(R.string.sk_action_null));
            messageDialog.setGravity(Gravity.CENTER, 0, 0);
            messageDialog.show();
        }
    }
}
