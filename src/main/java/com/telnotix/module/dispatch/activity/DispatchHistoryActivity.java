/*
 * Lists finished dispatch orders fetched through GrabTask in a pull-to-refresh XListView. initList
 * sets up the header and the list listener, registers for responses, requests the "finished" list
 * and binds an adapter over dataModel.listItems. Each "admin/express/list" response ends both
 * loading indicators, allows paging only while hasMore is true, and swaps the list for the empty
 * page when there are no items.
 */
package com.telnotix.module.dispatch.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.dispatch.adapter.DispatchHistoryAdapter;
import com.telnotix.module.dispatch.express2.GrabTask;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class DispatchHistoryActivity extends BaseActivity implements View.OnClickListener, AddressResultListener {

    @BindView(R.id.dispatch_history_topview)
    TelnoTixTopView dispatchInfoTopview;
    @BindView(R.id.dispatch_history_list)
    XListView dispatchHistoryList;
    @BindView(R.id.dispatch_history_null)
    ErrorView historyNull;



    GrabTask dataModel;
    DispatchHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_dispatch_history);
        ButterKnife.bind(this);
        initList();
    }

    private void initList() {
        initTopView();
        dispatchHistoryList.setXListViewListener(new HistoryLoadMoreListener(this),0);
        dataModel = new GrabTask(this);
        dataModel.addResponseListener(this);
        dataModel.fetchListByType("finished", false);
        // The adapter wraps dataModel.listItems itself, so items GrabTask puts there appear once
        // onResult calls notifyDataSetChanged.
        adapter = new DispatchHistoryAdapter(this, dataModel.listItems);
        dispatchHistoryList.setAdapter(adapter);
        // Paging starts disabled and is enabled only by a response that reports more pages.
        dispatchHistoryList.setPullLoadEnable(false);

    }

    @Override
    public void initTopView() {
        super.initTopView();
        dispatchInfoTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        dispatchInfoTopview.setTitleText(R.string.dispatch_dispatch_history);
        dispatchInfoTopview.setLeftBackImage(R.drawable.header_back_arrow, new HistoryBackClickListener(this));
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onResult(String url, String result, ResultStatus resultStatus) {
        if (url.equals("admin/express/list")) {
            // Both indicators are stopped because the same response ends a pull-to-refresh or a
            // load-more.
            dispatchHistoryList.stopRefresh();
            dispatchHistoryList.stopLoadMore();
            if (dataModel.hasMore())
                dispatchHistoryList.setPullLoadEnable(true);
            else
                dispatchHistoryList.setPullLoadEnable(false);
            adapter.notifyDataSetChanged();
            // An empty result hides the list and shows historyNull; any item reverses that.
            if (dataModel.listItems.size() == 0) {
                historyNull.setVisibility(View.VISIBLE);
                dispatchHistoryList.setVisibility(View.GONE);
            } else {
                historyNull.setVisibility(View.GONE);
                dispatchHistoryList.setVisibility(View.VISIBLE);
            }
        }
    }
}
