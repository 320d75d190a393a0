/*
 * Sends device details to the "device/setDeviceinfo" endpoint through the inherited request
 * manager and handles the reply. The constructor reads the session id from the "sk_userInfo"
 * preferences, sets the admin-token cookie type and registers this object with the request
 * manager, and sendDeviceInfo depends on all three. The JSON body holds that session id, device
 * name, OS and type, the given province and city, the stored device token and a fixed "merchant"
 * user type. onResponse parses the reply, reads its "status" object and hands it to
 * notifyResponse.
 */
package com.telnotix.base.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.DeviceInfo;
import com.telnotix.utils.MyHttpUtil;
import com.telnotix.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoRequest extends BaseRequest{
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	
	
	private String endpoint;
	private ResultStatus status;
	private String sessionId;
	
	
	public DeviceInfoRequest(Context context) {
		super(context);
		preferences = context.getSharedPreferences("sk_userInfo", context.MODE_PRIVATE); 
		editor = preferences.edit();
		this.requestManager.setCookieType(MyHttpUtil.CookieType.TELNOTIX_ADMIN_TOKEN);
		this.requestManager.register(this);
		// Read only once, here, so a session id saved after construction is not sent; an empty
		// string is used when the key is absent.
		sessionId = preferences.getString("sid", "");
	}
	
	public void sendDeviceInfo(String province,String city)
	{
		endpoint = "device/setDeviceinfo";
		JSONObject jsonObject = new JSONObject();
		String device_token = SpUtils.getString(context, "deviceInfo", "device_token");
		
		try {
			jsonObject.put("token", sessionId);
			jsonObject.put("device_name", DeviceInfo.getDeviceName());
			jsonObject.put("device_os", DeviceInfo.getDeviceOs());
			jsonObject.put("device_type", DeviceInfo.getDeviceType());
			jsonObject.put("province", province);
			jsonObject.put("city", city);
			jsonObject.put("device_token", device_token);
			jsonObject.put("user_type", "merchant");
		} catch (JSONException e) {
		}
		
		// Responses arrive in onResponse because this object registered itself as a listener
		// in the constructor.
		requestManager.sendRequest(endpoint, jsonObject.toString());
	}
	
	
	@Override
	public void onResponse(String url, String content) 
	{
		super.onResponse(url, content);
		try {
			JSONObject json = new JSONObject(content);
			DebugLog.info("===" + url + "返回===" + json.toString());
			// The dialog is dismissed only after status parsing succeeds; on a parse error
			// onResponseDone is called instead.
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			hideLoading();
			notifyResponse(url, content, status);
			
		} catch (JSONException e) {
			e.printStackTrace();
			DebugLog.info("===" + url + "返回===" + content);
			// A reply that is not valid JSON, or whose status parsing throws JSONException, ends
			// here, and notifyResponse is not called.
			onResponseDone(content);
		}
	}
	
}
