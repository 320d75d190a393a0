/*
 * Ends the list's refresh state for any message received, whatever it holds, so a sent or delayed
 * message can stop refreshing.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final XListView listView;

    RefreshHandler(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        listView.stopRefresh();
    }
}
