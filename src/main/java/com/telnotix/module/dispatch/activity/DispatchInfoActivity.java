/*
 * Shows a delivery summary: a count and a fee taken from the starting Intent, above a list of
 * finished orders fetched through GrabTask. onCreate binds the views, fills the header and totals,
 * then registers for responses and requests the "finished" list. onResult creates the adapter on
 * the first "admin/express/list" response and refreshes it on each one, ends the list's
 * indicators, allows paging only while hasMore is true and shows the empty page when nothing came
 * back.
 */
package com.telnotix.module.dispatch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.dispatch.adapter.DispatchInfoAdapter;
import com.telnotix.module.dispatch.express2.GrabTask;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class DispatchInfoActivity extends BaseActivity implements AddressResultListener {
    @BindView(R.id.dispatch_info_topview)
    TelnoTixTopView dispatchInfoTopview;
    @BindView(R.id.dispatch_total_num)
    TextView dispatchTotalNum;
    @BindView(R.id.dispatch_total_num_layout)
    LinearLayout dispatchTotalNumLayout;
    @BindView(R.id.dispatch_total_fee)
    TextView dispatchTotalFee;
    @BindView(R.id.dispatch_total_fee_layout)
    LinearLayout dispatchTotalFeeLayout;
    @BindView(R.id.dispatch_info_order_list)
    XListView dispatchInfoOrderList;
    @BindView(R.id.dispatch_info_null)
    ErrorView dispatchInfoNull;


    /**
     * Stays null until the first list response, so the list view has no adapter before then.
     */
    DispatchInfoAdapter adapter;

    GrabTask dataModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_dispatchinfo);
        ButterKnife.bind(this);
        // Views are filled from the Intent before any request is made, so the totals show while
        // the list is still loading.
        initViews();
        dataModel = new GrabTask(this);
        dataModel.addResponseListener(this);
        dataModel.fetchListByType("finished",false);
    }

    private void initViews() {
        initTopView();
        dispatchInfoOrderList.setXListViewListener(new DispatchInfoRefreshListener(this),0);
        // Paging stays off until a response reports more pages.
        dispatchInfoOrderList.setPullLoadEnable(false);
        // A missing "number" extra shows "0"; a count of 12 becomes the text "12".
        dispatchTotalNum.setText("" + getIntent().getIntExtra("number", 0));
        dispatchTotalFee.setText(getIntent().getStringExtra("fee"));
    }

    @Override
    public void initTopView() {
        super.initTopView();
        dispatchInfoTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        dispatchInfoTopview.setTitleText("配送情况");
        dispatchInfoTopview.setLeftBackImage(R.drawable.header_back_arrow, new DispatchInfoFinishListener(this));

    }

    /**
     * Both total layouts are routed here, but the switch has only a default branch that returns,
     * so a tap on either does nothing in this method.
     */
    @OnClick({R.id.dispatch_total_num_layout, R.id.dispatch_total_fee_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
        }
    }

    @Override
    public void onResult(String url, String result, ResultStatus resultStatus) {
        if (url.equals("admin/express/list")) {
            // Creating the adapter only on the first response means later responses reuse it and
            // only notify it.
            if (adapter == null) {
                adapter = new DispatchInfoAdapter(DispatchInfoActivity.this, dataModel.listItems);
                dispatchInfoOrderList.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            dispatchInfoOrderList.stopLoadMore();
            dispatchInfoOrderList.stopRefresh();
            // hasMore decides after each response whether a further page can be pulled.
            if (dataModel.hasMore())
                dispatchInfoOrderList.setPullLoadEnable(true);
            else
                dispatchInfoOrderList.setPullLoadEnable(false);
            // With no items the empty page replaces the list; once items exist, the list is shown
            // again.
            if (dataModel.listItems.size() == 0) {
                dispatchInfoNull.setVisibility(View.VISIBLE);
                dispatchInfoOrderList.setVisibility(View.GONE);
            } else {
                dispatchInfoNull.setVisibility(View.GONE);
                dispatchInfoOrderList.setVisibility(View.VISIBLE);
            }
        }
    }
}
