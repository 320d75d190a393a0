package com.telnotix.module.shops;

import com.nineoldandroids.a.a;

/**
 * Both callbacks only call super, so this adds no behavior beyond the base listener.
 */
class ShopGoodsAnimatorAdapter extends com.nineoldandroids.a.b {
  final ShopGoodsActivity activity;

  ShopGoodsAnimatorAdapter(ShopGoodsActivity activity) {
                    this.activity = activity;
                }

  @Override
  public void b(a animation) {
                    super.b(animation);
                }

  @Override
  public void a(a animation) {
                    super.a(animation);
                }
}
