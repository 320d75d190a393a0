/*
 * Lets the user pick a shipping method for an order and returns the choice to the calling screen.
 * onCreate reads the order_id and shipping_id extras, binds the views, registers this activity as
 * the ShippingRequest listener and requests the list for that order. The list response refills
 * shippingList, toggles the empty and non-empty panels and marks the entry matching shippingId.
 * The shipping-operation response marks selectedShipping, returns its id and name with RESULT_OK
 * and finishes; a failure shows the error text and leaves the screen open.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ShippingRequest;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.adapter.ShippingListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.SHIPPING;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_ShippingListActivity extends BaseActivity implements ResponseListener {
    /**
     * Built in initViews over shippingList, so onResponse refreshes the screen by changing that
     * list and calling notifyDataSetChanged.
     */
    ShippingListAdapter adapter;
    ShippingRequest presenter;
    /**
     * Read by the shipping-operation branch of onResponse for the id and name returned to the
     * caller.
     */
    SHIPPING selectedShipping = new SHIPPING();
    /**
     * Passed to the adapter in initViews, so it is cleared and refilled in place rather than
     * replaced.
     */
    public ArrayList<SHIPPING> shippingList = new ArrayList<>();

    @BindView(R.id.shipping_list_topview)
    TelnoTixTopView shippingListTopview;
    @BindView(R.id.ll_notnull)
    LinearLayout llNotnull;
    @BindView(R.id.fl_null)
    FrameLayout flNull;
    @BindView(R.id.lv_shipping_list)
    ListView lvShippingList;

    String orderId;
    private String shippingId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_shipping_list);
        ButterKnife.bind(this);
        // Both extras are read before the request starts; shipping_id must be non-null, since the
        // list branch calls equals on it.
        orderId = getIntent().getStringExtra("order_id");
        shippingId = getIntent().getStringExtra("shipping_id");

        // The listener must be registered before loadShippingList so the list result reaches
        // onResponse.
        presenter = new ShippingRequest(this);
        presenter.addListener(this);

        // Creates the adapter and sets the header before the request, because the list branch of
        // onResponse uses adapter, flNull and llNotnull.
        initViews();
        //发送物流列表请求
        presenter.loadShippingList(orderId);
    }

    //initViews
    private void initViews() {
        shippingListTopview.setLeftBackImage(R.drawable.header_back_arrow, new ShippingListFinishListener(this));
        shippingListTopview.setTitleText(R.string.sk_orderdeal_choose_shippment2);

        adapter = new ShippingListAdapter(this, shippingList);
        lvShippingList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShippingListItemClickListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * resultCode处理
     */
    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // Handles the shipping list result; any other path falls through to the shipping-operation
        // branch or is ignored.
        if (path == "admin/order/shipping/list") {
            //获取物流列表result
            if (result.getSucceed() == 1) {
                // Clearing before addAll stops a repeated list response from duplicating entries.
                shippingList.clear();
                shippingList.addAll(presenter.shippings);
                if (shippingList.size() > 0) {
                    flNull.setVisibility(View.GONE);
                    llNotnull.setVisibility(View.VISIBLE);

                    // Exactly the entries whose id equals shippingId are selected; for ids A, B, C
                    // and shippingId B, only B is marked.
                    for (int i = 0; i < shippingList.size(); i++) {
                        if (shippingId.equals(shippingList.get(i).getShipping_id())) {
                            shippingList.get(i).setSelected(true);
                        } else {
                            shippingList.get(i).setSelected(false);
                        }
                    }

                } else {
                    // An empty list shows the fl_null panel and hides the list container.
                    flNull.setVisibility(View.VISIBLE);
                    llNotnull.setVisibility(View.GONE);
                }
                // Called on both the empty and the non-empty path so the list view matches
                // shippingList.
                adapter.notifyDataSetChanged();
            }
        } else if (path == "admin/order/operate/shipping") {
            //选择物流列表result
            if (result.getSucceed() == 1) {
                // Moves the selected mark to the entry whose id equals selectedShipping's id, so
                // the list shows the new choice before the screen closes.
                for (int i = 0; i < adapter.shippings.size(); i++) {
                    if (selectedShipping.getShipping_id().equals(shippingList.get(i).getShipping_id())) {
                        shippingList.get(i).setSelected(true);
                    } else {
                        shippingList.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The caller receives shipping_id and shipping_name together with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("shipping_id", selectedShipping.getShipping_id());
                intent.putExtra("shipping_name", selectedShipping.getShipping_name());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // On failure the server's error description is shown and the activity stays open,
                // so the user can choose again.
                MessageToast messageDialog = new MessageToast(SK_ShippingListActivity.this, result.getErrorDesc());
                messageDialog.show();
            }
        }
    }
}
