/*
 * Lists a seller's goods for a category id and keyword taken from the launching intent, with
 * pull-to-refresh and pull-to-load paging over a MerchantHomeManager. onCreate binds the views,
 * creates the manager with this activity as its listener, sets up the list and sends the first
 * request. Refresh and load-more send further requests. The goods/seller/list reply stops the
 * spinners, sets paging from paginated.getMore and toggles the empty view. The adapter shows
 * shopsData.sellerGoodsList directly, so a reply only needs notifyDataSetChanged.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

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
import com.meltarix.android.fydj.R;

public class ShopsListActivity extends BaseActivity implements AddressResultListener, XListView
  .XListViewListener
{

  @BindView(R.id.xlv_goods_list) XListView xlvGoodsList;

  @BindView(R.id.null_pager)
  ErrorView nullPager;

  @BindView(R.id.ll_search_top)
  FrameLayout llSearchTop;
  @BindView(R.id.iv_back_top)
  ImageView ivBackTop;

  MerchantHomeManager shopsData;

  @BindView(R.id.back_button)
  ImageButton backButton;

  @BindView(R.id.search_input) EditText searchInput;
  String keyword;

  private ShoplistAdapter shopsAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_shops_list_new);
    // Binding right after setContentView is needed because initViews uses the bound fields.
    ButterKnife.bind(this);

    if (shopsData == null) {
      shopsData = new MerchantHomeManager(this);
      shopsData.addResponseListener(this);
    }
    Intent intent = getIntent();
    keyword = intent.getStringExtra("keyword");
    // Either extra may be missing, in which case it is null and passed as null in every request.
    categoryId = intent.getStringExtra("category_id");
    initViews();

    // First page request; onRefresh repeats it with false as the last argument.
    shopsData.getSellerGoods(categoryId, keyword, true);

  }

  String categoryId;
  boolean loading;

  private void initViews() {
    backButton.setVisibility(View.VISIBLE);
    backButton.setOnClickListener(new ShopsListBackClickListener(this));
    // The cursor starts hidden, and taps and editor actions go to the two listeners set here.
    searchInput.setCursorVisible(false);
    searchInput.setOnClickListener(new ShopsListSearchClickListener(this));
    searchInput.setOnEditorActionListener(new ShopsListSearchActionListener(this));

    if (shopsAdapter == null) {
      // The adapter is built over the manager's own sellerGoodsList, so whatever the manager puts
      // there appears after notifyDataSetChanged.
      shopsAdapter = new ShoplistAdapter(this, shopsData.sellerGoodsList);
    }

    xlvGoodsList.setAdapter(shopsAdapter);

    // Load-more starts enabled and is switched by each successful reply.
    xlvGoodsList.setPullLoadEnable(true,true);

    xlvGoodsList.setPullRefreshEnable(true);
    // Id 0 comes back in onRefresh and onLoadMore.
    xlvGoodsList.setXListViewListener(this, 0);
    xlvGoodsList.setRefreshTime();

    xlvGoodsList.setOnScrollListener(new ShopsListScrollListener(this));
  }

  @Override
  public void onResult(String action, String requestTag, ResultStatus result) {
    // Only the seller goods reply is handled; other actions are ignored.
    if (action == "goods/seller/list") {
      if (result.getSucceed() == 1) {
        xlvGoodsList.stopLoadMore();
        xlvGoodsList.stopRefresh();
        xlvGoodsList.setRefreshTime();
        // A more value of 0 ends paging; any other value keeps load-more on.
        if (shopsData.paginated.getMore() == 0) {
          xlvGoodsList.setPullLoadEnable(false);
        } else {
          xlvGoodsList.setPullLoadEnable(true);
        }
        updateNullView();
        shopsAdapter.notifyDataSetChanged();
      }else{
        // On failure the spinners stop and the error text shows centred, while the list and the
        // empty view stay as they were.
        xlvGoodsList.stopLoadMore();
        xlvGoodsList.stopRefresh();
        MessageToast toast = new MessageToast(this, result.getErrorDesc());
          toast.setGravity(Gravity.CENTER, 0, 0);
          toast.show();
      }
    }
  }

  private void updateNullView() {
    // The empty view shows whenever the manager's list is empty, and the list itself stays
    // visible.
    if (shopsData.sellerGoodsList.size() > 0) {
      nullPager.setVisibility(View.GONE);
    } else {
      nullPager.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onRefresh(int id) {
    // Refresh asks for the first page again, with false where the start request passes true.
    shopsData.getSellerGoods(categoryId, keyword, false);
  }

  @Override public void onLoadMore(int id) {
    shopsData.getSellerGoodsMore(categoryId, keyword);
  }

  /**
   * Back hides the keyboard, finishes, and returns false. Every other key gets the default
   * handling.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean flag = false;
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // The keyboard is hidden before finish so it is not left open when this screen closes.
        hideKeyboard(searchInput);
        searchInput.setCursorVisible(false);
        finish();

        return flag;
      default:
        flag = super.onKeyDown(keyCode, event);
        return flag;
    }
  }
  int scrollPosition = 0;

  /**
   * Jumps to the first row, hides the button and zeroes scrollPosition, so all three agree that
   * the list is at the top.
   */
  @OnClick(R.id.iv_back_top) public void onClick() {
    xlvGoodsList.setSelection(0);

    ivBackTop.setVisibility(View.GONE);
    scrollPosition = 0;
  }
}
