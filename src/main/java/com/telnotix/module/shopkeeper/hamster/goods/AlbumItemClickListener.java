/*
 * Handles a tap on one album grid slot. It flips that item's flag in the activity's shared
 * pictureItems list, then refreshes the count label and the adapter from the whole list.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;
import android.widget.AdapterView;


/**
 * Records the tapped slot, toggles its selection state and updates the selected-count label.
 */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final SK_AlbumActivity activity;

    AlbumItemClickListener(SK_AlbumActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.currentIndex = position;
        // The new state is the inverse of the tapped item's current state.
        if (activity.pictureItems.get(position).isSelected()) {
            boolean selected = false;
            for (int index = 0; index < activity.pictureItems.size(); index++) {
                activity.pictureItems.get(position).setSelected(selected);
            }
        } else {
            boolean selected = true;
            for (int index = 0; index < activity.pictureItems.size(); index++) {
                activity.pictureItems.get(position).setSelected(selected);
            }
        }
        // The count is rebuilt from all items rather than adjusted. For example, with three items
        // of which one is selected, tapping an unselected one gives 2.
        int suma = 0;
        for (int i = 0; i < activity.pictureItems.size(); i++) {
            if (activity.pictureItems.get(i).isSelected()) {
                suma += 1;
            }
        }
        activity.sk_sumu.setText("(已选：" + suma + ")");
        // notifyDataSetChanged makes the grid redraw its slots, so the flipped state becomes
        // visible.
        activity.albumAdapter.notifyDataSetChanged();
    }
}
