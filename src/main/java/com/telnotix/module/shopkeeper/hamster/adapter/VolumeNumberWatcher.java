/*
 * Copies the whole text of a quantity field into the number of the VolumeAdapter entry at a fixed
 * position after every change, leaving the price alone.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed quantity in the row's volume price.
 */
class VolumeNumberWatcher implements TextWatcher {
    final VolumeAdapter adapter;
    final int position;

    VolumeNumberWatcher(VolumeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Skips the write when the list has shrunk to the captured position or below since the
        // watcher was attached.
        if (position < adapter.volumes.size()) {
            adapter.volumes.get(position).setNumber(s.toString());
        }
    }
}
