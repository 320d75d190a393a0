/*
 * Holds back a screen launch until a flip animation ends. It then starts the stored intent for a
 * result under request code 100 and sets both transition animations to the do_nothing resource.
 */
package com.telnotix.module.shops;

import android.content.Intent;

import com.telnotix.expand.animation.FlipAnimationHelper;
import com.meltarix.android.fydj.R;

class ShopGoodsStartActivityCallback implements FlipAnimationHelper.AnimationEndListener {
  final ShopGoodsActivity activity;
  final Intent intent;

  ShopGoodsStartActivityCallback(ShopGoodsActivity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
          }

  @Override
  public void onAnimationEnd() {
            activity.startActivityForResult(intent, 100);
            activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
          }
}
