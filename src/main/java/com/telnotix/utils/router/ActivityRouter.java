/*
 * Maps short route names from parsed links to activity class names and starts the matching screen,
 * or a WebView for anything that is not a route link. openUrl is the entry point: it parses the
 * link with UrlParser, takes the first pair's value as the route name, applies the signin/signup
 * special cases and the login gate, then builds an Intent carrying the remaining pairs as string
 * extras. The static maps filled by initMaps are shared by every helper, so initMaps must have run
 * before routing, or lookups yield null. Every start call casts the context to Activity for the
 * transition animation.
 */
package com.telnotix.utils.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telnotix.consts.ApiConsts;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.other.WebViewActivityClient;
import com.telnotix.utils.ActivityIntent;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 路由跳转界面工具类
 */
public class ActivityRouter {
	private static ActivityRouter instance;
	
	/**
	 * Route name to fully qualified class name, loaded with Class.forName; several names share one
	 * class, e.g. goods_list, goods_seller_list and search all open ShopsListActivity.
	 */
	private static HashMap<String, String> activityNames = new HashMap<String, String>();
	/**
	 * Routes that need a signed-in user; needsLogin only gates a route when this map and
	 * activityNames hold the same class name for it.
	 */
	private static HashMap<String, String> secondaryActivityNames = new HashMap<String, String>();

	/**
	 * Filling the maps is done by initMaps, which returns the current value of instance rather
	 * than building one.
	 */
	public static ActivityRouter getInstance() {
		if (instance == null) {
			synchronized (ActivityRouter.class) {
				if (instance == null) {
					instance = initMaps();
				}
			}
		}
		return instance;
	}

	private ActivityRouter() {
	}
	
	public static ActivityRouter initMaps(){
		// Cleared first so a repeated call rebuilds the maps instead of keeping old entries.
		activityNames.clear();
		secondaryActivityNames.clear();
		// 首页
		activityNames.put("main", "com.telnotix.module.home.HomeMainActivity");
		// 帮助中心
		activityNames.put("help", "com.telnotix.module.other.HelpListActivity");
		// 历史浏览
		activityNames.put("history", "com.telnotix.module.other.LastBrowseActivity");
		// 二维码
		activityNames.put("qrcode", "com.telnotix.module.other.MyCaptureActivity");
		// 商家二维码
		activityNames.put("qrshare", "com.telnotix.module.invitation.ShareQRCodeActivity");
		// 我的红包
		activityNames.put("user_bonus", "com.telnotix.module.usercenter.RedpapperListActivity");
		// 我的钱包
		activityNames.put("user_wallet", "com.telnotix.module.usercenter.MyPurseActivity");
		// 在线客服
		activityNames.put("feedback", "com.telnotix.module.other.ConsultActivity");
		// 地图定位
		activityNames.put("map", "com.telnotix.module.other.MapActivity");
		
		activityNames.put("message", "com.meltarix.android.fydj.PushActivity");
		
		// 设置
		activityNames.put("setting", "com.telnotix.module.other.SettingActivity");
		// 语言
		activityNames.put("language", "com.telnotix.module.other.LanguageActivity");
		
		//网页
		activityNames.put("webview", "com.telnotix.module.other.WebViewActivity");
		
		// 购物车
		activityNames.put("cart", "com.telnotix.module.shopping.ShoppingCartActivity");
		// 商品列表，商家列表
		activityNames.put("goods_list", "com.telnotix.module.shops.ShopsListActivity");
		activityNames.put("goods_seller_list", "com.telnotix.module.shops.ShopsListActivity");
		// 商品评论
		activityNames.put("goods_comment", "com.telnotix.module.goods.GoodsDetailActivity");
		// 商品详情
		activityNames.put("goods_detail", "com.telnotix.module.goods.GoodsDetailActivity");
		// 订单列表
		activityNames.put("orders_list", "com.telnotix.module.orders.OrderListActivity");
		// 我的收藏
		activityNames.put("user_collect", "com.telnotix.module.other.CollectActivity");
		// 订单详情
		activityNames.put("order_detail", "com.telnotix.module.orders.OrderDetailActivity");
		// 我的收货地址管理
		activityNames.put("user_address", "com.telnotix.module.location.AddressManageActivity");
		//我的账户
		activityNames.put("user_account", "com.telnotix.module.usercenter.AccountActivity");
		//修改会员登录密码
		activityNames.put("user_password", "com.telnotix.module.sign.ChangePasswordActivity");
		//个人中心
		activityNames.put("user_center", "com.telnotix.module.usercenter.CustomerCenterActivity");
		//发现
		activityNames.put("discover", "com.telnotix.module.home.TelnoTixMainActivity");
		//搜索
		activityNames.put("search", "com.telnotix.module.shops.ShopsListActivity");
		//推荐商品
		activityNames.put("goods_suggest", "com.telnotix.module.goods.PromotionalGoodsActivity");
		//登陆
		activityNames.put("signin", "com.telnotix.module.sign.LoginActivity");
		//注册
		activityNames.put("signup", "com.telnotix.module.sign.GetCodeActivity");
		
		//赢积分
		activityNames.put("get_integral", "com.telnotix.module.invitation.InvitationWinRewardActivity");
		
		// 商家店铺
		activityNames.put("merchant", "com.telnotix.module.shops.ShopGoodsActivity");
		
		//团购
		activityNames.put("groupbuy", "com.telnotix.module.goods.GroupbuyGoodsActivity");
		
		// 商家分类
		activityNames.put("seller", "com.telnotix.module.shops.ShopCategoryActivity");
		
		// 配送员中心
		activityNames.put("express_pickup", "com.telnotix.module.dispatch.activity.DispatchPickupActivity");
		
		// 配送消息
		activityNames.put("admin_message", "com.meltarix.android.fydj.PushActivityForDispatch");
		
		
		// 需要登录的页面或功能
		secondaryActivityNames.put("cart", "com.telnotix.module.shopping.ShoppingCartActivity");
		secondaryActivityNames.put("orders_list", "com.telnotix.module.orders.OrderListActivity");
		secondaryActivityNames.put("order_detail", "com.telnotix.module.orders.OrderDetailActivity");
		secondaryActivityNames.put("user_wallet", "com.telnotix.module.usercenter.MyPurseActivity");
		secondaryActivityNames.put("user_collect", "com.telnotix.module.other.CollectActivity");
		// 我的收货地址管理
		secondaryActivityNames.put("user_address", "com.telnotix.module.location.AddressManageActivity");
		//我的账户
		secondaryActivityNames.put("user_account", "com.telnotix.module.usercenter.AccountActivity");
		//修改会员登录密码
		secondaryActivityNames.put("user_password", "com.telnotix.module.sign.ChangePasswordActivity");
		//个人中心
		secondaryActivityNames.put("user_center", "com.telnotix.module.usercenter.CustomerCenterActivity");
		//赢积分
		secondaryActivityNames.put("get_integral", "com.telnotix.module.invitation.InvitationWinRewardActivity");
		//商家二维码
		secondaryActivityNames.put("qrshare", "com.telnotix.module.invitation.ShareQRCodeActivity");
		// 我的红包
		secondaryActivityNames.put("user_bonus", "com.telnotix.module.usercenter.RedpapperListActivity");
		return instance;
	}
	
