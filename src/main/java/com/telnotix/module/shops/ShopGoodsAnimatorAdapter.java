/*
 * Animator listener bound to the goods activity. Its start and end callbacks only call through to
 * the nineoldandroids base adapter, so attaching it adds no behaviour to the animation's run.
 */
package com.telnotix.module.shops;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShopGoodsAnimatorAdapter extends AnimatorListenerAdapter {
  final ShopGoodsActivity activity;

  ShopGoodsAnimatorAdapter(ShopGoodsActivity activity) {
                    this.activity = activity;
                }

  @Override
  public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

  @Override
  public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
}
