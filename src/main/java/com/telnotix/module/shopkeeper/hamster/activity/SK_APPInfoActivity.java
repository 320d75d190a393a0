/*
 * Shows the about screen: a title made from two strings, the app's version name and code read from
 * PackageManager, and a back button handled by AppInfoCloseListener.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

public class SK_APPInfoActivity extends BaseActivity {

    private ImageView backButton;
    private TextView versionView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_appinfo);

        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.top_view_text);
        versionView = (TextView) findViewById(R.id.tv_version);

        // The two strings are joined with no separator between them.
        titleView.setText(resources.getText(R.string.sk_about).toString() + resources.getText(R.string.sk_app_name).toString());

        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The version name follows the app name directly, and the version code goes on a second
        // line; for example, name "A", version "1.2" and code 12 show as "A1.2" then "12".
        versionView.setText(resources.getText(R.string.sk_app_name).toString() + info.versionName + "\n" +  info.versionCode);

        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(new AppInfoCloseListener(this));
    }
}
