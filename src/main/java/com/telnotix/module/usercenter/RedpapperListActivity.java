/*
 * Shows the user's red packets in a pull-to-refresh list split into three tabs: allow_use, is_used
 * and expired. onCreate picks the opening tab from the redpaper_type extra and loads it; the tab
 * listeners set redpaperType and call refreshTab, which restyles the tabs and reloads.
 * BonusRequest answers through onResult, which copies its bonuses into bonusList and calls
 * updateList to fill the adapter or show the empty view. Pull gestures go to onRefresh and
 * onLoadMore.
 */
package com.telnotix.module.usercenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.BONUS;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.BonusRequest;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.usercenter.adapter.BonusAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 我的红包列表
 */
public class RedpapperListActivity extends BaseActivity implements
        AddressResultListener, XListView.XListViewListener {

    /**
     * Created lazily on the first non-empty result; later results reuse it through setBonuses.
     */
    BonusAdapter adapter;
    /**
     * Placeholder shown instead of the list when a result holds no bonuses; updateList keeps
     * exactly one of the two visible.
     */
    View emptyView;
    /**
     * Set by refreshTab so that the next non-empty result scrolls back to the top. updateList
     * clears it once used, so later pages keep their position.
     */
    private boolean resetScrollOnLoad;
    /**
     * Current tab key, one of allow_use, is_used or expired. It is sent with every load request
     * and chooses the branch in refreshTab.
     */
    String redpaperType;
    private XListView listView;
    private ArrayList<BONUS> bonusList = new ArrayList<BONUS>();
    private ArrayList<BONUS> usableBonusList = new ArrayList<BONUS>();
    private ArrayList<BONUS> usedBonusList = new ArrayList<BONUS>();
    private ArrayList<BONUS> expiredBonusList = new ArrayList<BONUS>();

    private RelativeLayout usableTab;
    private RelativeLayout usedTab;
    private RelativeLayout expiredTab;
    private TextView usableTabText;
    private TextView usedTabText;
    private TextView expiredTabText;
    private View usableTabLine;
    private View usedTabLine;
    private View expiredTabLine;

    private int themeColor;
    private int normalTextColor;
    private BonusRequest bonusDataManager;

    /* 初始化操作 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_redpapper_list);
        this.bonusDataManager = new BonusRequest(this);
        this.bonusDataManager.addResponseListener(this);
        // The redpaper_type extra chooses the opening tab; a missing or empty value falls back to
        // allow_use.
        this.redpaperType = getIntent().getStringExtra("redpaper_type");

        if (TextUtils.isEmpty(this.redpaperType)) {
            this.redpaperType = "allow_use";
        }
        initViews();
        // Loads the opening tab without calling refreshTab. The tab styles therefore stay as the
        // layout draws them, and all three tabs remain clickable until one is tapped.
        this.bonusDataManager.loadBonuses(this.redpaperType, true);
    }

    private void initViews() {
        initTopView();
        this.emptyView = this.findViewById(R.id.null_pager);
        this.listView = (XListView) findViewById(R.id.redpapper_list);
        this.themeColor = AppResources.getColor(R.color.public_theme_color_normal);
        this.normalTextColor = Color.parseColor("#333333");
        this.usableTab = (RelativeLayout) findViewById(R.id.rl_1);
        this.usedTab = (RelativeLayout) findViewById(R.id.rl_2);
        this.expiredTab = (RelativeLayout) findViewById(R.id.rl_3);
        this.usableTabText = (TextView) findViewById(R.id.tv_1);
        this.usedTabText = (TextView) findViewById(R.id.tv_2);
        this.expiredTabText = (TextView) findViewById(R.id.tv_3);
        this.usableTabLine = this.findViewById(R.id.line_1);
        this.usedTabLine = this.findViewById(R.id.line_2);
        this.expiredTabLine = this.findViewById(R.id.line_3);
        this.usableTab.setOnClickListener(new RedpapperUsableTabClickListener(this));
        this.usedTab.setOnClickListener(new RedpapperUsedTabClickListener(this));
        this.expiredTab.setOnClickListener(new RedpapperExpiredTabClickListener(this));
        // Enables both pull-to-refresh and pull-to-load-more; onResult later turns load-more off
        // when the request reports no more pages.
        listView.setPullLoadEnable(true, true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this, 0);
        listView.setRefreshTime();
    }

    @Override
    public void initTopView() {
        super.initTopView();
        this.topView = (TelnoTixTopView) findViewById(R.id.redpaperlist_topview);
        topView.setTitleText(R.string.redpaper_detail);// 红包详情
        topView.setLeftBackImage(R.drawable.header_back_arrow, new RedpapperListBackClickListener(this));
        topView.setRightType(11);
        topView.setRightText(R.string.instructions, new RedpapperInstructionsClickListener(this));
    }

    /* 刷新tab */
    final void refreshTab() {
        // Styles the selected tab with themeColor and a visible underline, greys the other two,
        // and makes only the selected tab unclickable so tapping it again does nothing. A type
        // that matches no case leaves the styles unchanged but still reloads.
        switch (redpaperType) {
            case "allow_use":
                usableTabText.setTextColor(this.themeColor);
                usedTabText.setTextColor(this.normalTextColor);
                expiredTabText.setTextColor(this.normalTextColor);
                usableTabLine.setBackgroundColor(this.themeColor);
                usableTabLine.setVisibility(View.VISIBLE);
                usedTabLine.setVisibility(View.INVISIBLE);
                expiredTabLine.setVisibility(View.INVISIBLE);
                this.usableTab.setClickable(false);
                this.usedTab.setClickable(true);
                this.expiredTab.setClickable(true);
                break;
            case "is_used":
                usableTabText.setTextColor(this.normalTextColor);
                usedTabText.setTextColor(this.themeColor);
                expiredTabText.setTextColor(this.normalTextColor);
                usedTabLine.setBackgroundColor(this.themeColor);
                usableTabLine.setVisibility(View.INVISIBLE);
                usedTabLine.setVisibility(View.VISIBLE);
                expiredTabLine.setVisibility(View.INVISIBLE);
                this.usableTab.setClickable(true);
                this.usedTab.setClickable(false);
                this.expiredTab.setClickable(true);
                break;
            case "expired":
                usableTabText.setTextColor(this.normalTextColor);
                usedTabText.setTextColor(this.normalTextColor);
                expiredTabText.setTextColor(this.themeColor);
                expiredTabLine.setBackgroundColor(this.themeColor);
                usableTabLine.setVisibility(View.INVISIBLE);
                usedTabLine.setVisibility(View.INVISIBLE);
                expiredTabLine.setVisibility(View.VISIBLE);
                this.usableTab.setClickable(true);
                this.usedTab.setClickable(true);
                this.expiredTab.setClickable(false);
                break;
        }
        // Every call reloads the current tab with the same true flag that onCreate uses, and flags
        // the next result to scroll to the top.
        this.bonusDataManager.loadBonuses(this.redpaperType, true);
        this.resetScrollOnLoad = true;

    }

    /* 更新界面 */
    void updateList() {
        // An empty result hides the list behind emptyView and leaves the adapter untouched. A
        // non-empty result fills or refreshes the adapter and shows the list.
        if (bonusList.size() > 0) {
            if (adapter == null) {
                adapter = new BonusAdapter(bonusList, this);
                listView.setAdapter(adapter);
            } else {
                adapter.setBonuses(bonusList);
                adapter.notifyDataSetChanged();
            }
            // Only the first non-empty result after a tab switch jumps to the top; an empty result
            // leaves the flag set for the next one.
            if (resetScrollOnLoad) {
                listView.setSelection(0);
                resetScrollOnLoad = false;
            }
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /* 回调 */
    @Override
    public void onResult(String s, String content, ResultStatus status) {
        // The action is compared by reference, so it matches only when the request passes the same
        // interned literal. A failed result only stops the pull indicators.
        if ((s == "user/bonus") && (status.getSucceed() == 1)) {
            // Both pull indicators are stopped because the result does not say which gesture asked
            // for it.
            listView.stopLoadMore();
            listView.stopRefresh();
            listView.setRefreshTime();

            // A getMore value of 0 means there are no further pages, so pull-to-load-more is
            // disabled. Any other value turns it back on, for example after switching to a tab
            // that has more pages.
            if (this.bonusDataManager.pagination.getMore() == 0) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
            // bonusList is rebuilt from the request's bonuses on each success rather than appended
            // to, so the list shows exactly what the request holds.
            bonusList.clear();
            bonusList.addAll(this.bonusDataManager.bonuses);
            this.updateList();
        } else if (s == "user/bonus") {
            listView.stopLoadMore();
            listView.stopRefresh();
        }
    }

    /* XListView监听 */
    @Override
    public void onRefresh(int CurrentPage) {
        // A pull-down reloads the current tab passing false, where onCreate and refreshTab pass
        // true. The scroll flag is not set, so the list keeps its position.
        this.bonusDataManager.loadBonuses(this.redpaperType, false);
    }

    @Override
    public void onLoadMore(int CurrentPage) {
        // Loading more asks the request for the next batch of the current tab; the page number
        // given by the list is not passed on.
        this.bonusDataManager.loadMoreBonuses(this.redpaperType);
    }
}
