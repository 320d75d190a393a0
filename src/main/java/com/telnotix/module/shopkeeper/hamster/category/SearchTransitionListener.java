/*
 * When an animation on the category list screen ends, opens the search screen for a result. It
 * passes the list screen's current keyword and a CATEGORY_DETAIL holding the category list that
 * matches the account type, the merchant list for type 1. The start and repeat callbacks do
 * nothing.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import com.telnotix.module.shopkeeper.consts.CartCountNotifier;
import android.content.Intent;
import android.view.animation.Animation;

import com.telnotix.module.shopkeeper.hamster.model.CATEGORY_DETAIL;
import com.meltarix.android.fydj.R;

class SearchTransitionListener implements Animation.AnimationListener {
    final SK_CategoryListActivity activity;

    SearchTransitionListener(SK_CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(activity, SK_CategorySearchActivity.class);
        intent.putExtra("keyword", activity.searchKeyword);
        CATEGORY_DETAIL category_detail = new CATEGORY_DETAIL();
        if (CartCountNotifier.accountType == 1) {
            category_detail.setCategory(activity.categoryModel.merchantCategories);
        } else {
            category_detail.setCategory(activity.categoryModel.categories);
        }
        intent.putExtra("category", category_detail);
        // Request code 101 identifies the search screen's return, and the search screen sets
        // RESULT_OK after a delete or edit.
        activity.startActivityForResult(intent, 101);
        // Sets animation_2 for the entering search screen and animation_1 for the leaving list
        // screen.
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }
}
