/*
 * Handles taps in the filter screen's category list, branching on which view was tapped. Tapping
 * the ll_right_filter view drills into that category: it opens a new filter activity with the
 * title extended by the category name and finishes this one. Tapping the name view picks the
 * category, posting name===id with code 50 and closing.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.CategoryAdapter;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

class GoodsFilterItemClickListener implements CategoryAdapter.CategoryItemListener {

    final SK_GoodsFilterActivity activity;

    GoodsFilterItemClickListener(SK_GoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.ll_right_filter) {
            // Example: title "Food" and category "Fruit" give "Food > Fruit", the form that the
            // back listener later splits on '>'.
            String titleTmp = activity.title + " > " + activity.categoryModel.categories.get(position).getCat_name();

            if (activity.filterVisible) {
                EventBus.getDefault().post(new MessageEvent("FILTERVIS"));
                activity.filterLayout.setVisibility(View.INVISIBLE);
            }
            Intent intent = new Intent(activity, SK_GoodsFilterActivity.class);
            intent.putExtra("title", titleTmp);
            intent.putExtra("id", activity.categoryModel.categories.get(position).getCat_id());
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else if (view.getId() == R.id.filter_name) {
            // A category "Fruit" with id 12 posts "Fruit===12".
            EventBus.getDefault().post(new MessageEvent(activity.categoryModel.categories.get(position).getCat_name()
                    + "===" + activity.categoryModel.categories.get(position).getCat_id(), 50));
            activity.finish();
            activity.overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
        }
    }
}
