/*
 * Lets the user drill down through region levels one list at a time and hands the chosen ids and
 * names back to the caller. onCreate sets up the views and a ShopInfoHandler, registers this
 * activity as its listener and asks for the children of region "0" at level 0. Each "shop/region"
 * reply reaches onResponse, which calls advanceRegionLevel only when the loader's regionId matches
 * the current level. advanceRegionLevel either shows the next list or, when the loader returns no
 * regions, returns RESULT_OK with the collected fields and closes.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ShopInfoHandler;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.adapter.CityAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.meltarix.android.fydj.R;
import com.umeng.message.PushAgent;

public class SK_AddressChooseActivity extends BaseActivity implements ResponseListener {
    TextView titleView;
    ListView addressList;
    private ImageView backButton;
    private TextView cancelView;
    private TextView selectedTitleView;
    TextView selectedAreaView, selectedAreaView1, selectedAreaView2, selectedAreaView3;
    /**
     * Current depth in the region tree. It starts at 0 and goes up by one for each non-empty list
     * shown, so the first list appears at level 1.
     */
    int level = 0;
    private CityAdapter regionAdapter;
    /**
     * Ids and names of the chosen region at each depth, sent back as extras when the selection
     * ends. Any field not set goes back as an empty string.
     */
    String countryId = "", provinceId = "", cityId = "", countyId = "", countryName = "", provinceName = "",
            cityName = "", countyName = "";
    ShopInfoHandler regionLoader;
    CustomProgressDialog loadingDialog;
    String titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_address_b);
        PushAgent.getInstance(this).onAppStart();

        loadingDialog = CustomProgressDialog.create(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Touches outside do not close the loading dialog; onResponse dismisses it once a matching
        // reply arrives.
        loadingDialog.setOnKeyListener(new AddressChooseKeyListener(SK_AddressChooseActivity.this));
        backButton = (ImageView) findViewById(R.id.address_title_back);
        titleView = (TextView) findViewById(R.id.address_title);
        cancelView = (TextView) findViewById(R.id.address_title_cancle);

        selectedTitleView = (TextView) findViewById(R.id.address_choosed_title);

        selectedAreaView = (TextView) findViewById(R.id.address_choosed_area);
        selectedAreaView1 = (TextView) findViewById(R.id.address_choosed_area1);
        selectedAreaView2 = (TextView) findViewById(R.id.address_choosed_area2);
        selectedAreaView3 = (TextView) findViewById(R.id.address_choosed_area3);

        addressList = (ListView) findViewById(R.id.address_list);

        titleText = resources.getString(R.string.sk_customer_address_select_country);
        titleView.setText(titleText);
        selectedTitleView.setText(R.string.sk_customer_address_selected_area);
        selectedAreaView.setText("");
        regionLoader = new ShopInfoHandler(this);
        regionLoader.addListener(this);
        // The root request asks for the children of parent "0" at level 0; the reply is handled in
        // onResponse.
        regionLoader.loadChildRegions("0", level);

        addressList.setOnItemClickListener(new AddressItemClickListener(this));

        backButton.setOnClickListener(new AddressResetClickListener(this));

        cancelView.setOnClickListener(new AddressChooseBackClickListener(this));
    }

    public void advanceRegionLevel() {

        String selectCitiyText = resources.getString(R.string.sk_select_province);
        String selectZoneText = resources.getString(R.string.sk_select_city);
        String selectCountyText = resources.getString(R.string.sk_select_area);
        // An empty child list means the last chosen region has no children, so the selection is
        // finished and returned to the caller.
        if (regionLoader.regions.size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("country_id", countryId);
            intent.putExtra("province_id", provinceId);
            intent.putExtra("city_id", cityId);
            intent.putExtra("county_id", countyId);
            intent.putExtra("country_name", countryName);
            intent.putExtra("province_name", provinceName);
            intent.putExtra("city_name", cityName);
            intent.putExtra("county_name", countyName);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Titles change only at levels 2 to 4. At level 1 the country title from onCreate
            // stays, and deeper levels keep the level-4 title.
            level++;
            if (level == 2) {
                titleView.setText(selectCitiyText);
            } else if (level == 3) {
                titleView.setText(selectZoneText);
            } else if (level == 4) {
                titleView.setText(selectCountyText);
            }
            // The adapter is built once over the loader's regions list, and later levels only call
            // notifyDataSetChanged. New rows therefore appear only if the loader refills that same
            // list object.
            if (regionAdapter == null) {
                regionAdapter = new CityAdapter(this, regionLoader.regions);
                addressList.setAdapter(regionAdapter);
            } else {
                regionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void finish() {
        // Every close, including the one after a result is set, plays the push-up transition.
        super.finish();
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    @Override
    public void onResponse(String url, String rawData, ApiResult result) {
        if ("shop/region".equals(url)) {

            if (result.getSucceed() == 1) {
                // A reply is handled only when the loader's regionId equals the current level. A
                // reply that does not match the shown level leaves the list and the dialog
                // untouched.
                if (level == regionLoader.regionId) {
                    advanceRegionLevel();
                    loadingDialog.dismiss();
                    addressList.setEnabled(true);
                }

            } else if (result.getSucceed() == 0) {
                // On failure the level is not advanced; the list is re-enabled and a network error
                // toast is shown.
                if (level == regionLoader.regionId) {
                    loadingDialog.dismiss();
                    addressList.setEnabled(true);
                    MessageToast messageDialog = new MessageToast(SK_AddressChooseActivity.this,
                            resources.getString(R.string.sk_error_network));
                    messageDialog.show();
                }
            }
        }
    }
}
