/*
 * Row tap handler for the rank picker: it flips the tapped rank's checked flag, and the confirm
 * button later reads these flags.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectRankItemClickListener implements AdapterView.OnItemClickListener {
    final SK_SelectRankActivity activity;

     SelectRankItemClickListener(SK_SelectRankActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.rankAdapter.ranks.get(position).isChecked()) {
            activity.rankAdapter.ranks.get(position).setChecked(false);
        } else {
            activity.rankAdapter.ranks.get(position).setChecked(true);
        }
        // The redraw after the flip lets each row's check mark show the new value.
        activity.rankAdapter.notifyDataSetChanged();

    }
}
