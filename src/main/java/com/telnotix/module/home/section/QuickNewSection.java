/*
 * Shows a grid of image links as a list header, and hides its content block when the list is null
 * or empty.
 */
package com.telnotix.module.home.section;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telnotix.base.model.ImageLink;
import com.telnotix.expand.common.MyGridView;
import com.telnotix.module.home.adapter.QuickGridAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class QuickNewSection extends BaseSection<ImageLink> {
    private LinearLayout rootView;
    private LinearLayout contentLayout;
    private MyGridView gridView;

    private QuickGridAdapter adapter;

    public QuickNewSection(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        super.initViews();

        rootView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.quick_new_item, null);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.quick_showview);
        gridView = (MyGridView) rootView.findViewById(R.id.quick_gradview);
    }

    public void addHeaderView(ListView listView) {
        listView.addHeaderView(rootView);
    }

    public void setData(ArrayList<ImageLink> data) {
        if (data == null || data.size() == 0) {
            // Hiding the block leaves any existing adapter and its items in place.
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);

            // The adapter is built once, from the first non-empty list. Later calls only change
            // visibility and call notifyDataSetChanged on that adapter, and this section never
            // assigns data.
            if (adapter == null) {
                adapter = new QuickGridAdapter(activity, data);
                gridView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        }
    }
}
