/*
 * Opens SK_FeedBackDetailActivity for one feedback row, passing its id, the type "user" and the
 * list position. The new screen slides in from the right, and the row's unread count is cleared
 * both in memory and in FeedbackDataHelper before the list is redrawn.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_FeedBackDetailActivity;
import com.telnotix.module.shopkeeper.hamster.model.FeedBackMessage;
import com.meltarix.android.fydj.R;

/**
 * A row of a feedback list: opens that conversation and marks it read in the local store.
 */
class FeedBackItemClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, SK_FeedBackDetailActivity.class);
        intent.putExtra("feedback_id", feedBack.getId());
        intent.putExtra("type", "user");
        intent.putExtra("position", position);
        // The adapter's context must be an Activity, because it is cast to one for the transition
        // right after the screen starts.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        // Only a nonzero count causes a store write. For example, a count of 3 becomes 0 here and
        // in the stored JSON.
        if (feedBack.getUnreadCount() != 0) {
            feedBack.setUnreadCount(0);
            FeedbackDataHelper.getInstance(adapter.context).markAsRead(feedBack.getId());
        }

        // Redraws the list so this row is drawn with its count of 0.
        adapter.notifyDataSetChanged();
    }

    final FeedBackAdapter adapter;
    final FeedBackMessage feedBack;
    final int position;

    FeedBackItemClickListener(FeedBackAdapter adapter, FeedBackMessage feedBack, int position) {
        this.adapter = adapter;
        this.feedBack = feedBack;
        this.position = position;
    }
}
