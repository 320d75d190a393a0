/*
 * Shows one type of store comment in a pull-to-refresh list, and each instance owns its own
 * CommentRequest. The type arrives through the constructor, or is read back from the saved state
 * when the no-argument constructor is used. onCreateView builds the view and sends the first
 * request only once, and returns the cached root view on later calls. onResult stops the spinners,
 * sets load-more from the pagination and calls refreshList, which shows either the list or the
 * no-comment view.
 */
package com.telnotix.module.shops;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CommentRequest;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.goods.adapter.CommentAdapter;
import com.meltarix.android.fydj.R;

/**
 * 店铺评论列表
 */

@SuppressLint("ValidFragment")
public class ShopCommentsListFragment extends BaseShopFragment implements AddressResultListener, XListView.XListViewListener {
    private CommentRequest commentManager;
    private XListView commentListView;

    private FrameLayout noCommentView;
    private CommentAdapter commentAdapter;
    private String merchantId;
    private View rootView;

    String commentType;


    /**
     * The type is passed through the constructor, not through arguments, and kept in the saved
     * state. It should be one of the keys used by ShopCommentsFragment.
     */
    @SuppressLint("ValidFragment")
    public ShopCommentsListFragment(String commentType) {
        this.commentType = commentType;
    }

    /**
     * Used when Android recreates the fragment itself; commentType then stays null until onCreate
     * reads it from the saved state.
     */
    public ShopCommentsListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved value is used only when no type was set, so a type given to the constructor
        // takes precedence.
        if (commentType == null && savedInstanceState != null) {
            commentType = savedInstanceState.getString("comment_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("comment_type", commentType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached across view recreation. Since a view can have only one parent,
        // it is first detached from its old one, then returned without reloading data.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_goodsdetail_comment, null);
            // initData must run before initViews, because initViews builds the adapter over
            // commentManager.goodsComments.
            initData();
            initViews(rootView);
        }
        return rootView;
    }

    private void initData() {
        readMerchantId();
        loadComments();
    }

    private void initViews(View view) {
        noCommentView = (FrameLayout) view.findViewById(R.id.no_comment);
        commentListView = (XListView) view.findViewById(R.id.comment_list);
        // Load-more starts enabled; onResult switches it off when the pagination reports no
        // further page.
        commentListView.setPullLoadEnable(true);
        commentListView.setRefreshTime();
        commentListView.setXListViewListener(this, 1);
        commentAdapter = new CommentAdapter(shopGoodsActivity, commentManager.goodsComments);
        commentListView.setAdapter(commentAdapter);
    }


    //加载对应的评论列表
    private void loadComments() {
        commentManager = new CommentRequest(getActivity());
        commentManager.addResponseListener(this);

        commentManager.loadStoreComments(merchantId, commentType, false);
    }

    private void readMerchantId() {
        merchantId = shopGoodsActivity.getIntent().getStringExtra("merchant_id");
    }

    public void refreshList() {
        // With zero comments the list is hidden and the placeholder shown; the adapter is notified
        // only when there is something to show.
        if (commentManager.goodsComments.size() > 0) {
            commentListView.setVisibility(View.VISIBLE);
            noCommentView.setVisibility(View.GONE);
            commentAdapter.notifyDataSetChanged();
        } else {
            commentListView.setVisibility(View.GONE);
            noCommentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels in-flight requests while the fragment is off screen, after the superclass pause
        // has run.
        commentManager.cancelPending();
    }

    @Override
    public void onRefresh(int paramInt) {
        // Refresh passes true where the first load passed false, for the same merchant and type.
        commentManager.loadStoreComments(merchantId, commentType, true);
    }

    @Override
    public void onLoadMore(int paramInt) {
        // Next page for the same merchant and type; the response arrives through onResult like the
        // first page.
        commentManager.loadMoreStoreComments(merchantId, commentType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onResult(String hashCode, String result, ResultStatus resultStatus) {
        // Only store/comments is handled. The parent fragment uses the same path, but on its own
        // CommentRequest instance.
        switch (hashCode) {
            case "store/comments":
                if (resultStatus.getSucceed() == 1) {
                    commentListView.setRefreshTime();
                    commentListView.stopRefresh();
                    commentListView.stopLoadMore();

                    // getMore() == 0 marks the last page for this type, so pull-up is disabled;
                    // any other value re-enables it.
                    if (commentManager.paginated.getMore() == 0) {
                        commentListView.setPullLoadEnable(false);
                    } else {
                        commentListView.setPullLoadEnable(true);
                    }
                    refreshList();
                } else {
                    // On failure the spinners still stop and refreshList runs, so an empty list
                    // still swaps to the no-comment view instead of staying blank.
                    commentListView.stopRefresh();
                    commentListView.stopLoadMore();
                    refreshList();
                }
                break;
        }
    }
}
