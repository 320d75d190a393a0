/*
 * Base for the request classes: the constructor builds an HTTP client and a loading dialog, opens
 * the private "sk_userInfo" preferences, reads the saved session token and makes sure the shared
 * device info is filled. A subclass registers itself with the client and sends requests. Its
 * onResponse parses the reply, then calls closeDialog and notifyListeners so each registered
 * ResponseListener receives the tag, the raw body and the parsed status.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.consts.ShopResources;
import com.telnotix.module.shopkeeper.hamster.base.BaseModel;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shopkeeper.util.DeviceId;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class BaseRequest implements ResponseListener2, BaseModel {

	/**
	 * Registered listeners in the order they were added; addListener keeps each one at most once.
	 */
	protected ArrayList<ResponseListener> listeners = new ArrayList<>();

	public com.telnotix.module.shopkeeper.util.HttpRequester apiClient;

	protected Context context;

	protected SharedPreferences preferences;

	public SharedPreferences.Editor preferencesEditor;

	public com.telnotix.expand.common.CustomProgressDialog loadingDialog;

	public Resources resources;

	public String token;

	public com.telnotix.module.shopkeeper.hamster.model.DeviceInfo deviceInfo;

	public BaseRequest(Context context) {
		this.context = context;
		resources = ShopResources.getResources(context);

		apiClient = new com.telnotix.module.shopkeeper.util.HttpRequester(); // 网络请求封装类
		loadingDialog = com.telnotix.expand.common.CustomProgressDialog.create(context); // 加载框
		loadingDialog.setMessage(resources.getString(R.string.loading));

		preferences = context.getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		// The token is read only once, here, and is an empty string when nothing is saved; later
		// changes to the stored value reach this object only if token is set again.
		token = preferences.getString("sid", "");//读取用户会话id
		deviceInfo = com.telnotix.module.shopkeeper.hamster.model.DeviceInfo.getInstance();

		// Device info is a shared instance; when any one of its three fields is empty, all three
		// are overwritten.
		if (TextUtils.isEmpty(deviceInfo.getUdid()) || TextUtils.isEmpty(deviceInfo.getPlatform())
				|| TextUtils.isEmpty(deviceInfo.getClientCode())) {
			deviceInfo.setUdid(DeviceId.getUdid(this.context));
			deviceInfo.setPlatform("android");
			deviceInfo.setClientCode("6001");
		}

	}

	/**
	 * 数据获取失败时，调用该方法弹出提示框
	 */
	public void showDataLostError(String content) {

		// Closes the loading dialog before showing a fixed, centered message.
		closeDialog();

		MessageToast messageDialog = new MessageToast(context, "数据好像走丢了呢");
		messageDialog.setGravity(Gravity.CENTER, 0, 0);
		messageDialog.show();

	}

	/**
	 * 关闭加载框
	 */
	public void closeDialog() {

		AppLogger.error("===closeDialog===");

		try {
			// The isShowing check and the try block make repeated calls harmless; an exception
			// from dismiss is printed, not thrown.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	@Override
	public void onResponse(String tag, String response) {

	}

	@Override
	public void addListener(ResponseListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	@Override
	public void onDetach() {
	}

	public void notifyListeners(String tag, String response, ApiResult apiStatus) {
		for (ResponseListener listener : listeners) {
			listener.onResponse(tag, response, apiStatus);
		}
	}

}
