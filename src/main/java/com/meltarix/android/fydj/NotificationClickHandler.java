/*
 * Decides what happens when the user taps a push notification. Each of the three callbacks first
 * marks the message as read by setting its status to 0, then starts an activity: a web page for
 * URL messages and PushActivity for custom actions. For app launches, the screen depends on
 * opentype, login state and the user's group. Every intent carries FLAG_ACTIVITY_NEW_TASK because
 * the given Context need not be an Activity.
 */
package com.meltarix.android.fydj;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telnotix.module.other.WebViewActivity;
import com.telnotix.module.other.adapter.MessageManager;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PushUtils;
import com.telnotix.utils.SpUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class NotificationClickHandler extends UmengNotificationClickHandler {
    /**
     * Gives the application context and, in launchApp, the shared preferences.
     */
    final TelnoTixApplication application;

    NotificationClickHandler(TelnoTixApplication application) {
        this.application = application;
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        // 消息状态修改为已读
        MessageManager.getInstance(application.getApplicationContext()).updateStatus(msg.msg_id, 0);

        //打与该条消息对应url的界面
        Intent i = new Intent(context, WebViewActivity.class);
        // WebViewActivity receives the page address and the title to show.
        i.putExtra("url", msg.url);
        i.putExtra("title", msg.title);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {

        // 消息状态修改为已读
        MessageManager.getInstance(application.getApplicationContext()).updateStatus(msg.msg_id, 0);
        //直接打开消息内容所对应的界面
        Intent i = new Intent(context, PushActivity.class);
        i.putExtra("refresh", true);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void launchApp(Context context, UMessage msg) {

        // 消息状态修改为已读
        MessageManager.getInstance(application.getApplicationContext()).updateStatus(msg.msg_id, 0);
        DebugLog.info("uMessage.open_type==" + (msg.extra != null ? msg.extra.get("signin") : null));
        // Only an opentype of admin_message leads to the merchant screens; a missing, empty or
        // different opentype falls through to PushUtils.openPushMessage.
        if (msg != null && msg.extra != null && !TextUtils.isEmpty(msg.extra.get("opentype"))) {
            if (msg.extra.get("opentype").equals("admin_message")) {
                // 商家消息推送，出商家消息详情界面
                // 判断该用户是否有登陆
                String userSid = SpUtils.getString(context, "sk_userInfo", "sid");
                // A non-empty sid in sk_userInfo counts as logged in; without it the login screen
                // opens instead.
                if (!TextUtils.isEmpty(userSid)) {
                    // 判断该用户的group是否是express，是express，进入配送商家消息界面，反之，则出一般界面
                    SharedPreferences userPreferences = application.getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
                    String groupType = userPreferences.getString("group", "");
                    // The group "express" opens PushActivityForDispatch; any other or empty group
                    // opens SK_PushActivity.
                    if (!TextUtils.isEmpty(groupType) && groupType.equals("express")) {
                        Intent i = new Intent(context, PushActivityForDispatch.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        Intent i = new Intent(context, SK_PushActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                } else {
                    Intent i = new Intent(context, SK_LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The from extra is filled from the open_type key.
                    i.putExtra("from", msg.extra.get("open_type"));
                    context.startActivity(i);
                }
            } else {
                PushUtils.openPushMessage(context, msg);
            }

        } else {
            PushUtils.openPushMessage(context, msg);
        }
    }
}
