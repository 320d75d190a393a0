package com.telnotix.module.shops;

import com.nineoldandroids.a.a;

/**
 * Both overrides only call super, so this adds no behaviour.
 */
class ShopGoodsFragmentActivityAnimatorAdapter extends com.nineoldandroids.a.b {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentActivityAnimatorAdapter(ShopGoodsFragmentActivity activity) {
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
