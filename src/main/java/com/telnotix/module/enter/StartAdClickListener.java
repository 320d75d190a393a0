/*
 * Click handler for one ad page on the splash screen. It holds the splash activity and the ad's
 * index in adManager.ads. It reads that ad's link when the page is clicked, not when the page is
 * built.
 */
package com.telnotix.module.enter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.utils.router.ActivityRouter;
import com.meltarix.android.fydj.R;

/**
 * Home always opens first, then the ad's URL when it has one; the start screen closes either way.
 */
class StartAdClickListener implements View.OnClickListener {
    final StartActivity activity;
    /**
     * An index into activity.adManager.ads as it was when loadAds ran; it is not the pager page
     * number.
     */
    final int position;
    StartAdClickListener(StartActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Intent intent0;
        intent0 = new Intent(activity, HomeMainActivity.class);
        activity.startActivity(intent0);

        // An empty or null link skips the router, leaving only the home screen opened above.
        if (!TextUtils.isEmpty(activity.adManager.ads.get(position).getAdLink())) {
            ActivityRouter.getInstance();
            ActivityRouter.openUrl(activity, activity.adManager.ads.get(position).getAdLink());
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

}
