/*
 * Click handler that opens the delivery list screen, passing the delivery list that was captured
 * when this listener was built.
 */
package com.telnotix.module.shopkeeper.hamster.order.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_DeliveryListActivity;

import java.util.ArrayList;

class DeliveryListClickListener
    implements android.view.View.OnClickListener
{
    final SK_OrderDetailActivity activity;
    final ArrayList deliveries;

    DeliveryListClickListener(SK_OrderDetailActivity activity, ArrayList arraylist)
    {
        this.activity = activity;
        deliveries = arraylist;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, SK_DeliveryListActivity.class);
        Bundle bundle = new Bundle();
        // The list is passed as a Serializable under the key "data". The receiving screen must
        // read that same key, and the list's elements must be serializable too.
        bundle.putSerializable("data", deliveries);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
