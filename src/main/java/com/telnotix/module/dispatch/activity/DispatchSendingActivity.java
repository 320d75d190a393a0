/*
 * Lists dispatch orders with the "wait_shipping" status, with pull-to-refresh and incremental
 * loading. A GrabTask holds the rows in listItems, which the adapter shares, and every request
 * finishes in onResult. On success onResult stops the spinners, enables load-more from hasMore,
 * shows either the list or the empty view, and notifies the adapter; on failure it stops the
 * spinners and toasts the error. Binding and initViews must run before the first fetchList, since
 * the result touches the bound list view and the adapter.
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
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.dispatch.adapter.DispatchSendingAdapter;
import com.telnotix.module.dispatch.express2.GrabTask;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class DispatchSendingActivity extends BaseActivity implements AddressResultListener, XListView.XListViewListener {

    /**
     * Holds listItems and paging state, and calls back onResult after each request.
     */
    private GrabTask dispatchPresenter;
    private DispatchSendingAdapter sendingAdapter;

    @BindView(R.id.topview_sending)
    TelnoTixTopView topviewSending;
    @BindView(R.id.xlv_sending)
    XListView xlvSending;
    @BindView(R.id.null_pager)
    ErrorView nullPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_sending);
        ButterKnife.bind(this);

        //初始化业务类
        dispatchPresenter = new GrabTask(this);
        // Registering before fetchList ensures the first result is delivered here.
        dispatchPresenter.addResponseListener(this);

        initViews();

        // The status is passed first and the second argument is empty, the reverse of the search
        // screen; true marks this first load, and onRefresh passes false.
        dispatchPresenter.fetchList("wait_shipping", "", true);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        initTopView();
        // Load-more stays off until a result says more pages exist.
        xlvSending.setPullLoadEnable(false);
        xlvSending.setPullRefreshEnable(true);
        xlvSending.setXListViewListener(this, 0);
        xlvSending.setRefreshTime();

        // Shares the presenter's list, so later fetches change what this adapter shows without a
        // new adapter.
        sendingAdapter = new DispatchSendingAdapter(this, dispatchPresenter.listItems);
        xlvSending.setAdapter(sendingAdapter);
    }

    /**
     * 初始化topview
     */
    @Override
    public void initTopView() {
        super.initTopView();
        topviewSending.setTitleText(R.string.dispatch_sending);
        topviewSending.setLeftBackImage(R.drawable.header_back_arrow, new SendingFinishListener(this));
    }

    @Override
    public void onResult(String urlString, String resultString, ResultStatus resultStatus) {

        // No request-path check is made, so initial, refresh and load-more results all take this
        // path.
        if (resultStatus.getSucceed() == 1) {
            xlvSending.stopLoadMore();
            xlvSending.stopRefresh();
            xlvSending.setRefreshTime();

            // On the final page hasMore is false, which hides load-more.
            if (dispatchPresenter.hasMore()) {
                xlvSending.setPullLoadEnable(true);
            } else {
                xlvSending.setPullLoadEnable(false);
            }

            // With zero items the list is hidden and the empty view is shown.
            if (dispatchPresenter.listItems.size() > 0) {
                xlvSending.setVisibility(View.VISIBLE);
                nullPager.setVisibility(View.GONE);
            } else {
                xlvSending.setVisibility(View.GONE);
                nullPager.setVisibility(View.VISIBLE);
            }

            sendingAdapter.notifyDataSetChanged();
        } else {
            // The list and empty view keep their previous state on failure; only the spinners stop
            // and the message is shown.
            xlvSending.stopLoadMore();
            xlvSending.stopRefresh();
            new MessageToast(this, resultStatus.getErrorDesc()).show();
        }

    }

    @Override
    public void onRefresh(int i) {
        // Same status filter as onCreate, with false as the third argument.
        dispatchPresenter.fetchList("wait_shipping", "", false);
    }

    @Override
    public void onLoadMore(int i) {
        // Continues paging with the same status filter.
        dispatchPresenter.loadMore("wait_shipping", "");
    }
}
