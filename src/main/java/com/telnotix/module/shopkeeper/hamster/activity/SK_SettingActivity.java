/*
 * Starts SettingCacheSizeThread at creation to fill the cache-size label, with SettingTextHandler
 * built beforehand. Clearing the cache and signing out each open a ConfirmDialog whose buttons get
 * listener classes built with this activity. About opens SK_APPInfoActivity directly.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.meltarix.android.fydj.R;

/**
 * Settings of the shopkeeper app: the cache size and clearing it, about, and signing out (which
 * also drops the lock state in the "LockInfo" prefs).
 */
public class SK_SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Reassigned each time a dialog opens, so it holds only the most recent one.
     */
    ConfirmDialog settingDialog;
    TextView cacheSizeText;
    SettingTextHandler cacheHandler;
    /**
     * Editor on "LockInfo", kept for the lock-state change made on sign-out.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_setting);
        editor = getSharedPreferences("LockInfo", 0).edit();
        // Created before the size thread below is started with this activity.
        cacheHandler = new SettingTextHandler(this);

        ((TextView) findViewById(R.id.top_view_text)).setText(R.string.sk_setting_title);
        ImageView backView = (ImageView) findViewById(R.id.top_view_back);
        backView.setOnClickListener(this);
        cacheSizeText = (TextView) findViewById(R.id.tv_cache_size);
        findViewById(R.id.ll_setting_clear_cache).setOnClickListener(this);
        findViewById(R.id.ll_setting_about).setOnClickListener(this);
        findViewById(R.id.ll_setting_logout).setOnClickListener(this);

        // The cache size is worked out on a separate thread rather than in onCreate.
        new SettingCacheSizeThread(this).start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_view_back) {
            finish();
        } else if (id == R.id.ll_setting_clear_cache) {
            settingDialog = new ConfirmDialog(this, resources.getString(R.string.sk_tip),
                    resources.getString(R.string.sk_setting_clear_cache_tips));
            settingDialog.show();
            // The cache dialog's cancel uses SettingDialogDismissListener, a different class from
            // the sign-out dialog's SettingDismissListener.
            settingDialog.cancelButton.setOnClickListener(new SettingDialogDismissListener(this));
            settingDialog.confirmButton.setOnClickListener(new SettingClearCacheListener(this));
        } else if (id == R.id.ll_setting_about) {
            // Opened on top of settings without a dialog and without finishing this screen.
            startActivity(new Intent(this, SK_APPInfoActivity.class));
        } else if (id == R.id.ll_setting_logout) {
            settingDialog = new ConfirmDialog(this, resources.getString(R.string.sk_tip),
                    resources.getString(R.string.sk_setting_logout_tips));
            settingDialog.show();
            // Sign-out has its own pair of listeners; cancelling only closes the dialog.
            settingDialog.cancelButton.setOnClickListener(new SettingDismissListener(this));
            settingDialog.confirmButton.setOnClickListener(new SettingLogoutListener(this));
        }
    }
}
