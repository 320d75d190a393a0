/*
 * Ends the list's load-more state for any message received, whatever it holds, so a sent or
 * delayed message can stop loading.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.os.Handler;
import android.os.Message;

class LoadMoreHandler extends Handler {
    final XListView listView;

    LoadMoreHandler(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        listView.stopLoadMore();
    }
}
