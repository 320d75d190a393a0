/*
 * Confirm button of the rank picker. It joins the names and ids of all checked ranks into two
 * comma-separated strings and returns them with result code 100. If nothing is checked, it shows a
 * centered toast instead and stays open.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class SelectRankConfirmListener implements View.OnClickListener {
    final SK_SelectRankActivity activity;

     SelectRankConfirmListener(SK_SelectRankActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        // Each checked rank adds a leading comma. With A (id 3) and C (id 7) checked and B not, sb
        // becomes ",A,C" and sb2 becomes ",3,7".
        for (int i = 0; i < activity.rankAdapter.ranks.size(); i++) {
            if (activity.rankAdapter.ranks.get(i).isChecked()) {
                sb.append("," + activity.rankAdapter.ranks.get(i).getRank_name());
                sb2.append("," + activity.rankAdapter.ranks.get(i).getRank_id());
            }
        }

        // Both buffers grow together, so they are empty only when no rank is checked; the screen
        // then stays open.
        if (TextUtils.isEmpty(sb.toString()) || TextUtils.isEmpty(sb2.toString())) {
            MessageToast dialog = new MessageToast(activity, activity.resources.getString(R.string.sk_add_rank_toast));
            dialog.setGravity(Gravity.CENTER, 0, 0);
            dialog.show();

        } else {
            // The intent names SK_AddDiscountActivity but is only passed to setResult, so it
            // carries the extras back to the caller and starts nothing. From the example, rank is
            // "A,C" and rank_id is "3,7".
            Intent intent = new Intent(activity, SK_AddDiscountActivity.class);
            // Drop the leading comma
            sb.deleteCharAt(0);
            intent.putExtra("rank", sb.toString());
            sb2.deleteCharAt(0);
            intent.putExtra("rank_id", sb2.toString());
            activity.setResult(100, intent);
            activity.finish();
        }

    }
}
