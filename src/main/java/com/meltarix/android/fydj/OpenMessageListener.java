/*
 * Handles the button that opens a pushed message from a dialog. When PushActivity is on top, it
 * posts "refresh_push_adpter" and dismisses the dialog. It then marks the message read with status
 * 0 and opens it through PushUtils.openPushMessage.
 */
package com.meltarix.android.fydj;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.other.adapter.MessageManager;
import com.telnotix.utils.PushUtils;
import com.telnotix.utils.event.ModelItem;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

class OpenMessageListener implements View.OnClickListener {

    final MyDialog dialog;
    final UMessage message;
    final TelnoTixApplication application;

    OpenMessageListener(TelnoTixApplication application, MyDialog dialog, UMessage message) {
        this.application = application;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (("ComponentInfo{" + application.packageName + "/" + application.packageName + ".PushActivity}")
                .equals(application.getTopActivityName(application.getApplicationContext()))) {
            ModelItem item = new ModelItem("refresh_push_adpter");
            EventBus.getDefault().post(item);
        }
        dialog.dismiss();
        // 消息状态修改为已读
        MessageManager.getInstance(application.getApplicationContext()).updateStatus(message.msg_id, 0);
        // The application is passed as the context, not the view's context.
        PushUtils.openPushMessage(application, message);
    }
}