	//判断是否需要登录
	private static boolean needsLogin(Context context, String type){
		// Example: "cart" maps to ShoppingCartActivity in both maps, so it is gated when signed
		// out; "help" has no secondary entry, so equals(null) is false. A name missing from
		// activityNames makes getClassName return null and this call throws, which openUrl's catch
		// turns into false.
		return getClassName(type).equals(getSecondaryClassName(type)) && !isLoggedIn(context);
	}
	
	//判断用户是否已经登录
	private static boolean isLoggedIn(Context context){
		// Signed in means a current user exists with a non-empty id; the application context must
		// be a TelnoTixApplication for the cast.
		return ((TelnoTixApplication) context.getApplicationContext()).getCurrentUser() != null && !TextUtils.isEmpty(((TelnoTixApplication) context.getApplicationContext()).getCurrentUser().getId());
	}
	
	private static String getClassName(String type){
		return activityNames.get(type);
	}
	
	private static String getSecondaryClassName(String type){
		return secondaryActivityNames.get(type);
	}
	
	//打开登录
	private static void openLogin(Context context, String opentype){
		try {
			// The target class name travels as the "from" extra, and request code 999 lets the
			// calling Activity get the login result.
			Intent intent = new Intent(context, Class.forName(getClassName("signin")));
			intent.putExtra("from", opentype);
			((Activity) context).startActivityForResult(intent, 999);
			((Activity) context).overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 按url打开对应界面
	 * @param context
	 * @param url 传入url
	 * @return 是否成功打开
	 */
	@SuppressWarnings("null")
	public static boolean openUrl(final Context context, String url) {
		
		// Returns true once a screen or WebView has been started, false on an empty url, an
		// unknown class or any other exception.
		DebugLog.info("opentype==" + url);
		
		if (TextUtils.isEmpty(url)) {
			DebugLog.info("please set url and do not null");
			return false;
		} 
		
		// Stays null if parsing throws, which sends the url down the WebView path below.
		ArrayList<String[]> tempStr = null;
		try {
			//解析url
			tempStr = UrlParser.parseUrl(url); 
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			//非ecjiaopen链接用WebView打开，区分是否带了token
			if(tempStr == null || tempStr.size() <= 0) {
				//带有token的网页，只有本店主机的网页才填入token
				if (url.contains("token=token") && WebViewActivityClient.isConfiguredHost(url, ApiConsts.getBaseUrl())) {
					openWebViewWithToken(context, url);
				} else {
					openWebView(context, url);
				}
				return true;
			}
			
			String name = "";
			// Each parsed entry is a key/value pair; the first pair's value is the route name and
			// later pairs become Intent extras.
			name = tempStr.get(0)[1];
			
			if (TextUtils.isEmpty(name)) {
				//直接跳转至WebViewActivity
				openWebView(context, url);
				return true;
			}
			
			String className = getClassName(name);
			
			//验证用户是否登录
			switch (name) {
			case "signup":
				//用户已登录直接进入个人中心
				//未登录跳转至注册界面
				if(isLoggedIn(context)){
					className =  "com.telnotix.module.usercenter.CustomerCenterActivity";
				}else{
					className =  "com.telnotix.module.sign.GetCodeActivity";
				}
				DebugLog.error("===actName===" + className);
				context.startActivity(new Intent(context, Class.forName(className)));
				((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				return true;
				
			case "signin":
				//用户已登录直接进入个人中心
				if (isLoggedIn(context)) {
					className =  "com.telnotix.module.usercenter.CustomerCenterActivity";
				}
				// When signed out this opens the mapped LoginActivity with no extras and no result
				// code, unlike openLogin.
				context.startActivity(new Intent(context, Class.forName(className)));
				((Activity) context).overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
				return true;
			default:
				break;
			}

			
			// Runs after the signin/signup cases so those two are never redirected to login
			// themselves.
			if (needsLogin(context, tempStr.get(0)[1])) {
				DebugLog.info("需要登录");
				// The destination class name is handed to login as "from"; no further routing
				// happens here.
				openLogin(context, className);
				return true;
			}
			
			
			if (name.equals("get_integral")) { // 赢积分
				// Uses the project's ActivityIntent and passes none of the parsed extras.
				context.startActivity(new ActivityIntent(context, Class.forName(className)));
				((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				return true;
			}

			//其他界面
			Intent intent = new Intent(context, Class.forName(className));
			switch (name) {
			case "qrcode":
				//显示扫描二维码
				intent.putExtra("startType", 1);
				break;
			case "seller": //商家分类
				ModelItem model = new ModelItem("OPENTYPE_SELLER");
				// The subtitle is set only when there are exactly two pairs; the event is posted
				// before the screen starts.
				if(tempStr.size() == 2){
					model.setSubtitle(tempStr.get(1)[1]);
				}
				EventBus.getDefault().post(model);
				break;
				case "goods_comment":
					// 商品详情，进入评论
					intent.putExtra("tab_id",2);
					break;
				case "discover":
					// 首页发现
					ModelItem model_discover = new ModelItem("ECJIAMAIN_FIND");
					EventBus.getDefault().post(model_discover);
					break;
				case "main":
					// 首页
					ModelItem model_main = new ModelItem("ECJIAMAIN_MAIN");
					EventBus.getDefault().post(model_main);
					break;
				default:
					break;
			}
			
			// Example: pairs (x, "goods_detail") and ("id", "12") open GoodsDetailActivity with
			// string extra id = "12"; all values are passed as strings.
			if (tempStr.size() > 1) {
				for (int i = 1; i < tempStr.size(); i++) {
					intent.putExtra(tempStr.get(i)[0], tempStr.get(i)[1]);
				}
			}
			
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			// The toast shows the mapped class name, which is null when the route name is unknown.
			new MessageToast(context, "没有找到"+getClassName(tempStr.get(0)[1])).show();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	//推送不带token
	private static void openWebView(Context context, String  url){
		try {
			// A missing webview class is only printed, so openUrl still reports true.
			Intent intent = new Intent(context, Class.forName(getClassName("webview")));
			intent.putExtra("url", url);
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	  	} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	//推送带token
	private static void openWebViewWithToken(Context context, String  url){
		try {
			Intent intent = new Intent(context, Class.forName(getClassName("webview")));
			// Same as openWebView except the url first passes through appendToken.
			intent.putExtra("url", appendToken(context, url));
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	  	} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	//拼接token
	private static String appendToken(Context context, String inputString) {
		// The session id under "sid" in the "userInfo" preferences is preferred, with "shop_token"
		// as the fallback.
		String token = SpUtils.getString(context, "userInfo", "sid");
		if (TextUtils.isEmpty(token)) {
			token = SpUtils.getString(context, "userInfo", "shop_token");
		}
		
		if (TextUtils.isEmpty(token)) {
			// Only the form preceded by "?" is removed; a "&token=token" placeholder would be left
			// unchanged.
			inputString = inputString.replace("?token=token", "");
		} else {
			// Example: ".../page?token=token" with sid "abc" becomes ".../page?token=abc"; every
			// occurrence is replaced.
			inputString = inputString.replace("token=token", "token=" + token);
		}
		
		return inputString;
	}
}
