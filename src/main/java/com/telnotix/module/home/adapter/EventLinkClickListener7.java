/*
 * Event-link tap handler. The URL and adapter fixed at construction are used on each click to open
 * the link through ActivityRouter, with the adapter's context.
 */
package com.telnotix.module.home.adapter;

import android.view.View;

import com.telnotix.utils.router.ActivityRouter;

class EventLinkClickListener7 implements View.OnClickListener {
    final EventAdapter adapter;
    final String url;

    EventLinkClickListener7(EventAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.getInstance().openUrl(adapter.context, url);

    }
}
