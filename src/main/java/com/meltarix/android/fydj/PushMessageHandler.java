/*
 * Receives the raw push JSON sent by CustomPushHandler and rebuilds it into the application's
 * pendingMessage. It then shows the action dialog for what 1 or the message dialog for what 0.
 */
package com.meltarix.android.fydj;

import android.os.Handler;
import android.os.Message;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

class PushMessageHandler extends Handler {
    final TelnoTixApplication application;

    PushMessageHandler(TelnoTixApplication application) {
        this.application = application;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // If parsing throws, the stack trace is printed and pendingMessage keeps the value it
            // already had.
            application.pendingMessage = new UMessage(new JSONObject(msg.obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 需要添加临时推送消息界面的 处理
        if (msg.what == 1) {

            application.showActionDialog(application.pendingMessage);

        } else if (msg.what == 0) {
            application.showMessageDialog(application.pendingMessage);
        }

    }
}
