/*
 * Lists the goods of one category in a pull-to-refresh list. The user can enter an edit mode, tick
 * goods one at a time or all together, and pass the ticked ids to the move-to screen. The loader's
 * goodsList is shared by the adapter and every selection helper: each change flips the items'
 * choose flags and then redraws through the adapter. A successful list reply clears every tick and
 * updates paging and the empty or non-empty panels. A successful result from the move-to screen
 * closes this screen with RESULT_OK as well.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.GoodsListRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.NewGoodsAdapter2;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.base.model.PageInfo;
import com.meltarix.android.fydj.R;

/**
 * 商品分类移动商品界面
 */
public class SK_CategoryMoveGoodsActivity extends BaseActivity implements View.OnClickListener, ResponseListener, XListView.XListViewListener {
    @BindView(R.id.goodscategory_topview)
    TelnoTixTopView goodscategoryTopview;
    @BindView(R.id.fl_null)
    FrameLayout flNull;
    @BindView(R.id.lv_move_goods)
    XListView lvMoveGoods;
    NewGoodsAdapter2 goodsAdapter;
    @BindView(R.id.fl_notnull)
    FrameLayout flNotnull;
    @BindView(R.id.iv_goods_check)
    ImageView ivGoodsCheck;
    @BindView(R.id.tv_choose_num)
    TextView tvChooseNum;
    @BindView(R.id.ll_choose_part)
    LinearLayout llChoosePart;

