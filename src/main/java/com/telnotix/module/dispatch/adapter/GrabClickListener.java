/*
 * Passes a row tap on to the listener held by a DispatchGrabSingleListAdapter, along with the
 * tapped view and the position fixed when this listener was built.
 */
package com.telnotix.module.dispatch.adapter;

import android.view.View;

class GrabClickListener implements View.OnClickListener {

    final DispatchGrabSingleListAdapter adapter;

    final int position;

    GrabClickListener(DispatchGrabSingleListAdapter dispatchGrabSingleListAdapter, int position) {
        this.adapter = dispatchGrabSingleListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is read at click time, and the tap is dropped when none is set.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position);
        }
    }
}
