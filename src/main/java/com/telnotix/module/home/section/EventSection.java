/*
 * Shows a list of ad groups as a list header, and hides the event block when there is nothing to
 * show.
 */
package com.telnotix.module.home.section;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telnotix.base.model.ADSENSE_GROUP;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.home.adapter.EventAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class EventSection extends BaseSection<ADSENSE_GROUP> {
    private LinearLayout rootView;
    private LinearLayout eventItem;
    private MyListView eventList;

    private EventAdapter adapter;

    public EventSection(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rootView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.home_event, null);
        eventItem = (LinearLayout) rootView.findViewById(R.id.event_item);
        eventList = (MyListView) rootView.findViewById(R.id.lv_event);

    }

    public void addHeaderView(ListView listView) {
        listView.addHeaderView(rootView);
    }

    public void setData(ArrayList<ADSENSE_GROUP> data) {
        // A null or empty list hides the block but keeps the earlier data and adapter.
        if (data == null || data.size() <= 0) {
            eventItem.setVisibility(View.GONE);
        } else {
            eventItem.setVisibility(View.VISIBLE);
            this.data = data;
            // The adapter is created once, from the first non-empty list. Later calls store the
            // new list in data and then only call notifyDataSetChanged on the existing adapter.
            if (adapter == null) {
                adapter = new EventAdapter(activity, this.data);
                eventList.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