    GoodsListRequest goodsLoader;
    boolean editMode = false;
    private PageInfo listModel;
    private int categoryId;
    private String categoryName;
    private boolean allSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_category_move_goods);
        ButterKnife.bind(this);

        // The loader is created and registered once, so list replies arrive at onResponse on this
        // activity.
        if (goodsLoader == null) {
            goodsLoader = new GoodsListRequest(this);
            goodsLoader.addListener(this);
        }

        initViews();
        // initList must run after the loader exists, because the adapter is built over
        // goodsLoader.goodsList.
        initList();
        // The first request runs after initViews, so categoryId and categoryName must already be
        // set by readIntent before this point.
        goodsLoader.requestGoodsList(session, "", "", "sort_order", "", categoryId, shopApi, true, false);
    }

    @Override
    public void readIntent() {
        super.readIntent();
        // If the extra is missing, categoryId falls back to 0.
        categoryId = getIntent().getIntExtra("category_id", 0);
        categoryName = getIntent().getStringExtra("category_name");
    }

    private void initList() {
        goodsAdapter = new NewGoodsAdapter2(this, goodsLoader.goodsList, 1, false);
        lvMoveGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new NewGoodsAdapter2.OnNewGoodsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside edit mode a tap does nothing. In edit mode the tapped item's flag flips
                // (a chosen item becomes unchosen and the reverse), then the footer label and
                // checkbox are recomputed from all flags.
                if (editMode) {
                    goodsLoader.goodsList.get(position).setChoose(!goodsLoader.goodsList.get(position).isChoose());
                    goodsAdapter.notifyDataSetChanged();
                    updateSelectAllState();
                }
            }
        });

        // Load-more starts off and is switched on only when a list reply reports further pages.
        // Pull-to-refresh starts on.
        lvMoveGoods.setPullLoadEnable(false);
        lvMoveGoods.setPullRefreshEnable(true);
        lvMoveGoods.setXListViewListener(this, 0);
        lvMoveGoods.setRefreshTime();
    }

    @Override
    public void initTopView() {
        super.initTopView();
        goodscategoryTopview.setLeftBackImage(R.drawable.header_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While editing, the back arrow leaves edit mode instead of closing the screen, so
                // a second press is needed to finish.
                if (!editMode) {
                    SK_CategoryMoveGoodsActivity.this.finish();
                } else {
                    exitEditMode();
                }
            }
        });

        goodscategoryTopview.setTitleText(categoryName);
        goodscategoryTopview.setRightType(11);
        goodscategoryTopview.setRightText(R.string.edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode disables both pulls. A reload would clear every tick in
                // onResponse, so this stops one from starting in the middle of a selection.
                if (!editMode) {
                    //进入编辑模式
                    editMode = true;
                    goodsAdapter.checkMode = 0;
                    llChoosePart.setVisibility(View.VISIBLE);
                    lvMoveGoods.setPullRefreshEnable(false);
                    lvMoveGoods.setPullLoadEnable(false);
                    goodscategoryTopview.setRightText(R.string.cancel);
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    //退出编辑模式
                    exitEditMode();
                }
            }
        });
    }

    private void initViews() {
        initTopView();
    }

    private void deselectAll() {
        for (int i = 0; i < goodsLoader.goodsList.size(); i++) {
            goodsLoader.goodsList.get(i).setChoose(false);
        }
    }

    private void selectAll() {
        for (int i = 0; i < goodsLoader.goodsList.size(); i++) {
            goodsLoader.goodsList.get(i).setChoose(true);
        }
    }

    /**
     * Joins the ids of chosen goods with commas. For example, chosen ids 5 and 9 give "5,9". With
     * nothing chosen the result is "".
     */
    private String getSelectedIds() {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < goodsLoader.goodsList.size(); i++) {
            if (goodsLoader.goodsList.get(i).isChoose()) {
                sb.append(goodsLoader.goodsList.get(i).getId());
                sb.append(",");
            }
        }

        // Any non-empty builder ends with a comma and is at least two characters long, so this
        // strips the trailing comma. An empty builder is left unchanged.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    @Override
    public void onRefresh(int id) {
        // Pull-to-refresh repeats the first-page request from onCreate, except the first boolean
        // is false instead of true.
        goodsLoader.requestGoodsList(session, "", "", "sort_order", "", categoryId, shopApi, false, false);
    }

    @Override
    public void onLoadMore(int id) {
        // Reached only while load-more is enabled, which happens only after a reply with more
        // pages, or on leaving edit mode when listModel reports more.
        goodsLoader.loadMoreGoods(session, "", "", "sort_order", "", categoryId, shopApi, false);
    }

    /**
     * An empty list shows flNull and makes the Edit text unclickable, so edit mode cannot be
     * entered with nothing to select.
     */
    private void updateEmptyView() {
        if (goodsLoader.goodsList.size() == 0) {
            flNull.setVisibility(View.VISIBLE);
            flNotnull.setVisibility(View.GONE);
            goodscategoryTopview.getRightTextView().setClickable(false);
        } else {
            flNull.setVisibility(View.GONE);
            flNotnull.setVisibility(View.VISIBLE);
            goodscategoryTopview.getRightTextView().setClickable(true);

        }
    }

    /**
     * Undoes everything that entering edit mode changed: the adapter's check mode, both pulls, the
     * footer, all ticks and the right-hand text.
     */
    final void exitEditMode() {
        goodsAdapter.checkMode = 1;
        lvMoveGoods.setPullRefreshEnable(true);
        // listModel is only set by a successful list reply; until one arrives, load-more stays
        // off.
        if (listModel == null || listModel.getMore() == 0) {
            lvMoveGoods.setPullLoadEnable(false);
        } else {
            lvMoveGoods.setPullLoadEnable(true);
        }
        llChoosePart.setVisibility(View.GONE);
        //重置已选状态
        deselectAll();

        goodscategoryTopview.setRightText(R.string.edit);
        editMode = false;
        // The redraw comes last, so the rows reflect both the cleared flags and checkMode 1.
        goodsAdapter.notifyDataSetChanged();
    }

    private int countSelected() {
        int count = 0;
        for (int i = 0; i < goodsLoader.goodsList.size(); i++) {
            if (goodsLoader.goodsList.get(i).isChoose()) {
                count++;
            }
        }

        return count;
    }

    /**
     * When every item is chosen, the label shows the count substituted into #replace#; for
     * example, 4 of 4 chosen puts "4" into the template. Otherwise the "select all" label and an
     * empty checkbox are shown. An empty list counts as fully selected, because a count of 0
     * equals a size of 0.
     */
    final void updateSelectAllState() {
        int count = countSelected();

        if (count == goodsLoader.goodsList.size()) {
            String countStr = resources.getString(R.string.sk_category_move_goods_select_num);
            String replaceStr = countStr.replace("#replace#", String.valueOf(count));
            tvChooseNum.setText(replaceStr);
            ivGoodsCheck.setImageResource(R.drawable.sk_goods_cb_checked);

            allSelected = true;
        } else {
            tvChooseNum.setText(R.string.sk_select_all);
            ivGoodsCheck.setImageResource(R.drawable.sk_goods_cb_unchecked);

            allSelected = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 is the request code used when launching the move-to screen. Its success closes
        // this screen too, returning RESULT_OK to this screen's caller.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // 关闭当前界面
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onResponse(String url, String content, ApiResult out) {
        // A failed list reply only stops the refresh and load-more indicators. The current list
        // and ticks stay as they were.
        if (url.equals("admin/goods/list") && out.getSucceed() != 1) {
            lvMoveGoods.stopRefresh();
            lvMoveGoods.stopLoadMore();
        }
        if (url.equals("admin/goods/list") && out.getSucceed() == 1) {
            // Every tick is cleared on a successful reply, before the list is redrawn.
            deselectAll();
            lvMoveGoods.stopRefresh();
            lvMoveGoods.stopLoadMore();
            lvMoveGoods.setRefreshTime();
            // listModel keeps the latest paging info. exitEditMode also reads it to decide whether
            // load-more can be re-enabled.
            listModel = goodsLoader.paginatedResult;
            if (listModel.getMore() == 0) {
                lvMoveGoods.setPullLoadEnable(false);
            } else {
                lvMoveGoods.setPullLoadEnable(true);
            }
            goodsAdapter.notifyDataSetChanged();

            // The empty-view check runs after the redraw, so the Edit text's clickability follows
            // the new list size.
            updateEmptyView();
        }
    }

    /**
     * These three ids also get debounced listeners from the view binder, and every one of them
     * ends up in this switch.
     */
    @OnClick({R.id.btn_add_choice, R.id.ll_choose_part, R.id.iv_goods_check})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_part:
                // This branch flips every flag and the checkbox icon directly and leaves
                // tvChooseNum unchanged.
                if (allSelected) { // 当前已经是全选状态, 点击后将全部取消选择
                    for (int i = 0; i < goodsLoader.goodsList.size(); i++) {
                        goodsLoader.goodsList.get(i).setChoose(false);
                    }

                    allSelected = false;
                    ivGoodsCheck.setImageResource(R.drawable.sk_goods_cb_unchecked);
                } else {
                    for (int i = 0; i < goodsLoader.goodsList.size(); i++) {
                        goodsLoader.goodsList.get(i).setChoose(true);
                    }

                    allSelected = true;
                    ivGoodsCheck.setImageResource(R.drawable.sk_goods_cb_checked);
                }
                goodsAdapter.notifyDataSetChanged();
                break;
            // The helpers set every flag, then updateSelectAllState recomputes the label, the icon
            // and allSelected from those flags.
            case R.id.iv_goods_check:
                if (allSelected) {
                    deselectAll();
                } else {
                    selectAll();
                }
                goodsAdapter.notifyDataSetChanged();
                updateSelectAllState();
                break;
            case R.id.btn_add_choice:
                //获取选择的商品
                int count = countSelected();
                // At least one chosen item is needed. Otherwise a centred toast is shown and no
                // screen is opened.
                if (count > 0) {
                    Intent intent = new Intent(this, SK_CategoryMoveToActivity.class);
                    intent.putExtra("category_id", categoryId);
                    // The move-to screen receives the source category and the comma-joined ids
                    // built by getSelectedIds.
                    intent.putExtra("goods_id", getSelectedIds());
                    startActivityForResult(intent, 10001);
                } else {
                    MessageToast msg = new MessageToast(this, resources.getString(R.string.sk_no_select));
                    msg.setGravity(Gravity.CENTER, 0, 0);
                    msg.setDuration(200);
                    msg.show();
                }
                break;
        }
    }
}
