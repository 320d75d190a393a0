package com.meltarix.android.fydj;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ProductDetail;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.other.adapter.MessageAdapter;
import com.telnotix.module.other.adapter.MessageManager;
import com.telnotix.utils.event.ModelItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The customer's push messages, newest at the bottom. Pulling down at the top brings in the next
 * older page; a push that arrives while the list is open is added at once. Opened from a
 * notification ("refresh" extra), Back goes to the home screen.
 */
public class PushActivity extends BaseActivity implements XListView.XListViewListener,
        MessageAdapter.OnMessageSelectedListener {
    /**
     * Each pull-down asks for this many more older messages.
     */
    static final int PAGE_SIZE = 10;

    XListView listView;
    ErrorView emptyView;
    View listLayout;
    MessageAdapter adapter;
    /**
     * Newest first; the adapter shows it from the end.
     */
    ArrayList<ProductDetail> pushItems = new ArrayList<>();
    /**
     * Only onEvent writes this here; it holds the list size after the last push was shown.
     */
    int lastCount;
    boolean returnToHome;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_push);
        returnToHome = getIntent().getBooleanExtra("refresh", false);
        handler = new PushActivityHandler(this);
        // Registered before the first load, so a push that arrives meanwhile still reaches
        // onEvent; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        initTopView();
        listLayout = findViewById(R.id.listview_ll);
        emptyView = (ErrorView) findViewById(R.id.push_null);
        listView = (XListView) findViewById(R.id.push_listview);
        listView.setPullRefreshEnable(true);
        // onLoadMore is left empty; every older page comes through onRefresh.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this, 0);
        loadOlderMessages();
    }

    @Override
    public void initTopView() {
        topView = (TelnoTixTopView) findViewById(R.id.push_topview);
        topView.setTitleType(TelnoTixTopView.TitleType.TEXT);
        topView.setTitleText(R.string.push_title);
        topView.setLeftBackImage(R.drawable.header_back_arrow, new PushBackListener(this));
    }

    /**
     * Appends the next page of older messages and lets the handler redraw the list.
     */
    void loadOlderMessages() {
        // The offset is the number already held, so each call continues where the last stopped:
        // with 20 held it asks from 20 for 10 more. Appending keeps the list newest first.
        pushItems.addAll(MessageManager.getInstance(this).loadMessages(pushItems.size(), PAGE_SIZE));
        showListOrEmpty();
        Message message = handler.obtainMessage();
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    void showListOrEmpty() {
        emptyView.setVisibility(pushItems.isEmpty() ? View.VISIBLE : View.GONE);
        listLayout.setVisibility(pushItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh(int id) {
        loadOlderMessages();
    }

    @Override
    public void onLoadMore(int id) {
    }

    /**
     * A tapped message counts as read.
     */
    @Override
    public void onSelected(String id) {
        MessageManager.getInstance(this).updateStatus(id, 0);
    }

    /**
     * MAIN because the handler changes views and the list the adapter reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModelItem item) {
        if ("UPDATE_MESSAGE".equals(item.getName()) && item.getModel() != null) {
            // Index 0 is the newest; the adapter shows it at the bottom.
            pushItems.add(0, item.getModel());
            showListOrEmpty();
            // Until the adapter exists the push is only kept in pushItems.
            if (adapter != null) {
                adapter.messages = pushItems;
                adapter.notifyDataSetChanged();
                // The last position is index 0, the new push, so this scrolls to it.
                listView.setSelection(pushItems.size() - 1);
                lastCount = pushItems.size();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
