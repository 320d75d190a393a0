/*
 * Shows the dispatch list filtered by an order number taken from the "order_sn" extra, with
 * pull-to-refresh and incremental loading. A GrabTask owns the data in listItems, and the adapter
 * is built over that same list. Every fetch reports back through onResult, which stops the
 * spinners, switches load-more on or off from hasMore, swaps between the list and the empty view,
 * and notifies the adapter. Views must be bound and initViews run before the first fetchList,
 * because its result touches the list view and the adapter.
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
import com.telnotix.module.dispatch.adapter.DispatchSearchListAdapter;
import com.telnotix.module.dispatch.express2.GrabTask;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class DispatchSearchListActivity extends BaseActivity implements AddressResultListener, XListView.XListViewListener {

    private GrabTask dispatchPresenter;
    private DispatchSearchListAdapter searchAdapter;

    /**
     * Sent as the second argument of every fetchList and loadMore call so that refresh and paging
     * keep the same filter.
     */
    private String orderSn;

    @BindView(R.id.topview_search_list)
    TelnoTixTopView topviewSearchList;
    @BindView(R.id.xlv_search_list)
    XListView xlvSearchList;
    @BindView(R.id.null_pager)
    ErrorView nullPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_search_list);
        ButterKnife.bind(this);

        //初始化业务类
        dispatchPresenter = new GrabTask(this);
        dispatchPresenter.addResponseListener(this);

        initViews();

        orderSn = getIntent().getStringExtra("order_sn");
        // The first load passes true as the third argument, while later refreshes pass false.
        dispatchPresenter.fetchList("", orderSn, true);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        initTopView();
        // Load-more starts disabled and is switched on only when a successful result reports
        // hasMore.
        xlvSearchList.setPullLoadEnable(false);
        xlvSearchList.setPullRefreshEnable(true);
        xlvSearchList.setXListViewListener(this, 0);
        xlvSearchList.setRefreshTime();

        // The adapter reads the presenter's list directly, so the presenter fills the data and
        // this activity only notifies.
        searchAdapter = new DispatchSearchListAdapter(this, dispatchPresenter.listItems);
        xlvSearchList.setAdapter(searchAdapter);
    }

    /**
     * 初始化topview
     */
    @Override
    public void initTopView() {
        super.initTopView();
        topviewSearchList.setTitleText(R.string.dispatch_search_result);
        topviewSearchList.setLeftBackImage(R.drawable.header_back_arrow, new SearchListFinishListener(DispatchSearchListActivity.this));
    }

    @Override
    public void onResult(String urlString, String resultString, ResultStatus resultStatus) {

        // There is no check on the request path, so results from fetchList and loadMore are
        // handled alike.
        if (resultStatus.getSucceed() == 1) {
            xlvSearchList.stopLoadMore();
            xlvSearchList.stopRefresh();
            xlvSearchList.setRefreshTime();

            // Load-more stays enabled only while the presenter reports more pages, so the last
            // page hides the footer.
            if (dispatchPresenter.hasMore()) {
                xlvSearchList.setPullLoadEnable(true);
            } else {
                xlvSearchList.setPullLoadEnable(false);
            }

            // An empty list after a successful fetch shows the empty view in place of the list.
            if (dispatchPresenter.listItems.size() > 0) {
                xlvSearchList.setVisibility(View.VISIBLE);
                nullPager.setVisibility(View.GONE);
            } else {
                xlvSearchList.setVisibility(View.GONE);
                nullPager.setVisibility(View.VISIBLE);
            }

            searchAdapter.notifyDataSetChanged();
        } else {
            // On failure the spinners are stopped as well.
            xlvSearchList.stopLoadMore();
            xlvSearchList.stopRefresh();
            // Visibility and adapter are left as they were, so earlier results stay on screen
            // under the error toast.
            new MessageToast(this, resultStatus.getErrorDesc()).show();
        }

    }

    @Override
    public void onRefresh(int i) {
        // A refresh repeats the same query as onCreate, passing false in place of true.
        dispatchPresenter.fetchList("", orderSn, false);
    }

    @Override
    public void onLoadMore(int i) {
        // Uses the same empty first argument and order number as the initial fetch, so pages
        // continue the same filtered list.
        dispatchPresenter.loadMore("", orderSn);
    }
}
