/*
 * Returns the text typed in contentView as the "remark" extra with RESULT_OK and closes
 * RemarkActivity; an empty field yields an empty string.
 */
package com.telnotix.module.shopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class RemarkConfirmClickListener implements View.OnClickListener {
    final RemarkActivity activity;

    RemarkConfirmClickListener(RemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("remark", activity.contentView.getText().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
