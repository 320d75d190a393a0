/*
 * Shows the dispatch-side message list. The activity builds a NotificationTask, registers itself
 * as the task's response listener and as an EventBus subscriber, and hands the task's
 * notifications list straight to the adapter. Pull gestures ask the task for more data. onResult
 * runs for the notification path: it stops the list's loading indicators, refreshes the adapter,
 * toggles the empty view and picks a scroll position. Tapping an item marks it read through the
 * task and opens a screen chosen by the item's key.
 */
package com.meltarix.android.fydj;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.dispatch.activity.DispatchDetialActivity;
import com.telnotix.module.dispatch.activity.DispatchWaitPickupActivity;
import com.telnotix.module.dispatch.adapter.PushAdapterForDispatch;
import com.telnotix.module.dispatch.express2.NotificationTask;
import com.telnotix.module.dispatch.model.ShopInfo;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.event.ModelItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class PushActivityForDispatch extends BaseActivity implements AddressResultListener, PushAdapterForDispatch.ItemActionListener, XListView.XListViewListener {

    @BindView(R.id.dispatch_push_topview)
    TelnoTixTopView dispatchPushTopview;
    @BindView(R.id.dispatch_push_listview)
    XListView pushListview;
    @BindView(R.id.dispatch_push_null)
    ErrorView flNotnull;

    NotificationTask dispatchHelper;
    private ArrayList<ShopInfo> pushItems = new ArrayList<>();
    private PushAdapterForDispatch adapter;

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_push);
        // Binding must follow setContentView, since the views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);

        // The task is created before initView because the adapter is built on its notifications
        // list.
        dispatchHelper = new NotificationTask(this);
        dispatchHelper.addResponseListener(this);
        // This registers here and unregisters in onDestroy, so onEvent can run for the activity's
        // whole lifetime.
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
        // The adapter is given the task's own notifications list. onResult and onEvent only call
        // notifyDataSetChanged and never pass new data.
        adapter = new PushAdapterForDispatch(this, dispatchHelper.notifications);
        pushListview.setAdapter(adapter);
    }

    @Override
    public void initTopView() {
        // back button
        dispatchPushTopview.setLeftBackImage(R.drawable.header_back_arrow, new DispatchCloseListener(this));
        // title text
        dispatchPushTopview.setTitleText("消息");
    }

    @Override
    public void onRefresh(int id) {
        // The pull gesture goes to loadMore on the task, and the result arrives later through
        // onResult.
        dispatchHelper.loadMore();
    }

    @Override
    public void onLoadMore(int id) {
        dispatchHelper.fetch(false);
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
            // When isRefreshing reports true on return to the screen, the list is fetched again
            // through onLoadMore.
            onLoadMore(0);
        }
    }

    /**
     * 刷新消息的EVENTBUS
     */
    @Subscribe
    public void onEvent(ModelItem message) {
        // Only the REFRESHPUSH event is handled; it redraws the list from the task's current data
        // without any request.
        if ("REFRESHPUSH".equals(message.getName())) {
            DebugLog.info("运行");
            adapter.notifyDataSetChanged();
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
            // Pull refresh stays enabled only while the task reports more pages.
            pushListview.setPullRefreshEnable(dispatchHelper.hasMore());

            adapter.notifyDataSetChanged();

            // The empty view is shown exactly when the task's list is empty after this response.
            if (dispatchHelper.notifications.size() > 0) {
                flNotnull.setVisibility(View.GONE);
            } else {
                flNotnull.setVisibility(View.VISIBLE);
            }

            // After a refresh the selection goes to the last row. Otherwise it goes to row
            // getLastSize() - 1, so a last size of 20 selects index 19. A size of zero leaves the
            // selection unchanged.
            if (dispatchHelper.isRefresh()) {
                if (dispatchHelper.notifications.size() > 0) {
                    pushListview.setSelection(dispatchHelper.notifications.size() - 1);
                }
            } else {
                if (dispatchHelper.getLastSize() > 0) {
                    pushListview.setSelection(dispatchHelper.getLastSize() - 1);
                }

            }
        } else if (path.equals("admin/merchant/notification/read")) {
        }
    }

    @Override
    public void onItemAction(String key, int position, String data) {
        // The item is marked read before navigating, whatever the key. An unmatched key only marks
        // it read.
        dispatchHelper.markRead(data);

        // Assign and grab messages open the wait-pickup screen. Finished and pickup messages open
        // the detail screen with data passed as express_id.
        if (key.equals("express_assign")) {        //指派
            startActivity(new Intent(this, DispatchWaitPickupActivity.class));
        } else if (key.equals("express_finished")) {
            Intent intent = new Intent(this, DispatchDetialActivity.class);
            intent.putExtra("express_id", data);
            startActivity(intent);
        } else if (key.equals("express_grab")) {
            startActivity(new Intent(this, DispatchWaitPickupActivity.class));
        } else if (key.equals("express_pickup")) {
            Intent intent = new Intent(this, DispatchDetialActivity.class);
            intent.putExtra("express_id", data);
            startActivity(intent);
        }
    }

}
