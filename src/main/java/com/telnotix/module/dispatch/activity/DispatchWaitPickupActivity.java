/*
 * Screen that lists dispatch orders under the "wait_pickup" status, with pull-to-refresh and
 * load-more. onCreate binds views, creates the GrabTask presenter with this activity as its result
 * listener, sets up the list, then starts the first fetch. Every fetch, refresh or load-more
 * reports back through onResult. On success, onResult stops the spinners, enables load-more only
 * while the presenter has more pages, switches between the list and the empty view, and refreshes
 * the adapter. The adapter and onResult both read presenter.listItems.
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
import com.telnotix.module.dispatch.adapter.DispatchWaitPickupAdapter;
import com.telnotix.module.dispatch.express2.GrabTask;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class DispatchWaitPickupActivity extends BaseActivity implements AddressResultListener, XListView.XListViewListener {

    @BindView(R.id.topview_wait_pickup)
    TelnoTixTopView topviewWaitPickup;

    @BindView(R.id.xlv_wait_pickup)
    XListView xlvWaitPickup;

    @BindView(R.id.null_pager)
    ErrorView nullPager;

    private DispatchWaitPickupAdapter adapter;
    private GrabTask presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_wait_pickup);
        ButterKnife.bind(this);
        presenter = new GrabTask(this);
        presenter.addResponseListener(this);

        initList();
        // initList runs before this so the adapter that onResult refreshes already exists; the
        // first fetch passes true where a pull-to-refresh passes false.
        presenter.fetchList("wait_pickup", "", true);
    }

    private void initList() {
        initTopView();
        // Load-more starts disabled and is switched on only by onResult once the presenter reports
        // further pages.
        xlvWaitPickup.setPullLoadEnable(false);
        xlvWaitPickup.setPullRefreshEnable(true);
        xlvWaitPickup.setXListViewListener(this, 0);
        xlvWaitPickup.setRefreshTime();

        // Built over presenter.listItems, the same field onResult reads to choose between the list
        // and the empty view.
        adapter = new DispatchWaitPickupAdapter(this, presenter.listItems);
        xlvWaitPickup.setAdapter(adapter);
    }

    @Override
    public void initTopView() {
        super.initTopView();
        topviewWaitPickup.setTitleText(R.string.dispatch_wait_pickup);
        topviewWaitPickup.setLeftBackImage(R.drawable.header_back_arrow, new WaitPickupBackClickListener(this));
    }

    @Override
    public void onResult(String request, String tag, ResultStatus resultStatus) {
        // Only a succeed value of exactly 1 counts as success; on any other value the refresh
        // indicators are stopped and a toast is shown.
        if (resultStatus.getSucceed() == 1) {
            xlvWaitPickup.stopLoadMore();
            xlvWaitPickup.stopRefresh();
            xlvWaitPickup.setRefreshTime();
            // For example, if hasMore() is true after a page arrives, pulling up at the bottom
            // becomes possible and triggers onLoadMore; otherwise it stays off.
            if (presenter.hasMore()) {
                xlvWaitPickup.setPullLoadEnable(true);
            } else {
                xlvWaitPickup.setPullLoadEnable(false);
            }
            // An empty result hides the list and shows the null pager instead, so the user sees an
            // empty state rather than a blank list.
            if (presenter.listItems.size() > 0) {
                xlvWaitPickup.setVisibility(View.VISIBLE);
                nullPager.setVisibility(View.GONE);
            } else {
                xlvWaitPickup.setVisibility(View.GONE);
                nullPager.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } else {
            // On failure, list visibility, load-more state and refresh time are left as they were;
            // only the spinners stop.
            xlvWaitPickup.stopLoadMore();
            xlvWaitPickup.stopRefresh();
            new MessageToast(this, resultStatus.getErrorDesc()).show();
        }
    }

    @Override
    public void onRefresh(int startId) {
        // startId is ignored; a refresh reloads the first page with the fixed status key.
        presenter.fetchList("wait_pickup", "", false);
    }

    @Override
    public void onLoadMore(int startId) {
        // Requests the next page; the new rows appear when onResult calls notifyDataSetChanged.
        presenter.loadMore("wait_pickup", "");
    }
}
