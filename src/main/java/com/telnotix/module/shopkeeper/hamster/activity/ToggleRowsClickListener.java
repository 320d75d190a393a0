/*
 * Expands or collapses the rank section: each click swaps which of the container and its summary
 * is shown and flips the arrow icon.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.meltarix.android.fydj.R;

class ToggleRowsClickListener implements View.OnClickListener {
    final SK_PriceEditActivity activity;

    ToggleRowsClickListener(SK_PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed; a container that is VISIBLE or INVISIBLE gets collapsed
        // by the click.
        if (activity.rankContainer.getVisibility() == View.GONE) {
            activity.rankContainer.setVisibility(View.VISIBLE);
            activity.rankSummary.setVisibility(View.GONE);
            // The up arrow marks the expanded state and the down arrow the collapsed one.
            activity.rankArrow.setImageResource(R.drawable.sk_edit_item_up);
        } else {
            activity.rankContainer.setVisibility(View.GONE);
            activity.rankSummary.setVisibility(View.VISIBLE);
            activity.rankArrow.setImageResource(R.drawable.sk_edit_item_down);
        }
    }
}
