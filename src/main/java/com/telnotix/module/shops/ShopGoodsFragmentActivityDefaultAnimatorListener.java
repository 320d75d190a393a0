package com.telnotix.module.shops;

import com.nineoldandroids.a.a;

/**
 * Only calls super, so this adds no behaviour.
 */
class ShopGoodsFragmentActivityDefaultAnimatorListener extends com.nineoldandroids.a.b {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentActivityDefaultAnimatorListener(ShopGoodsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(a aVar) {
        super.b(aVar);
    }

    @Override
    public void a(a aVar) {
        super.a(aVar);
    }
}
