/*
 * Lists a shop's goods in one of three modes taken from the GOODS_TYPE extra: 1 reads
 * goodsListManager.goodsList with sale status "true", 2 reads the same list with "false", and 3
 * reads trashListManager.trashedGoods. onCreate builds four request helpers that all report back
 * to onResponse, which picks its branch by API path. The adapter is bound directly to a helper's
 * list, so row actions remove entries from that list before sending a request, and the response
 * then refreshes the adapter and the empty view. onResume, pull-to-refresh, EventBus events and
 * results from the filter and search screens reload the list with the current category, sort field
 * and keyword. Edit mode sets the adapter's checkMode to 2, and batch actions then work on each
 * row's chosen flag.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.goods.SK_GoodsPreviewActivity;
import com.telnotix.module.shopkeeper.component.request.GoodsListRequest;
import com.telnotix.module.shopkeeper.component.request.GoodsRequest;
import com.telnotix.module.shopkeeper.component.request.GoodsSaleRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.TrashController;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.adapter.NewGoodsAdapter2;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY_DETAIL;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.base.model.PageInfo;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的商品界面
 *
 */

public class SK_MyGoodsActivity extends BaseActivity implements View.OnClickListener, ResponseListener, XListView.XListViewListener {

    private TextView titleText, rightText, offSaleText, subtitleText;
    private ImageView backIcon, saleIcon, centerArrow;
    private FrameLayout emptyFrame, contentFrame, searchFrame;
    private XListView listView;
    /**
     * Bound to one helper's list in setupAdapter. checkMode 1 is normal browsing and 2 is edit
     * mode, where a tap toggles a row's chosen flag instead of opening the preview.
     */
    NewGoodsAdapter2 goodsAdapter;
    private LinearLayout centerLayout, bottomLayout, saleLayout, deleteLayout, filterAllLayout, searchLayout, searchInLayout, resetLayout, searchTopView;
    private ImageView checkIcon;
    private TextView filterNameText, searchText;
    private View searchBgView;
    private ImageView filterAllIcon;
    /**
     * Holds the most recent confirm dialog from the bottom bar. Each bar button replaces it before
     * showing, so its listeners always dismiss the dialog they belong to.
     */
    ConfirmDialog tipDialog;

    /**
     * Opened and written only when the category response succeeds, where the helper's category
     * list is cached as JSON.
     */
    private SharedPreferences categoryPrefs;
    private SharedPreferences.Editor categoryPrefsEditor;
    /**
     * Last category object returned by the filter screen. It is passed back to that screen on the
     * next open so the screen can show the current choice.
     */
    private CATEGORY_DETAIL category;

    /**
     * 0 means no category filter. Any other value shows the category name as a subtitle and moves
     * the title to the bottom of the header.
     */
    private int categoryId;// 分类id
    private String categoryName;// 分类名

    /**
     * Set to an empty string in onCreate and passed unchanged into every list, trash and load-more
     * request.
     */
    String keyword;
    /**
     * Copied from the filter label text when a category event (code 50) carries a non-empty
     * message.
     */
    private String filterText;// 分类筛选副标题
    /**
     * Set only from a successful list or trash response. getMore() == 0 means there is no further
     * page, so pull-to-load stays off.
     */
    private PageInfo pageInfo;
    /**
     * allChecked mirrors the select-all icon. filterOpen blocks a second filter screen from
     * opening while one is already showing and is cleared when that screen returns.
     */
    private boolean allChecked, filterOpen;
    private View searchBottomView;

    /**
     * Loads goods pages and category data. Its goodsList is the adapter's data in modes 1 and 2.
     */
    GoodsListRequest goodsListManager;
    /**
     * Loads, moves to and restores from the trash. Its trashedGoods is the adapter's data in mode
     * 3.
     */
    TrashController trashListManager;
    GoodsSaleRequest batchManager;
    GoodsRequest goodsDetailManager;
    /**
     * Overwritten by every id-collecting loop with the last row it picked, so after a loop it
     * refers to the last removed goods.
     */
    private GOODS selectedGoods;

