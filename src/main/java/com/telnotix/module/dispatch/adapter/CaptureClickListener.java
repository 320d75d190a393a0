/*
 * Starts DispatchCaptureActivity from the context of a DispatchSearchListAdapter when a tapped
 * view fires, then applies a slide-in transition.
 */
package com.telnotix.module.dispatch.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.module.dispatch.activity.DispatchCaptureActivity;
import com.meltarix.android.fydj.R;

class CaptureClickListener implements View.OnClickListener {

    final DispatchSearchListAdapter adapter;

    CaptureClickListener(DispatchSearchListAdapter dispatchSearchListAdapter) {
        this.adapter = dispatchSearchListAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DispatchCaptureActivity.class);
        // The adapter's context must be an Activity for the cast that follows, and the transition
        // is set right after startActivity so that it applies to this launch.
        adapter.context.startActivity(intent);
        ((Activity)adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
