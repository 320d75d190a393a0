/*
 * Shows a list of feedback entries, with a header of good and order counts and pull-to-refresh,
 * but only when the user has feedback permission. Requests go through FeedbackListHandler, which
 * reports back to onResponse. Each successful response's feedbacks are saved through
 * FeedbackDataHelper under userType, and the visible list is then filled page by page from the
 * helper with queryPage rather than straight from the response. feedbackList is the buffer that
 * refreshList and loadMoreList fill and pass to the adapter, and its size decides whether a
 * response is handled as a first page or as a further page. An EventBus subscription, registered
 * in onCreateView and dropped in onDestroyView, updates the content and time of one row in place.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.FeedbackListHandler;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.LeftSlidingListView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.activity.SK_TelnoTixMainActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.FeedbackDataHelper;
import com.telnotix.module.shopkeeper.hamster.adapter.ServiceAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.FeedBackMessage;
import com.telnotix.base.model.PageInfo;
import com.telnotix.module.shopkeeper.util.PermissionFactory;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class ServiceFragment extends BaseFragment implements ResponseListener, XListView.XListViewListener {

    LeftSlidingListView listView;
    ServiceAdapter adapter;

    private LinearLayout headView;
    private LinearLayout goodItem;
    private LinearLayout orderItem;
    private LinearLayout anonymousItem;

    private TextView goodNumView;
    private TextView orderNumView;
    private TextView anonymousNumView;


    TextView emptyTextView;
    private FeedbackListHandler feedbackManager;
    /**
     * Rows shown by the adapter: cleared on refresh and appended to by queryPage. Whether it is
     * empty in onResponse selects the refresh path or the load-more path.
     */
    ArrayList<FeedBackMessage> feedbackList = new ArrayList<FeedBackMessage>();

    FeedbackDataHelper dataHelper;

    /**
     * Paging state copied from the handler after each successful response. It stays null until
     * then, and onLoadMore does nothing while it is null.
     */
    private PageInfo pageInfo;

    /**
     * Page index for queryPage: refreshList resets it to 1 and loadMoreList increments it before
     * querying, so the first extra page read is 2.
     */
    private int currentPage = 1;
    /**
     * Number of stored rows for userType, read after each response is saved; compared with the
     * size of feedbackList to decide whether pull-to-load stays enabled.
     */
    private int totalCount = 0;

    private FrameLayout nullView;//没有反馈权限时显示的布局

    private TextView titleView;
    private ImageView backView;

    /**
     * Key passed to every load, save, query and count call, so requests and stored rows in this
     * fragment all use the same type.
     */
    private String userType = "user";

    SK_TelnoTixMainActivity activity;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes this fragment is only attached to SK_TelnoTixMainActivity. Any other host
        // fails here with ClassCastException.
        activity = (SK_TelnoTixMainActivity)getActivity();
        dataHelper = FeedbackDataHelper.getInstance(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sk_fragment_feedback_list, container, false);
        // Registered once per created view; onDestroyView unregisters it, so recreating the view
        // does not register twice.
        EventBus.getDefault().register(this);
        initViews();
        return rootView;
    }

    private void initViews(){
        backView = (ImageView)rootView.findViewById(R.id.top_view_back);
        backView.setVisibility(View.GONE);
        titleView = (TextView)rootView.findViewById(R.id.top_view_text);
        titleView.setText(getResources().getString(R.string.sk_servicefragment_title));
        listView = (LeftSlidingListView)rootView.findViewById(R.id.service_listview);
        nullView = (FrameLayout)rootView.findViewById(R.id.fl_null);

        // Permission is read from the sk_userInfo preferences. Without it the list is hidden and
        // setupListView never runs, so feedbackManager, adapter and headView stay null.
        String permiss = SpUtils.getString(activity, "sk_userInfo", "user_permission");
        boolean hasPermiss = PermissionFactory.hasFeedbackPermission(permiss);
        if(hasPermiss){
            nullView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            setupListView();
        }else{
            nullView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * The header is inflated before addHeaderView is called. Loading starts before the adapter is
     * attached, and results come back through onResponse. The adapter is built over
     * feedbackManager.feedbacks, but later calls replace its items with feedbackList through
     * setItems.
     */
    private void setupListView() {
        initHeadView();
        listView.setRightViewWidth((int)getResources().getDimension(R.dimen.dp_80));
        // Pull-to-load starts off; refreshList and loadMoreList turn it on once stored rows or
        // server paging show that more exist.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        // The id 1 is passed back to onRefresh and onLoadMore, which do not read it.
        listView.setXListViewListener(this, 1);
        listView.addHeaderView(headView);

        listView.setHeadView(headView);

        feedbackManager = new FeedbackListHandler(activity);
        feedbackManager.addListener(this);
        feedbackManager.loadFeedbacks(userType);

        if (adapter == null) {
            adapter = new ServiceAdapter(activity, feedbackManager.feedbacks);
        }

        adapter.setOnItemClickListener(new ServiceItemClickListener(this));
        listView.setAdapter(adapter);
    }

    private void initHeadView() {
        headView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.sk_service_head_view,null);

        goodItem = (LinearLayout)headView.findViewById(R.id.good_item);
        goodNumView = (TextView)headView.findViewById(R.id.good_num);

        orderItem = (LinearLayout)headView.findViewById(R.id.order_item);
        orderNumView = (TextView)headView.findViewById(R.id.order_num);

        anonymousItem = (LinearLayout)headView.findViewById(R.id.anonymity_item);
        anonymousNumView = (TextView)headView.findViewById(R.id.anonymity_num);

        emptyTextView = (TextView)headView.findViewById(R.id.top_text);

        goodItem.setOnClickListener(new ServiceGoodsClickListener(this));
        orderItem.setOnClickListener(new ServiceOrdersClickListener(this));
        anonymousItem.setOnClickListener(new ServiceAnonymityClickListener(this));
    }

    /**
     * Rebuilds the list from page 1 of the stored rows. Pull-to-load stays on if more rows are
     * stored than shown or if the server reports more pages. For example, 20 shown of 35 stored
     * keeps it on, while 35 of 35 with getMore() other than 1 turns it off.
     */
    private void refreshList() {

        currentPage = 1;

        feedbackList.clear();
        dataHelper.queryPage(currentPage, feedbackList, userType);
        adapter.setItems(feedbackList);

        listView.setRefreshTime();
        listView.stopRefresh();

        listView.stopLoadMore();
        if (feedbackList.size() >= totalCount && pageInfo.getMore() != 1) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the next stored page to feedbackList without clearing it, then applies the same
     * pull-to-load rule as refreshList.
     */
    private void loadMoreList() {

        currentPage ++;
        dataHelper.queryPage(currentPage, feedbackList, userType);
        adapter.setItems(feedbackList);

        listView.stopLoadMore();
        if (feedbackList.size() >= totalCount && pageInfo.getMore() != 1) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(String path, String response, ApiResult serverResult) {
        if (path == "admin/feedback/list") {
            if (serverResult.getSucceed() == 1) {

                // A count from 1 to 99 is shown as the number, zero or below shows blank, and
                // anything above 99 shows "99+"; for example, 150 shows "99+". Integer.valueOf
                // throws NumberFormatException if a count string is not numeric.
                if(feedbackList.size() == 0){ // 列表为空时更新反馈数量

                    Integer goodCount = Integer.valueOf(feedbackManager.feedbackData.getGoodsCount());
                    Integer orderCount = Integer.valueOf(feedbackManager.feedbackData.getOrderCount());
                    if(goodCount <= 99){
                        if(goodCount > 0){
                            goodNumView.setText(""+goodCount);
                        }else{
                            goodNumView.setText("");
                        }
                    }else{
                        goodNumView.setText("99+");
                    }

                    if(orderCount <= 99){
                        if(orderCount > 0){
                            orderNumView.setText(""+orderCount);
                        }else{
                            orderNumView.setText("");
                        }
                    }else{
                        orderNumView.setText("99+");
                    }
                }

                // This must be set before refreshList or loadMoreList runs, because both read
                // getMore().
                pageInfo = feedbackManager.paging;

                // Saving first makes totalCount and the queryPage calls below include this
                // response's rows.
                bindFeedbackItems();

                totalCount = dataHelper.getCount(userType);

                // 更新完成， 刷新列表
                if(feedbackList.size() == 0){
                    refreshList();
                }else{
                    loadMoreList();
                }

                // The top text is hidden only when both the latest response and the shown list are
                // empty.
                if(feedbackManager.feedbacks.size() == 0 && feedbackList.size() == 0){
                    emptyTextView.setVisibility(View.GONE);
                }else{
                    emptyTextView.setVisibility(View.VISIBLE);
                }

            } else {
                // On failure both pull indicators are stopped. The network toast appears only when
                // earlier feedbacks exist; otherwise the top text is hidden.
                listView.stopRefresh();
                listView.stopLoadMore();
                if(feedbackManager.feedbacks.size() == 0){
                    emptyTextView.setVisibility(View.GONE);
                }else{
                    MessageToast messageDialog = new MessageToast(activity,getResources().getString(R.string.sk_error_network));
                    messageDialog.show();
                }
            }
        }
    }

    @Override
    public void onRefresh(int id) {
        // Clearing first makes the next successful onResponse take the refreshList path.
        feedbackList.clear();
        feedbackManager.loadFeedbacks(userType);

    }

    @Override
    public void onLoadMore(int id) {
        // When the server reports more pages, the next page is requested and handled in
        // onResponse; otherwise the next page is read from stored rows only.
        if (pageInfo != null) {
            if (pageInfo.getMore() == 1) {
                feedbackManager.loadNextPage(userType);
            } else {
                loadMoreList();
            }
        }
    }
    /**
     * Stores each feedback from the latest response under userType; an empty response saves
     * nothing.
     */
    private void bindFeedbackItems() {
        if(feedbackManager.feedbacks.size() > 0){
            for(FeedBackMessage message : feedbackManager.feedbacks){
                dataHelper.save(message, userType);
            }
            adapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(MessageEvent event){
        // For this message, getExtra() holds content and time joined by "=", and getCode() is the
        // row index in feedbackList. For example, extra "thanks=10:30" with code 2 sets row 2's
        // content to "thanks" and its time to "10:30".
        if("feedback_refresh".equals(event.getMessage())){
            String [] replyArr = event.getExtra().split("=");
            feedbackList.get(event.getCode()).setContent(replyArr[0]);
            feedbackList.get(event.getCode()).setTime(replyArr[1]);
            adapter.notifyDataSetChanged();
        }
    }


}
