/*
 * Shows one tab of the shop's orders, picked by the OrderType passed in the arguments. RETURN and
 * SERVICE tabs load through the return request into ReturnListAdapter; every other type loads
 * through the order list request, using the saved session and shop API, into NewOrdersListAdapter.
 * Every request reports to onResponse, which routes on the request path to list refreshes, paging,
 * the empty view, the sub-order screen or toasts. The calls run in this order: onAttach sets the
 * activity and resources, onCreate reads the type, and onCreateView builds the requests, then the
 * views, then starts the first load. The adapters share the lists held by the requests, so
 * notifyDataSetChanged after a load shows the new rows.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telnotix.module.shopkeeper.component.request.OrderDetailRequest;
import com.telnotix.module.shopkeeper.component.request.OrderListRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ReturnRequest;
import com.telnotix.module.shopkeeper.component.request.ShippingRequest;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.consts.OrderType;
import com.telnotix.module.shopkeeper.hamster.adapter.NewOrdersListAdapter;
import com.telnotix.module.shopkeeper.hamster.adapter.ReturnListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class OrdersFragment extends Fragment implements ResponseListener, XListView.XListViewListener {

    /**
     * Set in onCreate from the "order_type" argument, which newInstance writes.
     */
    OrderType orderType;

    private View rootView;
    private XListView listView;
    private FrameLayout nullLayout;
    private FrameLayout notNullLayout;
    Resources resources;

    /**
     * Each request is built once per fragment instance in onCreateView and reports back to this
     * fragment through addListener.
     */
    private OrderListRequest orderPresenter;
    private OrderDetailRequest detailPresenter;
    private ReturnRequest returnPresenter;
    ShippingRequest payPresenter;

    NewOrdersListAdapter ordersAdapter;

    private ReturnListAdapter returnAdapter;

    private SharedPreferences preferences;
    private String uid;
    private String sid;
    private String shopApi;
    private String keyword;
    private Session session;
    SK_MyOrdersActivity activity;


    /**
     * Stores the type under the same "order_type" key that onCreate reads back; the enum is
     * Serializable, so it fits a Bundle.
     */
    public static OrdersFragment newInstance(OrderType type)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_type",type);
        OrdersFragment fragment = new OrdersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            orderType = (OrderType) bundle.getSerializable("order_type");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be SK_MyOrdersActivity, or this cast throws ClassCastException.
        this.activity = (SK_MyOrdersActivity) activity;
        resources = getResources(); //得到资源文件引用
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sk_frag_myorders, null);
        // Registered here but unregistered in onDestroy, so repeated view creation on the same
        // instance skips registering again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // 获取uid,sid
        preferences = activity.getSharedPreferences("sk_userInfo", activity.MODE_PRIVATE);
        // If nothing is saved, uid, sid and shopApi are empty strings.
        uid = preferences.getString("uid", "");
        sid = preferences.getString("sid", "");
        shopApi = preferences.getString("shopapi", "");

        // Copies uid and sid into the shared Session before any request below uses it.
        Session.getInstance().setUid(uid);
        Session.getInstance().setSid(sid);
        session = Session.getInstance();

        // Reset on each view creation; no code here ever sets another keyword.
        keyword = "";
        // The null checks keep the requests, and the lists they own, when the view is recreated on
        // the same instance, so new adapters bind to the same lists.
        if (orderPresenter == null)
        {
            orderPresenter = new OrderListRequest(activity);
            orderPresenter.addListener(this);
        }

        if (returnPresenter == null)
        {
            returnPresenter = new ReturnRequest(activity);
            returnPresenter.addListener(this);
        }

        if (payPresenter == null) {
            payPresenter = new ShippingRequest(activity);
            payPresenter.addListener(this);
        }

        if (detailPresenter== null)
        {
            detailPresenter = new OrderDetailRequest(activity);
            detailPresenter.addListener(this);
        }

        // Must come after the requests exist, because initAdapters reads orderPresenter.orders and
        // returnPresenter.returns.
        initViews();

        // The first load passes true as the last flag, as reloadOrders and onActivityResult do;
        // onRefresh passes false.
        if (orderType == OrderType.RETURN || orderType == OrderType.SERVICE)
        {
            returnPresenter.loadList(orderType.getType(), keyword, true);
        }
        else
        {
            orderPresenter.loadList(session, orderType.getType(), keyword, shopApi, true);
        }

        return rootView;
    }

    private void initViews()
    {
        nullLayout = (FrameLayout) rootView.findViewById(R.id.fl_null);
        notNullLayout = (FrameLayout) rootView.findViewById(R.id.fl_notnull);

        //取得全局ListView
        listView = (XListView) rootView.findViewById(R.id.listview);
        initAdapters();

        // Load-more starts off. onResponse turns it on only when a list response reports more
        // pages.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        // The listener id is 0; onRefresh and onLoadMore ignore the id they receive.
        listView.setXListViewListener(this, 0);
        listView.setRefreshTime();
    }

    private void initAdapters()
    {
        //新订单列表适配器
        ordersAdapter = new NewOrdersListAdapter(activity, orderPresenter.orders, orderType);

        //售后申请列表适配器
        returnAdapter = new ReturnListAdapter(activity, returnPresenter.returns);

        // Both adapters are built and both get click listeners, but only the one for this tab's
        // type is attached to the list.
        if (orderType == OrderType.RETURN || orderType == OrderType.SERVICE)
        {
            listView.setAdapter(returnAdapter);
        }
        else
        {
            //新订单
            listView.setAdapter(ordersAdapter);
        }

        ordersAdapter.setOnItemClickListener(new OrderListItemListener(this)); //新订单
        returnAdapter.setOnItemClickListener(new ReturnListItemClickListener(this)); //售后申请
    }

    @Override
    public void onRefresh(int id) {
        if (orderType == OrderType.RETURN || orderType == OrderType.SERVICE)
        {
            returnPresenter.loadList(orderType.getType(), keyword, false);
        }
        else
        {
            orderPresenter.loadList(session, orderType.getType(), keyword, shopApi, false);
        }
    }

    @Override
    public void onLoadMore(int id) {
        if (orderType == OrderType.RETURN || orderType == OrderType.SERVICE)
        {
            returnPresenter.loadMoreReturns(orderType.getType(), keyword);
        }
        else
        {
            orderPresenter.loadMore(session, orderType.getType(), keyword, shopApi);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Reloads the order list only. It does nothing if onCreateView has not yet built the request.
     */
    public void reloadOrders()
    {
        if (orderPresenter != null)
        {
            orderPresenter.loadList(session, orderType.getType(), keyword, shopApi, true);
        }
    }

    /**
     * Shows the placeholder frame when the list that matches the tab is empty, and the list frame
     * otherwise. It is called only after a successful list response.
     */
    private void updateEmptyView() {
        if (orderType == OrderType.RETURN || orderType == OrderType.SERVICE)
        {
            if (returnPresenter.returns.size() == 0)
            {
                nullLayout.setVisibility(View.VISIBLE);
                notNullLayout.setVisibility(View.GONE);
            }
            else
            {
                nullLayout.setVisibility(View.GONE);
                notNullLayout.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if (orderPresenter.orders.size() == 0)
            {
                nullLayout.setVisibility(View.VISIBLE);
                notNullLayout.setVisibility(View.GONE);
            }
            else
            {
                nullLayout.setVisibility(View.GONE);
                notNullLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Builds the popup for this tab's type and the order's grab flag, shows it, and gives each
     * action row a listener that holds this fragment, the order and the popup.
     */
    final void showOperateDialog(View view, ORDERS order) {
        OrderListMorePopup popup = new OrderListMorePopup(activity, orderType, order.getIs_grab());

        //显示弹窗
        popup.toggle(view);

        popup.sendLayout.setOnClickListener(new SendClickListener(this, order, popup));
        popup.changePriceLayout.setOnClickListener(new OrderChangePriceListener(this, order, popup));
        popup.payLayout.setOnClickListener(new PayClickListener(this, order, popup));
        popup.logLayout.setOnClickListener(new LogClickListener(this, order, popup));
        popup.closeLayout.setOnClickListener(new OrderCloseClickListener(this, order, popup));
        popup.logisticLayout.setOnClickListener(new OrderExpressClickListener(this, order, popup));
        popup.dispatchLayout.setOnClickListener(new OrderDispatchClickListener(this, order, popup));
        popup.cancelDispatchLayout.setOnClickListener(new CancelDispatchClickListener(this, order, popup));
    }

    /**
     * Request codes 102, 104 and 105 reload the order list; 201, 202, 203 and 2001 reload the
     * return list. Each reload happens only on RESULT_OK, so code 104 with RESULT_CANCELED does
     * nothing, and unknown codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 102:
                if (resultCode == Activity.RESULT_OK)
                {
                    orderPresenter.loadList(session, orderType.getType(), keyword, shopApi, true);
                }
                break;

            case 104:
                if (resultCode == Activity.RESULT_OK)
                {
                    orderPresenter.loadList(session, orderType.getType(), keyword, shopApi, true);
                }
                break;

            case 105:
                if (resultCode == Activity.RESULT_OK)
                {
                    orderPresenter.loadList(session, orderType.getType(), keyword, shopApi, true);
                }
                break;

            case 201:
                if (resultCode == Activity.RESULT_OK)
                {
                    returnPresenter.loadList(orderType.getType(), keyword, true);
                }
                break;

            case 202:
                if (resultCode == Activity.RESULT_OK)
                {
                    returnPresenter.loadList(orderType.getType(), keyword, true);
                }
                break;

            case 203:
                if (resultCode == Activity.RESULT_OK)
                {
                    returnPresenter.loadList(orderType.getType(), keyword, true);
                }
                break;

            case 2001:
                if (resultCode == Activity.RESULT_OK)
                {
                    returnPresenter.loadList(orderType.getType(), keyword, true);
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the guarded register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only "ORDERCANCEL" triggers an order list reload; other messages, and a null message, match
     * nothing.
     */
    @Subscribe
    public void onEvent(MessageEvent message) {
        String key = message.getMessage();
        if ("ORDERCANCEL".equals(key)) {
            orderPresenter.loadList(session, orderType.getType(), keyword, shopApi, true);
        }

    }


    /**
     * One callback serves all four requests and dispatches on the request path string.
     */
    @Override
    public void onResponse(String path, String response, ApiResult result) {

        if (path.equals("admin/orders/list"))
        {
            // Both indicators stop before the success check, so a failed call still ends the
            // refresh and load-more animations.
            listView.stopRefresh();
            listView.stopLoadMore();
            if (result.getSucceed() == 1)
            {
                listView.setRefreshTime();

                // A more value of 0 turns pull-to-load off and any other value turns it on, so a
                // page with more = 1 allows one more load.
                if (orderPresenter.paginated.getMore() == 0)
                {
                    listView.setPullLoadEnable(false);
                }
                else
                {
                    listView.setPullLoadEnable(true);
                }

                ordersAdapter.notifyDataSetChanged();
                updateEmptyView();
            }
        }
        else if (path.equals("admin/order/return/list"))
        {
            listView.stopRefresh();
            listView.stopLoadMore();
            if (result.getSucceed() == 1)
            {
                listView.setRefreshTime();

                if (returnPresenter.paginated.getMore() == 0)
                {
                    listView.setPullLoadEnable(false);
                }
                else
                {
                    listView.setPullLoadEnable(true);
                }

                returnAdapter.notifyDataSetChanged();
                updateEmptyView();
            }
        }
        else if (path.equals("admin/orders/detail"))
        {
            // Both error texts are read before the result code is checked, even when neither is
            // used.
            String error13 = resources.getString(R.string.sk_error_13);
            String error101 = resources.getString(R.string.sk_error_101);

            if (result.getSucceed() == 1)
            {
                // The sub-order screen opens only when the detail has at least one suborder; a
                // successful detail with zero suborders does nothing.
                if (detailPresenter.getOrderDetail().getSuborderses().size() >0 )
                {
                    Intent intent = new Intent(activity, SK_SubOrderActivity.class);
                    // If serialising fails, the stack trace is printed and the screen still starts
                    // without the "data" extra.
                    try {
                        intent.putExtra("data", detailPresenter.getOrderDetail().toJson().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("type", orderType.getType());
                    intent.putExtra("id", detailPresenter.getOrderDetail().getOrder_id());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
            else if (result.getSucceed() == 13)
            {
                MessageToast dialog = new MessageToast(activity, error13);
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
            }
            else if (result.getSucceed() == 101)
            {
                MessageToast dialog = new MessageToast(activity, error101);
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
            }
        }
        else if (path.equals("admin/order/operate/cancelgrab"))
        {
            // On success the order list reloads and a confirmation shows; on failure the server's
            // error text shows.
            if (result.getSucceed() == 1)
            {
                orderPresenter.loadList(session, orderType.getType(), keyword, shopApi, true);
                new MessageToast(activity, resources.getString(R.string.sk_orderlist_more_cancel_dispatch_succeed)).show();
            }
            else
            {
                new MessageToast(activity, result.getErrorDesc()).show();
            }
        }
        else if (path.equals("admin/order/return/operate/agree"))
        {
            if (result.getSucceed() == 1)
            {
                // Reloads with this tab's type, so the list stays filtered by this tab's
                // type.
                returnPresenter.loadList(orderType.getType(), keyword, true);
                new MessageToast(activity, resources.getString(R.string.sk_returnlist_agree_succeed)).show();
            }
            else
            {
                new MessageToast(activity, result.getErrorDesc()).show();
            }
        }
        else if (path.equals("admin/order/return/operate/receive"))
        {
            // Same pattern as agree: reload the return list for this tab's type, then confirm, or
            // show the server's error text.
            if (result.getSucceed() == 1)
            {
                returnPresenter.loadList(orderType.getType(), keyword, true);
                new MessageToast(activity, resources.getString(R.string.sk_returnlist_received_succeed)).show();
            }
            else
            {
                new MessageToast(activity, result.getErrorDesc()).show();
            }
        }


    }
}
