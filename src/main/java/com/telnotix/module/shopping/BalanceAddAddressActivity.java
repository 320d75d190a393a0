/*
 * Collects a new delivery address (city, picked address, detail text, consignee name and phone)
 * and submits it through the address controller. On start it prefills the address and coordinates
 * from a stored POI address, or from a stored location address if there is none, and requests the
 * shop config so the city name can be matched to a region id. Picker screens return through
 * onActivityResult: code 102 for the city and 103 for the address, from either the POI search or
 * the map. Server replies arrive in onResult in a chain: a successful add requests the new
 * address's info for this merchant, and a successful info reply returns to the caller and
 * finishes.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressRequest;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.location.ChooseCityActivity;
import com.telnotix.module.location.LocationPOIActivity;
import com.telnotix.module.location.POIActivity;
import com.meltarix.android.fydj.R;
import com.telnotix.utils.SpUtils;

/**
 * 添加新的收货地址
 */
public class BalanceAddAddressActivity extends BaseActivity implements AddressResultListener {

    /**
     * The view fields are filled by the ViewBinder when ButterKnife.bind runs in onCreate, and
     * they are set back to null on unbind.
     */
    @BindView(R.id.address_address_topview)
    TelnoTixTopView addressAddressTopview;
    @BindView(R.id.tv_address_city)
    TextView tvAddressCity;
    @BindView(R.id.ll_address_city)
    LinearLayout llAddressCity;
    @BindView(R.id.tv_address_address)
    TextView tvAddressAddress;
    @BindView(R.id.iv_address_location)
    ImageView ivAddressLocation;
    @BindView(R.id.et_address_address)
    EditText etAddressAddress;
    @BindView(R.id.et_address_name)
    EditText etAddressName;
    @BindView(R.id.et_address_phone)
    EditText etAddressPhone;
    @BindView(R.id.btn_address_save)
    Button btnAddressSave;

    /**
     * Read from SpUtils under the "location" group; when both are present the POI address wins.
     */
    private ADDRESS poiAddress;
    private ADDRESS locationAddress;
    private ShopRequest cityListController;
    private AddressRequest addressController;

