package com.telnotix.module.shopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Returns the full date list together with the selected date and time indexes.
 */
class ShippingDateConfirmClickListener implements View.OnClickListener {
    final ShippingDateActivity activity;

    ShippingDateConfirmClickListener(ShippingDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("shipping_date", activity.shippingDates);
        intent.putExtra("date_id", activity.dateIndex);
        // timeIndex is set to 0 by default when a date is picked; if the date has no times, it
        // is left as it was.
        intent.putExtra("time_id", activity.timeIndex);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
