/*
 * Lists notifications for a dispatch account and opens the matching delivery screen when one is
 * tapped. A NotificationTask holds the list, loads pages and reports each response through
 * onResult. The adapter is built on that task's notifications list, so notifyDataSetChanged after
 * each result redraws it. Pulls on the XListView call fetch or loadMore, and onResume fetches
 * again when isRefreshing() is true. A ModelItem named "REFRESHPUSH" only redraws.
 */
package com.meltarix.android.gonglaohu;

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
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PushActivityForDispatch extends BaseActivity implements AddressResultListener, PushAdapterForDispatch.ItemActionListener, XListView.XListViewListener {

	private SharedPreferences userPrefs;
	private SharedPreferences.Editor prefsEditor;

    @BindView(R.id.dispatch_push_topview) TelnoTixTopView dispatchPushTopview;
    @BindView(R.id.dispatch_push_listview) XListView pushListview;
    @BindView(R.id.dispatch_push_null) ErrorView flNotnull;

	NotificationTask dispatchHelper;
	private PushAdapterForDispatch pushAdapter;
    private ArrayList<ShopInfo> pushList = new ArrayList<ShopInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dispatch_act_push);
        // The layout set just above must exist before binding; initPushList then uses the bound
        // views.
        ButterKnife.bind(this);
        dispatchHelper = new NotificationTask(this);
        // Responses from the task arrive in onResult below.
        dispatchHelper.addResponseListener(this);
        EventBus.getDefault().register(this);
        userPrefs = getSharedPreferences("sk_userInfo", MODE_PRIVATE);
        prefsEditor = userPrefs.edit();
        initPushList();
    }

	private void initPushList() {

        initTopView();

		pushListview.setXListViewListener(this,1);
		// Bottom pull-to-load is disabled here; whether pull refresh stays enabled is decided in
		// onResult from hasMore().
		pushListview.setPullLoadEnable(false);
		pushListview.setTopPullLoadMore(true);

		// The adapter reads the task's own notifications list, the same list onResult checks for
		// its size.
		pushAdapter = new PushAdapterForDispatch(this, dispatchHelper.notifications);
		pushListview.setAdapter(pushAdapter);


	}

	@Override
	public void initTopView() {
        dispatchPushTopview.setLeftBackImage(R.drawable.header_back_arrow, new DispatchBackListener(this));
        dispatchPushTopview.setTitleText("消息");
	}

	@Override
	public void onLoadMore(int id) {
		dispatchHelper.loadMore();
	}

	@Override
	public void onRefresh(int id) {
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
		// isRefreshing() comes from BaseActivity; when it is true, returning to this screen
		// reloads through fetch(false).
		if (isRefreshing()) {
			onRefresh(0);
		}
	}

	@Subscribe
	public void onEvent(final ModelItem item) {
		if ("REFRESHPUSH".equals(item.getName())) {
			DebugLog.info("运行");
			// Redraws from the list already held; no request is sent.
			pushAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResult(String urlString, String result, ResultStatus resultStatus) {
		
		// Only the notification list url updates the views; the read-mark url and any other url
		// change nothing.
		if (urlString.equals("admin/merchant/notification")) {
			
			pushListview.stopLoadMore();
			pushListview.stopRefresh();
			// Pull refresh stays enabled only while the task reports more pages.
			pushListview.setPullRefreshEnable(dispatchHelper.hasMore());
			pushAdapter.notifyDataSetChanged();
			// An empty list shows the ErrorView placeholder over the list.
			if (this.dispatchHelper.notifications.size() > 0) {
				flNotnull.setVisibility(View.GONE);
			} else {
				flNotnull.setVisibility(View.VISIBLE);
			}
			// After a refresh the last item is selected, e.g. 20 notifications select index 19.
			// After a load-more, getLastSize() - 1 is selected instead. A size of 0 leaves the
			// selection unchanged.
			if (this.dispatchHelper.isRefresh()) {
				if (this.dispatchHelper.notifications.size() > 0) {
					pushListview.setSelection(this.dispatchHelper.notifications.size() - 1);
				}
			} else {
				if (this.dispatchHelper.getLastSize() > 0) {
					pushListview.setSelection(this.dispatchHelper.getLastSize() - 1);
				}
			}
		} else if (urlString.equals("admin/merchant/notification/read")) {
		}
		
	}

    @Override
    public void onItemAction(String push_type, int position, String pushId) {
        // Marked read before the type check, so unknown types are still marked.
        dispatchHelper.markRead(pushId);
        // express_assign and express_grab open the wait-pickup screen with no extras.
        // express_finished and express_pickup open the detail screen with pushId passed as
        // express_id. Any other type opens nothing.
        if (push_type.equals("express_assign")) {
            Intent intent = new Intent(PushActivityForDispatch.this, DispatchWaitPickupActivity.class);
            startActivity(intent);

        } else if (push_type.equals("express_finished")) {
            Intent intent = new Intent(PushActivityForDispatch.this, DispatchDetialActivity.class);
            intent.putExtra("express_id", pushId);
            startActivity(intent);

        } else if (push_type.equals("express_grab")) {
            Intent intent = new Intent(PushActivityForDispatch.this, DispatchWaitPickupActivity.class);
            startActivity(intent);

        }else if (push_type.equals("express_pickup")) {
            Intent intent = new Intent(PushActivityForDispatch.this, DispatchDetialActivity.class);
            intent.putExtra("express_id", pushId);
            startActivity(intent);
        }
    }

}
