/*
 * Extends ListView with a header whose visible height follows a downward drag and a footer with a
 * hint and a click handler. onTouchEvent grows the header while the list is at its top and adds up
 * upward pull at its end. On lift it starts a refresh when the header is past mHeaderViewHeight,
 * else shrinks the header. It also starts a load when the upward pull is over 50 px. Each state
 * stays on until the caller calls stopRefresh or stopLoadMore.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * List with pull-down refresh (header) and load-more (footer). Pulling the header past its full
 * height and letting go calls onRefresh; tapping the footer, pulling up at the end of the list, or
 * (with auto loading) scrolling to the last row calls onLoadMore. The listener gets the id given
 * with setXListViewListener. The caller ends each state with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface XListViewListener {
        void onRefresh(int id);

        void onLoadMore(int id);
    }

    /** Pull distance is divided by this, so the header follows the finger at a slower pace. */
    private static final float OFFSET_RADIO = 1.8f;
    /** How far (px) the list must be pulled up at its end to start loading more. */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    private XListViewListener mListViewListener;
    private int mListenerId;
    private OnScrollListener mScrollListener;

    private LinearLayout mHeaderContainer;
    RelativeLayout mHeaderViewContent;
    /**
     * Package-visible, so other classes in this package can set or read it; the pull and refresh
     * logic compares the header's visible height with it.
     */
    int mHeaderViewHeight;
    private TextView mHeaderHintView;
    private TextView mHeaderTimeView;

    private View mFooterView;
    private TextView mFooterHintView;

    private boolean mEnablePullRefresh = true;
    boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = false;
    private boolean mAutoLoad = false;
    private boolean mPullLoading = false;
    private boolean mTopPullLoadMore = false;
    private boolean mFooterAdded = false;

    /**
     * -1 marks that no Y is recorded; onTouchEvent then takes the current raw Y first, so the
     * first move of a gesture whose down it missed gives no jump.
     */
    private float mLastY = -1;
    /**
     * Total upward finger travel while the last row is visible; it is reset at each down and each
     * lift.
     */
    private float mPullUpDistance = 0;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own scroll listener so onScroll can auto-load; a caller's listener, set
        // through the override below, is stored and called from there.
        super.setOnScrollListener(this);

        LinearLayout header = new LinearLayout(context);
        mHeaderContainer = new LinearLayout(context);
        // Bottom gravity keeps the lower part of the header content in view as the container grows
        // from the top.
        mHeaderContainer.setGravity(android.view.Gravity.BOTTOM);
        // The container starts at height 0, so the header is hidden; the pull changes this height,
        // not a scroll offset.
        header.addView(mHeaderContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderViewContent = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, mHeaderContainer, false);
        mHeaderContainer.addView(mHeaderViewContent);
        mHeaderHintView = (TextView) mHeaderViewContent.findViewById(R.id.xlistview_header_hint);
        mHeaderTimeView = (TextView) mHeaderViewContent.findViewById(R.id.xlistview_header_time);
        addHeaderView(header);

        mFooterView = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
        mFooterHintView = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint);

        getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, after any header views the caller added.
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(XListViewListener listener, int id) {
        mListViewListener = listener;
        mListenerId = id;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Stored rather than passed to super, because that would replace this view as listener and
        // stop auto loading.
        mScrollListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Only the content is hidden; with the flag off, onTouchEvent no longer grows the header.
        mHeaderViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        setPullLoadEnable(enable, false);
    }

    /**
     * With autoLoad, reaching the last row loads more by itself.
     */
    public void setPullLoadEnable(boolean enable, boolean autoLoad) {
        mEnablePullLoad = enable;
        mAutoLoad = autoLoad;
        if (enable) {
            // Enabling clears any loading state left over, so the next startLoadMore is not
            // blocked.
            mPullLoading = false;
            mFooterHintView.setVisibility(View.VISIBLE);
            mFooterHintView.setText(R.string.xlistview_footer_hint_normal);
            mFooterView.setOnClickListener(new FooterClickListener(this));
        } else {
            mFooterHintView.setVisibility(View.GONE);
            mFooterView.setOnClickListener(null);
        }
    }

    /**
     * The header pull then reads "load more" (older entries); it still calls onRefresh.
     */
    public void setTopPullLoadMore(boolean topPullLoadMore) {
        mTopPullLoadMore = topPullLoadMore;
        mHeaderHintView.setText(headerNormalHint());
    }

    public void setRefreshTime() {
        mHeaderTimeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    public void stopRefresh() {
        // It only acts while refreshing, so a second call leaves the header alone; with the flag
        // off, resetHeaderHeight collapses the header to 0 and restores its hint.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterHintView.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    void startLoadMore() {
        // Stops a second load while one runs, and any load when disabled; onScroll may call this
        // many times in a row.
        if (mPullLoading || !mEnablePullLoad) {
            return;
        }
        mPullLoading = true;
        mFooterHintView.setText(R.string.xlistview_footer_hint_loading);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore(mListenerId);
        }
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderHintView.setText(R.string.xlistview_header_hint_loading);
        // While the refresh runs, the header is held at exactly its full height.
        setHeaderVisibleHeight(mHeaderViewHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh(mListenerId);
        }
    }

    /**
     * Shows the whole header while refreshing, otherwise hides it.
     */
    void resetHeaderHeight() {
        setHeaderVisibleHeight(mPullRefreshing ? mHeaderViewHeight : 0);
        if (!mPullRefreshing) {
            mHeaderHintView.setText(headerNormalHint());
        }
    }

    private int headerNormalHint() {
        return mTopPullLoadMore ? R.string.xlistview_header_hint_load_more : R.string.xlistview_header_hint_normal;
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        // A drag up can make the sum negative, so it is clamped at 0.
        if (height < 0) {
            height = 0;
        }
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header grows only at the top of the list with no refresh running, and only
                // when it is already open or the finger moves down. A plain upward scroll at the
                // top is left to the list.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // A 36 px move down adds 36 / 1.8 = 20 px of header; the int cast drops
                    // fractions.
                    setHeaderVisibleHeight(getHeaderVisibleHeight() + (int) (deltaY / OFFSET_RADIO));
                    mHeaderHintView.setText(getHeaderVisibleHeight() > mHeaderViewHeight
                            ? R.string.xlistview_header_hint_ready : headerNormalHint());
                    // Keeps the first row pinned so the list does not scroll while the header
                    // grows.
                    setSelection(0);
                } else if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    // deltaY is negative when the finger moves up, so subtracting it adds
                    // distance: moves of -30 and -25 give 55, past the 50 px threshold.
                    mPullUpDistance -= deltaY;
                }
                break;
            // Up, cancel and any other action end the gesture and clear the recorded Y.
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && mEnablePullRefresh && !mPullRefreshing
                        && getHeaderVisibleHeight() > mHeaderViewHeight) {
                    startRefresh();
                } else if (!mPullRefreshing) {
                    resetHeaderHeight();
                }
                // A load can start in the same release as a refresh; the guards in startLoadMore
                // stop repeats.
                if (mEnablePullLoad && mPullUpDistance > PULL_LOAD_MORE_DELTA) {
                    startLoadMore();
                }
                mPullUpDistance = 0;
                break;
        }
        // The base list still gets the event, so its own scrolling and item clicks keep working
        // alongside the pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The total here counts the header and footer rows, as getAdapter returns the wrapped
        // adapter. Loading needs the last row visible and at least one row beyond the header and
        // footer. Repeated scroll callbacks are held off by mPullLoading.
        if (mAutoLoad && mEnablePullLoad && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount && getAdapter() != null
                && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
