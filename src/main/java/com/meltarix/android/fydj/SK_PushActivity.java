/*
 * Lists push messages for the shopkeeper side and opens the matching order when one is tapped.
 * onCreate binds the views and creates a NotificationTask that reports back to this activity
 * through onResult. It also subscribes to EventBus and builds a PushAdapter on the task's
 * notifications list. List gestures trigger requests on the task. Each notification response
 * updates the loading state, the adapter, the empty view and the scroll position.
 */
package com.meltarix.android.fydj;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.dispatch.express2.NotificationTask;
import com.telnotix.module.dispatch.model.ShopInfo;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.activity.SK_BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.PushAdapter;
import com.telnotix.module.shopkeeper.hamster.order.detail.SK_OrderDetailActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.event.ModelItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class SK_PushActivity extends SK_BaseActivity implements AddressResultListener, XListView.XListViewListener, PushAdapter.PushActionListener {

    @BindView(R.id.push_topview)
    TelnoTixTopView pushTopview;
    @BindView(R.id.push_listview)
    XListView pushListview;
    @BindView(R.id.push_null)
    ErrorView flNotnull;

    NotificationTask pushHelper;
    private ArrayList<ShopInfo> pushItems = new ArrayList<>();
    private PushAdapter pushAdapter;

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_activity_push);
        ButterKnife.bind(this);

        // The task must exist before initView, which reads its notifications list for the adapter.
        pushHelper = new NotificationTask(this);
        pushHelper.addResponseListener(this);
        // This is paired with the unregister in onDestroy; skipping that would leave the activity
        // subscribed after it is gone.
        EventBus.getDefault().register(this);

        preferences = getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        initView();
    }

    private void initView() {
        initTopView();
        pushListview.setXListViewListener(this, 1);
        pushListview.setPullLoadEnable(false);
        pushListview.setTopPullLoadMore(true);
        // This is the same list object the task holds, so notifyDataSetChanged is all onResult
        // needs to show a response.
        pushAdapter = new PushAdapter(this, pushHelper.notifications);
        pushListview.setAdapter(pushAdapter);
    }

    @Override
    public void initTopView() {
        // back button
        pushTopview.setLeftBackImage(R.drawable.sk_header_back_arrow, new SkPushCloseListener(this));
        // title text
        pushTopview.setTitleText("消息");
    }

    @Override
    public void onRefresh(int id) {
        // The refresh gesture pages through loadMore, while onLoadMore calls fetch(false); both
        // answer via onResult.
        pushHelper.loadMore();
    }

    @Override
    public void onLoadMore(int id) {
        pushHelper.fetch(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshing()) {
            // The list is refetched on return to the screen only while isRefreshing is true.
            onLoadMore(0);
        }
    }

    /**
     * 刷新消息的EVENTBUS
     */
    @Subscribe
    public void onEvent(ModelItem message) {
        if ("REFRESHPUSH".equals(message.getName())) {
            DebugLog.info("运行");
            // Redraws from the task's list without a new request.
            pushAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回数据
     */
    @Override
    public void onResult(String path, String urlString, ResultStatus resultStatus) {
        if (path.equals("admin/merchant/notification")) {
            pushListview.stopLoadMore();
            pushListview.stopRefresh();
            // Pulling to refresh is allowed again only if the task says more pages remain.
            pushListview.setPullRefreshEnable(pushHelper.hasMore());

            pushAdapter.notifyDataSetChanged();

            if (pushHelper.notifications.size() > 0) {
                flNotnull.setVisibility(View.GONE);
            } else {
                flNotnull.setVisibility(View.VISIBLE);
            }

            // A refresh selects the last row, index size - 1. Other responses select getLastSize()
            // - 1, so a last size of 5 selects index 4, and 0 skips selection.
            if (pushHelper.isRefresh()) {
                if (pushHelper.notifications.size() > 0) {
                    pushListview.setSelection(pushHelper.notifications.size() - 1);
                }
            } else {
                if (pushHelper.getLastSize() > 0) {
                    pushListview.setSelection(pushHelper.getLastSize() - 1);
                }

            }
        } else if (path.equals("admin/merchant/notification/read")) {
        }
    }

    @Override
    public void onPushAction(int position, String data) {
        // Marks the message read, then opens the order detail with data as order_id.
        pushHelper.markRead(data);
        Intent intent = new Intent(this, SK_OrderDetailActivity.class);
        intent.putExtra("order_id", data);
        startActivity(intent);
    }
}
