/*
 * Lists the stores an order can be dispatched to and sends the chosen store ids back to the
 * server. onCreate binds the views, registers this activity on a ShippingRequest and loads the
 * stores for the order id taken from the intent. The store response refills the adapter's list and
 * checks the first store if none came checked. The confirm click joins the checked store ids and
 * calls setGrab, and a successful result closes the screen with RESULT_OK.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ShippingRequest;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.adapter.DispatchOrdersAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.STORE;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 派单-指定派单店铺列表
 */
public class SK_DispatchOrdersActivity extends BaseActivity implements ResponseListener {

    @BindView(R.id.dispatch_orders_topview)
    TelnoTixTopView dispatchOrdersTopview;
    @BindView(R.id.lv_dispatch_orders)
    ListView lvDispatchOrders;
    @BindView(R.id.tv_dispatch_sure)
    TextView tvDispatchSure;

    DispatchOrdersAdapter adapter;

    private String orderId;

    private ShippingRequest shippingRequest;

    /**
     * Shared with the adapter; the list is cleared and refilled rather than replaced, so the
     * adapter keeps seeing the same list.
     */
    ArrayList<STORE> stores = new ArrayList<STORE>();
    int checkedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_dispatch_orders);
        // Binding must come before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");
        shippingRequest = new ShippingRequest(this);
        // The listener is registered before loadStores so the store response reaches onResponse.
        shippingRequest.addListener(this);
        initViews();
        shippingRequest.loadStores(orderId);
    }

    private void initViews() {
        dispatchOrdersTopview.setLeftBackImage(R.drawable.header_back_arrow, new DispatchBackClickListener(this));
        dispatchOrdersTopview.setTitleText(R.string.sk_orderlist_more_dispatch_send);

        adapter = new DispatchOrdersAdapter(this, stores);
        lvDispatchOrders.setAdapter(adapter);
        adapter.setOnItemClickListener(new DispatchStoreSelectListener(this));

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
        if (path == "admin/order/store/list") {
            if (result.getSucceed() == 1) {
                stores.clear();
                // Copies the request's stores into the list the adapter holds.
                stores.addAll(shippingRequest.stores);
                for (int i = 0; i < stores.size(); i++) {
                    if (stores.get(i).getIs_checked() == 1) {
                        checkedCount++;
                    }
                }
                // When the server marks no store as checked, the first store is preselected so a
                // confirm click has a target.
                if (checkedCount == 0) {
                    if (stores.size() > 0) {
                        stores.get(0).setIs_checked(1);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (path == "admin/order/operate/setgrab") {
            if (result.getSucceed() == 1) {
                new MessageToast(this, resources.getString(R.string.sk_orderlist_more_dispatch_send_succeed)).show();
                // RESULT_OK tells the caller the dispatch succeeded before this screen closes.
                setResult(RESULT_OK);
                finish();
            } else {
                // On failure the screen stays open and shows the server's error text.
                new MessageToast(this, result.getErrorDesc()).show();
            }
        }
    }

    @OnClick(R.id.tv_dispatch_sure)
    public void onClick() {
        boolean setStore = false;
        StringBuffer stringBuffer = new StringBuffer();
        // Builds a comma-separated list of the checked store ids; checked ids 5 and 9 give "5,9,".
        for (int i = 0; i < stores.size(); i++) {
            if (stores.get(i).getIs_checked() == 1) {
                stringBuffer.append(stores.get(i).getStore_id() + ",");
                setStore = true;
            }
        }
        if (setStore) {
            // Drops the trailing comma, turning "5,9," into "5,9"; with nothing checked the buffer
            // stays empty and an empty string is sent.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        shippingRequest.setGrab(orderId, stringBuffer.toString());
    }
}
