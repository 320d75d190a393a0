/*
 * Handles a tap on one payment row: it posts the row position to the adapter's handler in a
 * Message's arg1, marks only that payment as selected, and asks the adapter to redraw.
 */
package com.telnotix.module.usercenter.adapter;

import android.os.Message;
import android.view.View;

import com.telnotix.utils.DebugLog;

class PaymentClickListener implements View.OnClickListener {

    final PaymentAdapter adapter;
    final int position;

    PaymentClickListener(PaymentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.arg1 = position;
        DebugLog.info("payid==" + position);
        // sendMessage only queues the message, so the handler runs later on its looper, after the
        // selection flags below are set.
        adapter.handler.sendMessage(msg);
        // Exactly one payment ends up selected: the clicked index is set true and every other
        // index false.
        for (int i = 0; i < adapter.payments.size(); i++)
        {
            if (position != i)
            {
                adapter.payments.get(i).setIsSelected(false);
            }else
            {
                adapter.payments.get(i).setIsSelected(true);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
