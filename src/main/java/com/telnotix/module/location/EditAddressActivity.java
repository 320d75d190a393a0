/*
 * Loads an existing address by the id from the starting intent, fills the form with it, and saves
 * edits back through AddressRequest. onResult dispatches on the response code: it fills the form,
 * closes after a successful update, or matches a picked city against the shop's regions. The city
 * row and the address pickers return through onActivityResult (codes 102 and 103), setting cityId,
 * the address text and the coordinates. Saving validates the fields in a fixed order before
 * calling updateAddress.
 */
package com.telnotix.module.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressRequest;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

public class EditAddressActivity extends BaseActivity implements AddressResultListener {
	@BindView(R.id.address_address_topview)
	TelnoTixTopView addressAddressTopview;
	@BindView(R.id.tv_address_city)
	TextView tvAddressCity;
	@BindView(R.id.ll_address_city)
	LinearLayout llAddressCity;
	@BindView(R.id.tv_address_address)
	TextView tvAddressAddress;
	@BindView(R.id.ll_address_address)
	LinearLayout llAddressAddress;
	@BindView(R.id.et_address_address)
	EditText etAddressAddress;
	@BindView(R.id.et_address_name)
	EditText etAddressName;
	@BindView(R.id.et_address_phone)
	EditText etAddressPhone;
	@BindView(R.id.btn_address_save)
	Button btnAddressSave;

	/**
	 * Id of the chosen city, set from the loaded address, the city picker's result or a region
	 * match in onResult; it must be non-empty to save.
	 */
	private String cityId;

