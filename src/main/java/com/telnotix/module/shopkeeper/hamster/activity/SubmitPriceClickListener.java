/*
 * Collects the price edit form into fields on the activity, filters the rank and volume rows,
 * rejects duplicate volume quantities and sends the update through the presenter. Empty required
 * fields open a confirm dialog whose retry button raises priceCheck and calls submit again. The
 * priceCheck and volumeCheck values on the activity therefore decide whether submit sends
 * anything.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.model.USERRANK;
import com.telnotix.module.shopkeeper.hamster.model.VOLUME;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

class SubmitPriceClickListener implements View.OnClickListener {
    final SK_PriceEditActivity activity;

    SubmitPriceClickListener(SK_PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedRankId = activity.rankSpinner.getId();
        activity.priceText = activity.priceInput.getText().toString();
        activity.markupText = activity.markupInput.getText().toString();
        activity.costText = activity.costInput.getText().toString();
        activity.startDate = activity.startDateInput.getText().toString();
        activity.endDate = activity.endDateInput.getText().toString();
        activity.extraText1 = activity.extraInput1.getText().toString();
        activity.extraText2 = activity.extraInput2.getText().toString();
        activity.extraText3 = activity.extraInput3.getText().toString();
        // Works on a fresh copy, so rows removed below stay in rankSource.
        activity.rankPrices = new ArrayList<>();
        activity.rankPrices.addAll(activity.rankSource);
        // The loop runs backward so removing index i does not shift rows still to be checked; rows
        // with rank id "0" are dropped.
        for (int i = activity.rankPrices.size() - 1; i >= 0; i--) {
            if ("0".equals(activity.rankPrices.get(i).getRank_id())) {
                activity.rankPrices.remove(i);
            }
        }
        activity.volumePrices = new ArrayList<>();
        activity.volumePrices.addAll(activity.volumeSource);
        // Indices of volumeSource match volumePrices because the copy keeps the order and removal
        // runs from the end; a row missing its price or number is dropped.
        for (int i = activity.volumeSource.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(activity.volumeSource.get(i).getPrice()) || TextUtils.isEmpty(activity.volumeSource.get(i).getNumber())) {
                activity.volumePrices.remove(i);
            }
        }
        // Two volume prices with the same quantity are not allowed
        boolean dump = false;
        // count is shared across every (i, j) pair, and each equal pair is seen twice, as (i, j)
        // and (j, i): numbers [5, 5] give 1 and then 2, which sets dump. The break leaves only the
        // inner loop.
        if (activity.volumePrices.size() > 1) {
            int count = 0;
            for (int i = 0; i < activity.volumePrices.size(); i++) {
                for (int j = 0; j < activity.volumePrices.size(); j++) {
                    if (j != i) {
                        if (activity.volumePrices.get(i).getNumber().equals(activity.volumePrices.get(j).getNumber())) {
                            count++;
                        }
                        if (count >= 2) {
                            dump = true;
                            break;
                        }
                    }
                }
            }
        }
        // With the toggle off, the cost and date fields are blanked, so the update sends empty
        // strings for them.
        if (!activity.priceToggle.isChecked()) {
            activity.costText = "";
            activity.startDate = "";
            activity.endDate = "";
        }
        // Both checks start at 1; only the empty-field case below lowers priceCheck.
        activity.priceCheck = 1;
        activity.volumeCheck = 1;
        // A duplicate quantity only shows a centred toast; nothing is submitted.
        if (dump) {
            MessageToast dialog = new MessageToast(activity, activity.resources.getString(R.string.sk_wrong_volume_num));
            dialog.setGravity(Gravity.CENTER, 0, 0);
            dialog.setDuration(200);
            dialog.show();
        } else {
            // Price, markup and the three extra fields are all required.
            if (TextUtils.isEmpty(activity.priceText) || TextUtils.isEmpty(activity.markupText) || TextUtils.isEmpty(activity.extraText1) || TextUtils.isEmpty(activity.extraText2) || TextUtils.isEmpty(activity.extraText3)) {
                activity.priceCheck = 0;
                String title = activity.resources.getString(R.string.sk_tip);
                String message = activity.resources.getString(R.string.sk_wrong_null);
                activity.confirmDialog = new ConfirmDialog(activity, title, message);
                activity.confirmDialog.show();
                activity.confirmDialog.cancelButton.setOnClickListener(new CancelDialogClickListener(this));
                activity.confirmDialog.confirmButton.setOnClickListener(new RetryDialogClickListener(this));
            }
            // Runs even after the dialog opens, but priceCheck is then 0, so nothing is sent until
            // the retry button raises it.
            submit();
        }
    }

    final void submit() {
        // Sends only when both flags are positive, using the values captured in onClick.
        if (activity.priceCheck > 0 && activity.volumeCheck > 0) {
            activity.presenter.updatePrice(activity.userId, activity.goodsId, activity.priceText, activity.markupText, activity.costText, activity.startDate, activity.endDate, activity.extraText1, activity.extraText2, activity.extraText3, activity.rankPrices, activity.volumePrices, activity.sessionId);
        }
    }
}
