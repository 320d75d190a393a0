/*
 * Click handler that opens a style-2 confirm dialog asking whether to empty the cart of
 * ShopGoodsCartListView, and wires the dialog's confirm and cancel buttons.
 */
package com.telnotix.module.shops.view;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ShopGoodsClearListener implements View.OnClickListener {
    final ShopGoodsCartListView cartListView;

    ShopGoodsClearListener(ShopGoodsCartListView cartListView) {
        this.cartListView = cartListView;
    }

    @Override
    public void onClick(View v) {
	// With no cart callback the click does nothing.
	if (cartListView.cartNumberChangeListener != null) {
	    MyDialog myDialog = new MyDialog(cartListView.mContext, "提示", "清空购物车中所有商品？");
	    myDialog.setStyle(2);
	    myDialog.setPositiveListener(new ShopGoodsClearConfirmListener(this, myDialog));
	    myDialog.setNegativeListener(new ShopGoodsClearCancelListener(this, myDialog));
	    myDialog.show();
	}

    }

}