	private AddressRequest addressManager;
	boolean saving = false;
	private String addressId;
	private ShopRequest cityManager;
	/**
	 * City name from an address pick (request 103), kept so that onResult can match it against the
	 * regions when the shop config arrives.
	 */
	private String pendingCityName;
	private String latitude;
	private String longitude;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_address);
		ButterKnife.bind(this);
		addressId = getIntent().getStringExtra("address_id");
		addressManager = new AddressRequest(this);
		addressManager.addResponseListener(this);
		initTopView();
		addressManager.requestAddressInfo(addressId);
	}

	public void initTopView() {
		addressAddressTopview.setTitleText(R.string.edit_address);
		addressAddressTopview.setLeftType(1);
		addressAddressTopview.setLeftBackImage(R.drawable.header_back_arrow, new EditAddressBackListener(this));
	}

	/**
	 * True only when all five values are non-empty: detail text, cityId, name, phone and picked
	 * address; unlike the save click, it checks no lengths.
	 */
	boolean checkInput() {
		String name = etAddressName.getText().toString();
		String address = tvAddressAddress.getText().toString();
		String code = etAddressAddress.getText().toString();
		String phone = etAddressPhone.getText().toString();
		return !TextUtils.isEmpty(code) && !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(name)
				&& !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address);
	}

	@Override
	public void onResult(String code, String result, ResultStatus resultStatus) {
		// The return stops the checks below from running for update responses; on success,
		// RESULT_OK goes back to the caller and the activity closes.
		if (code == "address/update") {
			if (resultStatus.getSucceed() == 1) {
				MessageToast mToast = new MessageToast(this, AppResources.getString(R.string.address_edit_succeed));
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
				this.setResult(RESULT_OK);
				finish();
			}else {
				MessageToast mToast = new MessageToast(this, resultStatus.getErrorDesc());
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
			}
			return;
		}
		if (code == "address/info") {
			if (resultStatus.getSucceed() == 1) {
				// The coordinates are not shown on screen, but they are kept so that a save
				// without a new pick resends them.
				cityId = addressManager.address.getCity();
				tvAddressAddress.setText(addressManager.address.getAddress());
				etAddressAddress.setText(addressManager.address.getAddress_info());
				tvAddressCity.setText(addressManager.address.getCity_name());
				etAddressName.setText(addressManager.address.getConsignee());
				etAddressPhone.setText(addressManager.address.getMobile());
				latitude = addressManager.address.getLocation().getLatitude();
				longitude = addressManager.address.getLocation().getLongitude();
			}else {
				MessageToast mToast = new MessageToast(this, resultStatus.getErrorDesc());
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
			}
		}

		if (code == "shop/config") {
			if (resultStatus.getSucceed() == 1) {
				String cityName = pendingCityName;
				//找到匹配城市
				for(int i=0;i< cityManager.regions.size();i++){
					if(cityName.contains(cityManager.regions.get(i).getName())){
						cityId = ""+ cityManager.regions.get(i).getCategoryId();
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
		// Request 102 is the city picker; its result supplies both the shown city name and cityId.
		if (requestCode == 102) {
			if (RESULT_OK == resultCode) {
				if(data != null) {
					tvAddressCity.setText(data.getStringExtra("city_name"));
					cityId = data.getStringExtra("city_id");
				}
			}
		}

		if (requestCode == 103) {
			if (RESULT_OK == resultCode) {
				if(data != null) {
					tvAddressAddress.setText(data.getStringExtra("address_name"));
					// A new ShopRequest is made on each address pick; its shop/config response
					// lets onResult turn the picked city name into a cityId.
					cityManager = new ShopRequest(this);
					cityManager.addResponseListener(this);
					cityManager.loadShopConfig();
					pendingCityName = data.getStringExtra("address_city");
					latitude = data.getStringExtra("lat");
					longitude = data.getStringExtra("lng");
				}
			}
		}
	}

	@OnClick({R.id.ll_address_city, R.id.tv_address_address, R.id.iv_address_location, R.id.btn_address_save})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_address_city:
			Intent intent = new Intent(EditAddressActivity.this, ChooseCityActivity.class);
			startActivityForResult(intent, 102);
			break;
		case R.id.tv_address_address:
			String city = tvAddressCity.getText().toString();
			// The address search needs a city first; the current city text is passed along as
			// city_name.
			if (TextUtils.isEmpty(city)) {
				MessageToast mToast = new MessageToast(this, AppResources.getString(R.string.address_city_notnull));
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
			}else {
				Intent intent_POI = new Intent(EditAddressActivity.this, POIActivity.class);
				intent_POI.putExtra("city_name", city);
			    startActivityForResult(intent_POI, 103);
				overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
			}
			break;
		case R.id.iv_address_location:
			// Uses the same request code 103 as the address text, so both results go through one
			// branch in onActivityResult.
			Intent intent_ = new Intent(EditAddressActivity.this, LocationPOIActivity.class);
			startActivityForResult(intent_, 103);
			break;
		case R.id.btn_address_save:
			String name = etAddressName.getText().toString();
			String address = tvAddressAddress.getText().toString();
			String code = etAddressAddress.getText().toString();
			String phone = etAddressPhone.getText().toString();

			String city_notnull = AppResources.getString(R.string.address_city_notnull);//城市不能为空
			String consignee_notnull = AppResources.getString(R.string.address_consignee_notnull);//收货人不能为空
			String mobile_notnull = AppResources.getString(R.string.address_mobile_notnull);//手机号码不能为空
			String address_notnull = AppResources.getString(R.string.address_address_notnull);//收货地址不能为空
			String address_toolong = AppResources.getString(R.string.address_name_toolong);//收货人姓名不能超过20个字
			String mobile_false = AppResources.getString(R.string.address_mobile_false);//您输入的手机号有误，请重新输入

			// Checks run in this order and stop at the first failure with one toast: name, phone,
			// cityId, address or detail, name over 20 characters, phone not 11 characters. For
			// example, a 10-digit phone with all else valid shows only the mobile error.
			if (TextUtils.isEmpty(name)) {
				MessageToast mToast = new MessageToast(this, consignee_notnull);
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
				return;
			}
			if (TextUtils.isEmpty(phone)) {
				MessageToast mToast = new MessageToast(this, mobile_notnull);
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();;
				return;
			}

			if(TextUtils.isEmpty(cityId)){
				MessageToast mToast = new MessageToast(this, city_notnull);
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
				return;
			}

			if (TextUtils.isEmpty(address) || TextUtils.isEmpty(code)) {
				MessageToast mToast = new MessageToast(this, address_notnull);
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();;
				return;
			}

			if (name.length() > 20) {
				MessageToast mToast = new MessageToast(this, address_toolong);
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
				return;
			}
			if (phone.length() != 11) {
				MessageToast mToast = new MessageToast(this, mobile_false);
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
				return;
			}
			saving = true;
			// addressId comes from the starting intent, so the same record is updated; the reply
			// arrives in onResult as address/update.
			addressManager.updateAddress(addressId, name, phone, address, code ,cityId, latitude, longitude);
			break;
		}
	}
}
