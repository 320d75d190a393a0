/*
 * TimerTask that opens the soft keyboard for the search field of SearchShopGoodsActivity. Because
 * it is scheduled through a java.util.Timer, run executes on that timer's thread after the chosen
 * delay.
 */
package com.telnotix.module.shops;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowSoftInputTask extends TimerTask {
    final SearchShopGoodsActivity activity;

    ShowSoftInputTask(SearchShopGoodsActivity searchShopGoodsActivity) {
        activity = searchShopGoodsActivity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.searchInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests the keyboard with no extra show options.
        imm.showSoftInput(activity.searchInput, 0);
    }
}
