/*
 * Skip button handler on each ad page. It opens HomeMainActivity directly and closes the splash
 * with the push-right transition.
 */
package com.telnotix.module.enter;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.home.HomeMainActivity;
import com.meltarix.android.fydj.R;

class StartSkipClickListener implements View.OnClickListener {
    final StartActivity activity;
    StartSkipClickListener(StartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent1;
        // Always targets the home screen, without consulting module_id as openModule does.
        intent1 = new Intent(activity, HomeMainActivity.class);
        activity.startActivity(intent1);

        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

}
