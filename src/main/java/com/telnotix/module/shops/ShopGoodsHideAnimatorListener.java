package com.telnotix.module.shops;

import android.view.View;
import android.widget.FrameLayout;

import com.telnotix.utils.DebugLog;
import com.nineoldandroids.a.a;

class ShopGoodsHideAnimatorListener extends com.nineoldandroids.a.b {
  final ShopGoodsActivity activity;

  ShopGoodsHideAnimatorListener(ShopGoodsActivity activity) {
                                super();
                                this.activity = activity;
                            }

  @Override
  public void a(a animation) {
                                super.a(animation);
                                // Content is made INVISIBLE rather than GONE, and its Y
                                // translation is put back to 0 so the next show starts from the
                                // resting position.
                                activity.empty_view.setVisibility(View.GONE);
                                activity.contentLayout.setVisibility(View.INVISIBLE);
                                activity.contentLayout.setTranslationY(0);

                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.contentLayout.getLayoutParams();
                                DebugLog.info("params.height  "+params.height);
                                DebugLog.info("params.topMargin  "+params.topMargin);
                                DebugLog.info("params.bottomMargin  "+params.bottomMargin);

                            }

  @Override
  public void b(a animation) {
                                super.b(animation);
                            }
}
