/*
 * Lets the user pick a mall category by walking a category tree one level at a time. categoryNames
 * and categoryIds act as a breadcrumb stack that starts at the sk_filter_all string with id 0. The
 * list shows the loaded categories whose parent id equals the current level. The full category set
 * comes from CategoryRequest and arrives in onResponse, and goBack pops one level. The confirm
 * button either saves the choice onto an existing goods record through GoodsEditController or, for
 * new goods, closes this page and opens the next step. setupList reads goodsCategories, which only
 * readIntent fills, so readIntent must run before it.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import com.telnotix.module.shopkeeper.consts.CartCountNotifier;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.CategoryRequest;
import com.telnotix.module.shopkeeper.component.request.GoodsEditController;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.CategoryAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.hamster.model.GOODSDETAIL;
import com.telnotix.module.shopkeeper.util.PriceUtil;
import com.telnotix.utils.LayoutAnimUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 商城分类选择页面
 */
public class SK_GoodsCategoryActivity extends BaseActivity implements ResponseListener {

    @BindView(R.id.goodscategory_topview)
    TelnoTixTopView goodscategoryTopview;
    @BindView(R.id.lv_category)
    ListView lvCategory;

    /**
     * Backs the adapter. It is cleared and refilled in place, so the adapter keeps the same list,
     * and each refill must be followed by notifyDataSetChanged.
     */
    ArrayList<CATEGORY> displayedCategories = new ArrayList<>();//当前显示列表

    //商城分类相关
    ArrayList<String> categoryNames = new ArrayList<>();//用于应用层生成父级类目面包线
    /**
     * Parallel to categoryNames. Index 0 holds 0 for the root, and the last entry is the parent id
     * whose children goBack shows.
     */
    ArrayList<Integer> categoryIds = new ArrayList<>();
    /**
     * Path from the root to the goods' current category. Its last element is the chosen one, and
     * the others seed the breadcrumb.
     */
    private ArrayList<CATEGORY> goodsCategories;//编辑商品,或者第一次添加商品(商城分类)
    /**
     * Only the first load's filter uses this value. It stays 0, the root level, unless the goods
     * carried a category path.
     */
    private int parentCategoryId;//当前所在父类Id
    /**
     * 0 means nothing is chosen, and onClick refuses to continue in that case.
     */
    int selectedCategoryId;//已选中的类目Id
    CategoryRequest categoryDataLoader;
    private GoodsEditController goodsUpdater;
    private GOODSDETAIL goodsDetail;

    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;

    CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_goods_category);

        //绑定黄油刀
        ButterKnife.bind(this);

        // The views are bound just above, so initTopView and setupList can use the bound fields.
        initTopView();

        //初始化列表
        setupList();

        // Both request objects report to this activity's onResponse, which tells their answers
        // apart by API name.
        goodsUpdater = new GoodsEditController(this);
        goodsUpdater.addListener(this);

        categoryDataLoader = new CategoryRequest(this);
        categoryDataLoader.addListener(this);
        // This request is issued last, after the adapter exists, because onResponse fills
        // displayedCategories and notifies the adapter.
        categoryDataLoader.requestCategory(session, shopApi);
    }

    /**
     * Pushes every path element except the last onto the breadcrumb, then takes the last element's
     * parent and id as the level to show and the selection. Example: path A(id 3, parent 0), B(id
     * 7, parent 3), C(id 12, parent 7) gives names [X, A, B], ids [0, 3, 7], parentCategoryId 7
     * and selectedCategoryId 12.
     */
    private void setupList() {
        categoryNames.add(resources.getString(R.string.sk_filter_all));
        categoryIds.add(0);
        if (goodsCategories != null && goodsCategories.size() > 0) {
            for (int i = 0; i < goodsCategories.size() - 1; i++) {
                categoryNames.add(goodsCategories.get(i).getCat_name());
                categoryIds.add(goodsCategories.get(i).getCat_id());
            }
            this.parentCategoryId = goodsCategories.get(goodsCategories.size() - 1).getParent_id();
            this.selectedCategoryId = goodsCategories.get(goodsCategories.size() - 1).getCat_id();
        }

        adapter = new CategoryAdapter(displayedCategories, this);
        lvCategory.setAdapter(adapter);
        // Items of the first level slide in with the forward animation; goBack swaps in the back
        // animation.
        lvCategory.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(this, LayoutAnimUtils.FORWARD));
        //items点击事件
        adapter.setListener(new CategoryItemClickListener(this));
    }

    @Override
    public void readIntent() {
        // A "goods" extra means an existing goods record is being edited. Without it the page
        // serves a new one, and goodsCategories stays null.
        goodsDetail = (GOODSDETAIL) getIntent().getSerializableExtra("goods");
        if (goodsDetail != null) {
            goodsCategories = goodsDetail.getCategory();
        }
    }

    @Override
    public void initTopView() {
        super.initTopView();
        goodscategoryTopview.setLeftBackImage(R.drawable.header_back_arrow, new CategoryBackClickListener(this));
        goodscategoryTopview.setTitleText(R.string.sk_goods_category);
    }



    /**
     * With only the root left, this leaves the page. Otherwise it pops the top level and shows the
     * children of the new top id. Example: ids [0, 3, 7] become [0, 3], the path text drops its
     * last name, and the list shows the categories whose parent id is 3. The selection highlight
     * is not recomputed here.
     */
    final void goBack() {
        if (categoryIds.size() == 1) {
            finish();
        } else {
            categoryNames.remove(categoryNames.size() - 1);
            categoryIds.remove(categoryIds.size() - 1);
            tvFilterName.setText(buildFilterPath());

            displayedCategories.clear();
            for (int i = 0; i < categoryDataLoader.categories.size(); i++) {
                if (categoryDataLoader.categories.get(i).getParent_id() == categoryIds.get(categoryIds.size() - 1)) {
                    displayedCategories.add(categoryDataLoader.categories.get(i));
                }
            }

            lvCategory.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(this, LayoutAnimUtils.BACK));

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Back is consumed, so it goes up one level instead of closing the page; other keys reach the
     * base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }



    /**
     * Flags the item whose id equals selectedCategoryId as chosen and all others as not chosen. On
     * a match, the filter text becomes the breadcrumb plus ">" and that item's name. If no item
     * matches, the filter text is left as it was.
     */
    final void highlightSelected() {
        for (int i = 0; i < displayedCategories.size(); i++) {
            if (displayedCategories.get(i).getCat_id() == selectedCategoryId) {
                String prefix = buildFilterPath();
                prefix += ">" + displayedCategories.get(i).getCat_name();
                tvFilterName.setText(prefix);

                displayedCategories.get(i).setChoose(true);
            } else {
                displayedCategories.get(i).setChoose(false);
            }
        }
    }

    /**
     * Joins the names with ">" and drops the trailing separator, so [X, A, B] gives "X>A>B". An
     * empty list gives an empty string.
     */
    final String buildFilterPath() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < categoryNames.size(); i++) {
            sb.append(categoryNames.get(i));
            sb.append(">");
        }
        if (categoryNames.size() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; nothing is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResponse(String apiName, String rawResult, ApiResult parseResult) {
        switch (apiName) {
            case "admin/goods/category":
                // On success, shows the children of parentCategoryId, which is the chosen
                // category's level when editing and the root otherwise. It then marks the
                // selection before notifying the adapter.
                if (parseResult.getSucceed() == 1) {
                    displayedCategories.clear();
                    for (int i = 0; i < categoryDataLoader.categories.size(); i++) {
                        if (categoryDataLoader.categories.get(i).getParent_id() == parentCategoryId) {
                            displayedCategories.add(categoryDataLoader.categories.get(i));
                        }
                    }
                    highlightSelected();
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed load leaves the list as it was and shows the server's error text.
                    new MessageToast(this, parseResult.getErrorDesc()).show();
                }
                break;
            case "admin/goods/update":
                // Saving the category succeeded, so the caller gets RESULT_OK and the page closes.
                if (parseResult.getSucceed()==1){
                    setResult(RESULT_OK);
                    finish();
                }else {
                    new MessageToast(this,parseResult.getErrorDesc()).show();
                }
                break;
        }
    }

    @OnClick(R.id.btn_goods_basicinfo_preview)
    public void onClick() {
        if (this.selectedCategoryId == 0){
            new MessageToast(this,R.string.sk_goods_category_null).show();
        }else {
            // When editing, only the category id is replaced by the selection. Name, merchant
            // category, price (through PriceUtil.stripCurrencyUnits) and stock come from
            // goodsDetail. The page closes in onResponse once the update succeeds.
            if (goodsDetail != null){
                //编辑商品
                goodsUpdater.updateGoods(
                        goodsDetail.getGoods_id(),
                        goodsDetail.getName(),
                        String.valueOf(selectedCategoryId),
                        goodsDetail.getMerchant_category_id(),
                        PriceUtil.stripCurrencyUnits(goodsDetail.getShop_price()),
                        goodsDetail.getStock(),
                        "goods_image",
                        ""
                );
            }else {
                // For new goods, accountType 1 goes on to the merchant category page with the id
                // as an int extra, which that page reads with getIntExtra. Other accounts skip to
                // the basic info page with the id as a string.
                if (CartCountNotifier.accountType == 1){
                    //进入到商家分类
                    finish();
                    Intent merchantIntent = new Intent(this, SK_GoodsMerchantCategoryActivity.class);
                    merchantIntent.putExtra("category_id",selectedCategoryId);
                    startActivity(merchantIntent);
                }else {
                    //进入到基本信息编辑页
                    finish();
                    Intent basicinfoIntent = new Intent(this,SK_GoodsBasicInfoActivity.class);
                    basicinfoIntent.putExtra("category_id",String.valueOf(selectedCategoryId));
                    startActivity(basicinfoIntent);
                }

            }

        }
    }
}