    /**
     * The coordinates come from the stored address or from a code 103 result and are sent with the
     * save request. They stay null if neither source provided them.
     */
    private String latitude;
    private String longitude;
    private String cityName;
    /**
     * Set by a shop/config region match or by the city picker; save is refused while it is empty.
     */
    private String cityId;
    /**
     * Taken from the "merchant_id" extra and used only for the address/info request after a
     * successful add.
     */
    private String merchantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_address);
        ButterKnife.bind(this);
        merchantId = getIntent().getStringExtra("merchant_id");
        addressController = new AddressRequest(BalanceAddAddressActivity.this);
        addressController.addResponseListener(this);
        initViews();
    }

    private void initViews() {
        addressAddressTopview.setTitleText(R.string.add_address);
        addressAddressTopview.setLeftType(1);
        addressAddressTopview.setLeftBackImage(R.drawable.header_back_arrow, new BalanceAddAddressBackClickListener(BalanceAddAddressActivity.this));
        cityListController = new ShopRequest(BalanceAddAddressActivity.this);
        // This registration routes the shop/config reply into onResult, where it sets cityId.
        cityListController.addResponseListener(this);

        locationAddress = (ADDRESS) SpUtils.getObject(BalanceAddAddressActivity.this, "location", "address");
        poiAddress = (ADDRESS) SpUtils.getObject(BalanceAddAddressActivity.this, "location", "poi_address");
        // The two branches differ only in their source, so a POI address overrides the device
        // location.
        if (poiAddress != null) {
            tvAddressAddress.setText(poiAddress.getAddress());
            latitude = poiAddress.getLocation().getLatitude();
            longitude = poiAddress.getLocation().getLongitude();
            cityName = poiAddress.getCity_name();
            // A trailing 市 is dropped before region matching; for example, a three-character name
            // ending in 市 becomes its first two characters.
            if (cityName.endsWith("市")) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
            // The matching happens when the shop/config reply arrives in onResult; until then no
            // city is shown and cityId is empty.
            cityListController.loadShopConfig();
        } else if (locationAddress != null) {
            tvAddressAddress.setText(locationAddress.getAddress());
            latitude = locationAddress.getLocation().getLatitude();
            longitude = locationAddress.getLocation().getLongitude();
            cityName = locationAddress.getCity_name();
            if (cityName.endsWith("市")) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
            cityListController.loadShopConfig();
        }
    }

    @OnClick({R.id.ll_address_city, R.id.tv_address_address, R.id.iv_address_location, R.id.btn_address_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address_city: //选择城市
                Intent intent = new Intent(BalanceAddAddressActivity.this, ChooseCityActivity.class);
                // Code 102 is handled in onActivityResult, which takes both the city name and
                // cityId from the result.
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_address_address: //选择具体地址
                // This local shadows the field and reads the displayed city, which is filled only
                // after a region match or a city pick.
                String cityName = tvAddressCity.getText().toString();
                if (!TextUtils.isEmpty(cityName)) {
                    Intent addressintt = new Intent(BalanceAddAddressActivity.this, POIActivity.class);
                    addressintt.putExtra("city_name", cityName);
                    // The map location entry below also uses 103, so both pickers' results go
                    // through the same branch in onActivityResult.
                    startActivityForResult(addressintt, 103);
                    overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                } else {
                    MessageToast messageToast = new MessageToast(BalanceAddAddressActivity.this, AppResources.getString(R.string.address_city_notnull));
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();
                }
                break;
            case R.id.iv_address_location: // 地图定位
                Intent i = new Intent(BalanceAddAddressActivity.this, LocationPOIActivity.class);
                startActivityForResult(i, 103);
                break;
            // The checks run in order and stop at the first failure, so only one toast appears per
            // tap.
            case R.id.btn_address_save: // 保存
                String consignee = etAddressName.getText().toString();
                String address = tvAddressAddress.getText().toString();
                String addressDetail = etAddressAddress.getText().toString();
                String mobile = etAddressPhone.getText().toString();

                //提示语
                String addressCityNOTNULL = AppResources.getString(R.string.address_city_notnull);
                String addressConsigneeNOTNULL = AppResources.getString(R.string.address_consignee_notnull);
                String addressMobileNOTNULL = AppResources.getString(R.string.address_mobile_notnull);
                String addressAddressNOTNULL = AppResources.getString(R.string.address_address_notnull);
                String addressNameTOOLONG = AppResources.getString(R.string.address_name_toolong);
                String addressMobileFALSE = AppResources.getString(R.string.address_mobile_false);

                //非空判断
                if (TextUtils.isEmpty(consignee)) {
                    MessageToast messageToast = new MessageToast(BalanceAddAddressActivity.this, addressConsigneeNOTNULL);
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    MessageToast messageToast = new MessageToast(BalanceAddAddressActivity.this, addressMobileNOTNULL);
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();
                    return;
                }
                // The check uses cityId, not the displayed text, so a city counts only once it has
                // been matched or picked.
                if (TextUtils.isEmpty(cityId)) {
                    MessageToast messageToast = new MessageToast(BalanceAddAddressActivity.this, addressCityNOTNULL);
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();
                    return;
                }
                // The picked address and the typed detail text are both required.
                if (TextUtils.isEmpty(address) || TextUtils.isEmpty(addressDetail)) {
                    MessageToast messageToast = new MessageToast(BalanceAddAddressActivity.this, addressAddressNOTNULL);
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();
                    return;
                }
                //长度判断
                if (consignee.length() > 20) {
                    MessageToast messageToast = new MessageToast(BalanceAddAddressActivity.this, addressNameTOOLONG);
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();
                    return;
                }
                // Only the length is checked: a 10- or 12-character entry is rejected and an
                // 11-character one passes.
                if (mobile.length() != 11) {
                    MessageToast messageToast = new MessageToast(BalanceAddAddressActivity.this, addressMobileFALSE);
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();
                    return;
                }
                //请求地址添加接口
                addressController.addAddress(consignee, mobile, address, addressDetail, cityId, latitude, longitude);
                break;
        }
    }

    @Override
    public void onResult(String URL, String isSuccess, ResultStatus resultStatus) {
        if (URL == "address/add") {
            if (resultStatus.getSucceed() == 1) {
                // 成功获取到地址id并返回，请求地址详情，判定地址是否在配送区域
                addressController.requestSellerAddressInfo(addressController.addressId, merchantId);
            } else {
                MessageToast messageToast = new MessageToast(BalanceAddAddressActivity.this, resultStatus.getErrorDesc());
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            }
        } else if (URL == "address/info") {
            if (resultStatus.getSucceed() == 1) {
                MessageToast messageToast = new MessageToast(BalanceAddAddressActivity.this, AppResources.getString(R.string.address_add_succeed));
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                // When the info reply carries an address, its local value goes back under "local";
                // the manage screen reads it with getIntExtra, default 0, and shows a too-far
                // toast when it is 0. Without an address the result has no data and no toast is
                // shown.
                if (addressController.address != null) {
                    Intent i = new Intent();
                    i.putExtra("local", addressController.address.getLocal());
                    setResult(RESULT_OK, i);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            } else {
                // On failure the screen stays open and shows the server's error text.
                MessageToast messageToast = new MessageToast(BalanceAddAddressActivity.this, resultStatus.getErrorDesc());
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            }
        } else if (URL == "shop/config") {
            if (resultStatus.getSucceed() == 1) {
                // The first region whose name is contained in cityName wins: it sets cityId and
                // shows the city. If nothing matches, the city stays empty and save is blocked
                // until a city is picked.
                for (int i = 0; i < cityListController.regions.size(); i++) {
                    if (cityName.contains(cityListController.regions.get(i).getName())) {
                        cityId = cityListController.regions.get(i).getCategoryId() + "";
                        tvAddressCity.setText(cityName);
                        return;
                    }
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city pick replaces both the displayed name and cityId, overriding any earlier region
        // match.
        if (requestCode == 102 && RESULT_OK == resultCode) {
            if (data != null) {
                String cityName = data.getStringExtra("city_name");
                cityId = data.getStringExtra("city_id");
                tvAddressCity.setText(cityName);
            }
        } else if (requestCode == 103 && RESULT_OK == resultCode) {
            // An address result with no data is ignored and leaves the previous address and
            // coordinates unchanged.
            if (data == null) {
                return;
            } else {
                tvAddressAddress.setText(data.getStringExtra("address_name"));
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
            }
        }
    }

}
