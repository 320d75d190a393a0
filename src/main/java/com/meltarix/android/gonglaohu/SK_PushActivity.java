/*
 * Lists notifications for a shopkeeper account and opens the order a tapped one refers to. A
 * NotificationTask loads pages and reports each response to onResult. PushAdapter is built on the
 * task's notifications list, so each result stops the pull indicators, updates the empty view and
 * redraws. Pulls call fetch or loadMore, and onResume fetches again when shouldRefresh() is true.
 * A "REFRESHPUSH" ModelItem only redraws.
 */
package com.meltarix.android.gonglaohu;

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
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.PushAdapter;
import com.telnotix.module.shopkeeper.hamster.order.detail.SK_OrderDetailActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SK_PushActivity extends BaseActivity implements AddressResultListener, XListView.XListViewListener, PushAdapter.PushActionListener {

	private SharedPreferences userPrefs;
	private SharedPreferences.Editor prefsEditor;

    @BindView(R.id.push_topview) TelnoTixTopView pushTopview;
    @BindView(R.id.push_null) XListView pushListview;
    @BindView(R.id.listview_ll) ErrorView flNotnull;

	NotificationTask pushHelper;
	private PushAdapter pushAdapter;
    private ArrayList<ShopInfo> pushList = new ArrayList<ShopInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sk_activity_push);
        ButterKnife.bind(this);
        pushHelper = new NotificationTask(this);
        // Responses from the task come back through onResult below.
        pushHelper.addResponseListener(this);
        EventBus.getDefault().register(this);
        userPrefs = getSharedPreferences("sk_userInfo", MODE_PRIVATE);
        prefsEditor = userPrefs.edit();
        initPushList();
    }

	private void initPushList() {

        initTopView();

		pushListview.setXListViewListener(this,1);
		// Bottom pull-to-load is turned off here; pull refresh is switched on or off later in
		// onResult from hasMore().
		pushListview.setPullLoadEnable(false);
		pushListview.setTopPullLoadMore(true);

		// Built on the task's notifications list, the same list onResult uses for the empty check
		// and selection.
		pushAdapter = new PushAdapter(this, pushHelper.notifications);
		pushListview.setAdapter(pushAdapter);


	}

	@Override
	public void initTopView() {
        // The left image acts as back; SkPushBackListener finishes this screen with the slide-left
        // animation.
        pushTopview.setLeftBackImage(R.drawable.sk_goods_null, new SkPushBackListener(this));
        pushTopview.setTitleText("消息");
	}

	@Override
	public void onLoadMore(int id) {
		pushHelper.loadMore();
	}

	@Override
	public void onRefresh(int id) {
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
		// shouldRefresh() comes from the base activity; when it is true, resuming reloads through
		// fetch(false).
		if (shouldRefresh()) {
			onRefresh(0);
		}
	}

	@Subscribe
	public void onEvent(final ModelItem item) {
		if ("REFRESHPUSH".equals(item.getName())) {
			DebugLog.info("运行");
			pushAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResult(String urlString, String result, ResultStatus resultStatus) {
		
		// Only the notification list url updates the views; the read-mark url and any other url
		// are ignored.
		if (urlString.equals("admin/merchant/notification")) {
			
			pushListview.stopLoadMore();
			pushListview.stopRefresh();
			pushListview.setPullRefreshEnable(pushHelper.hasMore());
			pushAdapter.notifyDataSetChanged();
			if (this.pushHelper.notifications.size() > 0) {
				flNotnull.setVisibility(View.GONE);
			} else {
				flNotnull.setVisibility(View.VISIBLE);
			}
			// A refresh selects the last item, e.g. 8 notifications select index 7. A load-more
			// selects getLastSize() - 1. Sizes of 0 leave the selection alone.
			if (this.pushHelper.isRefresh()) {
				if (this.pushHelper.notifications.size() > 0) {
					pushListview.setSelection(this.pushHelper.notifications.size() - 1);
				}
			} else {
				if (this.pushHelper.getLastSize() > 0) {
					pushListview.setSelection(this.pushHelper.getLastSize() - 1);
				}
			}
		} else if (urlString.equals("admin/merchant/notification/read")) {
		}
		
	}

    @Override
    public void onPushAction(int position, String orderId) {
        // Every tap marks the id read and opens the order detail, with the same id passed as
        // order_id.
        pushHelper.markRead(orderId);
        Intent intent = new Intent(SK_PushActivity.this, SK_OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }
}
