/*
 * Returns the chosen red packet to the caller as RESULT_OK with "bonus" and "position" extras,
 * then closes the screen.
 */
package com.telnotix.module.shopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONException;

class RedPacketsConfirmClickListener implements android.view.View.OnClickListener {
    final RedPacketsActivity activity;

    RedPacketsConfirmClickListener(RedPacketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // A bonus is sent as JSON text only when one is selected and the position is not -1;
            // otherwise "bonus" is an empty string and the position is passed as it stands, which
            // may be -1.
            if (activity.selectedBonus != null && activity.selectedPosition != -1) {
                Intent intent = new Intent();
                intent.putExtra("bonus", activity.selectedBonus
                        .toJson().toString());
                intent.putExtra("position", activity.selectedPosition);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("bonus", "");
                intent.putExtra("position", activity.selectedPosition);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
