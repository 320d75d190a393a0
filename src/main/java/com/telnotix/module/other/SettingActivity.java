/*
 * Settings screen. The shop configuration is read from the session once, and its service phone is
 * shown. Taps on the clear-cache, call-service and language rows all go to onClick. A
 * CacheSizeThread is started after cacheHandler, a SettingMessageHandler, has been created; both
 * receive this activity. Clearing asks for confirmation with ClearCacheListener, and calling shows
 * the number in callDialog with CallPhoneListener.
 */
package com.telnotix.module.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ShopConfig;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.TelnoTixTopView;

/**
 * Settings: the cache size and clearing it (with the browse history), calling the shop's service
 * phone, and the language.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	TextView cacheSizeView;
	/**
	 * Assigned before CacheSizeThread starts, so the handler exists whenever the thread runs.
	 */
	Handler cacheHandler;
	MyDialog callDialog;
	/**
	 * May be null when the session holds no shop configuration; onClick checks for that before
	 * calling.
	 */
	ShopConfig config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_setting);
		topView = (TelnoTixTopView) findViewById(R.id.setting_topview);
		topView.setTitleText(R.string.setting_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		config = sessionManager.getShopConfig();
		cacheSizeView = (TextView) findViewById(R.id.setting_cache_size);
		TextView phoneView = (TextView) findViewById(R.id.setting_service_phone);
		// Without a configuration, the phone label keeps whatever the layout gives it.
		if (config != null) {
			phoneView.setText(config.getServicePhone());
		}
		findViewById(R.id.setting_clear_cache).setOnClickListener(this);
		findViewById(R.id.setting_call_service).setOnClickListener(this);
		findViewById(R.id.setting_language).setOnClickListener(this);
		cacheHandler = new SettingMessageHandler(this);
		new CacheSizeThread(this).start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.setting_clear_cache) {
			MyDialog dialog = new MyDialog(this, AppResources.getString(R.string.setting_clear_cache), AppResources.getString(R.string.setting_clear_cache_sure));
			dialog.setStyle(2);
			// Both listeners receive the dialog they belong to.
			dialog.setPositiveListener(new ClearCacheListener(this, dialog));
			dialog.setNegativeListener(new SettingDialogCancelListener(this, dialog));
			dialog.show();
		} else if (v.getId() == R.id.setting_call_service) {
			// With no configuration or an empty phone number, the call row does nothing.
			if (config == null || config.getServicePhone() == null || config.getServicePhone().length() == 0) {
				return;
			}
			// Kept in a field, unlike the clear-cache dialog, and its listeners get only the
			// activity, not the dialog.
			callDialog = new MyDialog(this, AppResources.getString(R.string.setting_call_service), config.getServicePhone());
			callDialog.setStyle(2);
			callDialog.setPositiveListener(new CallPhoneListener(this));
			callDialog.setNegativeListener(new SettingDialogDismissListener(this));
			callDialog.show();
		} else if (v.getId() == R.id.setting_language) {
			startActivity(new Intent(this, LanguageActivity.class));
			// Applies the slide-in transition to the language screen.
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
}
