/*
 * Animation listener that, when the category page's search animation ends, saves the search text
 * into keywords and opens SK_SearchActivity with type "category" and that text as "KEYWORDS". The
 * request code 100 routes the search result back to the category activity's onActivityResult.
 * overridePendingTransition is called right after startActivityForResult so that it applies to
 * this transition.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.meltarix.android.fydj.R;

class CategorySearchAnimationListener implements Animation.AnimationListener {
    final SK_CategoryChooseActivity activity;

    CategorySearchAnimationListener(SK_CategoryChooseActivity activity) {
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
        Intent intent = new Intent(activity, SK_SearchActivity.class);
        intent.putExtra("type", "category");
        activity.keywords = activity.searchText.getText().toString();
        intent.putExtra("KEYWORDS", activity.keywords);
        activity.startActivityForResult(intent, 100);
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }

}
