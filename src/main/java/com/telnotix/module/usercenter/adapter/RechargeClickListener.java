/*
 * Opens RechargeDetailActivity for the tapped record and passes the RECHARGE_INFO under the extra
 * key "data". The position is captured at bind time and looked up in the adapter's records list at
 * click time.
 */
package com.telnotix.module.usercenter.adapter;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.usercenter.RechargeDetailActivity;

class RechargeClickListener implements View.OnClickListener {

    final RechargeAdapter adapter;
    final int position;

    RechargeClickListener(RechargeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View arg0) {
        // The activity is started from the adapter's context.
        Intent i = new Intent(adapter.context, RechargeDetailActivity.class);
        i.putExtra("data", adapter.records.get(position));
        adapter.context.startActivity(i);
    }
}
