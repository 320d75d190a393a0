/*
 * A dialog button handler that asks the push list to refresh and closes the dialog. If the top
 * activity matches PushActivity by its ComponentInfo string, a "refresh_push_adpter" ModelItem is
 * posted on the default EventBus. The dialog is dismissed whether or not it matched.
 */
package com.meltarix.android.fydj;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.telnotix.utils.event.ModelItem;

import org.greenrobot.eventbus.EventBus;

class RefreshDialogListener implements View.OnClickListener {

    final TelnoTixApplication application;
    final MyDialog dialog;

    RefreshDialogListener(TelnoTixApplication application, MyDialog dialog) {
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
