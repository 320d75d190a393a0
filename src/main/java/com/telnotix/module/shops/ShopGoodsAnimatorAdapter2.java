package com.telnotix.module.shops;

import com.nineoldandroids.a.a;

/**
 * Both overrides only call super, so this adds no behaviour of its own.
 */
class ShopGoodsAnimatorAdapter2 extends com.nineoldandroids.a.b {
    final ShopGoodsActivity activity;

    ShopGoodsAnimatorAdapter2(ShopGoodsActivity activity) {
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
