/*
 * Shows a seller's goods matching a keyword and category passed in the launching intent, with a
 * search bar for new keywords and a pull-to-refresh, load-more list. onCreate builds a
 * MerchantHomeManager, registers this activity as its response listener, wires the views, then
 * asks for the first results; every answer comes back through onResult. The list adapter is built
 * over the manager's sellerGoodsList, and onResult refreshes the display with
 * notifyDataSetChanged. Several fields stay package-private so the separate listener classes can
 * read and change them.
 */
package com.telnotix.module.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shops.adapter.ShoplistAdapter;
import com.telnotix.utils.SearchHistoryManager;
import com.meltarix.android.fydj.R;

public class SearchSellerGoodsActivity extends BaseActivity implements AddressResultListener, XListView.XListViewListener {
    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.fl_search_top)
    FrameLayout flSearchTop;
    @BindView(R.id.xlv_goods_list)
    XListView xlvGoodsList;
    @BindView(R.id.null_pager)
    ErrorView nullPager;
    MerchantHomeManager goodsModel;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    private ShoplistAdapter adapter;
    /**
     * Current search term; SearchEditorActionListener overwrites it with typed text, and refresh,
     * load-more and history saving all reuse whatever value it holds.
     */
    String keyword;
    String categoryId;

    boolean backTopArmed;
    int lastFirstVisibleItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_seller_goods);
        ButterKnife.bind(this);

        if(goodsModel == null){
            goodsModel = new MerchantHomeManager(this);
            goodsModel.addResponseListener(this);
        }

        Intent intent = getIntent();
        // Either extra may be missing and come back null; the query at the end of onCreate is sent
        // with whatever values were read.
        keyword = intent.getStringExtra("keyword");
        categoryId = intent.getStringExtra("category_id");

        // Must follow the manager's creation, because setupSearchBar builds the adapter over
        // goodsModel.sellerGoodsList.
        setupSearchBar();

        goodsModel.getSellerGoods(categoryId,keyword,true);
    }



    /**
     * 设置搜索框
     */
    private void setupSearchBar() {
        if(!TextUtils.isEmpty(keyword)){
            etSearchInput.setText(keyword);
        }

        etSearchInput.setCursorVisible(false);
        etSearchInput.setOnClickListener(new SearchSellerGoodsFocusClickListener(this));

        tvSearchCancel.setVisibility(View.VISIBLE);
        tvSearchCancel.setOnClickListener(new SearchSellerGoodsCloseClickListener(this));

        // Focus goes to the top frame and the cursor stays hidden, so the input does not start out
        // active; tapping it is left to the focus click listener.
        flSearchTop.requestFocus();
        etSearchInput.setOnEditorActionListener(new SearchEditorActionListener(this));


        //商品
        if(adapter == null){
            adapter = new ShoplistAdapter(this, goodsModel.sellerGoodsList);
        }
        xlvGoodsList.setAdapter(adapter);
        xlvGoodsList.setPullLoadEnable(true,true);
        xlvGoodsList.setPullRefreshEnable(true);
        xlvGoodsList.setXListViewListener(this, 0);
        xlvGoodsList.setRefreshTime();

        xlvGoodsList.setOnScrollListener(new SellerGoodsScrollListener(this));

    }


    @Override
    public void onResult(String path, String code, ResultStatus resultStatus) {
        if(path == "goods/seller/list"){
            // Success and failure both stop the list's refresh and load-more indicators; only
            // success touches paging, history, the empty page and the adapter.
            if(resultStatus.getSucceed() == 1){
                xlvGoodsList.stopLoadMore();
                xlvGoodsList.stopRefresh();
                xlvGoodsList.setRefreshTime();

                // A more flag of 0 turns off pull-to-load and any other value turns it back on, so
                // the setting follows the latest page returned.
                if(goodsModel.paginated.getMore() == 0){
                    xlvGoodsList.setPullLoadEnable(false);
                }else{
                    xlvGoodsList.setPullLoadEnable(true);
                }

                // The keyword is stored after each successful answer, including refreshes and
                // load-more pages.
                SearchHistoryManager.getInstance().saveKeyword(this,keyword);

                updateEmptyView();

                adapter.notifyDataSetChanged();
            }else{
                xlvGoodsList.stopLoadMore();
                xlvGoodsList.stopRefresh();
                // Failure leaves the list and empty page as they were and shows the server's error
                // text in a centered toast.
                MessageToast mt = new MessageToast(this, resultStatus.getErrorDesc());
                mt.setGravity(Gravity.CENTER, 0, 0);
                mt.show();
            }
        }
    }


    /**
     * Example: an empty result list makes the error view visible; one or more goods hides it.
     */
    private void updateEmptyView() {
        //没有搜索结果时显示空页面
        if (goodsModel.sellerGoodsList.size()>0){
            nullPager.setVisibility(View.GONE);
        }else {
            nullPager.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadMore(int id) {
        // Load-more uses a separate manager call with the same category and keyword;
        // pull-to-refresh repeats the first query with false where the initial load and search
        // action pass true.
        goodsModel.getSellerGoodsMore(categoryId,keyword);
    }

    @Override
    public void onRefresh(int id) {
        goodsModel.getSellerGoods(categoryId,keyword,false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back closes the keyboard and finishes, and the method returns false. Every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard(etSearchInput);
            etSearchInput.setCursorVisible(false);
            finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }




    @OnClick(R.id.iv_back_top)
    public void onClick() {
        // Jumps the list to its first row, hides the button and resets lastFirstVisibleItem so
        // later scroll tracking starts from the top.
        xlvGoodsList.setSelection(0);
        ivBackTop.setVisibility(View.GONE);
        lastFirstVisibleItem = 0;
    }
}
