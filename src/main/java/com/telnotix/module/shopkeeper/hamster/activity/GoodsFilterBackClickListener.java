/*
 * Back button of the category filter screen. At the top level, where parentId and categoryId are
 * both 0, it posts an empty MessageEvent with code 50 and closes. Otherwise it reopens
 * SK_GoodsFilterActivity for parentId, with the title trimmed by one level, and finishes the
 * current screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

class GoodsFilterBackClickListener implements View.OnClickListener {

    final SK_GoodsFilterActivity activity;

    GoodsFilterBackClickListener(SK_GoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.parentId == 0 && activity.categoryId == 0) {
            EventBus.getDefault().post(new MessageEvent("", 50));
            activity.finish();
            activity.overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
        } else {
            // drop the last segment of the title path to go up one level
            String[] tt = activity.title.split(">");
            String titleTmp = "";
            // Rebuilds every segment except the last, each with a leading '>'. E.g. "A > B > C"
            // gives ">A > B ", then "A > B " after the substring; a title without '>' yields an
            // empty string.
            for (int i = 0; i < tt.length - 1; i++) {
                titleTmp = titleTmp + ">" + tt[i];
            }
            if (!TextUtils.isEmpty(titleTmp)) {
                titleTmp = titleTmp.substring(1, titleTmp.length());
            }
            // An open filter panel is hidden and FILTERVIS posted before the new screen starts.
            if (activity.filterVisible) {
                EventBus.getDefault().post(new MessageEvent("FILTERVIS"));
                activity.filterLayout.setVisibility(View.INVISIBLE);
            }
            Intent intent = new Intent(activity, SK_GoodsFilterActivity.class);
            intent.putExtra("id", activity.parentId);
            intent.putExtra("title", titleTmp);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
