/*
 * Shows a merchant's earlier settle-in application so that it can be edited and resubmitted. On
 * creation it reads the mobile number and validate code from the intent and requests shop
 * categories. The category response triggers a pre-audit request, and the pre-audit response fills
 * the form. Pickers for category, settle type, area and map position return through
 * onActivityResult and update the ids and texts kept in fields. The submit button validates those
 * fields and sends the resubmission. On success it opens the schedule screen and closes this one.
 */
package com.telnotix.module.sign;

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

import com.telnotix.base.BaseActivity2;
import com.telnotix.base.model.CategoryNode;
import com.telnotix.base.model.LOCATION;
import com.telnotix.base.model.MERCHANT_PROCESS_INFO;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.base.request.MerchantRequest;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 重新提交入驻申请资料页面
 */
public class SettleInResignupActivity extends BaseActivity2 implements AddressResultListener {

    /**
     * These are filled by the generated binder during ButterKnife.bind in onCreate, which is why
     * they are not private.
     */
    @BindView(R.id.settle_in_topview) TelnoTixTopView settleInTopview;
    @BindView(R.id.et_real_name) EditText etRealName;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_shop_name) EditText etShopName;
    @BindView(R.id.btn_settle_in) Button btnSettleIn;
    @BindView(R.id.tv_shop_type) TextView tvShopType;
    @BindView(R.id.ll_shop_type) LinearLayout llShopType;
    @BindView(R.id.tv_settle_type) TextView tvSettleType;
    @BindView(R.id.ll_settle_type) LinearLayout llSettleType;
    @BindView(R.id.tv_settle_area) TextView tvSettleArea;
    @BindView(R.id.ll_shop_area) LinearLayout llShopArea;
    @BindView(R.id.et_address_detail) EditText etAddressDetail;
    @BindView(R.id.tv_get_location) TextView tvGetLocation;

    //入驻申请请求
    private MerchantRequest presenter;
    //店铺分类请求
    private MerchantHomeManager categoryPresenter;

    //入驻流程信息
    private String realName;
    /**
     * These hold the form values between reading the views and submitting. The values from
     * pre-audit are later overwritten by the edited text.
     */
    private String email;
    private String mobile;
    private String shopName;
    String addressDetail;
    private String remark;
    private String validateCode;

    //下拉滚轮省市信息
    private int provinceId;
    /**
     * Zero means not yet chosen. submit refuses to send while any of the three is zero.
     */
    private int cityId;
    private int districtId;
    private String provinceName;
    private String cityName;
    private String districtName;

    //地理位置信息
    LOCATION location = new LOCATION();
    /**
     * This starts as an empty object so that submit's coordinate check has something to read
     * before pre-audit or the map picker supplies one.
     */
    String locatedAddress;

    //上次选择的地区文字
    private String lastSettleArea;


    //店铺分类，结算类型
    private int shopCategoryId;
    /**
     * A shop category id of zero means no category. The settle type id is 1 or 2, matching the
     * first or second label in settleTypes, which are the labels offered by the settle type
     * picker.
     */
    private int settleTypeId;
    private String[] settleTypes = {"个人入驻", "企业入驻"};

    //地理位置位置
    private String longitude;
    private String latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.act_settle_in_resignup);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        validateCode = intent.getStringExtra("SETTLE_SCHEDULE_VALIDATE_CODE");
        mobile = intent.getStringExtra("SETTLE_SCHEDULE_MOBILE");
        remark = intent.getStringExtra("SETTLE_SCHEDULE_REMARK");
        presenter = new MerchantRequest(this);
        // This activity listens to both presenters, so every response arrives in onResult and is
        // told apart by tag.
        presenter.addResponseListener(this);
        categoryPresenter = new MerchantHomeManager(this);
        categoryPresenter.addResponseListener(this);
        initView();
        // Only categories are requested here. The pre-audit request is sent from onResult once the
        // category response arrives, so the category list is loaded before the form is filled.
        categoryPresenter.requestCategories();

    }

    private void initView() {
        settleInTopview.setTitleText(R.string.settle_in_schedule_resignup);
        settleInTopview.setLeftType(1);
        // Left type 1 with a back arrow, whose click goes to SettleInResignupFinishListener bound
        // to this activity.
        settleInTopview.setLeftBackImage(R.drawable.header_back_arrow, new SettleInResignupFinishListener(this));
        tvGetLocation.getPaint().setAntiAlias(true);
        // 下划线 + 抗锯齿
        tvGetLocation.getPaint().setFlags(9);

        //监听详细地址变化
        etAddressDetail.addTextChangedListener(new AddressDetailWatcher(this));

    }

    @Override
    public void onResult(String tag, String message, ResultStatus status) {
        // Responses are dispatched by request tag. The category tag chains into pre-audit, and the
        // pre-audit tag fills the form.
        if (tag == "admin/merchant/resignup") {
            if (status.getSucceed() == 1) {
                Intent intent = new Intent(SettleInResignupActivity.this, SettleInScheduleActivity.class);
                intent.putExtra("isFirst", true);
                Bundle bundle = new Bundle();
                // The address sent on is the trimmed area text joined directly to the detail. For
                // example, "P C D" and "Road 5" give "P CRoad 5" with no separator.
                bundle.putSerializable("SETTLE_SCHEDULE_PROCESS_INFO", new MERCHANT_PROCESS_INFO(realName, email, mobile, shopName, tvShopType.getText().toString(), tvSettleArea.getText().toString().trim() + addressDetail));
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                // The transition override comes after finish, so it applies to this screen's exit.
                SettleInResignupActivity.this.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
            } else {
                MessageToast mToast = new MessageToast(SettleInResignupActivity.this, status.getErrorDesc());
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        } else if (tag == "seller/category") {
            // The category response is handled whatever its status, so pre-audit is still
            // requested if loading categories failed.
            presenter.preAudit(mobile, validateCode);
        } else if (tag == "admin/merchant/preaudit") {
            if (status.getSucceed() == 1) {
                // presenter.settleInInfo holds the application returned by pre-audit. Every form
                // field and id is copied from it.
                realName = presenter.settleInInfo.getResponsible_person();
                email = presenter.settleInInfo.getEmail();
                shopName = presenter.settleInInfo.getSeller_name();
                shopCategoryId = PriceUtils.toInt(presenter.settleInInfo.getSeller_category());
                settleTypeId = presenter.settleInInfo.getValidate_type();
                provinceId = presenter.settleInInfo.getProvince();
                cityId = presenter.settleInInfo.getCity();
                districtId = presenter.settleInInfo.getDistrict();
                addressDetail = presenter.settleInInfo.getAddress();
                location = presenter.settleInInfo.getLocation();
                // Both the coordinate strings and the location object are taken from pre-audit, so
                // submit's coordinate check passes without opening the map.
                longitude = location.getLongitude();
                latitude = location.getLatitude();

                etRealName.setText(realName);
                etEmail.setText(email);
                etShopName.setText(shopName);
                etAddressDetail.setText(addressDetail);
                tvGetLocation.setText(resources.getString(R.string.longtitude) + longitude + ";" + resources.getString(R.string.latitude) + latitude);

                //入驻类型
                switch (settleTypeId) {
                    case 1:
                        tvSettleType.setText("个人入驻");
                        break;
                    case 2:
                        tvSettleType.setText("企业入驻");
                        break;
                }
                // This is a linear search for the category whose id equals the stored one. If none
                // matches, the shop type text is left unset while shopCategoryId keeps the value.
                if (categoryPresenter.categories.size() > 0) {
                    for (int i = 0; i < categoryPresenter.categories.size(); i++) {
                        if (categoryPresenter.categories.get(i).getId() == shopCategoryId) {
                            tvShopType.setText(categoryPresenter.categories.get(i).getName());
                            break;
                        }
                    }
                }
                // The region list is a JSON array kept in the userInfo preferences. Each entry is
                // compared with all three ids, so one pass resolves province, city and district
                // names.
                String regionString = SpUtils.getString(this, "userInfo", "region");
                if (regionString != null && regionString.length() > 0) {
                    try {
                        JSONArray jsonArray = new JSONArray(regionString);
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CategoryNode cat = CategoryNode.fromJson(jsonArray.getJSONObject(i));
                                // Entries with id zero are skipped so they cannot match an id that
                                // is still zero.
                                if (cat.getCategoryId() != 0) {
                                    if (cat.getCategoryId() == provinceId) {
                                        provinceName = cat.getName();
                                    }
                                    if (cat.getCategoryId() == cityId) {
                                        cityName = cat.getName();
                                    }
                                    if (cat.getCategoryId() == districtId) {
                                        districtName = cat.getName();
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A name that was never resolved is still null, and string concatenation prints it
                // as the word null.
                tvSettleArea.setText(provinceName + " " + cityName + " " + districtName);
                // This records the pre-audit area as the baseline, so a later pick of a different
                // area clears the coordinates.
                lastSettleArea = tvSettleArea.getText().toString();
            } else {
                MessageToast mToast = new MessageToast(SettleInResignupActivity.this, status.getErrorDesc());
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        }
    }

    //提交申请注册信息
    private void submit() {
        // All four text fields are read into the fields first, so the values checked are the ones
        // sent.
        shopName = etShopName.getText().toString();
        addressDetail = etAddressDetail.getText().toString();
        realName = etRealName.getText().toString();
        email = etEmail.getText().toString();
        // The checks run in order, and the first failing one shows a centred toast and returns
        // without sending.
        if (TextUtils.isEmpty(realName)) {
            MessageToast mToast = new MessageToast(SettleInResignupActivity.this, resources.getString(R.string.settle_in_input_email_empty));
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            return;
        }
        if (TextUtils.isEmpty(email)) {
            MessageToast mToast = new MessageToast(SettleInResignupActivity.this, resources.getString(R.string.settle_in_input_email_empty));
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            return;
        }
        // Only a non-empty email reaches this format check, because an empty one has already
        // returned above.
        if (!TextUtils.isEmpty(email) && !PriceUtils.isEmail(email)) {
            MessageToast mToast = new MessageToast(SettleInResignupActivity.this, resources.getString(R.string.settle_in_input_phone_wrong));
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            MessageToast mToast = new MessageToast(SettleInResignupActivity.this, resources.getString(R.string.settle_in_input_shop_empty));
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            return;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            MessageToast mToast = new MessageToast(SettleInResignupActivity.this, resources.getString(R.string.settle_in_input_address_empty));
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            return;
        }
        if (shopCategoryId == 0) {
            MessageToast mToast = new MessageToast(SettleInResignupActivity.this, resources.getString(R.string.settle_in_select_shop_type));
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            return;
        }
        if (settleTypeId == 0) {
            MessageToast mToast = new MessageToast(SettleInResignupActivity.this, resources.getString(R.string.settle_in_select_settle_type));
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            return;
        }
        // All three area ids must be set. Map location, by contrast, only checks province and
        // city.
        if (provinceId == 0 || cityId == 0 || districtId == 0) {
            MessageToast mToast = new MessageToast(SettleInResignupActivity.this, resources.getString(R.string.settle_in_select_shop_area));
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            return;
        }
        // This reads the location object, not the longitude and latitude fields. A changed area
        // replaces the object with an empty one, so the map must be used again.
        if (TextUtils.isEmpty(location.getLongitude()) || TextUtils.isEmpty(location.getLatitude())) {
            MessageToast mToast = new MessageToast(SettleInResignupActivity.this, resources.getString(R.string.settle_in_get_location_empty));
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            return;
        }
        // The response comes back to onResult under the resignup tag.
        presenter.reSignUp(realName, email, mobile, shopName, shopCategoryId, settleTypeId
                , provinceId, cityId, districtId, addressDetail, validateCode, location);
    }

    /**
     * The binder also routes these five ids here, and the switch tells them apart by view id.
     */
    @OnClick({R.id.ll_shop_type, R.id.ll_settle_type, R.id.ll_shop_area, R.id.tv_get_location, R.id.btn_settle_in})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_shop_type:
                // While the category list is still empty, a click on the shop type does nothing.
                if (categoryPresenter.categories.size() > 0) {
                    intent = new Intent(SettleInResignupActivity.this, SettleCategoryScrollActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("settle_category", categoryPresenter.categories);
                    intent.putExtras(bundle);
                    // Request codes 10001 to 10004 are matched in onActivityResult to the
                    // category, settle type, area and map pickers.
                    startActivityForResult(intent, 10001);
                    overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                }
                break;
            case R.id.ll_settle_type:
                intent = new Intent(SettleInResignupActivity.this, SettleTypeScrollActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArray("settle_type", settleTypes);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10002);
                overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                break;
            case R.id.ll_shop_area:
                String regionString = SpUtils.getString(this, "userInfo", "region");
                // The area picker opens only when region data is stored. It is given the current
                // names so it can start at that selection.
                if (!TextUtils.isEmpty(regionString)) {
                    intent = new Intent(SettleInResignupActivity.this, SettleAddressScrollActivity.class);
                    intent.putExtra("settle_province", provinceName);
                    intent.putExtra("settle_city", cityName);
                    intent.putExtra("settle_district", districtName);
                    startActivityForResult(intent, 10003);
                    overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                }
                break;
            case R.id.tv_get_location:
                // The detail is read again here because it may have been edited since pre-audit,
                // and the map search uses the current text.
                addressDetail = etAddressDetail.getText().toString();
                if (TextUtils.isEmpty(addressDetail)) {
                    MessageToast mToast = new MessageToast(SettleInResignupActivity.this, resources.getString(R.string.settle_in_input_address_empty));
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();
                    return;
                }
                if (provinceId == 0 || cityId == 0) {
                    MessageToast mToast = new MessageToast(SettleInResignupActivity.this, resources.getString(R.string.settle_in_select_settle_type));
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();
                    return;
                }
                intent = new Intent(SettleInResignupActivity.this, SettleMapActivity.class);
                // The map receives area plus detail as one string. For example, "P C D" and "Road
                // 5" give "P CRoad 5".
                intent.putExtra("settle_location", tvSettleArea.getText().toString().trim() + addressDetail);
                startActivityForResult(intent, 10004);
                break;
            case R.id.btn_settle_in:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is called first, then each request code updates only its own fields, and
        // only on RESULT_OK with data.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                if (resultCode == RESULT_OK && data != null) {
                    tvShopType.setText(data.getStringExtra("settle_category_result"));
                    // If the id extra is missing, it defaults to zero, which submit then rejects
                    // as no category chosen.
                    shopCategoryId = data.getIntExtra("settle_category_id", 0);
                }
                break;
            case 10002:
                if (resultCode == RESULT_OK && data != null) {
                    String settleTypeResult = data.getStringExtra("settle_type_result");
                    tvSettleType.setText(settleTypeResult);
                    // The returned label is mapped back to 1 or 2. Any other label leaves the
                    // previous id in place.
                    if (settleTypeResult.equals("个人入驻")) {
                        settleTypeId = 1;
                    } else if (settleTypeResult.equals("企业入驻")) {
                        settleTypeId = 2;
                    }
                }
                break;
            case 10003:
                if (resultCode == RESULT_OK && data != null) {
                    //result=省-市-区
                    String[] result = data.getStringExtra("settle_area_result").split("-");
                    provinceName = result[0];
                    cityName = result[1];
                    districtName = result[2];
                    tvSettleArea.setText(provinceName + " " + cityName + " " + districtName);
                    //地区变化时，清空已获取的地理位置
                    if (!TextUtils.isEmpty(lastSettleArea)) {
                        if (!lastSettleArea.equals(tvSettleArea.getText().toString())) {
                            location = new LOCATION();
                            tvGetLocation.setText(resources.getString(R.string.settle_in_get_location));
                        }
                    }
                    lastSettleArea = tvSettleArea.getText().toString();
                    //idresult=省id===市id===区id
                    String[] id_result = data.getStringExtra("settle_area_id_result").split("===");
                    provinceId = Integer.parseInt(id_result[0]);
                    cityId = Integer.parseInt(id_result[1]);
                    districtId = Integer.parseInt(id_result[2]);
                }
                break;
            case 10004:
                if (resultCode == RESULT_OK && data != null) {
                    String settle_lat_result = data.getStringExtra("settle_lat_result");
                    String settle_lng_result = data.getStringExtra("settle_lng_result");
                    // The coordinates are written onto the current location object, which is the
                    // object submit checks and sends.
                    location.setLatitude(settle_lat_result);
                    location.setLongitude(settle_lng_result);
                    tvGetLocation.setText(resources.getString(R.string.longtitude) + settle_lng_result + ";" + resources.getString(R.string.latitude) + settle_lat_result);
                    // This records the address detail that was used when the coordinates were
                    // picked.
                    locatedAddress = addressDetail;
                }
                break;
            default:
                break;
        }
    }
}
