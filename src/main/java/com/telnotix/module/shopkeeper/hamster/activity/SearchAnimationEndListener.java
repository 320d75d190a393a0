/*
 * When the search-bar animation ends, opens the search screen in promotion mode with the
 * activity's current keyword and request code 102.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.meltarix.android.fydj.R;

class SearchAnimationEndListener implements Animation.AnimationListener{
    final SearchAnimationClickListener parent;

    SearchAnimationEndListener(SearchAnimationClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onAnimationStart(Animation arg0) {

    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        Intent searchIntent = new Intent(parent.activity, SK_SearchActivity.class);
        searchIntent.putExtra("type", "promotion");
        searchIntent.putExtra("KEYWORDS", parent.activity.searchKeyword);
        parent.activity.startActivityForResult(searchIntent, 102);
        // Applied right after the launch so the custom animation pair replaces the default
        // transition.
        parent.activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }
}
