package com.telnotix.module.shops;

import android.view.View;
import android.widget.FrameLayout;

import com.telnotix.utils.DebugLog;
import com.nineoldandroids.a.a;

class ShopGoodsShowAnimatorListener extends com.nineoldandroids.a.b {
  final ShopGoodsActivity activity;

  ShopGoodsShowAnimatorListener(ShopGoodsActivity activity) {
                                            this.activity = activity;
                                        }

  @Override
  public void a(a animation) {
                                            super.a(animation);

                                            // Only logs the layout values of the content layout;
                                            // nothing is changed here.
                                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.contentLayout.getLayoutParams();
                                            DebugLog.info("params.height  "+params.height);
                                            DebugLog.info("params.topMargin  "+params.topMargin);
                                            DebugLog.info("params.bottomMargin  "+params.bottomMargin);
                                        }

  @Override
  public void b(a animation) {
                                        super.b(animation);
                                        // The overlay and content are made visible in the b
                                        // callback.
                                        activity.empty_view.setVisibility(View.VISIBLE);
                                        activity.contentLayout.setVisibility(View.VISIBLE);
                                    }
}
