/*
 * Shows the delivery addresses available for an order, with the order's current address as the
 * first row. onCreate reads the order id and current address from the intent, registers for
 * ConsigneeManager replies, sets up the list and requests the consignee list. onResponse fills the
 * list when the reply arrives. A successful consignee operate reply ends this screen with
 * RESULT_OK. A RESULT_OK from a screen started with request code 101 does the same, passing the
 * change up to this screen's own caller.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.ConsigneeManager;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.adapter.CustomerAddressListAdapter;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_CustomerAddressListActivity extends BaseActivity implements ResponseListener {

    @BindView(R.id.address_list_topview)
    TelnoTixTopView          addressListTopview;
    @BindView(R.id.lv_address_list)
    ListView              lvAddressList;

    ConsigneeManager      consigneeController;
    CustomerAddressListAdapter adapter;

    String                orderId;
    /**
     * This list is passed to the adapter in initViews. onResponse refills this same list in place
     * and then notifies the adapter.
     */
    private ArrayList<ADDRESS> addressList = new ArrayList<>();
    private ADDRESS            address;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_customer_address_list);
        ButterKnife.bind(this);

        orderId = getIntent().getStringExtra("order_id");
        address = (ADDRESS) getIntent().getSerializableExtra("address");

        consigneeController = new ConsigneeManager(this);
        consigneeController.addListener(this);

        initViews();
        // Loading starts only after initViews, so the adapter exists by the time the list reply is
        // handled in onResponse.
        consigneeController.loadConsignees(orderId);
    }

    private void initViews() {
        addressListTopview.setLeftBackImage(R.drawable.header_back_arrow, new CustomerAddressListCloseListener(this));
        addressListTopview.setTitleText(R.string.sk_customer_address_list);

        adapter = new CustomerAddressListAdapter(this, addressList);
        lvAddressList.setAdapter(adapter);

        adapter.setItemListener(new CustomerAddressItemListener(this));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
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
        AppLogger.error("===url===" + path);
        // Paths are matched by identity with ==, so a branch runs only when the manager passes the
        // same interned string constant.
        if (path == "admin/order/consignee/list") {
            if (result.getSucceed() == 1) {
                addressList.clear();
                addressList.addAll(consigneeController.addresses);
                // The current address is inserted at index 0, ahead of the fetched ones. Three
                // fetched addresses therefore show as four rows, with the current address first. A
                // failed load leaves the list untouched.
                addressList.add(0, address);
                AppLogger.error("===address===" + addressList.size());
                adapter.notifyDataSetChanged();
            }
        } else if (path == "admin/order/operate/consignee") {
            if (result.getSucceed() == 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                new MessageToast(this, result.getErrorDesc()).show();
            }
        }
    }

}
