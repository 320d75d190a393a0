/*
 * Updates PushActivity's message list after a load, using the activity's listView, adapter,
 * pushItems and lastCount fields. Messages whose arg1 is not 1 are ignored.
 */
package com.meltarix.android.fydj;

import android.os.Handler;
import android.os.Message;

import com.telnotix.module.other.adapter.MessageAdapter;

class PushActivityHandler extends Handler {
    final PushActivity activity;

    PushActivityHandler(PushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.arg1 == 1) {
            activity.listView.stopRefresh();
            activity.listView.setRefreshTime();
            // On the first load the adapter is created and attached, the activity is registered as
            // its listener, and the list scrolls to the last item.
            if (activity.adapter == null) {
                activity.adapter = new MessageAdapter(activity, activity.pushItems);
                activity.adapter.setListener(activity);
                activity.listView.setAdapter(activity.adapter);
                activity.lastCount = activity.adapter.messages.size();
                activity.listView.setSelection(activity.adapter.messages.size() - 1);
                return;
            }
            activity.adapter.messages = activity.pushItems;
            activity.adapter.notifyDataSetChanged();
            // Later loads select size minus the previous count: with 10 items before and 25 now,
            // position 15 is selected and lastCount becomes 25.
            activity.listView.setSelection(activity.adapter.messages.size() - activity.lastCount);
            activity.lastCount = activity.adapter.messages.size();
        }

    }
}
