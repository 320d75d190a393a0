/*
 * Search screen that opens the input with the soft keyboard raised and, below it, shows either the
 * saved search history or an empty-state panel. onCreate binds the views with ButterKnife, sets up
 * the input and its editor-action listener, and fills the history adapter. onResume reloads the
 * history from SearchHistoryManager, updates the count label, resizes the list to fit all of its
 * rows and picks which panel is visible. Back, cancel and clear-history clicks go to onClick: back
 * finishes, cancel hides the keyboard and slides the search area up, and clear opens a
 * confirmation dialog whose two buttons get separate listeners.
 */
package com.telnotix.module.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.search.adapter.SearchHistoryAdapter;
import com.telnotix.utils.SearchHistoryManager;
import com.meltarix.android.fydj.R;

import java.util.List;
import java.util.Timer;

@SuppressLint("CommitPrefEdits")
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private boolean isSearching = false;

    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.fl_search_top)
    FrameLayout flSearchTop;
    @BindView(R.id.search_null)
    FrameLayout searchNull;
    @BindView(R.id.tv_first1)
    TextView tvFirst1;
    @BindView(R.id.tv_seller_history)
    TextView tvSellerHistory;
    @BindView(R.id.clean_seller_history)
    LinearLayout cleanSellerHistory;
    @BindView(R.id.lv_seller_history)
    ListView lvSellerHistory;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.fl_search_notnull)
    FrameLayout flSearchNotnull;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    private float searchTopY;  //顶部搜索栏的Y坐标

    // 历史查询
    private List<String> historyList;
    SearchHistoryAdapter historyAdapter;
    /**
     * Read from the launching intent's merchant_id extra; when it is non-empty, the input shows
     * the shop-goods hint instead of the default.
     */
    String merchantId;
    // 历史查询清除时的对话框
    MyDialog clearDialog;

    private String searchScope = "shop_goods";
    private String searchType = "goods";
    private String searchModule = "goods";
    private String searchCategory = "goods";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search);
        // Binding has to come before initSearchInput, which uses etSearchInput straight away.
        ButterKnife.bind(this);

        initSearchInput();
        merchantId = getIntent().getStringExtra("merchant_id");
        if (!TextUtils.isEmpty(merchantId)) {
            etSearchInput.setHint(AppResources.getString(R.string.shopgoods_search));
        }
        initHistoryList();
    }

    private void initSearchInput() {
        etSearchInput.setFocusable(true);
        etSearchInput.setFocusableInTouchMode(true);
        etSearchInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) etSearchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etSearchInput, 0);

        // Besides the immediate showSoftInput request above, a task runs on the Timer's background
        // thread 400 ms later and receives the activity.
        Timer timer = new Timer();
        timer.schedule(new SearchActivityShowKeyboardTask(this), 400);

        etSearchInput.setOnEditorActionListener(new SearchActivityEditorActionListener(this));
    }

    /**
     * 初始化历史记录
     */
    private void initHistoryList() {

        historyList = SearchHistoryManager.getInstance().getHistoryList(this);
        historyAdapter = new SearchHistoryAdapter(historyList,this);
        // Goes through the same setItems path that refreshHistory uses later to swap in reloaded
        // data.
        historyAdapter.setItems(historyList);
        lvSellerHistory.setAdapter(historyAdapter);

        lvSellerHistory.setOnItemClickListener(new SearchActivityItemClickListener(this));
    }

    /**
     * The label shows the count in parentheses; with 3 entries it reads "(3", then the
     * have_history text, then ")". The label and the adapter are null-checked, but
     * lvSellerHistory, flSearchNotnull and searchNull are used directly, so the views must already
     * be bound.
     */
    final void refreshHistory() {
        historyList = SearchHistoryManager.getInstance().getHistoryList(this);
        if (tvSellerHistory != null) {
            tvSellerHistory.setText("(" + historyList.size()  + AppResources.getString(R.string.have_history) + ")"); //显示历史记录条数
        }
        if (historyAdapter != null) {
            historyAdapter.setItems(historyList);
            historyAdapter.notifyDataSetChanged();
        }
        // Runs after the adapter has the new items, because fixListViewHeight measures whatever
        // the adapter now reports.
        fixListViewHeight(lvSellerHistory);

        // An empty history hides the list panel and shows the empty-state panel, and a non-empty
        // history does the reverse.
        if (historyList == null || historyList.size() == 0) {
            flSearchNotnull.setVisibility(View.GONE);
            searchNull.setVisibility(View.VISIBLE);
        } else {
            flSearchNotnull.setVisibility(View.VISIBLE);
            searchNull.setVisibility(View.GONE);
        }
    }

    /**
     * 重新计算ListView的高度
     */
    public void fixListViewHeight(ListView listView) {
        // 如果没有设置数据适配器，则ListView没有子项，返回。
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Each row is built fresh from the adapter, with no recycled view, and measured with
        // unspecified specs to get its wanted size, so the sum is the height that shows every row
        // without scrolling.
        int totalHeight = 0;
        for (int index = 0, len = listAdapter.getCount(); index < len; index++) {
            View listViewItem = listAdapter.getView(index, null, listView);
            //这一步是当你的列表项为LinearLayout时强制调用，否则height总是报为0
            listViewItem.measure(0, 0);
            // 计算子项的高度
            totalHeight += listViewItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With no rows there are no dividers.
        int totalDividersHeight = listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
        // For example, 3 rows of 48 px with a 2 px divider give 144 + 2 × 2 = 148 px.
        params.height = totalHeight + totalDividersHeight;
        listView.setLayoutParams(params);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The history is refreshed on every resume, not only at creation, so the count and the
        // panels follow changes made while the screen was hidden.
        refreshHistory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the keyboard and closes the screen, and any other key goes to the default
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard(etSearchInput);
            etSearchInput.setCursorVisible(false);
            finish();
            // The default handler is not called for back, because finish has already closed the
            // screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, so the fade pair replaces the default exit transition on every
        // finish path, including the back key and the search_back button.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    @OnClick({R.id.search_back, R.id.tv_search_cancel, R.id.clean_seller_history})
    public void onClick(View v) {
        AppResources.getString(R.string.search_input);
        // This title and lastBrowseDeleteSure2 become the dialog's two texts in the clear-history
        // case.
        String lastBrowseDelete = AppResources.getString(R.string.lastbrowse_delete);
        AppResources.getString(R.string.lasebrowse_delete_sure);
        String lastBrowseDeleteSure2 = AppResources.getString(R.string.lasebrowse_delete_sure2);
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.tv_search_cancel:
                hideKeyboard(etSearchInput);
                etSearchInput.setCursorVisible(false);
                // Y is read at click time so the slide distance matches the bar's current
                // position; a bar at y=120 moves the search area up by 120 px over 300 ms.
                searchTopY = flSearchTop.getY();
                TranslateAnimation top = new TranslateAnimation(0, 0, 0, -searchTopY);
                top.setDuration(300);
                // Keeps the search area at its moved position once the animation ends instead of
                // snapping back.
                top.setFillAfter(true);
                top.setAnimationListener(new CancelAnimationListener(this));
                rlSearch.startAnimation(top);
                break;
            case R.id.clean_seller_history:
                clearDialog = new MyDialog(this, lastBrowseDelete, lastBrowseDeleteSure2);
                clearDialog.show();
                // The listeners are set on the dialog's button fields after show(): the negative
                // button gets a close listener and the positive button a history-clearing
                // listener, and both hold the activity.
                clearDialog.negativeButton.setOnClickListener(new SearchActivityCloseClickListener(this));
                clearDialog.positiveButton.setOnClickListener(new SearchActivityClearHistoryListener(this));
                break;
        }
    }
}