    /**
     * Sort field sent with every goods list request. It starts as "sort_order" and is replaced by
     * the "filter" extra returned from the filter screen.
     */
    private String sortField = "sort_order";// 默认分类筛选条件
    /**
     * Can change after creation: the ONLINE event sets it to 1 and the OFFLINE event sets it to 2,
     * each followed by updateModeUi.
     */
    int goodsType;
    /**
     * True while the bottom action bar is shown and the right header text reads done. The
     * right-header click uses it to decide between entering and leaving edit mode.
     */
    private boolean editMode = false;// 为编辑模式

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_mygoods);

        // Registration must be paired with the unregister in onDestroy, or the bus keeps
        // delivering events to this instance after it is gone.
        EventBus.getDefault().register(this);
        keyword = "";
        // A missing extra defaults to mode 1, the on-sale list.
        goodsType = getIntent().getIntExtra("GOODS_TYPE", 1);

        // On a new instance these fields are null, so each helper is built once. addListener
        // routes every response from the helper to onResponse.
        if (goodsListManager == null) {
            goodsListManager = new GoodsListRequest(this);
            goodsListManager.addListener(this);
        }
        if (trashListManager == null) {
            trashListManager = new TrashController(this);
            trashListManager.addListener(this);
        }
        if (goodsDetailManager == null) {
            goodsDetailManager = new GoodsRequest(this);
            goodsDetailManager.addListener(this);
        }
        if (batchManager == null) {
            batchManager = new GoodsSaleRequest(this);
            batchManager.addListener(this);
        }

        // Views must be looked up before updateModeUi and setupAdapter, since both touch them.
        initViews();
        updateModeUi(goodsType);

        // No list request happens here. The first load comes from onResume, which runs right after
        // onCreate.
        setupAdapter();


    }


    /**
     * Binds the adapter to the helper's list object itself instead of a copy of it. Removals and
     * refills done by the helpers or by this class show up after notifyDataSetChanged.
     */
    private void setupAdapter() {
        // 加载goodsAdapter
        if (goodsType == 3) {
            goodsAdapter = new NewGoodsAdapter2(this, trashListManager.trashedGoods, 1, true);
        } else {
            goodsAdapter = new NewGoodsAdapter2(this, goodsListManager.goodsList, 1, true);
        }
        listView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new NewGoodsAdapter2.OnNewGoodsItemClickListener() {
                                                @Override
                                                public void onItemClick(View i, int position) {
                                                    // The position indexes whichever list the adapter is
                                                    // bound to, so the same mode check picks the same
                                                    // row the user tapped.
                                                    GOODS g = goodsType == 3
                                                            ? trashListManager.trashedGoods.get(position) : goodsListManager.goodsList.get(position);
                                                    // In check mode 2 a tap only flips the row's chosen
                                                    // flag and recomputes the select-all icon. Outside
                                                    // it, the row opens the goods preview and the more
                                                    // icon opens the row menu.
                                                    if (goodsAdapter.checkMode == 2) {
                                                        g.setChoose(!g.isChoose());
                                                        updateCheckAll();
                                                    } else {
                                                        // Only the left part of the row and the more icon
                                                        // respond. Taps on any other view id are ignored
                                                        // outside edit mode.
                                                        if(i.getId() == R.id.goods_item_left){
                                                            Intent intent = new Intent(SK_MyGoodsActivity.this, SK_GoodsPreviewActivity.class);
                                                            intent.putExtra("goods_id", g.getId());
                                                            intent.putExtra("GOODS_TYPE", goodsType);
                                                            startActivity(intent);
                                                        }else if(i.getId() == R.id.iv_goodslist_more){
                                                            showMenu(i, goodsType, position);
                                                        }
                                                    }
                                                }
                                            }
        );

        // Load-more starts off and is switched on only when a response reports more pages. Refresh
        // is on so a pull can reload the first page.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this, 0);
        listView.setRefreshTime();
    }


    /**
     * Looks up every view once and wires click handling to onClick for the header, the bottom bar
     * buttons, the select-all icon and the search box.
     */
    private void initViews() {
        emptyFrame = (FrameLayout) findViewById(R.id.fl_null);
        contentFrame = (FrameLayout) findViewById(R.id.fl_notnull);
        filterNameText = (TextView) findViewById(R.id.tv_filter_name);
        filterAllIcon = (ImageView) findViewById(R.id.iv_filter_all);
        filterAllLayout = (LinearLayout) findViewById(R.id.ll_filter_all);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        checkIcon = (ImageView) findViewById(R.id.iv_goodslist_check);
        checkIcon.setOnClickListener(this);

        centerLayout = (LinearLayout) findViewById(R.id.ll_center);
        centerLayout.setOnClickListener(this);
        saleLayout = (LinearLayout) findViewById(R.id.ll_sale);
        saleLayout.setOnClickListener(this);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
        deleteLayout.setOnClickListener(this);
        resetLayout = (LinearLayout) findViewById(R.id.ll_reset);
        resetLayout.setOnClickListener(this);


        listView = (XListView) findViewById(R.id.listview);
        offSaleText = (TextView) findViewById(R.id.tv_ofsale);
        titleText = (TextView) findViewById(R.id.top_view_text);
        subtitleText = (TextView) findViewById(R.id.top_view_text2);
        rightText = (TextView) findViewById(R.id.top_right_tv);
        // The right header text starts as the edit label. Edit mode swaps it to the done label and
        // exitEditMode restores it.
        rightText.setText(resources.getString(R.string.edit));
        rightText.setOnClickListener(this);
        saleIcon = (ImageView) findViewById(R.id.iv_sale);
        centerArrow = (ImageView) findViewById(R.id.center_view);
        backIcon = (ImageView) findViewById(R.id.top_view_back);
        backIcon.setOnClickListener(this);

        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        searchBgView = findViewById(R.id.fragment_goods_searchlayout_bg);
        searchText = (TextView) findViewById(R.id.et_goods_search);
        searchInLayout = (LinearLayout) findViewById(R.id.fragment_goods_searchlayout_in);
        searchTopView = (LinearLayout) findViewById(R.id.goods_search_topview);
        searchBottomView = findViewById(R.id.ll_search_bottom);
        searchFrame = (FrameLayout) findViewById(R.id.fragment_goods_searchlayout);
        searchFrame.setOnClickListener(this);

// 设置分类副标题是否显示
        if (categoryId != 0) {
            subtitleText.setVisibility(View.VISIBLE);
            subtitleText.setText(categoryName);
            titleText.setGravity(Gravity.BOTTOM|Gravity.CENTER);
        } else {
            subtitleText.setVisibility(View.GONE);
            subtitleText.setText("");
            titleText.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 清除Choose的状态
     */
    private void clearChoose() {
        //清除各个选中商品的选中状态
        if (goodsType == 3) {
            for (int i = 0; i < trashListManager.trashedGoods.size(); i++) {
                trashListManager.trashedGoods.get(i).setChoose(false);
            }
        } else {
            for (int i = 0; i < goodsListManager.goodsList.size(); i++) {
                goodsListManager.goodsList.get(i).setChoose(false);
            }
        }
    }

    /**
     * Walks goodsList and, for each chosen row, adds its id plus a comma and removes the row right
     * away. The i-- is needed because removal shifts the next row into index i. Without it that
     * row would be skipped. Example: rows with ids 5, 8 and 9, with 5 and 9 chosen, give "5,9,"
     * and leave only 8 in the list.
     */
    final void moveSelectedToTrash() {
        StringBuilder selectedIds = new StringBuilder();
        for (int i = 0; i < goodsListManager.goodsList.size(); i++) {
            if (goodsListManager.goodsList.get(i).isChoose()) {
                selectedGoods = goodsListManager.goodsList.get(i);
                selectedIds.append(selectedGoods.getId()).append(",");
                goodsListManager.goodsList.remove(i);
                i--;
            }
        }
        // Drops the trailing comma, so "5,9," becomes "5,9" and "7," becomes "7". With nothing
        // chosen the builder is empty and an empty string is sent.
        if (selectedIds.length() > 1) {
            selectedIds.deleteCharAt(selectedIds.length() - 1);
        }
        // The rows are already gone from the list. The trash response repoints the adapter at
        // goodsList and redraws it, and a failed response only shows the server's error text.
        trashListManager.moveToTrash(session, selectedIds.toString(), shopApi);
    }

    /**
     * Uses the same collect-and-remove loop as moveSelectedToTrash, but over trashedGoods. The
     * comma-joined ids go to restoreGoods, and that response redraws the trash list.
     */
    final void deleteSelectedFromTrash() {
        StringBuilder selectedIds = new StringBuilder();
        for (int i = 0; i < trashListManager.trashedGoods.size(); i++) {
            if (trashListManager.trashedGoods.get(i).isChoose()) {
                selectedGoods = trashListManager.trashedGoods.get(i);
                selectedIds.append(selectedGoods.getId()).append(",");

                trashListManager.trashedGoods.remove(i);
                i--;
            }
        }
        if (selectedIds.length() > 1) {
            selectedIds.deleteCharAt(selectedIds.length() - 1);
        }
        // Unlike the other batch calls, restoreGoods takes only the id string, without the session
        // or API arguments.
        trashListManager.restoreGoods(selectedIds.toString());
    }

    /**
     * Collects the chosen on-sale or off-sale rows the same way as moveSelectedToTrash. It then
     * sends the ids with the target status from getSaleStatusName: mode 1 sends "offline" and mode
     * 2 sends "online".
     */
    final void batchSaleSelected() {
        StringBuilder selectedIds = new StringBuilder();
        for (int i = 0; i < goodsListManager.goodsList.size(); i++) {
            if (goodsListManager.goodsList.get(i).isChoose()) {
                selectedGoods = goodsListManager.goodsList.get(i);
                selectedIds.append(selectedGoods.getId()).append(",");
                goodsListManager.goodsList.remove(i);
                i--;
            }
        }
        if (selectedIds.length() > 1) {
            selectedIds.deleteCharAt(selectedIds.length() - 1);
        }
        batchManager.toggleSale(session, selectedIds.toString(), getSaleStatusName(goodsType), shopApi);
    }



    // 商品列表条目菜单
    void showMenu(View v, int type, int position) {
        final GoodsActionDialog menuDialog = new GoodsActionDialog(this, type);
        // 显示菜单
        menuDialog.show(v);
        // Fetches full goods details first. The price editor opens only when the detail response
        // succeeds, with the fetched goods attached.
        menuDialog.priceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
                GOODS g = goodsType == 3
                        ? trashListManager.trashedGoods.get(position) : goodsListManager.goodsList.get(position);
                goodsDetailManager.requestGoodsDetail(session, g.getId(), shopApi);
            }
        });
        // Enters edit mode from the menu. Every row is first marked chosen and then cleared by
        // clearChoose, so edit mode starts with all rows unchosen. On an empty list updateCheckAll
        // still shows the checked icon, because 0 chosen equals size 0.
        menuDialog.batchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
                allChecked = true;
                updateCheckAll();
                if (goodsType == 3) {
                    for (int i = 0; i < trashListManager.trashedGoods.size(); i++) {
                        trashListManager.trashedGoods.get(i).setChoose(true);
                    }
                } else {
                    for (int i = 0; i < goodsListManager.goodsList.size(); i++) {
                        goodsListManager.goodsList.get(i).setChoose(true);
                    }
                }
                clearChoose();
                updateCheckAll();
                listView.setPullRefreshEnable(false);
                listView.setPullLoadEnable(false);
                centerLayout.setClickable(false);
                searchFrame.setVisibility(View.GONE);
                searchBottomView.setVisibility(View.GONE);
                editMode = true;
                rightText.setText(resources.getString(R.string.sk_done));
                bottomLayout.setVisibility(View.VISIBLE);
                goodsAdapter.checkMode = 2;
                listView.setPullRefreshEnable(false);
                listView.setPullLoadEnable(false);
                goodsAdapter.notifyDataSetChanged();
            }
        });
        // After confirmation, all flags are cleared and only the tapped row is marked, so each
        // loop below removes exactly that one row. In both modes the request is moveToTrash with
        // that row's id alone.
        menuDialog.trashItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
                // 移入回收站
                ConfirmDialog confirmDialog = new ConfirmDialog(SK_MyGoodsActivity.this, resources.getString(R.string.sk_tip), resources.getString(R.string.sk_tips_content_del));
                confirmDialog.show();
                confirmDialog.confirmButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        clearChoose();
                        updateCheckAll();
                        GOODS g = goodsType == 3
                                ? trashListManager.trashedGoods.get(position) : goodsListManager.goodsList.get(position);
                        g.setChoose(true);
                        if (goodsType == 3) {
                            StringBuilder selectedIds = new StringBuilder();
                            for (int i = 0; i < trashListManager.trashedGoods.size(); i++) {
                                if (trashListManager.trashedGoods.get(i).isChoose()) {
                                    selectedGoods = trashListManager.trashedGoods.get(i);
                                    selectedIds.append(selectedGoods.getId()).append(",");

                                    trashListManager.trashedGoods.remove(i);
                                    i--;
                                }
                            }
                            if (selectedIds.length() > 1) {
                                selectedIds.deleteCharAt(selectedIds.length() - 1);
                            }
                            trashListManager.moveToTrash(session, String.valueOf(g.getId()), shopApi);
                        } else {
                            StringBuilder selectedIds = new StringBuilder();
                            for (int i = 0; i < goodsListManager.goodsList.size(); i++) {
                                if (goodsListManager.goodsList.get(i).isChoose()) {
                                    selectedGoods = goodsListManager.goodsList.get(i);
                                    selectedIds.append(selectedGoods.getId()).append(",");

                                    goodsListManager.goodsList.remove(i);
                                    i--;
                                }
                            }
                            if (selectedIds.length() > 1) {
                                selectedIds.deleteCharAt(selectedIds.length() - 1);
                            }
                            trashListManager.moveToTrash(session, String.valueOf(g.getId()), shopApi);
                        }
                    }
                });
                confirmDialog.cancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }
        });
        // In modes 1 and 2, remove(position) both drops the row and yields its id, so the row
        // leaves the list before the server answers. In mode 3 the row stays and getSaleStatusName
        // returns an empty status.
        menuDialog.saleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
                String goodsId = goodsType == 3 ? String.valueOf(trashListManager.trashedGoods.get(position).getId())
                        : String.valueOf(goodsListManager.goodsList.remove(position).getId());
                batchManager.toggleSale(session, goodsId, getSaleStatusName(type), shopApi);
            }
        });
        // Behaves the same as the trash item above: confirm, mark only this row, remove it from
        // the current list and send its id to moveToTrash.
        menuDialog.removeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
                // 移入回收站
                ConfirmDialog confirmDialog = new ConfirmDialog(SK_MyGoodsActivity.this, resources.getString(R.string.sk_tip), resources.getString(R.string.sk_tips_content_del));
                confirmDialog.show();
                confirmDialog.confirmButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        clearChoose();
                        updateCheckAll();
                        GOODS g = goodsType == 3
                                ? trashListManager.trashedGoods.get(position) : goodsListManager.goodsList.get(position);
                        g.setChoose(true);
                        if (goodsType == 3) {
                            StringBuilder selectedIds = new StringBuilder();
                            for (int i = 0; i < trashListManager.trashedGoods.size(); i++) {
                                if (trashListManager.trashedGoods.get(i).isChoose()) {
                                    selectedGoods = trashListManager.trashedGoods.get(i);
                                    selectedIds.append(selectedGoods.getId()).append(",");

                                    trashListManager.trashedGoods.remove(i);
                                    i--;
                                }
                            }
                            if (selectedIds.length() > 1) {
                                selectedIds.deleteCharAt(selectedIds.length() - 1);
                            }
                            trashListManager.moveToTrash(session, String.valueOf(g.getId()), shopApi);
                        } else {
                            StringBuilder selectedIds = new StringBuilder();
                            for (int i = 0; i < goodsListManager.goodsList.size(); i++) {
                                if (goodsListManager.goodsList.get(i).isChoose()) {
                                    selectedGoods = goodsListManager.goodsList.get(i);
                                    selectedIds.append(selectedGoods.getId()).append(",");

                                    goodsListManager.goodsList.remove(i);
                                    i--;
                                }
                            }
                            if (selectedIds.length() > 1) {
                                selectedIds.deleteCharAt(selectedIds.length() - 1);
                            }
                            trashListManager.moveToTrash(session, String.valueOf(g.getId()), shopApi);
                        }
                    }
                });
                confirmDialog.cancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }
        });
        // Removes the row at position from the list for the current mode, points the adapter back
        // at that list, and sends the single id to restoreGoods. The redraw waits for the restore
        // response.
        menuDialog.restoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();

                StringBuilder selectedIds = new StringBuilder();
                if (goodsType == 3) {
                    selectedGoods = trashListManager.trashedGoods.get(position);
                    selectedIds.append(selectedGoods.getId()).append(",");

                    trashListManager.trashedGoods.remove(position);
                } else {
                    selectedGoods = goodsListManager.goodsList.get(position);
                    selectedIds.append(selectedGoods.getId()).append(",");

                    goodsListManager.goodsList.remove(position);
                }

                // A single id always leaves one trailing comma, so this trim turns "12," into
                // "12".
                if (selectedIds.length() > 1) {
                    selectedIds.deleteCharAt(selectedIds.length() - 1);
                }
                // Repointing is needed here because other response branches may have switched the
                // adapter to the other helper's list.
                goodsAdapter.goodsList = goodsType == 3 ? trashListManager.trashedGoods : goodsListManager.goodsList;

                trashListManager.restoreGoods(selectedIds.toString());
            }
        });
    }

    /**
     * Pull-to-refresh reloads the first page for the current mode. The trailing flags differ from
     * onResume's call (false here, true there).
     */
    @Override
    public void onRefresh(int i) {
        if (goodsType == 3) {
            trashListManager.fetchTrashList(keyword, false);
        } else {
            goodsListManager.requestGoodsList(session, getSaleStatusParam(goodsType), "true", sortField, keyword, categoryId, shopApi, false, false);
        }
    }

    /**
     * Requests the next page with the same filters as the last load. The list response then turns
     * load-more off when getMore() is 0.
     */
    @Override
    public void onLoadMore(int i) {
        if (goodsType == 3) {
            trashListManager.loadMoreTrash(keyword);
        } else {
            goodsListManager.loadMoreGoods(session, getSaleStatusParam(goodsType), "true", sortField, keyword, categoryId, shopApi, false);
        }
    }

    // 这些东西都是onResume里做的。
    @Override
    public void onResume() {
        super.onResume();
        if (goodsType == 3) {
            trashListManager.fetchTrashList(keyword, false);
        } else {
            goodsListManager.requestGoodsList(session, getSaleStatusParam(goodsType), "true", sortField, keyword, categoryId, shopApi, true, false);//请求商品列表
        }
    }

    /**
     * Switches between the empty frame and the list frame based on the current mode's list size.
     * It also makes the edit header text unclickable while the list is empty.
     */
    private void updateEmptyState() {
        if (goodsType == 3) {
            if (trashListManager.trashedGoods.size() == 0) {
                emptyFrame.setVisibility(View.VISIBLE);
                contentFrame.setVisibility(View.GONE);
                rightText.setClickable(false);
            } else {
                emptyFrame.setVisibility(View.GONE);
                contentFrame.setVisibility(View.VISIBLE);
                rightText.setClickable(true);
                centerLayout.setClickable(true);
            }
        } else {
            if (goodsListManager.goodsList.size() == 0) {
                emptyFrame.setVisibility(View.VISIBLE);
                contentFrame.setVisibility(View.GONE);
                rightText.setClickable(false);
                // In modes 1 and 2 an empty result keeps the header clickable while a category
                // subtitle is shown. The header is disabled only when no category is displayed.
                if (TextUtils.isEmpty(subtitleText.getText().toString())) {
                    centerLayout.setClickable(false);
                }
            } else {
                emptyFrame.setVisibility(View.GONE);
                contentFrame.setVisibility(View.VISIBLE);
                rightText.setClickable(true);
                centerLayout.setClickable(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.ll_center:
                // The filter screen opens only in mode 1 and only when it is not already open.
                // filterOpen is cleared when the screen returns in onActivityResult or sends the
                // code 50 event.
                if (filterOpen || goodsType != 1) {
                    return;
                }
                filterOpen = true;
                centerArrow.setImageResource(R.drawable.sk_goods_filter_up);
                rightText.setVisibility(View.GONE);// 打开筛选时隐藏编辑按钮
                searchFrame.setVisibility(View.GONE);// 隐藏搜索框按钮
                Intent intent = new Intent(SK_MyGoodsActivity.this, SK_NewGoodsFilterActivity.class);
                intent.putExtra("category_id", categoryId);
                intent.putExtra("filter", sortField);
                intent.putExtra("category", category);
                startActivityForResult(intent, 1001);
                overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                break;
            case R.id.fragment_goods_searchlayout:// 点击搜索框
                searchBottomView.setVisibility(View.GONE);
                // Slides the search header up by its full height, shrinks the background to 85%
                // width and moves the inner box left. Example: a 1080-pixel screen, 40-pixel
                // padding and a 400-pixel inner box give -540 + 80 + 200 = -260 pixels.
                TranslateAnimation topAnim = new TranslateAnimation(0, 0,
                        0, -searchTopView.getHeight());
                ScaleAnimation bottomAnim = new ScaleAnimation(1.0f, 0.85f,
                        1.0f, 1.0f);
                int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                int padding = (int) resources.getDimension(R.dimen.dim20);
                TranslateAnimation searchAnim = new TranslateAnimation(0, -screenWidth
                        / 2 + padding * 2 + searchInLayout.getWidth() / 2, 0, 0);

                topAnim.setDuration(300);
                bottomAnim.setDuration(300);
                searchAnim.setDuration(300);

                // Fill-after keeps the views at their end positions after the 300 ms run. The
                // reverse animation in onActivityResult brings them back when the search screen
                // returns OK.
                topAnim.setFillAfter(true);
                bottomAnim.setFillAfter(true);
                searchAnim.setFillAfter(true);
                topAnim.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    // The search screen starts only after the slide ends, with no transition of
                    // its own, so the animation and the new screen do not overlap.
                    public void onAnimationEnd(Animation animation) {
                        Intent intent = new Intent(SK_MyGoodsActivity.this, SK_GoodsSearchActivity.class);
                        intent.putExtra("categories", goodsListManager.categories);
                        startActivityForResult(intent, 102);
                        overridePendingTransition(R.anim.no_anim,
                                R.anim.no_anim);
                    }
                });
                searchLayout.startAnimation(topAnim);
                searchBgView.startAnimation(bottomAnim);
                searchInLayout.startAnimation(searchAnim);
                break;
            case R.id.ll_sale: {
                // The check looks only at goodsList, which matches this button, since the sale bar
                // is shown only in modes 1 and 2.
                if (hasSelectedOnSale()) {
                    String title = resources.getString(R.string.sk_tip);
                    String message = "";
                    // Mode 1 asks to confirm taking goods off sale and mode 2 asks to confirm
                    // putting them on sale. Any other mode would leave the message empty.
                    if (goodsType == 1) {
                        message = resources.getString(R.string.sk_tips_content_off_sale);
                    } else if (goodsType == 2) {
                        message = resources.getString(R.string.sk_tips_content_on_sale);
                    }
                    tipDialog = new ConfirmDialog(this, title, message);
                    tipDialog.show();
                    tipDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            batchSaleSelected();
                        }
                    });
                    tipDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                } else {
                    // Shown when no row is chosen, centred on screen with a 200 duration value.
                    MessageToast noSelectDialog = new MessageToast(this, resources.getString(R.string.sk_no_select));
                    noSelectDialog.setGravity(Gravity.CENTER, 0, 0);
                    noSelectDialog.setDuration(200);
                    noSelectDialog.show();
                }
                break;
            }
            case R.id.ll_delete: {
                // The delete button appears only in modes 1 and 2, so checking goodsList covers
                // its rows. Confirming calls moveSelectedToTrash.
                if (hasSelectedOnSale()) {
                    String title = resources.getString(R.string.sk_tip);
                    String message = resources.getString(R.string.sk_tips_content_del);
                    tipDialog = new ConfirmDialog(this, title, message);
                    tipDialog.show();
                    tipDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            moveSelectedToTrash();
                        }
                    });
                    tipDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                } else {
                    MessageToast noSelectDialog = new MessageToast(this, resources.getString(R.string.sk_no_select));
                    noSelectDialog.setGravity(Gravity.CENTER, 0, 0);
                    noSelectDialog.setDuration(200);
                    noSelectDialog.show();
                }
                break;
            }
            case R.id.ll_reset: {
                // The reset button appears only in mode 3. Confirming sends the chosen trashed
                // rows to deleteSelectedFromTrash, which restores them.
                if (hasSelectedInTrash()) {
                    String title = resources.getString(R.string.sk_tip);
                    String message = resources.getString(R.string.sk_tips_content_reset);
                    tipDialog = new ConfirmDialog(this, title, message);
                    tipDialog.show();
                    tipDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            deleteSelectedFromTrash();
                        }
                    });
                    tipDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                } else {
                    MessageToast noSelectDialog = new MessageToast(this, resources.getString(R.string.sk_no_select));
                    noSelectDialog.setGravity(Gravity.CENTER, 0, 0);
                    noSelectDialog.setDuration(200);
                    noSelectDialog.show();
                }
                break;
            }
            case R.id.top_right_tv: {
                String done = resources.getString(R.string.sk_done);
                // Entering edit mode turns off both pull gestures, because a reload would clear
                // the chosen flags. It also disables the header filter and hides the search entry.
                if (!editMode) {
                    goodsAdapter.checkMode = 2;
                    goodsAdapter.notifyDataSetChanged();
                    listView.setPullRefreshEnable(false);
                    listView.setPullLoadEnable(false);
                    centerLayout.setClickable(false);
                    searchFrame.setVisibility(View.GONE);
                    searchBottomView.setVisibility(View.GONE);
                    editMode = true;
                    rightText.setText(done);
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    exitEditMode();
                }
                break;
            }
            case R.id.iv_goodslist_check: {
                if (goodsType == 3) {
                    // Flips every row of the current list to the opposite of allChecked and sets
                    // the icon to match, so a second tap undoes the first.
                    if (allChecked) {
                        for (int i = 0; i < trashListManager.trashedGoods.size(); i++) {
                            trashListManager.trashedGoods.get(i).setChoose(false);
                        }
                        allChecked = false;
                        checkIcon.setImageResource(R.drawable.sk_goods_cb_unchecked);
                    } else {
                        for (int i = 0; i < trashListManager.trashedGoods.size(); i++) {
                            trashListManager.trashedGoods.get(i).setChoose(true);
                        }
                        allChecked = true;
                        checkIcon.setImageResource(R.drawable.sk_goods_cb_checked);
                    }
                } else {
                    if (allChecked) {
                        for (int i = 0; i < goodsListManager.goodsList.size(); i++) {
                            goodsListManager.goodsList.get(i).setChoose(false);
                        }
                        allChecked = false;
                        checkIcon.setImageResource(R.drawable.sk_goods_cb_unchecked);
                    } else {
                        for (int i = 0; i < goodsListManager.goodsList.size(); i++) {
                            goodsListManager.goodsList.get(i).setChoose(true);
                        }
                        allChecked = true;
                        checkIcon.setImageResource(R.drawable.sk_goods_cb_checked);
                    }
                }
                goodsAdapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Leaves edit mode by restoring checkMode 1, refresh, the header, the search entry and the
     * edit label. Every chosen flag is cleared so no stale selection carries into the next batch
     * action.
     */
    final void exitEditMode() {
        goodsAdapter.checkMode = 1;
        listView.setPullRefreshEnable(true);
        // pageInfo is set only by a successful list response. Until such a response has
        // arrived, pull-to-load stays off.
        if (pageInfo == null || pageInfo.getMore() == 0) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        clearChoose();
        updateCheckAll();
        centerLayout.setClickable(true);
        rightText.setText(resources.getString(R.string.edit));
        searchFrame.setVisibility(View.VISIBLE);
        searchBottomView.setVisibility(View.GONE);
        editMode = false;
        bottomLayout.setVisibility(View.GONE);
        goodsAdapter.notifyDataSetChanged();
    }

    // 商品类型对应的上架状态参数
    String getSaleStatusParam(int goodsType) {
        String result = "true";
        switch (goodsType) {
            case 1:
                result = "true";
                break;
            case 2:
                result = "false";
                break;
            case 3:
                result = "";
                break;
        }
        return result;
    }

    /**
     * Maps the mode to the status sent with a sale toggle: 1 gives "offline" and 2 gives "online".
     * Mode 3 and any other value give an empty string.
     */
    private String getSaleStatusName(int goodsType) {
        String result = "";
        switch (goodsType) {
            case 1:
                result = "offline";
                break;
            case 2:
                result = "online";
                break;
        }
        return result;
    }

    /**
     * Sets the title, the filter arrow and the bottom bar buttons for a mode. Values other than 1,
     * 2 and 3 leave the views as they are.
     */
    private void updateModeUi(int type) {
        switch (type) {
            case 1: {
                centerArrow.setVisibility(View.VISIBLE);
                titleText.setText(resources.getString(R.string.sk_my_goods_list));
                saleLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
                resetLayout.setVisibility(View.GONE);
                offSaleText.setText(resources.getString(R.string.sk_off_sale));
                saleIcon.setImageResource(R.drawable.sk_blue_offsale);
                break;
            }
            case 2: {
                centerArrow.setVisibility(View.GONE);
                titleText.setText(resources.getString(R.string.sk_my_off_sale));
                saleLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
                resetLayout.setVisibility(View.GONE);
                offSaleText.setText(resources.getString(R.string.sk_to_on_sale));
                saleIcon.setImageResource(R.drawable.sk_blue_onsale);
                break;
            }
            case 3: {
                centerArrow.setVisibility(View.GONE);
                titleText.setText(resources.getString(R.string.sk_my_recycle));
                // INVISIBLE keeps the sale button's space in the bar, while the delete button is
                // GONE and frees its space for reset.
                saleLayout.setVisibility(View.INVISIBLE);
                deleteLayout.setVisibility(View.GONE);
                resetLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Returns on the first chosen row of goodsList, whatever the current mode. An empty list gives
     * false.
     */
    private boolean hasSelectedOnSale() {
        boolean result = false;
        for (int i = 0; i < goodsListManager.goodsList.size(); i++) {
            if (goodsListManager.goodsList.get(i).isChoose()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Same early-exit scan over trashedGoods. It returns true as soon as one chosen row is found.
     */
    private boolean hasSelectedInTrash() {
        boolean result = false;
        for (int i = 0; i < trashListManager.trashedGoods.size(); i++) {
            if (trashListManager.trashedGoods.get(i).isChoose()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Counts chosen rows in the current mode's list. updateCheckAll compares the count with the
     * list size.
     */
    private int countSelected() {
        int count = 0;
        if (goodsType == 3) {
            for (int i = 0; i < trashListManager.trashedGoods.size(); i++) {
                if (trashListManager.trashedGoods.get(i).isChoose()) {
                    count++;
                }
            }
        } else {
            for (int i = 0; i < goodsListManager.goodsList.size(); i++) {
                if (goodsListManager.goodsList.get(i).isChoose()) {
                    count++;
                }
            }
        }
        return count;
    }


    /**
     * Syncs the select-all icon and allChecked with the rows. An empty list counts as fully
     * selected, because 0 chosen equals size 0, so the checked icon shows.
     */
    final void updateCheckAll() {
        if (goodsType == 3) {
            if (countSelected() == trashListManager.trashedGoods.size()) {
                checkIcon.setImageResource(R.drawable.sk_goods_cb_checked);
                allChecked = true;
            } else {
                checkIcon.setImageResource(R.drawable.sk_goods_cb_unchecked);
                allChecked = false;
            }
        } else {
            if (countSelected() == goodsListManager.goodsList.size()) {
                checkIcon.setImageResource(R.drawable.sk_goods_cb_checked);
                allChecked = true;
            } else {
                checkIcon.setImageResource(R.drawable.sk_goods_cb_unchecked);
                allChecked = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching views that are being
        // torn down.
        EventBus.getDefault().unregister(this);// 取消注册
        super.onDestroy();
    }

    /**
     * 接收事件总线消息
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        if ("GOODSDEL".equals(event.getMessage())) {
            // Reloads goodsList with the current mode's status even in mode 3, where the adapter
            // shows trashedGoods.
            goodsListManager.requestGoodsList(session, getSaleStatusParam(goodsType), "true", sortField, keyword, categoryId, shopApi, true, false);//请求商品列表
        } else if ("ONLINE".equals(event.getMessage())) {
            // ONLINE and OFFLINE switch the screen to mode 1 or 2 in place and reload with the new
            // status. The adapter stays bound to goodsList, which serves both modes.
            goodsType = 1;
            updateModeUi(goodsType);
            goodsListManager.requestGoodsList(session, getSaleStatusParam(goodsType), "true", sortField, keyword, categoryId, shopApi, true, false);
        } else if ("OFFLINE".equals(event.getMessage())) {
            goodsType = 2;
            updateModeUi(goodsType);
            goodsListManager.requestGoodsList(session, getSaleStatusParam(goodsType), "true", sortField, keyword, categoryId, shopApi, true, false);
        } else if ("PRICEREFRESH".equals(event.getMessage())) {
            goodsListManager.requestGoodsList(session, getSaleStatusParam(goodsType), "true", sortField, keyword, categoryId, shopApi, true, false);
        } else if ("NEEDCLOSE".equals(event.getMessage())) {
            // 本界面不处理关闭事件
        } else if (50 == event.getCode()) {
            // Code 50 closes the inline filter: the filter row is hidden and search comes back.
            // The filter state is reset even when the message is empty.
            filterAllLayout.setVisibility(View.GONE);
            searchFrame.setVisibility(View.VISIBLE);// 搜索框按钮显示
            if (!TextUtils.isEmpty(event.getMessage())) {
                // The message must have the form name===id, for example "Shoes===12", giving the
                // name "Shoes" and the id 12. A message without a second part, or with a
                // non-integer id, throws from the index or parseInt.
                String[] array = event.getMessage().split("===");
                categoryName = array[0];
                if (!TextUtils.isEmpty(categoryName)) {
                    subtitleText.setVisibility(View.VISIBLE);
                    subtitleText.setText(categoryName);
                    titleText.setGravity(Gravity.BOTTOM|Gravity.CENTER);
                } else {
                    subtitleText.setVisibility(View.GONE);
                    subtitleText.setText("");
                    titleText.setGravity(Gravity.CENTER);
                }
                // An id of 0 still triggers a reload, and that reload runs without a category
                // filter.
                categoryId = Integer.parseInt(array[1]);
                filterText = filterNameText.getText().toString();
                //请求商品列表
                goodsListManager.requestGoodsList(session, getSaleStatusParam(goodsType), "true", sortField, keyword, categoryId, shopApi, true, false);
            }
            filterOpen = false;
            centerArrow.setImageResource(R.drawable.sk_goods_filter_down);
            rightText.setVisibility(View.VISIBLE);// 恢复编辑按钮
        } else if (51 == event.getCode()) {
            // Code 51 only updates the filter label. Text longer than four characters after
            // trimming gets the theme colour and the active icon, for example "Hot items" (9
            // characters) lights up and "All" (3) does not.
            String text = event.getMessage().trim();
            filterNameText.setText(event.getMessage());
            if (text.length() > 4) {
                filterNameText.setTextColor(resources.getColor(
                        R.color.bg_theme_color));
                filterAllIcon.setImageResource(R.drawable.sk_filter_all_active);
            } else {
                filterNameText.setTextColor(resources.getColor(
                        R.color.text_login_color));
                filterAllIcon.setImageResource(R.drawable.sk_filter_all);
            }
        } else if ("FILTERVIS".equals(event.getMessage())) {
            // Shows the inline filter row and hides the search entry. Code 50 later reverses both.
            filterAllLayout.setVisibility(View.VISIBLE);
            searchFrame.setVisibility(View.GONE);
        }
    }

    @TargetApi(11)
    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent intent) {
        super.onActivityResult(requestcode, resultcode, intent);
        if (resultcode == RESULT_OK && requestcode == 102) {
            // 动画反向播放
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            int padding = (int) resources.getDimension(R.dimen.dim10);

            TranslateAnimation topAnim = new TranslateAnimation(0, 0,
                    -searchTopView.getHeight(), 0);
            ScaleAnimation bottomAnim = new ScaleAnimation(0.85f, 1.0f, 1.0f,
                    1.0f);
            TranslateAnimation searchAnim = new TranslateAnimation(-screenWidth
                    / 2 + padding * 2 + searchInLayout.getWidth() / 2, 0, 0, 0);

            topAnim.setDuration(300);
            bottomAnim.setDuration(300);
            searchAnim.setDuration(300);

            topAnim.setFillAfter(true);
            bottomAnim.setFillAfter(true);
            searchAnim.setFillAfter(true);

            searchLayout.startAnimation(topAnim);
            searchBgView.startAnimation(bottomAnim);
            searchInLayout.startAnimation(searchAnim);
            searchBottomView.setVisibility(View.GONE);
        } else if (requestcode == 1001) {
            // The filter UI is reset for every result from the filter screen, including cancel, so
            // the edit button and search entry always come back.
            filterOpen = false;
            centerArrow.setImageResource(R.drawable.sk_goods_filter_down);
            rightText.setVisibility(View.VISIBLE);// 恢复编辑按钮
            searchFrame.setVisibility(View.VISIBLE);// 搜索框按钮显示
            if (resultcode == RESULT_OK) {
                if (intent != null) {
                    // 顶部标题筛选类别
                    category = (CATEGORY_DETAIL) intent.getSerializableExtra("category");
                    categoryId = intent.getIntExtra("category_id", 0);
                    String name = intent.getStringExtra("category_name");
                    if (categoryId != 0) {
                        subtitleText.setVisibility(View.VISIBLE);
                        subtitleText.setText(name);
                        titleText.setGravity(Gravity.BOTTOM|Gravity.CENTER);
                    } else {
                        subtitleText.setVisibility(View.GONE);
                        subtitleText.setText("");
                        titleText.setGravity(Gravity.CENTER);
                    }
                    // The reload happens only when the returned sort field is non-empty. Otherwise
                    // the new category and subtitle are kept but the list is not requested again.
                    sortField = intent.getStringExtra("filter");
                    if (!TextUtils.isEmpty(sortField)) {
                        // 请求商品列表
                        goodsListManager.requestGoodsList(session, getSaleStatusParam(goodsType), "true", sortField, keyword, categoryId, shopApi, true, false);
                    }
                }
            }
        }
    }

    /**
     * 接口
     */
    @Override
    public void onResponse(String path, String response, ApiResult serverResult) {
        // Every request helper reports here, and the branch is chosen by the API path. A
        // path with no branch is ignored, and a failed list request only stops the refresh and
        // load-more indicators.
        if (path.equals("admin/goods/list")) {
            // Both indicators stop before the success check, so a failed request also ends the
            // spinner. A failed request leaves the rows, selection and pageInfo as they were.
            listView.stopRefresh();
            listView.stopLoadMore();
            if (serverResult.getSucceed() == 1) {
                // A fresh page replaces the rows, so chosen flags and the select-all icon are
                // reset to match.
                clearChoose();
                updateCheckAll();
                listView.setRefreshTime();
                pageInfo = goodsListManager.paginatedResult;
                // getMore() == 0 means this was the last page, so pull-to-load turns off. Any
                // other value keeps it available.
                if (pageInfo.getMore() == 0) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
                goodsAdapter.notifyDataSetChanged();
                updateEmptyState();
            }
        } else if (path.equals("admin/goods/trash/list")) {
            listView.stopRefresh();
            listView.stopLoadMore();
            if (serverResult.getSucceed() == 1) {
                clearChoose();
                updateCheckAll();
                listView.setRefreshTime();
                // Trash pagination comes from a different helper field than the goods list, but it
                // feeds the same load-more switch.
                pageInfo = trashListManager.pagination;
                if (pageInfo.getMore() == 0) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
                goodsAdapter.notifyDataSetChanged();
                updateEmptyState();
            }
        } else if (path.equals("admin/goods/trash")) {
            // The moved rows were already removed locally, so success only repoints the adapter at
            // goodsList and redraws.
            if (serverResult.getSucceed() == 1) {
                MessageToast messageDialog = new MessageToast(SK_MyGoodsActivity.this, resources.getString(R.string.sk_delete_success));
                messageDialog.show();
                goodsAdapter.goodsList = goodsListManager.goodsList;
                goodsAdapter.notifyDataSetChanged();
                updateEmptyState();
            } else {
                MessageToast messageDialog = new MessageToast(SK_MyGoodsActivity.this, serverResult.getErrorDesc());
                messageDialog.show();
            }
        } else if (path.equals("admin/goods/restore")) {
            if (serverResult.getSucceed() == 1) {
                MessageToast messageDialog = new MessageToast(SK_MyGoodsActivity.this, resources.getString(R.string.sk_goodslist_more_reset_success));
                messageDialog.show();
                // Success points the adapter back at trashedGoods, from which the restored rows
                // were already removed, and updates the empty view.
                goodsAdapter.goodsList = trashListManager.trashedGoods;
                goodsAdapter.notifyDataSetChanged();
                updateEmptyState();
            } else {
                MessageToast messageDialog = new MessageToast(SK_MyGoodsActivity.this, serverResult.getErrorDesc());
                messageDialog.show();
            }
        } else if (path.equals("admin/goods/detail")) {
            if (serverResult.getSucceed() == 1) {
                Intent intent = new Intent(SK_MyGoodsActivity.this, SK_PriceEditActivity.class);
                // The goods object passed on is the one the detail request just filled, not the
                // row from the list.
                intent.putExtra("goods", goodsDetailManager.goods);
                startActivity(intent);
            } else {
                MessageToast messageDialog = new MessageToast(SK_MyGoodsActivity.this, serverResult.getErrorDesc());
                messageDialog.show();
            }
        } else if (path.equals("admin/goods/toggle/sale")) {
            if (serverResult.getSucceed() == 1) {
                String message = "";
                // The toast text follows the current mode: mode 1 reports off-sale success and
                // mode 2 reports on-sale success. Other modes show an empty message.
                switch (goodsType) {
                    case 1:
                        message = resources.getString(R.string.sk_off_sale_success);
                        break;
                    case 2:
                        message = resources.getString(R.string.sk_to_on_sale_success);
                        break;
                }
                MessageToast messageDialog = new MessageToast(SK_MyGoodsActivity.this, message);
                messageDialog.show();
                goodsAdapter.goodsList = goodsListManager.goodsList;
                goodsAdapter.notifyDataSetChanged();
                updateEmptyState();
            } else {
                MessageToast messageDialog = new MessageToast(SK_MyGoodsActivity.this, serverResult.getErrorDesc());
                messageDialog.show();
            }
        } else if (path.equals("admin/goods/category")) {
            if (serverResult.getSucceed() == 1) {
                // Caches the helper's categories as {"category":[...]}, one JSON object per
                // category, under the key "data" in the "CATEGORY" preferences file.
                categoryPrefs = SK_MyGoodsActivity.this.getSharedPreferences("CATEGORY", Context.MODE_PRIVATE);
                categoryPrefsEditor = categoryPrefs.edit();
                try {
                    JSONObject categoryJson = new JSONObject();
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < goodsListManager.categories.size(); i++) {
                        CATEGORY category = goodsListManager.categories.get(i);
                        JSONObject json = category.toJson();
                        array.put(json);
                    }
                    categoryJson.put("category", array);
                    categoryPrefsEditor.putString("data", categoryJson.toString());
                    // commit writes to disk synchronously on this thread. A JSONException while
                    // building the JSON only prints the trace and skips the write.
                    categoryPrefsEditor.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
