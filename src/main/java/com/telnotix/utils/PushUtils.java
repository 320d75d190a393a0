/*
 * Turns push messages and in-app actions into screen launches, and registers the device's push
 * token with the server. uploadDeviceToken posts the token as a JSON body, copying stored cookies
 * and a DEVICE record saved through SpUtils into request headers. openPushMessageWithFlag reads an
 * open_type key from a push message's extras and starts the matching activity, falling back to
 * PushActivity with refresh set; openPushMessage is its quit-false form. openPushAction maps
 * mostly the same action names, taken from a ProductDetail, to mostly the same screens, but
 * without new-task flags. Many targets check a stored uid first and redirect to a login screen
 * when it is empty.
 */
package com.telnotix.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telnotix.base.model.DEVICE;
import com.telnotix.base.model.ProductDetail;
import com.telnotix.consts.ApiConsts;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.module.invitation.ShareQRCodeActivity;
import com.telnotix.module.location.AddressManageActivity;
import com.telnotix.module.orders.OrderDetailActivity;
import com.telnotix.module.orders.OrderListActivity;
import com.telnotix.module.other.HelpListActivity;
import com.telnotix.module.other.LanguageActivity;
import com.telnotix.module.other.LastBrowseActivity;
import com.telnotix.module.other.MapActivity;
import com.telnotix.module.other.MyCaptureActivity;
import com.telnotix.module.other.SettingActivity;
import com.telnotix.module.other.WebViewActivity;
import com.telnotix.module.shops.ShopsListActivity;
import com.telnotix.module.sign.ChangePasswordActivity;
import com.telnotix.module.sign.GetCodeActivity;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.module.usercenter.AccountActivity;
import com.telnotix.module.usercenter.CustomerCenterActivity;
import com.telnotix.module.usercenter.MyPurseActivity;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.PushActivity;
import com.meltarix.android.fydj.PushActivityForDispatch;
import com.umeng.message.entity.UMessage;

import java.net.HttpCookie;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

public class PushUtils {
    /**
     * Sends deviceToken and userType to the device/setDeviceToken endpoint under ApiConsts' base
     * URL. The DEVICE record saved under deviceInfo/device supplies the Device-* headers, so it
     * has to be stored before this is called.
     */
    public static void uploadDeviceToken(Context context, String deviceToken,String userType){
        DEVICE device = (DEVICE) SpUtils.getObject(context,"deviceInfo","device");
        JSONObject params = new JSONObject();
        try {
            params.put("device_token",deviceToken);
            params.put("user_type", userType);
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still built and sent with whatever
            // keys were put before the failure.
            e.printStackTrace();
        }

        // The path is joined by plain concatenation, so getBaseUrl() has to end with the
        // separator; a base ending in /api/ gives .../api/device/setDeviceToken.
        String url = ApiConsts.getBaseUrl() + "device/setDeviceToken";

        DebugLog.info("===" + url + "\u4f20\u5165===" + params.toString());

        RequestParams params1 = new RequestParams(url);

        // Marks the body as JSON, so the string set next is posted as the raw request body rather
        // than as form fields.
        params1.setAsJsonContent(true);

        params1.setBodyContent(params.toString());


        // Copies each cookie held by xUtils' database-backed cookie store into the request by
        // hand.
        DbCookieStore singleton = DbCookieStore.INSTANCE;
        List<HttpCookie> httpCookies = singleton.getCookies();
        // A null cookie list skips this step; the request still goes out with the device headers
        // only.
        if (httpCookies != null) {
            for (int i = 0; i < httpCookies.size(); i++) {
                HttpCookie cookie = httpCookies.get(i);
                // Cookies with an empty name are skipped. A value that is empty or the literal
                // deleted is sent as empty, so sid=deleted goes out as sid=.
                if (!TextUtils.isEmpty(cookie.getName())) {
                    String cookieValue = "";
                    if (!TextUtils.isEmpty(cookie.getValue()) && !cookie.getValue().equals("deleted")) {
                        cookieValue = cookie.getValue();
                    }
                    // addHeader adds rather than replaces, so two cookies a=1 and b=2 produce two
                    // separate Cookie headers instead of one joined a=1; b=2 header.
                    params1.addHeader("Cookie", cookie.getName() + "=" + cookieValue);
                    DebugLog.error("===cookie\u4f20\u5165===" + cookie.getName());
                }
            }
        }
        // These calls dereference device directly; a null DEVICE from SpUtils throws here, before
        // any request is made.
        params1.addHeader("Device-client", device.getClient());
        params1.addHeader("Device-code", device.getCode());
        params1.addHeader("Device-udid", device.getUdid());
        params1.addHeader("Api-vesion", "1.2.0");

        // Posts through xUtils' HTTP manager; the outcome is handled by DeviceTokenCallback, which
        // is given the context and the token.
        x.http().post(params1, new DeviceTokenCallback(context,deviceToken));
    }

