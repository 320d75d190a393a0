/*
 * Handles a tap on the online payment list: it stores the tapped payment under "payment" through
 * SpUtils, rebuilds both list adapters from the activity's payment lists, then sets RESULT_OK with
 * no data and closes the screen, so the choice is carried by SpUtils and not by the result intent.
 */
package com.telnotix.module.shopping;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.module.shopping.adapter.PaymentListAdapter;
import com.telnotix.module.shopping.adapter.PaymentOptionAdapter;
import com.telnotix.utils.SpUtils;

class PaymentFirstItemClickListener implements AdapterView.OnItemClickListener {
    final PaymentActivity activity;

    PaymentFirstItemClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getPayment reads the onlineAdapter in place before it is replaced below, so position
        // must match that adapter's rows.
        SpUtils.putObject(activity, "payment", "payment", activity.onlineAdapter.getPayment(position));
        // Each list gets a new adapter only when its payment list is non-empty; an empty list
        // keeps its current adapter.
        if (activity.onlinePayments.size() > 0) {
            activity.onlineAdapter = new PaymentListAdapter(activity, activity.onlinePayments);
            activity.onlineListView.setAdapter(activity.onlineAdapter);
        }
        if (activity.offlinePayments.size() > 0) {
            activity.offlineAdapter = new PaymentOptionAdapter(activity, activity.offlinePayments);
            activity.offlineListView.setAdapter(activity.offlineAdapter);
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
