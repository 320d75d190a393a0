/*
 * Opens the tapped help article in HelpWebActivity and passes its id and title as the "id" and
 * "title" extras. The position indexes articles directly, so the list's order must match the
 * adapter's order.
 */
package com.telnotix.module.other;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class HelpItemClickListener implements AdapterView.OnItemClickListener {
    final HelpActivity activity;

    HelpItemClickListener( HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
        Intent intent = new Intent(activity, HelpWebActivity.class);
        intent.putExtra("id", activity.articles.get(position).getId());
        intent.putExtra("title", activity.articles.get(position).getTitle());
        activity.startActivity(intent);
    }
}
