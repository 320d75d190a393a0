/*
 * Leaves SettleInScheduleActivity by one of two routes chosen by activity.isFirst. When true, it
 * posts a WINREWARD_ECJIAMAIN ModelItem on EventBus and starts HomeMainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. If that activity is already in the task, the flag clears the screens
 * above it. It then finishes with the push-right slide. When false, it just finishes.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

class SettleInScheduleHomeListener implements View.OnClickListener {
    final SettleInScheduleActivity activity;

    SettleInScheduleHomeListener(SettleInScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isFirst) {
            EventBus.getDefault().post(new ModelItem("WINREWARD_ECJIAMAIN"));
            Intent intent1 = new Intent(activity, HomeMainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent1);
            activity.finish();
            // Called after finish so the slide applies to this exit.
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            activity.finish();
        }
    }
}
