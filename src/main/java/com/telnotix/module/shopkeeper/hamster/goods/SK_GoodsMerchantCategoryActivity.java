/*
 * Lets the user pick a merchant category after the mall category step, walking the tree one level
 * at a time. categoryNames and categoryIds form a breadcrumb stack rooted at id 0. The list shows
 * the categories from CategoryRequest's merchant list whose parent id matches the current level.
 * The list is loaded once through onResponse, and goBack climbs one level. The confirm button
 * either saves the pick onto an existing goods record or passes both category ids to the basic
 * info page. readIntent must run before setupList, which reads the path readIntent fills.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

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
 * 商家分类选择页面
 */
public class SK_GoodsMerchantCategoryActivity extends BaseActivity implements ResponseListener {

    @BindView(R.id.goodscategory_topview)
    TelnoTixTopView goodscategoryTopview;


    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;
    @BindView(R.id.lv_category)
    ListView lvCategory;

    /**
     * Shared with the adapter and refilled in place; the adapter only reflects changes after
     * notifyDataSetChanged.
     */
    ArrayList<CATEGORY> displayedCategories = new ArrayList<>();//当前显示列表

    //商家分类相关
    ArrayList<String> categoryNames = new ArrayList<>();//用于应用层生成父级类目面包线
    /**
     * Same length as categoryNames. Its last entry is the level goBack lists, and 0 stands for the
     * root.
     */
    ArrayList<Integer> categoryIds = new ArrayList<>();
    /**
     * The goods' current merchant category path, root first; the last entry is the chosen
     * category.
     */
    private ArrayList<CATEGORY> merchantCategories;//编辑商品,或者第一次添加商品(商家分类)
    private int parentCategoryId;//当前所在父类Id
    int selectedCategoryId;//已选中的类目Id
    /**
     * Mall category id from the previous page's int extra, or 0 if absent. It is only forwarded to
     * the basic info page.
     */
    private int initialCategoryId;//商城分类
    CategoryRequest categoryDataLoader;
    private GoodsEditController goodsUpdater;
    private GOODSDETAIL goodsDetail;
    CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_goods_category);

        //绑定黄油刀
        ButterKnife.bind(this);

        // initTopView and setupList rely on the views bound just above.
        initTopView();
        //初始化列表
        setupList();

        goodsUpdater = new GoodsEditController(this);
        goodsUpdater.addListener(this);

        categoryDataLoader = new CategoryRequest(this);
        categoryDataLoader.addListener(this);
        // Requested last, once the adapter exists, because the answer refills the list and
        // notifies the adapter.
        categoryDataLoader.requestMerchantCategoryList();
    }

    /**
     * Uses the same seeding as the mall page: all but the last path element go onto the
     * breadcrumb, and the last sets the level and the selection. Example: path P(id 20, parent 0),
     * Q(id 25, parent 20) gives ids [0, 20], parentCategoryId 20 and selectedCategoryId 25.
     */
    private void setupList() {
        categoryNames.add(resources.getString(R.string.sk_filter_all));
        categoryIds.add(0);
        if (merchantCategories != null && merchantCategories.size() > 0) {
            for (int i = 0; i < merchantCategories.size() - 1; i++) {
                categoryNames.add(merchantCategories.get(i).getCat_name());
                categoryIds.add(merchantCategories.get(i).getCat_id());
            }
            this.parentCategoryId = merchantCategories.get(merchantCategories.size() - 1).getParent_id();
            this.selectedCategoryId = merchantCategories.get(merchantCategories.size() - 1).getCat_id();
        }

        adapter = new CategoryAdapter(displayedCategories, this);
        lvCategory.setAdapter(adapter);
        lvCategory.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(this, LayoutAnimUtils.FORWARD));
        //items点击事件
        adapter.setListener(new MerchantCategoryItemListener(this));
    }

    @Override
    public void readIntent() {
        Intent intent = getIntent();
        goodsDetail = (GOODSDETAIL) intent.getSerializableExtra("goods");
        // getIntExtra matches the int the mall category page puts under "category_id". Without
        // that extra, the id is 0.
        initialCategoryId = intent.getIntExtra("category_id",0);
        if (goodsDetail != null) {
            merchantCategories = goodsDetail.getMerchant_category();
        }
    }

    @Override
    public void initTopView() {
        super.initTopView();
        goodscategoryTopview.setLeftBackImage(R.drawable.header_back_arrow, new MerchantCategoryClickListener(this));
        goodscategoryTopview.setTitleText(R.string.sk_goods_merchant_category);
    }

    /**
     * Finishes at the root. Otherwise it drops the top breadcrumb entry and lists the children of
     * the new top id; for example, ids [0, 20, 25] shrink to [0, 20], and the list shows the
     * children of parent 20.
     */
    final void goBack() {
        if (categoryIds.size() == 1) {
            finish();
        } else {
            categoryNames.remove(categoryNames.size() - 1);
            categoryIds.remove(categoryIds.size() - 1);
            tvFilterName.setText(buildFilterPath());

            displayedCategories.clear();
            for (int i = 0; i < categoryDataLoader.merchantCategories.size(); i++) {
                if (categoryDataLoader.merchantCategories.get(i).getParent_id() == categoryIds.get(categoryIds.size() - 1)) {
                    displayedCategories.add(categoryDataLoader.merchantCategories.get(i));
                }
            }

            lvCategory.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(this, LayoutAnimUtils.BACK));

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Consumes back, so it navigates up one level instead of leaving the page; other keys reach the
     * default handling.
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
     * Checks every shown item against selectedCategoryId. The match is flagged and its name
     * appended to the breadcrumb text, and the rest are cleared. With no match, the text stays as
     * it was.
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
     * Example: names [X, P, Q] yield "X>P>Q". The last separator is deleted only when something
     * was appended.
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
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResponse(String apiName, String rawResult, ApiResult parseResult) {
        switch (apiName) {
            case "admin/goods/merchant/category/list":
                // Lists the level of the goods' current merchant category, or the root for new
                // goods, and marks the selection before refreshing.
                if (parseResult.getSucceed() == 1) {
                    displayedCategories.clear();
                    for (int i = 0; i < categoryDataLoader.merchantCategories.size(); i++) {
                        if (categoryDataLoader.merchantCategories.get(i).getParent_id() == parentCategoryId) {
                            displayedCategories.add(categoryDataLoader.merchantCategories.get(i));
                        }
                    }
                    highlightSelected();
                    adapter.notifyDataSetChanged();
                } else {
                    new MessageToast(this,parseResult.getErrorDesc()).show();
                }
                break;
            case "admin/goods/update":
                // The update succeeded, so the caller gets RESULT_OK and this page closes.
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
        // Nothing is chosen yet (id 0), so the user only gets a hint toast.
        if (this.selectedCategoryId == 0){
            new MessageToast(this,R.string.sk_goods_category_null).show();
        }else{
            // Editing keeps the goods' mall category from goodsDetail and replaces only the
            // merchant category with the pick. The page closes when the update answer succeeds.
            if (goodsDetail != null){
                //编辑商品
                goodsUpdater.updateGoods(
                        goodsDetail.getGoods_id(),
                        goodsDetail.getName(),
                        goodsDetail.getCategory_id(),
                        String.valueOf(selectedCategoryId),
                        PriceUtil.stripCurrencyUnits(goodsDetail.getShop_price()),
                        goodsDetail.getStock(),
                        "goods_image",
                        ""
                );
            }else {
                //进入到基本信息编辑页
                finish();
                // Both ids travel as strings, matching the string "category_id" that the mall page
                // sends to this same basic info page for other accounts.
                Intent basicinfoIntent = new Intent(this,SK_GoodsBasicInfoActivity.class);
                //添加参数传递
                basicinfoIntent.putExtra("category_id",String.valueOf(initialCategoryId));
                basicinfoIntent.putExtra("merchant_category_id",String.valueOf(selectedCategoryId));
                startActivity(basicinfoIntent);
            }
        }
    }
}
