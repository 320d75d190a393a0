/*
 * Shows feedback of one type in a pull-to-refresh sliding list fed by FeedbackListHandler. Each
 * successful "admin/feedback/list" response is written into FeedbackDataHelper, and the list is
 * then rebuilt from the store for pages 1 up to currentPage, so it shows stored rows in arrival
 * order. Refresh resets to page 1 and reloads. Load more advances currentPage and asks the server
 * for its next page.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.FeedbackListHandler;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.LeftSlidingListView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.adapter.FeedBackAdapter;
import com.telnotix.module.shopkeeper.hamster.adapter.FeedbackDataHelper;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.FeedBackMessage;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * Feedback of one kind ("goods", "orders", "anonymity" in the "type" argument), opened from the
 * service page's counters. Rows come from the server and are kept in the local store, from which
 * the list is read; a row can be deleted by sliding it.
 */
public class FeedBackListFragment extends Fragment implements ResponseListener, XListView.XListViewListener {

    FeedbackDataHelper dataHelper;
    ArrayList<FeedBackMessage> feedbackList = new ArrayList<FeedBackMessage>();
    LeftSlidingListView listView;
    FeedBackAdapter adapter;
    private FeedbackListHandler feedbackManager;
    private String type;
    /**
     * One-based count of pages shown; each response rereads every page up to this one.
     */
    private int currentPage = 1;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sk_fragment_feedback_list, container, false);
        // With no arguments the type is "", which then serves as both the store key and the
        // request type.
        type = getArguments() != null ? getArguments().getString("type") : "";
        dataHelper = FeedbackDataHelper.getInstance(getActivity());

        ImageView backView = (ImageView) rootView.findViewById(R.id.top_view_back);
        backView.setOnClickListener(new FeedBackListBackClickListener(this));
        TextView titleView = (TextView) rootView.findViewById(R.id.top_view_text);
        titleView.setText(getResources().getString(R.string.sk_servicefragment_title));
        rootView.findViewById(R.id.fl_null).setVisibility(View.GONE);

        listView = (LeftSlidingListView) rootView.findViewById(R.id.service_listview);
        // Width of the slid-out side: 80dp converted to pixels.
        listView.setRightViewWidth((int) getResources().getDimension(R.dimen.dp_80));
        // Load more starts off and is switched on only once a response shows there is more to
        // read.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this, 2);
        adapter = new FeedBackAdapter(getActivity(), feedbackList);
        adapter.setOnDeleteListener(new FeedBackItemClickListener(this));
        listView.setAdapter(adapter);

        feedbackManager = new FeedbackListHandler(getActivity());
        feedbackManager.addListener(this);
        // Starts the first load; the list stays empty until onResponse runs.
        feedbackManager.loadFeedbacks(type);
        return rootView;
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        if (path == "admin/feedback/list" && result.getSucceed() == 1) {
            // Saving before reading places new server rows into the stored order, while rows
            // already seen are updated where they stand.
            for (FeedBackMessage message : feedbackManager.feedbacks) {
                dataHelper.save(message, type);
            }
            feedbackList.clear();
            // With currentPage 2, this reads rows 1 to 20 of the type.
            for (int page = 1; page <= currentPage; page++) {
                dataHelper.queryPage(page, feedbackList, type);
            }
            listView.stopRefresh();
            listView.stopLoadMore();
            // Load more stays on if the server reports more pages or the store holds more rows
            // than are shown, for example 20 shown of 25 stored.
            listView.setPullLoadEnable(feedbackManager.paging != null && feedbackManager.paging.getMore() == 1
                    || feedbackList.size() < dataHelper.getCount(type));
            adapter.setFeedBacks(feedbackList);
            adapter.notifyDataSetChanged();
        } else if (path == "admin/feedback/list") {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void onRefresh(int id) {
        currentPage = 1;
        feedbackManager.loadFeedbacks(type);
    }

    @Override
    public void onLoadMore(int id) {
        // currentPage rises before the request, so the next response reads one more page from the
        // store.
        currentPage++;
        feedbackManager.loadNextPage(type);
    }
}
