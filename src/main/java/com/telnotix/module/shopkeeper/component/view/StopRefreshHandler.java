/*
 * On a message whose obj equals "stop_refresh", and only while the list is still refreshing,
 * clears the refreshing flag and shrinks the header back.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.os.Handler;
import android.os.Message;

class StopRefreshHandler extends Handler {
    final XListView listView;

    StopRefreshHandler(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj.equals("stop_refresh")) {
            if (listView.mPullRefreshing) {
                listView.mPullRefreshing = false;
                this.listView.resetHeaderHeight();
            }
        }
    }
}
