/*
 * Opens the date picker screen for the start date and passes it the field's current text and code
 * 110.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class OpenStartDateClickListener implements View.OnClickListener {
    final SK_PriceEditActivity activity;

    OpenStartDateClickListener(SK_PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Focus moves to the cost input before the screen is left.
        activity.costInput.requestFocus();
        Intent dateIntent = new Intent(activity, SK_DateActivity.class);
        dateIntent.putExtra("date", activity.startDateInput.getText().toString());
        // 110 marks the start date; OpenEndDateClickListener sends 111 for the end date.
        dateIntent.putExtra("code", 110);
        // Started with startActivity rather than for a result, so no request code identifies this
        // launch.
        activity.startActivity(dateIntent);
        activity.overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
    }
}
