/*
 * Handles a click on a dialog button. When PushActivity is the top activity, it posts a
 * "refresh_push_adpter" event on the default EventBus. The dialog is then dismissed in every case,
 * and the event is skipped on any other screen.
 */
package com.meltarix.android.fydj;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.telnotix.utils.event.ModelItem;

import org.greenrobot.eventbus.EventBus;

class DismissDialogListener implements View.OnClickListener {
    final TelnoTixApplication application;
    final MyDialog dialog;

    DismissDialogListener(TelnoTixApplication application, MyDialog dialog) {
        this.application = application;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (("ComponentInfo{" + application.packageName + "/" + application.packageName + ".PushActivity}")
                .equals(application.getTopActivityName(application.getApplicationContext()))) {
            ModelItem item = new ModelItem("refresh_push_adpter");
            EventBus.getDefault().post(item);
        }
        dialog.dismiss();
    }
}
