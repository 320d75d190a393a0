/*
 * Base for shop screen fragments: onCreate caches the host activity, application and resources,
 * and each activity launch from here plays the push-right animations on that host.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;

public class BaseShopFragment extends Fragment {

    /**
     * Null until onCreate runs, so the launch overrides below depend on it.
     */
    public ShopGoodsFragmentActivity shopGoodsActivity;
    public TelnoTixApplication application;
    public Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ShopGoodsFragmentActivity; any other host throws ClassCastException
        // here.
        shopGoodsActivity = (ShopGoodsFragmentActivity) getActivity();
        application = (TelnoTixApplication) shopGoodsActivity.getApplication();
        resources = shopGoodsActivity.getResources();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // This comes after super so the override applies to the launch just requested.
        shopGoodsActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        shopGoodsActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}
