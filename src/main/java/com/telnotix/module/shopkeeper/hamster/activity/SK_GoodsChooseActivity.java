/*
 * Shows a server-fetched goods list in which the user ticks items, then hands the ticked items as
 * JSON to SK_SelectGoodsActivity and passes its result back to this activity's caller. onCreate
 * builds one GoodsListRequest, registers this activity as its listener and asks for the first
 * page. Each successful "admin/goods/list" response flows through refreshListState and
 * syncCheckedGoods, which refill goodsList from requester.goodsList, carry ticks over by id and
 * recount checkedCount. Tapping the search bar animates it, and a result for request code 100
 * plays the animation back and re-queries with the returned keyword. The back key asks for
 * confirmation only after the select screen has reported a change.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.GoodsListRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.adapter.GoodsAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.base.model.PageInfo;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SK_GoodsChooseActivity extends BaseActivity implements View.OnClickListener, ResponseListener, XListView.XListViewListener {
    /**
     * TitleBar
     */
    private TextView titleText;
    private ImageView backButton;

    /**
     * 控件
     */
    private FrameLayout emptyLayout, contentLayout;
    private XListView listView;
    private ImageView checkIcon;
    private TextView chooseNumText;
    private Button addButton;

    /**
     * 搜索布局
     */
    private View searchBgView;// 搜索view
    private FrameLayout searchFrame;// 搜索布局
    private LinearLayout searchInLayout, searchTopView, searchLayout;// 搜索列为in、上、最外层View
    private View searchBottomView;
    private TextView searchText;// 搜索TextView

    /**
     * 处理事件
     */
    GoodsAdapter adapter;
    private ArrayList<GOODS> goodsList = new ArrayList<GOODS>();
    /**
     * Snapshot of the list as it was before the latest response, used only inside syncCheckedGoods
     * to look up which ids were ticked.
     */
    private ArrayList<GOODS> previousGoodsList = new ArrayList<GOODS>();
    String keyword;// 关键字
    /**
     * Number of ticked items, recomputed from scratch in syncCheckedGoods; updateChooseNum uses it
     * to enable or disable the add button.
     */
    long checkedCount;
    private PageInfo goodsPageInfo;
    private GoodsListRequest requester;
    ConfirmDialog confirmDialog;
    /**
     * Set only when SK_SelectGoodsActivity returns result 99; once set, onKeyDown shows the exit
     * dialog instead of finishing.
     */
    boolean goodsChanged;// 用户是否改变了商品


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.sk_act_gift_choose);

        keyword = "";// 关键词

        // The requester is created and registered once, so every list request started later
        // reports back through onResponse.
        if (requester == null) {
            requester = new GoodsListRequest(SK_GoodsChooseActivity.this);
            requester.addListener(this);
        }
        // Views and the adapter must exist before the first request, because onResponse drives
        // listView and adapter directly.
        initViews();

        // 请求商品列表
        requester.requestGoodsList(session, "", "", "", keyword, 0, shopApi, true, true);
    }


    private void initViews() {
        titleText = (TextView) findViewById(R.id.top_view_text);
        titleText.setText(resources.getText(R.string.sk_select_goods_list));

        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(new GoodsChooseBackClickListener(this));

        emptyLayout = (FrameLayout) findViewById(R.id.fl_null);
        contentLayout = (FrameLayout) findViewById(R.id.fl_notnull);
        listView = (XListView) findViewById(R.id.lv_gift_choose);
        checkIcon = (ImageView) findViewById(R.id.iv_gifts_check);
        chooseNumText = (TextView) findViewById(R.id.tv_choose_num);
        addButton = (Button) findViewById(R.id.btn_add_choice);
        addButton.setOnClickListener(this);

        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        searchBgView = findViewById(R.id.fragment_gifts_searchlayout_bg);
        searchText = (TextView) findViewById(R.id.tv_gifts_search);
        searchInLayout = (LinearLayout) findViewById(R.id.fragment_gifts_searchlayout_in);
        searchTopView = (LinearLayout) findViewById(R.id.gifts_search_topview);
        searchBottomView = findViewById(R.id.search_bottom);
        searchFrame = (FrameLayout) findViewById(R.id.fragment_gifts_searchlayout);
        searchFrame.setOnClickListener(this);

        // The adapter gets the same goodsList object that syncCheckedGoods later clears and
        // refills in place rather than replacing, so notifyDataSetChanged is enough to show new
        // data.
        adapter = new GoodsAdapter(goodsList, SK_GoodsChooseActivity.this);
        listView.setAdapter(adapter);
        adapter.setListener(new GoodsChooseCheckClickListener(this));

        // Loading more stays off until a response reports more pages; onResponse then switches it
        // on or off.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        // The id 0 is passed here, and onRefresh and onLoadMore ignore the id they get back.
        listView.setXListViewListener(this, 0);
        listView.setRefreshTime();
    }


    /**
     * 更新要送赠品的商品数及状态
     */
    final void updateChooseNum() {
        // For example, a count of 3 shows "已选中3件商品" with the checked icon and an enabled button; a
        // count of 0 shows the unchecked icon and disables the button.
        chooseNumText.setText("已选中" + checkedCount + "件商品");
        if (checkedCount > 0) {
            checkIcon.setImageResource(R.drawable.sk_goods_cb_checked);
            addButton.setEnabled(true);
        } else {
            checkIcon.setImageResource(R.drawable.sk_goods_cb_unchecked);
            addButton.setEnabled(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onResponse(String urlStr, String response, ApiResult out) {
        // Only a successful goods list response updates the list; a failed one only stops the
        // refresh and load-more indicators.
        if (urlStr.equals("admin/goods/list") && out.getSucceed() != 1) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
        if (urlStr.equals("admin/goods/list") && out.getSucceed() == 1) {
            // The list and counter are updated before the indicators stop, so the refreshed rows
            // and count appear together.
            refreshListState();
            listView.stopRefresh();
            listView.stopLoadMore();
            listView.setRefreshTime();

            // The paging info is read from the requester after it has parsed the response;
            // getMore() == 0 means no further page, so pull-to-load is turned off.
            goodsPageInfo = requester.paginatedResult;

            if (goodsPageInfo.getMore() == 0) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }

            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Replaces the list with the requester's latest goods and keeps ticks by id: if the old list
     * held A (ticked) and B, and the new one holds B, A and C, only the new A is ticked and
     * checkedCount becomes 1. A ticked id missing from the new list is dropped and not counted.
     */
    private void syncCheckedGoods() {
        previousGoodsList.clear();
        previousGoodsList.addAll(goodsList);

        goodsList.clear();
        goodsList.addAll(requester.goodsList);

        checkedCount = 0;
        for (int i = 0; i < previousGoodsList.size(); i++) { // 先要寻找原来的列表中，那些选中的
            if (previousGoodsList.get(i).isChecked()) {
                for (int j = 0; j < goodsList.size(); j++) { // 如果刷新列表中有已选中的则替换为已选中
                    // Every new entry with a matching id is ticked and counted, so duplicate ids
                    // in the response each add one.
                    if (goodsList.get(j).getId().equals(previousGoodsList.get(i).getId())) {
                        goodsList.get(j).setChecked(previousGoodsList.get(i).isChecked());
                        if (goodsList.get(j).isChecked()) { // 同时统计已选中数
                            checkedCount += 1;
                        }
                    }
                }
            }
        }


        updateChooseNum();
    }


    private void refreshListState() {
        // On an empty response only the empty layout is shown; goodsList and checkedCount keep
        // their previous values.
        if (requester.goodsList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            syncCheckedGoods();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_choice:
                // The button is already disabled while nothing is ticked; this check also stops
                // the JSON from being built when the list is empty.
                if (goodsList.size() > 0) {
                    JSONObject json = new JSONObject();
                    try {
                        JSONArray array = new JSONArray();
                        // Only ticked items are serialised, giving {"goods":[...]} with one
                        // toJson() object per ticked item in list order.
                        for (int i = 0; i < goodsList.size(); i++) {
                            GOODS goodsItem = goodsList.get(i);
                            if (goodsItem.isChecked()) {
                                JSONObject json1 = goodsItem.toJson();
                                array.put(json1);
                            }
                        }
                        json.put("goods", array);
                    } catch (JSONException e) {
                    }
                    String jsonGoods = json.toString();
                    Intent intent = new Intent(SK_GoodsChooseActivity.this, SK_SelectGoodsActivity.class);
                    intent.putExtra("goods", jsonGoods);
                    // Request code 101 is matched in onActivityResult, which relays result 100 or
                    // records result 99.
                    startActivityForResult(intent, 101);
                }
                break;

            case R.id.fragment_gifts_searchlayout: // 点搜索
                searchBottomView.setVisibility(View.GONE);

                // Slides the whole search layout up by the height of the top view, while the
                // background shrinks horizontally to 85% width.
                TranslateAnimation mSearchLayoutAnimation = new TranslateAnimation(0, 0, 0, -searchTopView.getHeight());
                ScaleAnimation mSearchBgAnimation = new ScaleAnimation(1.0f, 0.85f, 1.0f, 1.0f);// 1-85%
                int mScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
                int padding_20 = (int) getResources().getDimension(R.dimen.dim20);
                // Moves the inner search row left. For example, with a 1080 px screen, padding_20
                // of 40 px and a 200 px inner row, the shift is -540 + 80 + 100 = -360 px.
                TranslateAnimation mSearchInAnimation = new TranslateAnimation(0, -mScreenWidth / 2 + padding_20 * 2 + searchInLayout.getWidth() / 2, 0, 0);

                mSearchLayoutAnimation.setDuration(300);
                mSearchBgAnimation.setDuration(300);
                mSearchInAnimation.setDuration(300);
                // fillAfter keeps the views at their end positions until onActivityResult plays
                // the reverse animations.
                mSearchLayoutAnimation.setFillAfter(true);
                mSearchBgAnimation.setFillAfter(true);
                mSearchInAnimation.setFillAfter(true);

                mSearchLayoutAnimation.setAnimationListener(new GoodsChooseSearchAnimationListener(this));

                searchLayout.startAnimation(mSearchLayoutAnimation);
                searchBgView.startAnimation(mSearchBgAnimation);
                searchInLayout.startAnimation(mSearchInAnimation);
                break;
        }
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reverse animations run for any result on request code 100, including a cancel; only
        // result code 100 applies a new keyword.
        if (requestCode == 100) { // 搜索
            int mScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
            int padding_10 = (int) getResources().getDimension(R.dimen.dim10);
            TranslateAnimation searchLayoutAnimation = new TranslateAnimation(0, 0, -searchTopView.getHeight(), 0);
            ScaleAnimation searchBgAnimation = new ScaleAnimation(0.85f, 1.0f, 1.0f, 1.0f);
            TranslateAnimation searchInAnimation = new TranslateAnimation(-mScreenWidth / 2 + padding_10 * 2 + searchInLayout.getWidth() / 2, 0, 0, 0);

            searchLayoutAnimation.setDuration(300);
            searchBgAnimation.setDuration(300);
            searchInAnimation.setDuration(300);
            searchLayoutAnimation.setFillAfter(true);
            searchBgAnimation.setFillAfter(true);
            searchInAnimation.setFillAfter(true);
            searchLayout.startAnimation(searchLayoutAnimation);
            searchBgView.startAnimation(searchBgAnimation);
            searchInLayout.startAnimation(searchInAnimation);

            searchBottomView.setVisibility(View.VISIBLE);

            if (resultCode == 100) {
                // When the result code is 100, data must carry "KEYWORDS"; the list is
                // re-requested with it and the shown text updated.
                keyword = data.getStringExtra("KEYWORDS");
                searchText.setText(keyword);
                requester.requestGoodsList(session, "", "", "", keyword, 0, shopApi, true, true);
            }
        } else if (requestCode == 101 && resultCode == 100) { // 送赠品
            // Passes the chosen goods JSON and count (0 when absent) up to this activity's caller
            // with result 100, then closes this screen.
            String goods = data.getStringExtra("goods");
            int goodsnum = data.getIntExtra("goodsnum", 0);
            Intent intent = new Intent();
            intent.putExtra("goods", goods);
            intent.putExtra("goodsnum", goodsnum);
            setResult(100, intent);
            finish();
        } else if (requestCode == 101 && resultCode == 99) { // 送赠品商品发生改变
            goodsChanged = true;
        }
    }


    @Override
    public void onRefresh(int id) {
        // Pull-to-refresh reuses the current keyword, so a search filter stays applied across
        // refreshes.
        requester.requestGoodsList(session, "", "", "", keyword, 0, shopApi, true, true);
    }


    @Override
    public void onLoadMore(int id) {
        // Loading more also keeps the current keyword; the paging itself is handled inside the
        // requester.
        requester.loadMoreGoods(session, "", "", "", keyword, 0, shopApi, true);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (goodsChanged) {
                showExitDialog();
            } else {
                finish();
            }
        }
        // The back key is always consumed here, whether or not the dialog is shown; all other keys
        // go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    final void showExitDialog() {
        confirmDialog = new ConfirmDialog(SK_GoodsChooseActivity.this,
                resources.getString(R.string.sk_tip), resources.getString(R.string.sk_tips_content_back));
        confirmDialog.show();
        // The button listeners are attached after show() through the dialog's public button
        // fields: cancel goes to the close listener, confirm to the finish listener.
        confirmDialog.cancelButton.setOnClickListener(new GoodsChooseCloseClickListener(this));
        confirmDialog.confirmButton.setOnClickListener(new GoodsChooseFinishClickListener(this));
    }

}
