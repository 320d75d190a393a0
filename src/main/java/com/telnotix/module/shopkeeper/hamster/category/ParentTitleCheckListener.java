/*
 * Keeps the add screen's parentTop flag matched to a checkbox and changes the color of the
 * parent-category title and value to match. Checked uses the hint color and unchecked uses the
 * normal text color.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.widget.CompoundButton;

import com.meltarix.android.fydj.R;

class ParentTitleCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SK_CategoryAddActivity activity;

    ParentTitleCheckListener(SK_CategoryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This is written on every change, checked or not, so parentTop always equals the
        // checkbox's current state.
        activity.parentTop = isChecked;
        if (isChecked) {
            activity.tvCategoryParentTitle.setTextColor(activity.resources.getColor(R.color.text_login_hint_color));
            activity.tvCategoryParent.setTextColor(activity.resources.getColor(R.color.text_login_hint_color));
        } else {
            activity.tvCategoryParentTitle.setTextColor(activity.resources.getColor(R.color.text_login_color));
            activity.tvCategoryParent.setTextColor(activity.resources.getColor(R.color.text_login_color));
        }
    }
}
