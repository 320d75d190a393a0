/*
 * Fills the markup field with the entered price multiplied by 1.2.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.text.TextUtils;
import android.view.View;

class PriceMarkupClickListener implements View.OnClickListener {
    final SK_PriceEditActivity activity;

    PriceMarkupClickListener(SK_PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String priceText = activity.priceInput.getText().toString();
        // Empty price text leaves the markup field unchanged.
        if (!TextUtils.isEmpty(priceText)) {
            double priceNum;
            try {
                priceNum = Double.parseDouble(priceText);
            } catch (NumberFormatException e) {
                return;
            }
            // Example: "10" parses to 10.0 and yields 12.0, which is written as the string "12.0".
            double markup = priceNum * 1.2;
            activity.markupInput.setText(markup + "");
        }
    }
}
