/*
 * Collects a new address, made of a city, a picked address line, a detail line, a consignee and a
 * phone number, checks it and submits it through AddressRequest. Outcomes are reported with
 * centred toasts. City and coordinates come from a saved object when the activity is opened with
 * the fromDialog extra, or later from the city chooser or address picker results in
 * onActivityResult. The dialog path and each picker result load the shop config so onResult can
 * match the city name against its regions and derive cityId. On the dialog path a successful add
 * first reloads the address list and stores its first entry before the screen closes.
 */
package com.telnotix.module.location;

import android.app.Activity;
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
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

public class AddAddressActivity extends BaseActivity implements AddressResultListener {
    /**
     * Sends the add and list requests; onCreate registers this activity as its listener, so every
     * result arrives in onResult.
     */
    private AddressRequest addressRequest;

    /**
     * 选中的城市ID
     */
    private String cityId;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 经度
     */
    private String longitude;


    /**
     * Set only on the fromDialog path, from the object SpUtils returns for "location" and
     * "poi_address"; it stays null if nothing was saved.
     */
    private ADDRESS address;
    /**
     * A new request is created for each config load, with this activity added as its listener each
     * time. onResult reads its regions after shop/config succeeds.
     */
    private ShopRequest cityRequest;
    /**
     * The city name that the fromDialog branch of the shop/config handler matches against regions.
     */
    private String cityName;
    /**
     * City from the last address picker result; the non-dialog branch of the shop/config handler
     * matches against it.
     */
    private String city;
    /**
     * Read once from the launching intent. It decides both the initial prefill and whether a
     * successful add closes the screen at once or reloads the list first.
     */
    private boolean fromDialog = false;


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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_address);
        // Binding must follow setContentView so that the bound views exist in the layout.
        ButterKnife.bind(this);
        fromDialog = getIntent().getBooleanExtra("fromDialog", false);
        addressRequest = new AddressRequest(AddAddressActivity.this);
        // The listener is added before initViews or any click can send a request, so no result is
        // missed.
        addressRequest.addResponseListener(this);
        initViews();
    }

    private void initViews() {
        addressAddressTopview.setTitleText(R.string.add_address);
        addressAddressTopview.setLeftType(1);
        addressAddressTopview.setLeftBackImage(R.drawable.header_back_arrow, new TelnoTixTopView.TelnoTixTopViewClickListener() {
            @Override
            public void onTopViewClick(int i) {
                finish();
            }
        });
        //从对话框进入
        if (fromDialog) {
            // If no object was saved, the address text stays empty and latitude, longitude and
            // cityName stay null.
            address = (ADDRESS) SpUtils.getObject(this, "location", "poi_address");
            if (address != null) {
                tvAddressAddress.setText(address.getAddress());
                latitude = address.getLocation().getLatitude();
                longitude = address.getLocation().getLongitude();
                cityName = address.getCity_name();
                AppLogger.error("===sitystr===" + cityName);
            }
            // The config load runs even when no saved object exists. In that case cityName is null
            // and the region match in onResult skips every region.
            cityRequest = new ShopRequest(AddAddressActivity.this);
            cityRequest.addResponseListener(this);
            cityRequest.loadShopConfig();
        }
    }

    @Override
    public void onResult(String tag, String errorDesc, ResultStatus resultStatus) {
        // 添加地址
        if (tag == "address/add") {
            // A succeed value of 1 counts as success; any other value shows the status's error
            // text in a toast.
            if (1 == resultStatus.getSucceed()) {
                // On the dialog path the screen stays open until the list reload succeeds, so the
                // first listed address can be stored before finishing.
                if (fromDialog) {
                    addressRequest.requestAddressList();
                } else {
                    MessageToast toast = new MessageToast(AddAddressActivity.this, AppResources.getString(R.string.address_add_succeed));
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } else {
                MessageToast toast = new MessageToast(AddAddressActivity.this, resultStatus.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else if (tag == "shop/config") {
            if (1 == resultStatus.getSucceed()) {
                if (fromDialog) {
                    // Takes the first region whose name occurs inside the city name. For example,
                    // a region named "Springfield" matches the city name "Springfield City", and
                    // cityId becomes that region's category id as a string. With no match, cityId
                    // and the city text keep their previous values.
                    for (int i = 0; i < cityRequest.regions.size(); i++) {
                        if (cityName != null && cityName.contains(cityRequest.regions.get(i).getName())) {
                            cityId = cityRequest.regions.get(i).getCategoryId() + "";
                            tvAddressCity.setText(cityName);
                            break;
                        }
                    }
                } else {
                    // This local name shadows the field, so this branch matches against city, the
                    // value from the last picker result.
                    String cityName = city;
                    for (int i = 0; i < cityRequest.regions.size(); i++) {
                        if (cityName.contains(cityRequest.regions.get(i).getName())) {
                            cityId = cityRequest.regions.get(i).getCategoryId() + "";
                            tvAddressCity.setText(cityName);
                            break;
                        }
                    }
                }
            }
        } else if (tag == "address/list") {
            if (1 == resultStatus.getSucceed()) {
                // Stores the first listed address under "location" and "address". If the list is
                // empty nothing is stored, no toast appears and the screen stays open.
                if (addressRequest.addressList.size() > 0) {
                    SpUtils.putObject(this, "location", "address", addressRequest.addressList.get(0));
                    MessageToast toast = new MessageToast(AddAddressActivity.this, AppResources.getString(R.string.address_add_succeed));
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } else {
                MessageToast toast = new MessageToast(AddAddressActivity.this, resultStatus.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    @OnClick({R.id.ll_address_city, R.id.tv_address_address, R.id.iv_address_location, R.id.btn_address_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address_city:
                //选择城市
                Intent intent = new Intent(AddAddressActivity.this, ChooseCityActivity.class);
                // Request code 102 marks the city chooser, whose result supplies city_name and
                // city_id.
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_address_address:
                //进入根据城市及信息来查询地址
                String cityStr = tvAddressCity.getText().toString();
                // The address picker is given the displayed city, so it opens only once the city
                // field shows text.
                if (!TextUtils.isEmpty(cityStr)) {
                    Intent poiIntent = new Intent(AddAddressActivity.this, POIActivity.class);
                    poiIntent.putExtra("city_name", cityStr);
                    startActivityForResult(poiIntent, 103);
                    overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                } else {
                    MessageToast toast = new MessageToast(AddAddressActivity.this, AppResources.getString(R.string.address_city_notnull));
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.iv_address_location:
                //进入定位

                Intent intentLocation = new Intent(AddAddressActivity.this, LocationPOIActivity.class);

                // This shares request code 103 with the address picker, so both return through the
                // same branch of onActivityResult and are read with the same extras.
                startActivityForResult(intentLocation, 103);
                break;
            case R.id.btn_address_save:
                //保存地址
                String consignee = etAddressName.getText().toString();
                String addressStr = tvAddressAddress.getText().toString();
                String address = etAddressAddress.getText().toString();
                String mobile = etAddressPhone.getText().toString();
                String city_notnull = AppResources.getString(R.string.address_city_notnull);
                String consignee_notnull = AppResources.getString(R.string.address_consignee_notnull);
                String mobile_notnull = AppResources.getString(R.string.address_mobile_notnull);
                String address_notnull = AppResources.getString(R.string.address_address_notnull);
                String address_toolong = AppResources.getString(R.string.address_name_toolong);
                String address_mobile_false = AppResources.getString(R.string.address_mobile_false);

                if (TextUtils.isEmpty(consignee)) {
                    MessageToast toast = new MessageToast(AddAddressActivity.this, consignee_notnull);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (TextUtils.isEmpty(mobile)) {
                    MessageToast toast = new MessageToast(AddAddressActivity.this, mobile_notnull);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (TextUtils.isEmpty(cityId)) {
                    MessageToast toast = new MessageToast(AddAddressActivity.this, city_notnull);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (TextUtils.isEmpty(addressStr) || TextUtils.isEmpty(address)) {
                    MessageToast toast = new MessageToast(AddAddressActivity.this, address_notnull);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (consignee.length() > 20) {
                    MessageToast toast = new MessageToast(AddAddressActivity.this, address_toolong);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (mobile.length() != 11) {
                    MessageToast toast = new MessageToast(AddAddressActivity.this, address_mobile_false);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    //执行保存
                    addressRequest.addAddress(consignee, mobile, addressStr, address, cityId, latitude, longitude);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored even when the result is OK.
        if (requestCode == 102 && RESULT_OK == resultCode) {
            if (data != null) {
                tvAddressCity.setText(data.getStringExtra("city_name"));
                cityId = data.getStringExtra("city_id");
            }
        } else if (requestCode == 103 && RESULT_OK == resultCode) {//进入定位界面的返回
            if (data != null) {
                // Each address pick starts a new config load so that cityId is derived again from
                // the picked city through the region match in onResult.
                tvAddressAddress.setText(data.getStringExtra("address_name"));
                cityRequest = new ShopRequest(AddAddressActivity.this);
                cityRequest.addResponseListener(this);
                cityRequest.loadShopConfig();
                city = data.getStringExtra("address_city");
                // This is copied into cityName because the shop/config handler reads cityName
                // instead of city when fromDialog is set.
                cityName = city;
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
            }
        }
    }


}
