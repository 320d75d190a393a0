/*
 * Listens to the goods activity's cart list show animation. When the animation starts, it makes
 * the empty view and the cart list visible, so both are on screen while the list moves. When it
 * ends, it only logs the list's layout height and margins.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.FrameLayout;

import com.telnotix.utils.DebugLog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShopGoodsShowAnimatorListener extends AnimatorListenerAdapter {
  final ShopGoodsActivity activity;

  ShopGoodsShowAnimatorListener(ShopGoodsActivity activity) {
                                            this.activity = activity;
                                        }

  @Override
  public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);

                                            // This cast throws ClassCastException if the cart
                                            // list's layout params are not FrameLayout params.
                                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.cartListView.getLayoutParams();
                                            DebugLog.info("params.height  "+params.height);
                                            DebugLog.info("params.topMargin  "+params.topMargin);
                                            DebugLog.info("params.bottomMargin  "+params.bottomMargin);
                                        }

  @Override
  public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                        // Visibility is set at the start rather than the end,
                                        // because an invisible view is not drawn while it
                                        // animates.
                                        activity.empty_view.setVisibility(View.VISIBLE);
                                        activity.cartListView.setVisibility(View.VISIBLE);
                                    }
}
