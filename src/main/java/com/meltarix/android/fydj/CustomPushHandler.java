/*
 * Handles each incoming push message. Its fields are copied into a ProductDetail, which is saved
 * to the message list unless it is an admin message. When the app is in the foreground, the open
 * screen is notified and the raw JSON goes to the application's handler for an in-app dialog.
 * Custom messages take a separate path that only records a click on the main thread.
 */
package com.meltarix.android.fydj;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.telnotix.base.model.ProductDetail;
import com.telnotix.module.other.adapter.MessageManager;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.LogUtils;
import com.telnotix.utils.event.ModelItem;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息处理类
 */
class CustomPushHandler extends UmengMessageHandler {
    /**
     * Supplies the foreground check, the package name and the main-thread handler used below.
     */
    final TelnoTixApplication application;

    CustomPushHandler(TelnoTixApplication application) {
        this.application = application;
    }

    @Override
    public void handleMessage(Context context, UMessage msg) {
        DebugLog.error("===handleMessage===");

        LogUtils.log(msg.getRaw().toString());

        DebugLog.info("UMENG MESSAGE : " + msg.getRaw().toString());

        //进行转写
        ProductDetail detail = new ProductDetail();
        // ProductDetail fields are reused as slots: msg_id goes to weight, after_open to style,
        // url to season and the activity value to grade.
        detail.setSort(1);
        detail.setTitle(msg.title);
        detail.setSubtitle(msg.text);
        detail.setCategory(msg.custom);
        detail.setWeight(msg.msg_id);
        detail.setStyle(msg.after_open);
        detail.setSeason(msg.url);
        detail.setGrade(msg.activity);

        if(msg.extra != null){
            detail.setMaterial(msg.extra.get("open_type"));
            // The branch is chosen by the message's activity value, and one extra key is copied
            // per type; for "goods_detail" the extra "goods_id" goes into code.
            if("webview".equals(detail.getGrade())){
                detail.setModel(msg.extra.get("url"));
            }else if("goods_list".equals(detail.getGrade())){
                detail.setBrand(msg.extra.get("category_id"));
            }else if("goods_comment".equals(detail.getGrade())){
                detail.setColor(msg.extra.get("goods_id"));
            }else if("goods_detail".equals(detail.getGrade())){
                detail.setCode(msg.extra.get("goods_id"));
            }else if("orders_detail".equals(detail.getGrade())){
                detail.setSize(msg.extra.get("order_id"));
            }else if("search".equals(detail.getGrade())){
                detail.setRemark(msg.extra.get("keyword"));
            }

        }

        // The detail is saved when extras are absent, when open_type is empty or missing, or when
        // open_type is anything but admin_message.
        if(msg.extra == null){
            //不是商家信息，保存到推送消息
            MessageManager.getInstance(context).saveMessage(detail);
        }else{
            if(TextUtils.isEmpty(msg.extra.get("open_type"))){
                //不是商家信息，保存到推送消息
                MessageManager.getInstance(context).saveMessage(detail);
            }else if(!msg.extra.get("open_type").equals("admin_message")){
                //不是商家信息，保存到推送消息
                MessageManager.getInstance(context).saveMessage(detail);
            }
        }

        if(application.isAppInForeground()){
            // 当前正在推送页面，或者主界面
            if(("ComponentInfo{"+application.packageName+ "/" + application.packageName+".PushActivity}").equals(application.getTopActivityName(application.getApplicationContext()))){
                ModelItem item = new ModelItem("UPDATE_MESSAGE");
                item.setModel(detail);
                EventBus.getDefault().post(item);
            }else if(("ComponentInfo{"+application.packageName+ "/com.telnotix.module.home.HomeMainActivity}").equals(application.getTopActivityName(application.getApplicationContext()))){
                ModelItem item = new ModelItem("UPDATE_MESSAGE");
                item.setModel(detail);
                EventBus.getDefault().post(item);
            }


            // what is 1 with extras and 0 without, and PushMessageHandler uses it to pick the
            // action dialog or the message dialog; the JSON is sent as a string to be parsed back
            // there.
            if(msg.extra != null){
                //需要添加临时推送消息界面的 处理
                Message rMessage = new Message();
                rMessage.obj = msg.getRaw().toString();
                rMessage.what = 1;
                application.handler.sendMessage(rMessage);

            }else {
                Message rMessage = new Message();
                rMessage.obj = msg.getRaw().toString();
                rMessage.what = 0;
                application.handler.sendMessage(rMessage);

            }
        }

        // Runs after the app-specific work so the base handler still does its default processing.
        super.handleMessage(context, msg);

    }

    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        // A Handler on the main looper moves click tracking onto the main thread.
        Handler handler = new Handler(application.getMainLooper());
        handler.post(new TrackClickRunnable(this, msg));
    }
}
