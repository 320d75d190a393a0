/*
 * Handles the back button on PushActivity. When returnToHome is set, it first starts
 * HomeMainActivity with the slide transition, and it always finishes the push screen.
 */
package com.meltarix.android.fydj;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.home.HomeMainActivity;

class PushBackListener implements View.OnClickListener {
    final PushActivity activity;

    PushBackListener(PushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.returnToHome){
            Intent intent  =  new Intent(activity,HomeMainActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
        activity.finish();
    }
}
