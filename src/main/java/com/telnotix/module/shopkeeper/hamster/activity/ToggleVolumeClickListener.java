/*
 * Expands or collapses the volume section: each click swaps which of the container and its summary
 * is shown and flips the arrow icon.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.meltarix.android.fydj.R;

class ToggleVolumeClickListener implements View.OnClickListener {
    final SK_PriceEditActivity activity;

    ToggleVolumeClickListener(SK_PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed; a container that is VISIBLE or INVISIBLE gets collapsed
        // by the click.
        if (activity.volumeContainer.getVisibility() == View.GONE) {
            activity.volumeContainer.setVisibility(View.VISIBLE);
            activity.volumeSummary.setVisibility(View.GONE);
            // The up arrow marks the expanded state and the down arrow the collapsed one.
            activity.volumeArrow.setImageResource(R.drawable.sk_edit_item_up);
        } else {
            activity.volumeContainer.setVisibility(View.GONE);
            activity.volumeSummary.setVisibility(View.VISIBLE);
            activity.volumeArrow.setImageResource(R.drawable.sk_edit_item_down);
        }
    }
}
