/*
 * Second step of merchant sign-up: collects the shop name, shop category, settle-in type, region,
 * detail address and map coordinates, then submits them. Picker screens return their choices
 * through onActivityResult under request codes 10001 to 10004, which fill both the visible text
 * and the numeric ids kept in fields. submit checks those fields in a fixed order and calls signUp
 * only when every one is set. The personal details come from the launching Intent. onResult acts
 * only on the signup response: on success it opens the schedule screen with a summary and closes
 * this one, and on failure it shows the server's message.
 */
package com.telnotix.module.sign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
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
import com.telnotix.base.model.LOCATION;
import com.telnotix.base.model.MERCHANT_PROCESS_INFO;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.base.request.MerchantRequest;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

public class SettleIn2Activity extends BaseActivity2 implements AddressResultListener {

    @BindView(R.id.settle_in_topview)
    TelnoTixTopView settleInTopview;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.btn_settle_in)
    Button btnSettleIn;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.ll_shop_type)
    LinearLayout llShopType;
    @BindView(R.id.tv_settle_type)
    TextView tvSettleType;
    @BindView(R.id.ll_settle_type)
    LinearLayout llSettleType;
    @BindView(R.id.tv_settle_area)
    TextView tvSettleArea;
    @BindView(R.id.ll_shop_area)
    LinearLayout llShopArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_get_location)
    TextView tvGetLocation;
    /**
     * Its categories list must be non-empty before the category picker can open.
     */
    private MerchantHomeManager shopCategoryApi;

    private MerchantRequest settleInApi;
    /**
     * A zero in shopTypeId, settleType or any of the three area ids means nothing has been chosen
     * yet, and submit refuses to send while any of them is zero.
     */
    private int shopTypeId;
    private int settleType;
    private int provinceId;
    private int cityId;
    private int districtId;
    private String shopName;
    private String addressDetail;
    String geoAddress;
    /**
     * Starts with empty coordinates and is filled in by the map picker. It is replaced by a fresh
     * instance when the region changes, so coordinates for an old region are never submitted.
     */
    LOCATION location = new LOCATION();
    /**
     * Region text from the previous pick, used to detect that a newly picked region differs from
     * it.
     */
    private String lastSettleArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settle_in2);
        // Binding must come before initViews and before any click, since both use the bound
        // fields.
        ButterKnife.bind(this);
        // These personal details from the earlier sign-up step are passed unchanged to signUp and
        // to the schedule summary; each is null if its extra is absent.
        Intent intent = getIntent();
        realName = intent.getStringExtra("realname");
        mobile = intent.getStringExtra("mobile");
        email = intent.getStringExtra("email");
        code = intent.getStringExtra("code");
        settleInApi = new MerchantRequest(this);
        settleInApi.addResponseListener(this);
        shopCategoryApi = new MerchantHomeManager(this);
        shopCategoryApi.addResponseListener(this);
        initViews();
        // Until shopCategoryApi.categories holds entries, tapping the shop type row does nothing.
        shopCategoryApi.requestCategories();
    }

    private void initViews() {
        settleInTopview.setTitleText(R.string.settle_in_title2);
        settleInTopview.setLeftType(1);
        settleInTopview.setLeftBackImage(R.drawable.header_back_arrow, new SettleIn2FinishListener());
        tvGetLocation.getPaint().setAntiAlias(true);
        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // underline.
        tvGetLocation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        etAddressDetail.addTextChangedListener(new AddressDetailTextWatcher(this));
    }

    /**
     * Choices offered by the settle-type picker. onActivityResult maps the first to settleType 1
     * and the second to 2 by comparing the returned text with these same strings.
     */
    private String[] settleTypeNames = new String[]{"个人入驻", "企业入驻"};
    private String realName;
    private String mobile;
    private String email;
    private String code;
    private String province;
    private String city;
    private String district;

    @Override
    public void onResult(String urlId, String hintInfo, ResultStatus result) {

        // Only the signup response is handled; any other response that reaches this listener is
        // ignored.
        if (urlId == "admin/merchant/signup") {
            if (result.getSucceed() == 1) {
                Intent intent = new Intent(SettleIn2Activity.this, SettleInScheduleActivity.class);
                intent.putExtra("isFirst", true);
                Bundle bundle = new Bundle();
                // The summary address is the trimmed region text followed by the detail address
                // with no separator, e.g. "P C D" and "No. 5" give "P C DNo. 5".
                bundle.putSerializable("SETTLE_SCHEDULE_PROCESS_INFO", new MERCHANT_PROCESS_INFO(realName, email, mobile, shopName, tvShopType.getText().toString(), tvSettleArea.getText().toString().trim() + addressDetail));
                intent.putExtras(bundle);
                startActivity(intent);
                // This screen is finished so that going back from the schedule screen does not
                // return to the form.
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else {
                MessageToast messageToast = new MessageToast(this, result.getErrorDesc());
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            }
        }

    }

    /**
     * Back-arrow handler: closes the form without submitting and plays the same slide transition
     * used after a successful signup.
     */
    private class SettleIn2FinishListener implements TelnoTixTopView.HandleBackListener {

        @Override
        public void onback() {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * Validates in order: shop name, detail address, shop type, settle type, all three area ids,
     * then coordinates. It shows a toast for the first missing item only. Name and address are
     * reread from the inputs, so the stored fields hold exactly what is sent.
     */
    private void submit() {
        shopName = etShopName.getText().toString();
        addressDetail = etAddressDetail.getText().toString();

        if (TextUtils.isEmpty(shopName)) {
            MessageToast messageToast = new MessageToast(this, resources.getString(R.string.settle_in_input_shop_empty));
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
        } else if (TextUtils.isEmpty(addressDetail)) {
            MessageToast messageToast = new MessageToast(this, resources.getString(R.string.settle_in_input_address_empty));
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
        } else if (shopTypeId == 0) {
            MessageToast messageToast = new MessageToast(this, resources.getString(R.string.settle_in_select_shop_type));
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
        } else if (settleType == 0) {
            MessageToast messageToast = new MessageToast(this, resources.getString(R.string.settle_in_select_settle_type));
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
        } else if (provinceId == 0 || cityId == 0 || districtId == 0) {

            MessageToast messageToast = new MessageToast(this, resources.getString(R.string.settle_in_select_shop_area));
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
        } else {
            // Coordinates exist only after the map picker has returned, and they are cleared again
            // whenever the region changes.
            if (TextUtils.isEmpty(location.getLongitude()) || TextUtils.isEmpty(location.getLatitude())) {

                MessageToast messageToast = new MessageToast(this, resources.getString(R.string.settle_in_get_location_empty));
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            } else {
                settleInApi.signUp(realName, email, mobile, shopName, shopTypeId, settleType, provinceId, cityId, districtId, addressDetail, code, location);
            }
        }
    }

    @OnClick({R.id.btn_settle_in, R.id.ll_shop_type, R.id.ll_settle_type, R.id.ll_shop_area, R.id.tv_get_location})
    public void onClick(View view) {
        // All five bound views come here, and the view id decides whether a picker opens or the
        // form is submitted.
        switch (view.getId()) {
            case R.id.btn_settle_in:
                submit();
                break;
            case R.id.ll_shop_type:
                // The whole category list is passed to the picker, which answers under request
                // code 10001.
                if (shopCategoryApi.categories.size() > 0) {
                    Intent intent = new Intent(this, SettleCategoryScrollActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("settle_category", shopCategoryApi.categories);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10001);
                    overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                }
                break;
            case R.id.ll_settle_type:
                Intent intent = new Intent(this, SettleTypeScrollActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArray("settle_type", settleTypeNames);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10002);
                overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                break;
            case R.id.ll_shop_area:
                // The region picker opens only when a non-empty region value is stored in the
                // userInfo preferences. The current names are passed along; they are null before
                // the first pick.
                if (!TextUtils.isEmpty(SpUtils.getString(this, "userInfo", "region"))) {
                    Intent intent2 = new Intent(this, SettleAddressScrollActivity.class);
                    intent2.putExtra("settle_province", province);
                    intent2.putExtra("settle_city", city);
                    intent2.putExtra("settle_district", district);
                    startActivityForResult(intent2, 10003);
                    overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                }
                break;
            case R.id.tv_get_location:

                // The detail address is read here so that the map search uses the current text and
                // the later geoAddress matches it.
                addressDetail = etAddressDetail.getText().toString();
                if (TextUtils.isEmpty(addressDetail)) {
                    MessageToast messageToast = new MessageToast(this, resources.getString(R.string.settle_in_input_address_empty));
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();

                } else {
                    // Unlike submit, this check needs only province and city; the district id is
                    // not required to open the map.
                    if (provinceId == 0 || cityId == 0) {

                        MessageToast messageToast = new MessageToast(this, resources.getString(R.string.settle_in_select_settle_type));
                        messageToast.setGravity(Gravity.CENTER, 0, 0);
                        messageToast.show();

                    } else {
                        Intent intent3 = new Intent(this, SettleMapActivity.class);
                        // The map screen gets the same joined text as the summary, e.g. "P C D"
                        // plus "No. 5" gives "P C DNo. 5".
                        intent3.putExtra("settle_location", tvSettleArea.getText().toString().trim() + addressDetail);
                        startActivityForResult(intent3, 10004);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches the one used in onClick. A result without RESULT_OK, or with
        // null data, leaves the fields unchanged.
        switch (requestCode) {
            case 10001:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    tvShopType.setText(data.getStringExtra("settle_category_result"));
                    // Defaults to 0 when the extra is missing, which submit treats as no category
                    // chosen.
                    shopTypeId = data.getIntExtra("settle_category_id", 0);
                }
                break;
            case 10002:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String settleTypStr = data.getStringExtra("settle_type_result");
                    tvSettleType.setText(settleTypStr);
                    // Any other returned text keeps the previous settleType.
                    if (settleTypStr.equals("个人入驻")) {
                        settleType = 1;
                    } else if (settleTypStr.equals("企业入驻")) {
                        settleType = 2;
                    }
                }
                break;
            case 10003:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The area result holds three names joined by "-". For example, "P-C-D" gives
                    // province P, city C and district D, and the label text "P C D".
                    String[] area = data.getStringExtra("settle_area_result").split("-");
                    province = area[0];
                    city = area[1];
                    district = area[2];
                    tvSettleArea.setText(province + " " + city + " " + district);

                    // a changed area invalidates the previously picked location
                    if (!TextUtils.isEmpty(lastSettleArea)) {
                        // There is no reset on the first pick, while lastSettleArea is still
                        // empty; after that, coordinates are dropped only if the label text
                        // actually changed.
                        if (!lastSettleArea.equals(tvSettleArea.getText().toString())) {
                            location = new LOCATION();
                            tvGetLocation.setText(resources.getString(R.string.settle_in_get_location));
                        }
                    }

                    // Recorded after the comparison so that the next pick is compared against this
                    // one.
                    lastSettleArea = tvSettleArea.getText().toString();

                    // The ids come as three numbers joined by "===". For example, "3===45===678"
                    // gives provinceId 3, cityId 45 and districtId 678; parseInt throws on any
                    // part that is not a number.
                    String[] ids = data.getStringExtra("settle_area_id_result").split("===");
                    provinceId = Integer.parseInt(ids[0]);
                    cityId = Integer.parseInt(ids[1]);
                    districtId = Integer.parseInt(ids[2]);
                }
                break;
            case 10004:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Both coordinates are kept as strings in the shared location object, which
                    // submit checks for emptiness.
                    String latStr = data.getStringExtra("settle_lat_result");
                    String lngStr = data.getStringExtra("settle_lng_result");

                    location.setLatitude(latStr);
                    location.setLongitude(lngStr);

                    // The label shows longitude first, then latitude, separated by a semicolon.
                    tvGetLocation.setText(resources.getString(R.string.longtitude) + lngStr + ";" + resources.getString(R.string.latitude) + latStr);

                    // Records the detail address that the coordinates were picked for.
                    geoAddress = addressDetail;
                }
                break;
        }
    }
}
