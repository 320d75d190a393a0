/*
 * Finishes the goods activity's cart list hide animation. When the animation ends, it hides the
 * empty view, makes the cart list invisible, sets its vertical translation back to zero and logs
 * the list's layout height and margins. The start callback only defers to the base adapter.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.FrameLayout;

import com.telnotix.utils.DebugLog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShopGoodsHideAnimatorListener extends AnimatorListenerAdapter {
  final ShopGoodsActivity activity;

  ShopGoodsHideAnimatorListener(ShopGoodsActivity activity) {
                                super();
                                this.activity = activity;
                            }

  @Override
  public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                activity.empty_view.setVisibility(View.GONE);
                                activity.cartListView.setVisibility(View.INVISIBLE);
                                // Resetting translationY after hiding puts the list back at its
                                // laid-out position while it is invisible, instead of where the
                                // animation left it.
                                activity.cartListView.setTranslationY(0);

                                // The cast requires the cart list to have FrameLayout params; any
                                // other layout params would throw ClassCastException here.
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.cartListView.getLayoutParams();
                                DebugLog.info("params.height  "+params.height);
                                DebugLog.info("params.topMargin  "+params.topMargin);
                                DebugLog.info("params.bottomMargin  "+params.bottomMargin);

                            }

  @Override
  public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                            }
}
