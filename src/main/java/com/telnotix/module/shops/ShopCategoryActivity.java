/*
 * Lists the shops of one category in a pull-to-refresh list backed by MerchantHomeManager; the
 * category comes from the category_id and category_name intent extras. onCreate reads the extras,
 * creates the manager, builds the adapter over the manager's shops list and starts the first load.
 * Refresh and load-more call the manager again with the same category id and an empty second
 * argument. onResult handles the seller/list response: it stops the spinners, sets load-more from
 * the pagination, and swaps between the list and the empty view.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shops.adapter.ShopCategoryAdapter;
import com.meltarix.android.fydj.R;

/**
 * 商家分类列表页
 */
public class ShopCategoryActivity  extends BaseActivity implements AddressResultListener,XListView.XListViewListener{
    @BindView(R.id.shop_category_topview)TelnoTixTopView shopCategoryTopview;
    @BindView(R.id.xlv_shop_category)XListView xlvShopCategory;
    @BindView(R.id.null_pager) ErrorView nullPager;

    private MerchantHomeManager dataManager;
    private ShopCategoryAdapter categoryAdapter;
    private String categoryId;
    private String categoryName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_category);
        ButterKnife.bind(this);

        Intent data = getIntent();
        categoryId=data.getStringExtra("category_id");
        categoryName=data.getStringExtra("category_name");
        // A missing or empty name falls back to the generic shop-list title, so the top bar always
        // shows some text.
        if (TextUtils.isEmpty(categoryName)){
            categoryName= AppResources.getString(R.string.shoplist);
        }

        // The manager must exist before initViews, which passes its shops list to the adapter.
        if (dataManager == null) {
            dataManager = new MerchantHomeManager(this);
            dataManager.addResponseListener(this);
        }
        initViews();

        // The first load passes true for the last flag, while onRefresh passes false for the same
        // query.
        dataManager.loadShops(categoryId,"",true);
    }

    private void initViews() {
        shopCategoryTopview.setTitleText(categoryName);
        shopCategoryTopview.setLeftType(1);
        shopCategoryTopview.setLeftBackImage(R.drawable.header_back_arrow, new ShopCategoryCloseClickListener(this));

        // The adapter wraps the manager's shops list; later pages only trigger
        // notifyDataSetChanged in onResult.
        if (categoryAdapter == null) {
            categoryAdapter = new ShopCategoryAdapter(this, dataManager.shops);
        }
        xlvShopCategory.setAdapter(categoryAdapter);
        xlvShopCategory.setPullLoadEnable(true, true);
        xlvShopCategory.setPullRefreshEnable(true);
        xlvShopCategory.setXListViewListener(this, 0);
        xlvShopCategory.setRefreshTime();
    }

    @Override
    public void onResult(String hashCode, String result, ResultStatus resultStatus) {
        // Only the seller/list response is handled; any other path is ignored.
        if (hashCode == "seller/list") {
            if ((resultStatus.getSucceed() == 1)) { // 成功获取数据
                xlvShopCategory.stopLoadMore();
                xlvShopCategory.stopRefresh();
                xlvShopCategory.setRefreshTime();

                // getMore() == 0 marks the last page and disables pull-up; any other value
                // re-enables it.
                if (dataManager.paginated.getMore() == 0) {
                    xlvShopCategory.setPullLoadEnable(false);
                } else {
                    xlvShopCategory.setPullLoadEnable(true);
                }
                updateEmptyView();
                categoryAdapter.notifyDataSetChanged();
            } else { // 如果错误了刷新失败时显示，成功时不显示
                // On failure the spinners stop, the shown items stay, and the server's error text
                // appears centred.
                xlvShopCategory.stopLoadMore();
                xlvShopCategory.stopRefresh();
                MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Unlike the discount page, this hides the list itself when there are zero shops, and shows it
     * again once a load returns at least one shop.
     */
    private void updateEmptyView() {
        if (dataManager.shops.size() > 0) {
            xlvShopCategory.setVisibility(View.VISIBLE);
            nullPager.setVisibility(View.GONE);
        } else {
            xlvShopCategory.setVisibility(View.GONE);
            nullPager.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRefresh(int paramInt) {
        dataManager.loadShops(categoryId,"",false);
    }

    @Override
    public void onLoadMore(int paramInt) {
        // Uses the same category id and empty second argument as the first load, so the next page
        // continues the same query.
        dataManager.loadMoreShops(categoryId,"");
    }
}
