/*
 * Opens the order search screen once an animation on the orders screen ends. It tells the search
 * screen whether to look in returns or orders and passes the current keyword; the result comes
 * back under request code 101.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.meltarix.android.fydj.R;

class OrderSearchAnimListener implements Animation.AnimationListener {

    final  SK_MyOrdersActivity activity;
    OrderSearchAnimListener(SK_MyOrdersActivity ordersActivity) {
       activity = ordersActivity;

    }

    public void onAnimationEnd(Animation animation) {

        Intent intent = new Intent(activity, SK_SearchActivity.class);
        // When returnMode is true the search type is "return"; in every other case it is "order".
        if(activity.returnMode){
            intent.putExtra("type", "return");
        }else {
            intent.putExtra("type", "order");
        }
        intent.putExtra("KEYWORDS", activity.searchKeyword);
        activity.startActivityForResult(intent, 101);
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);

    }

    /**
     * Start and repeat need no action; navigation happens only when the animation ends.
     */
    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

}
