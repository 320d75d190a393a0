/*
 * On a tap, shows DispatchDetialActivity for the DispatchInfoAdapter item at a stored position,
 * keyed by its order number under "express_id".
 */
package com.telnotix.module.dispatch.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.module.dispatch.activity.DispatchDetialActivity;
import com.telnotix.utils.ActivityIntent;
import com.meltarix.android.fydj.R;

class InfoClickListener implements View.OnClickListener {

    final DispatchInfoAdapter adapter;

    final int position;

    InfoClickListener(DispatchInfoAdapter dispatchInfoAdapter, int position) {
        this.adapter = dispatchInfoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new ActivityIntent(adapter.context, DispatchDetialActivity.class);
        // The item is looked up when the click happens, not when the row is bound. A stored
        // position past the end of adapter.items makes get throw IndexOutOfBoundsException.
        intent.putExtra("express_id", adapter.items.get(position).getOrderSn());
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
