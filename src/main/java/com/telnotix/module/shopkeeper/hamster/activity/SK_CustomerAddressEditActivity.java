/*
 * Lets the user edit the consignee, mobile number, region and street address of an order's
 * delivery address, then submit the change. The order id and the address object arrive as intent
 * extras in onCreate, and showAddress fills the form from that address. Picking a region opens a
 * chooser with request code 101, and onActivityResult writes its answer back. Submit validates the
 * form, copies the fields into the same address object and hands it to the ConsigneeManager. The
 * manager's reply comes back through onResponse, which on success returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.ConsigneeManager;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.meltarix.android.fydj.R;

public class SK_CustomerAddressEditActivity extends BaseActivity implements ResponseListener {
    @BindView(R.id.address_edit_topview)
    TelnoTixTopView   addressEditTopview;
    @BindView(R.id.tv_address_area)
    TextView       tvAddressArea;
    @BindView(R.id.ll_address_area)
    LinearLayout   llAddressArea;
    @BindView(R.id.et_address_detail)
    EditText       etAddressDetail;
    @BindView(R.id.et_consignee)
    EditText       etConsignee;
    @BindView(R.id.et_mobile)
    EditText       etMobile;
    @BindView(R.id.tv_edit_submit)
    TextView       tvEditSubmit;

    private ConsigneeManager consigneeController;
    /**
     * Shared address object: showAddress displays it, onActivityResult and onClick change it, and
     * the whole object is then sent in the update.
     */
    private ADDRESS          address;
    private String           orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_customer_address_edit);
        // Views must be bound before showAddress runs, since it writes into them.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");

        // The address extra is required, because showAddress reads from it without a null check.
        address = (ADDRESS) getIntent().getSerializableExtra("address");

        consigneeController = new ConsigneeManager(this);
        consigneeController.addListener(this);
        showAddress();
    }

    private void showAddress() {
        addressEditTopview.setLeftBackImage(R.drawable.header_back_arrow, new CustomerAddressEditCloseListener(this));
        addressEditTopview.setTitleText(R.string.sk_customer_address_edit);

        StringBuilder addressArea = new StringBuilder();

        // Each region part is added only if it is non-empty and not the literal text "null", and
        // each added part is followed by a space. For example, country "A", province "null", city
        // "B" and an empty district give "A B " with a trailing space.
        if (!TextUtils.isEmpty(address.getCountry_name()) && !"null".equals(address.getCountry_name())) {
            addressArea.append(address.getCountry_name());
            addressArea.append(" ");
        }
        if (!TextUtils.isEmpty(address.getProvince_name()) && !"null".equals(address.getProvince_name())) {
            addressArea.append(address.getProvince_name());
            addressArea.append(" ");
        }
        if (!TextUtils.isEmpty(address.getCity_name()) && !"null".equals(address.getCity_name())) {
            addressArea.append(address.getCity_name());
            addressArea.append(" ");
        }
        if (!TextUtils.isEmpty(address.getDistrict_name()) && !"null".equals(address.getDistrict_name())) {
            addressArea.append(address.getDistrict_name());
            addressArea.append(" ");
        }
        tvAddressArea.setText(addressArea.toString());

        etConsignee.setText(address.getConsignee());
        Editable etConsigneeable = etConsignee.getText();
        // Moves the cursor to the end of the prefilled name so that typing appends to it; this is
        // skipped when the name is empty.
        if (etConsigneeable.length() > 0) Selection.setSelection(etConsigneeable, etConsigneeable.length());


        etMobile.setText(address.getMobile());


        etAddressDetail.setText(address.getAddress());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the request code used when opening the region chooser in onClick. The result code
        // is not checked, only that data came back.
        if (requestCode == 101 && data != null) {
            // Only the region ids are stored on the address; the names below are used just for the
            // on-screen text.
            address.setCountry(data.getStringExtra("country_id"));
            address.setProvince(data.getStringExtra("province_id"));
            address.setCity(data.getStringExtra("city_id"));
            address.setDistrict(data.getStringExtra("county_id"));

            StringBuffer addressArea = new StringBuffer();
            addressArea.append(data.getStringExtra("country_name") + " ");
            addressArea.append(data.getStringExtra("province_name") + " ");
            addressArea.append(data.getStringExtra("city_name") + " ");
            addressArea.append(data.getStringExtra("county_name"));
            tvAddressArea.setText(addressArea.toString());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // The path is compared with ==, so this branch runs only when the manager passes this
        // same interned string constant.
        if (path == "admin/order/operate/consignee") {
            // A succeed value of 1 counts as success. Any other value shows the server's error
            // description and leaves the form open for another try.
            if (result.getSucceed() == 1) {
                new MessageToast(this, resources.getString(R.string.sk_customer_address_edit_succeed)).show();

                // Reports success to the screen that started this one for a result, then closes.
                setResult(RESULT_OK);
                finish();
            } else {
                new MessageToast(this, result.getErrorDesc()).show();
            }
        }
    }

    @OnClick({ R.id.ll_address_area, R.id.tv_edit_submit })
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.ll_address_area:
            Intent intent = new Intent(this, SK_AddressChooseActivity.class);
            startActivityForResult(intent, 101);
            overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
            break;
        case R.id.tv_edit_submit:
            // Checks run in this order: consignee, mobile, street address, then mobile length. The
            // first failure shows its own toast and stops the submit.
            if (TextUtils.isEmpty(etConsignee.getText().toString())) {
                new MessageToast(SK_CustomerAddressEditActivity.this, resources.getString(R.string.sk_customer_address_null_name)).show();
                return;
            }
            if (TextUtils.isEmpty(etMobile.getText().toString())) {
                new MessageToast(SK_CustomerAddressEditActivity.this, resources.getString(R.string.sk_customer_address_null_mobile)).show();
                return;
            }

            if (TextUtils.isEmpty(etAddressDetail.getText().toString())) {
                new MessageToast(SK_CustomerAddressEditActivity.this, resources.getString(R.string.sk_customer_address_null_address)).show();
                return;
            }
            // Only the length is checked, and it must be exactly 11 characters. A 10-digit entry
            // such as 1380013800 is rejected, while any 11-character text passes.
            if (etMobile.getText().toString().length() != 11) {
                new MessageToast(SK_CustomerAddressEditActivity.this, resources.getString(R.string.sk_customer_address_wrong_mobile)).show();
                return;
            }
            // Form text is written into the shared address only after every check passes, so a
            // rejected submit leaves its consignee, mobile and street fields unchanged.
            address.setConsignee(etConsignee.getText().toString());
            address.setMobile(etMobile.getText().toString());
            address.setAddress(etAddressDetail.getText().toString());
            // The outcome is handled in onResponse under the consignee operate path, not here.
            consigneeController.updateConsignee(orderId, address);
        default:
            break;
        }
    }
}
