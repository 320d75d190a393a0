package com.telnotix.module.shopkeeper.hamster.activity;

import android.text.TextUtils;
import android.view.View;

import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

/**
 * Saves the chosen address only when an area has been picked; otherwise it shows a short hint.
 */
class AddressSaveClickListener implements View.OnClickListener {
    final SK_AddressActivity activity;

    AddressSaveClickListener(SK_AddressActivity sK_AddressActivity) {
        this.activity = sK_AddressActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!TextUtils.isEmpty(this.activity.addressText.getText().toString())) {
            // Posts the province and city ids ("12===345") on the event bus with code 88 before finishing, so listeners
            // get it as this screen closes.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(this.activity.wheelView.buildIds(), 88));
            this.activity.finish();
            return;
        }
        MessageToast messageDialog = new MessageToast(this.activity, this.activity.resources.getString(R.string.sk_area_tips));
        // Gravity 17 centres the hint on screen.
        messageDialog.setGravity(17, 0, 0);
        messageDialog.setDuration(200);
        messageDialog.show();
    }
}
