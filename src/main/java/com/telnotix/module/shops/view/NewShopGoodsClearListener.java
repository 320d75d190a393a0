/*
 * Click handler that opens a style-2 confirm dialog asking whether to empty the cart of
 * NewShopGoodsCartListView, and wires the dialog's confirm and cancel buttons.
 */
package com.telnotix.module.shops.view;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class NewShopGoodsClearListener implements View.OnClickListener {
    final NewShopGoodsCartListView listView;

    NewShopGoodsClearListener(NewShopGoodsCartListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
	// With no cart callback the click does nothing.
	if (listView.cartNumberChangeListener != null) {
	    MyDialog myDialog = new MyDialog(listView.mContext, "提示", "清空购物车中所有商品？");
	    myDialog.setStyle(2);
	    myDialog.setPositiveListener(new NewShopGoodsClearConfirmListener(this, myDialog));
	    myDialog.setNegativeListener(new NewShopGoodsClearCancelListener(this, myDialog));
	    myDialog.show();
	}

    }

}
