/*
 * Saves the tapped shipping option under "shipping" through SpUtils, rebuilds the list adapter
 * from activity.shippings, then returns RESULT_OK with no data and closes ShippingActivity.
 */
package com.telnotix.module.shopping;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.module.shopping.adapter.ShippingAdapter;
import com.telnotix.utils.SpUtils;

class ShippingItemClickListener implements AdapterView.OnItemClickListener {
    final ShippingActivity activity;

    ShippingItemClickListener(ShippingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getShipping reads the adapter in place before it is replaced, so position must match
        // that adapter's rows.
        SpUtils.putObject(activity, "shipping", "shipping", activity.adapter.getShipping(position));
        activity.adapter = new ShippingAdapter(activity, activity.shippings);
        activity.listView.setAdapter(activity.adapter);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
