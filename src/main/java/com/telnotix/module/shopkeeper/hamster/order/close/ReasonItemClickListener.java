/*
 * Handles a tap on one reason row: it marks that row as selected, returns the row's index and
 * reason text to the caller as an OK result, and closes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ReasonItemClickListener implements View.OnClickListener {
    final SK_CloseOrderReasonActivity.ReasonAdapter adapter;
    /**
     * Index of the row this listener was created for. getView builds a new listener on each bind,
     * so it matches the row's current position.
     */
    int position;

    ReasonItemClickListener(SK_CloseOrderReasonActivity.ReasonAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View p0) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        Intent data = new Intent();
        // The keys "position" and "reason" match what OrderClosePresenter.onActivityResult reads.
        data.putExtra("position",adapter.selectedPosition);
        data.putExtra("reason",adapter.reasons.get(position));
        adapter.activity.setResult(Activity.RESULT_OK,data);

        adapter.activity.finish();
    }

}