    /**
     * Opens the screen for a tapped push with the home screen launched first; all routing is done
     * by openPushMessageWithFlag.
     */
    public static void openPushMessage(Context context,UMessage msg){
        openPushMessageWithFlag(context,msg,false);
    }

    /**
     * Routes a push message to a screen by its open_type extra. The uid is read once and shared by
     * every uid-gated branch below.
     */
    public static void openPushMessageWithFlag(Context context,UMessage msg,boolean quit){
        String uid = SpUtils.getString(context, "userInfo", "uid");

        // With quit false HomeMainActivity is launched before the branch's own start; with quit
        // true only the branch's start runs.
        if (!quit){
            Intent intent = new Intent(context, HomeMainActivity.class);
            // Every start in this method sets FLAG_ACTIVITY_NEW_TASK because context need not be
            // an Activity, and Android requires that flag when starting an activity from a
            // non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        // A message with no extras, an empty open_type or an unlisted open_type all end at
        // PushActivity with refresh true, so some screen is always opened.
        if (msg.extra != null){
            String openType = msg.extra.get("open_type");
            if (!TextUtils.isEmpty(openType)){
                // The string switch matches exactly and case-sensitively, so an open_type of Cart
                // falls through to the default branch.
                switch (openType){
                    case "main":
                        Intent intent0 = new Intent(context, HomeMainActivity.class);
                        intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent0);
                        break;
                    // This start sets NEW_TASK like the other branches. The event selects the tab
                    // on the home screen, which must already be registered to receive it.
                    case "discover":
                        context.startActivity(new Intent(context, HomeMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        EventBus.getDefault().post(new ModelItem("ECJIAMAIN_FIND"));
                        break;
                    case "qrshare":
                        // When uid is empty, login redirects put the original open_type in the
                        // from extra, so this one sends from=qrshare.
                        if (!TextUtils.isEmpty(uid)){
                            Intent intent1 = new Intent(context, ShareQRCodeActivity.class);
                            intent1.putExtra("startType", 1);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }else {
                            Intent intent2 = new Intent(context, LoginActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.putExtra("from",msg.extra.get("open_type"));
                            context.startActivity(intent2);
                        }
                        break;
                    case "qrcode":
                        // qrcode is not uid-gated; the capture screen opens either way.
                        Intent intent1 = new Intent(context, MyCaptureActivity.class);
                        intent1.putExtra("startType",1);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;
                    case "history":
                        Intent intent2 = new Intent(context, LastBrowseActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                        break;
                    case "map":
                        Intent intent3 = new Intent(context, MapActivity.class);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent3);
                        break;
                    case "message":
                        Intent intent4 = new Intent(context, PushActivity.class);
                        intent4.putExtra("refresh", true);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent4);
                        break;
                    case "setting":
                        Intent intent5 = new Intent(context, SettingActivity.class);
                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent5);
                        break;
                    case "language":
                        Intent intent6 = new Intent(context, LanguageActivity.class);
                        intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent6);
                        break;
                    case "webview":
                        Intent intent7 = new Intent(context, WebViewActivity.class);
                        intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The url extra is copied as given; if the message has no url key,
                        // WebViewActivity receives a null url extra.
                        intent7.putExtra("url",msg.extra.get("url"));
                        context.startActivity(intent7);
                        break;
                    // This start also sets NEW_TASK, as with "discover".
                    case "cart":
                        if (!TextUtils.isEmpty(uid)) {
                            context.startActivity(new Intent(context, HomeMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            EventBus.getDefault().post(new ModelItem("ECJIAMAIN_SHOPPINGCART"));
                        } else {
                            Intent intent8 = new Intent(context, LoginActivity.class);
                            intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent8.putExtra("from", msg.extra.get("open_type"));
                            context.startActivity(intent8);
                        }
                        break;
                    case "search":
                        Intent intent9 = new Intent(context, ShopsListActivity.class);
                        // search and goods_list both open ShopsListActivity, one with a keyword
                        // extra and the other with category_id.
                        intent9.putExtra("keyword", msg.extra.get("keyword"));
                        intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent9);
                        break;
                    case "help":
                        Intent intent10 = new Intent(context, HelpListActivity.class);
                        intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent10);
                        break;
                    case "goods_list":
                        Intent intent11 = new Intent(context, ShopsListActivity.class);
                        intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent11.putExtra("category_id", msg.extra.get("category_id"));
                        context.startActivity(intent11);
                        break;
                    case "goods_detail":
                        Intent intent12 = new Intent(context, GoodsDetailActivity.class);
                        intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The empty-string concatenation always yields a String; a missing
                        // goods_id key becomes the text null.
                        intent12.putExtra("goods_id", "" + msg.extra.get("goods_id"));
                        context.startActivity(intent12);
                        break;
                    // signin and signup send a non-empty uid to CustomerCenterActivity; without
                    // one they open LoginActivity or GetCodeActivity, and unlike the other gated
                    // branches they pass no from extra.
                    case "signin":
                        if (!TextUtils.isEmpty(uid)) {
                            Intent intent13 = new Intent(context, CustomerCenterActivity.class);
                            intent13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent13);
                        } else {
                            Intent intent13 = new Intent(context, LoginActivity.class);
                            intent13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent13);
                        }
                        break;
                    case "signup":
                        if (!TextUtils.isEmpty(uid)) {
                            Intent intent14 = new Intent(context, CustomerCenterActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent14);
                        } else {
                            Intent intent14 = new Intent(context, GetCodeActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent14);
                        }
                        break;
                    case "orders_list":
                        // orders_list through user_center follow one pattern: a non-empty uid
                        // opens the target screen, otherwise LoginActivity opens with from set to
                        // the open_type, e.g. from=orders_detail.
                        if (!TextUtils.isEmpty(uid)) {
                            Intent intent14 = new Intent(context, OrderListActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent14);
                        } else {
                            Intent intent14 = new Intent(context, LoginActivity.class);
                            intent14.putExtra("from", msg.extra.get("open_type"));
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent14);
                        }
                        break;
                    case "orders_detail":
                        if (!TextUtils.isEmpty(uid)) {
                            Intent intent14 = new Intent(context, OrderDetailActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // order_id is read only on the uid path; the login redirect carries
                            // from alone, so the order id is not handed to LoginActivity.
                            intent14.putExtra("order_id", msg.extra.get("order_id"));
                            context.startActivity(intent14);
                        } else {
                            Intent intent14 = new Intent(context, LoginActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent14.putExtra("from", msg.extra.get("open_type"));
                            context.startActivity(intent14);
                        }
                        break;
                    case "user_wallet":
                        if (!TextUtils.isEmpty(uid)) {
                            Intent intent14 = new Intent(context, MyPurseActivity.class);
                            // addFlags has the same effect here as setFlags elsewhere, since a
                            // newly built intent carries no flags.
                            intent14.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent14);
                        } else {
                            Intent intent14 = new Intent(context, LoginActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent14.putExtra("from", msg.extra.get("open_type"));
                            context.startActivity(intent14);
                        }
                        break;
                    case "user_address":
                        if (!TextUtils.isEmpty(uid)) {
                            Intent intent14 = new Intent(context, AddressManageActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent14);
                        } else {
                            Intent intent14 = new Intent(context, LoginActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent14.putExtra("from", msg.extra.get("open_type"));
                            context.startActivity(intent14);
                        }
                        break;
                    case "user_account":
                        if (!TextUtils.isEmpty(uid)) {
                            Intent intent14 = new Intent(context, AccountActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent14);
                        } else {
                            Intent intent14 = new Intent(context, LoginActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent14.putExtra("from", msg.extra.get("open_type"));
                            context.startActivity(intent14);
                        }
                        break;
                    case "user_password":
                        if (!TextUtils.isEmpty(uid)) {
                            Intent intent14 = new Intent(context, ChangePasswordActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent14);
                        } else {
                            Intent intent14 = new Intent(context, LoginActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent14.putExtra("from", msg.extra.get("open_type"));
                            context.startActivity(intent14);
                        }
                        break;
                    case "user_center":
                        if (!TextUtils.isEmpty(uid)) {
                            Intent intent14 = new Intent(context, CustomerCenterActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent14);
                        } else {
                            Intent intent14 = new Intent(context, LoginActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent14.putExtra("from", msg.extra.get("open_type"));
                            context.startActivity(intent14);
                        }
                        break;
                    case "admin_message":
                        // admin_message is gated on a separate sid stored under sk_userInfo rather
                        // than on uid, and its redirect goes to SK_LoginActivity instead of
                        // LoginActivity.
                        String sid = SpUtils.getString(context, "sk_userInfo", "sid");
                        if (!TextUtils.isEmpty(sid)) {
                            Intent intent14 = new Intent(context, PushActivityForDispatch.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent14);
                        } else {
                            Intent intent14 = new Intent(context, SK_LoginActivity.class);
                            intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent14.putExtra("from", msg.extra.get("open_type"));
                            context.startActivity(intent14);
                        }
                        break;
                    default:
                        // Unlisted values land here and still open PushActivity, unlike
                        // openPushAction, which only logs them.
                        Intent intent15 = new Intent(context, PushActivity.class);
                        intent15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent15.putExtra("refresh", true);
                        context.startActivity(intent15);
                        break;
                }
            }else {
                Intent intent4 = new Intent(context, PushActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent4.putExtra("refresh", true);
                context.startActivity(intent4);
            }
        }else {
            Intent intent4 = new Intent(context, PushActivity.class);
            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent4.putExtra("refresh", true);
            context.startActivity(intent4);
        }
    }

    /**
     * Runs an in-app action named by pro.getMaterial(), reusing ProductDetail getters as
     * parameters: getModel as url, getRemark as keyword, getBrand as category_id, getCode as
     * goods_id and getSize as order_id. No start here sets FLAG_ACTIVITY_NEW_TASK, so context is
     * expected to be an Activity.
     */
    public static void openPushAction(Context context,ProductDetail pro){
        String action = pro.getMaterial();
        String uid = SpUtils.getString(context, "userInfo", "uid");
        // An empty action and any unlisted action only write a log line; nothing is started.
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "main":
                    Intent intent0 = new Intent(context, HomeMainActivity.class);
                    context.startActivity(intent0);
                    break;
                case "discover":
                    // Here the event is posted before HomeMainActivity starts, so only a
                    // subscriber already registered at that moment receives it; a plain EventBus
                    // post is not kept for subscribers that register later.
                    EventBus.getDefault().post(new ModelItem("ECJIAMAIN_FIND"));
                    context.startActivity(new Intent(context, HomeMainActivity.class));
                    break;
                case "qrshare":
                    if (!TextUtils.isEmpty(uid)){
                        Intent intent1 = new Intent(context, ShareQRCodeActivity.class);
                        intent1.putExtra("startType", 1);
                        context.startActivity(intent1);
                    }else {
                        Intent intent2 = new Intent(context,LoginActivity.class);
                        // from carries the action name, matching the redirects in
                        // openPushMessageWithFlag.
                        intent2.putExtra("from",action);
                        context.startActivity(intent2);
                    }
                    break;
                case "qrcode":
                    Intent intent1 = new Intent(context, MyCaptureActivity.class);
                    intent1.putExtra("startType",1);
                    context.startActivity(intent1);
                    break;
                case "history":
                    context.startActivity(new Intent(context, LastBrowseActivity.class));
                    break;
                case "map":
                    context.startActivity(new Intent(context, MapActivity.class));
                    break;
                case "message":
                    // message starts nothing here, whereas openPushMessageWithFlag opens
                    // PushActivity for it.
                    break;
                case "setting":
                    context.startActivity(new Intent(context, SettingActivity.class));
                    break;
                case "language":
                    context.startActivity(new Intent(context, LanguageActivity.class));
                    break;
                case "webview":
                    Intent intent5 = new Intent(context, WebViewActivity.class);
                    intent5.putExtra("url",pro.getModel());
                    context.startActivity(intent5);
                    break;
                case "cart":
                    if (!TextUtils.isEmpty(uid)) {
                        EventBus.getDefault().post(new ModelItem("ECJIAMAIN_SHOPPINGCART"));
                        context.startActivity(new Intent(context, HomeMainActivity.class));
                    } else {
                        Intent intent8 = new Intent(context, LoginActivity.class);
                        intent8.putExtra("from", action);
                        context.startActivity(intent8);
                    }
                    break;
                case "search":
                    Intent intent9 = new Intent(context, ShopsListActivity.class);
                    intent9.putExtra("keyword", pro.getRemark());
                    context.startActivity(intent9);
                    break;
                case "help":
                    Intent intent10 = new Intent(context, HelpListActivity.class);
                    context.startActivity(intent10);
                    break;
                case "goods_list":
                    Intent intent11 = new Intent(context, ShopsListActivity.class);
                    intent11.putExtra("category_id", pro.getBrand());
                    context.startActivity(intent11);
                    break;
                case "goods_detail":
                    Intent intent12 = new Intent(context, GoodsDetailActivity.class);
                    // The concatenation turns getCode() into a String whatever its return type; a
                    // null value becomes the text null.
                    intent12.putExtra("goods_id", "" + pro.getCode());
                    context.startActivity(intent12);
                    break;
                case "signin":
                    if (!TextUtils.isEmpty(uid)) {
                        Intent intent13 = new Intent(context, CustomerCenterActivity.class);
                        context.startActivity(intent13);
                    } else {
                        Intent intent13 = new Intent(context, LoginActivity.class);
                        context.startActivity(intent13);
                    }
                    break;
                case "signup":
                    if (!TextUtils.isEmpty(uid)) {
                        Intent intent14 = new Intent(context, CustomerCenterActivity.class);
                        context.startActivity(intent14);
                    } else {
                        Intent intent14 = new Intent(context, GetCodeActivity.class);
                        context.startActivity(intent14);
                    }
                    break;
                case "orders_list":
                    // Gated cases mirror openPushMessageWithFlag: an empty uid opens LoginActivity
                    // with from set to the action, e.g. from=orders_list.
                    if (!TextUtils.isEmpty(uid)) {
                        Intent intent15 = new Intent(context, OrderListActivity.class);
                        context.startActivity(intent15);
                    } else {
                        Intent intent15 = new Intent(context, LoginActivity.class);
                        intent15.putExtra("from", action);
                        context.startActivity(intent15);
                    }
                    break;
                case "orders_detail":
                    if (!TextUtils.isEmpty(uid)) {
                        Intent intent16 = new Intent(context, OrderDetailActivity.class);
                        intent16.putExtra("order_id", pro.getSize());
                        context.startActivity(intent16);
                    } else {
                        Intent intent16 = new Intent(context, LoginActivity.class);
                        intent16.putExtra("from", action);
                        context.startActivity(intent16);
                    }
                    break;
                case "user_center":
                    if (!TextUtils.isEmpty(uid)) {
                        Intent intent17 = new Intent(context, CustomerCenterActivity.class);
                        context.startActivity(intent17);
                    } else {
                        Intent intent17 = new Intent(context, LoginActivity.class);
                        intent17.putExtra("from", action);
                        context.startActivity(intent17);
                    }
                    break;
                case "user_wallet":
                    if (!TextUtils.isEmpty(uid)) {
                        Intent intent18 = new Intent(context, MyPurseActivity.class);
                        context.startActivity(intent18);
                    } else {
                        Intent intent18 = new Intent(context, LoginActivity.class);
                        intent18.putExtra("from", action);
                        context.startActivity(intent18);
                    }
                    break;
                case "user_address":
                    if (!TextUtils.isEmpty(uid)) {
                        Intent intent19 = new Intent(context, AddressManageActivity.class);
                        context.startActivity(intent19);
                    } else {
                        Intent intent19 = new Intent(context, LoginActivity.class);
                        intent19.putExtra("from", action);
                        context.startActivity(intent19);
                    }
                    break;
                case "user_account":
                    if (!TextUtils.isEmpty(uid)) {
                        Intent intent20 = new Intent(context, AccountActivity.class);
                        context.startActivity(intent20);
                    } else {
                        Intent intent20 = new Intent(context, LoginActivity.class);
                        intent20.putExtra("from", action);
                        context.startActivity(intent20);
                    }
                    break;
                case "user_password":
                    if (!TextUtils.isEmpty(uid)) {
                        Intent intent21 = new Intent(context, ChangePasswordActivity.class);
                        context.startActivity(intent21);
                    } else {
                        Intent intent21 = new Intent(context, LoginActivity.class);
                        intent21.putExtra("from", action);
                        context.startActivity(intent21);
                    }
                    break;
                case "admin_message":
                        // Unlike openPushMessageWithFlag, this opens PushActivityForDispatch
                        // without checking the stored sid, and passes the action as from.
                        Intent intent22 = new Intent(context, PushActivityForDispatch.class);
                        intent22.putExtra("from", action);
                        context.startActivity(intent22);
                    break;
                default:
                    DebugLog.info("\u5176\u4ed6\u52a8\u4f5c\uff0c\u672a\u505a\u5904\u7406");
                    break;
            }
        } else {
            DebugLog.info("\u5176\u4ed6\u52a8\u4f5c\uff0c\u672a\u505a\u5904\u7406");
        }
    }
}
