/*
 * Opens DispatchDetialActivity for one row of a DispatchHistoryAdapter and passes that row's order
 * number under "express_id".
 */
package com.telnotix.module.dispatch.adapter;

import android.app.Activity;
import android.view.View;

import com.telnotix.module.dispatch.activity.DispatchDetialActivity;
import com.telnotix.utils.ActivityIntent;
import com.meltarix.android.fydj.R;

class HistoryClickListener implements View.OnClickListener {

    final DispatchHistoryAdapter adapter;

    final int position;

    HistoryClickListener(DispatchHistoryAdapter dispatchHistoryAdapter, int position) {
        this.adapter = dispatchHistoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ActivityIntent intent = new ActivityIntent(adapter.context,DispatchDetialActivity.class);
        // The position is fixed when the listener is built, but the item is fetched at click time.
        // It therefore reads whatever adapter.items holds at that index when the tap happens.
        intent.putExtra("express_id",adapter.items.get(position).getOrderSn());
        // Launched from the adapter's context, which the next call casts to Activity for the slide
        // transition.
        adapter.context.startActivity(intent);
        ((Activity)adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
