/*
 * Expands or collapses the price section: each click swaps which of the container and its summary
 * is shown and flips the arrow icon.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.meltarix.android.fydj.R;

class TogglePriceClickListener implements View.OnClickListener {
    final SK_PriceEditActivity activity;

    TogglePriceClickListener(SK_PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed; a container that is VISIBLE or INVISIBLE gets collapsed
        // by the click.
        if (activity.priceContainer.getVisibility() == View.GONE) {
            activity.priceContainer.setVisibility(View.VISIBLE);
            activity.priceSummary.setVisibility(View.GONE);
            // The up arrow marks the expanded state and the down arrow the collapsed one.
            activity.priceArrow.setImageResource(R.drawable.sk_edit_item_up);
        } else {
            activity.priceContainer.setVisibility(View.GONE);
            activity.priceSummary.setVisibility(View.VISIBLE);
            activity.priceArrow.setImageResource(R.drawable.sk_edit_item_down);
        }
    }
}
