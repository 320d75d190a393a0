/*
 * Shows a merchant's goods as a category list on the left and a paged goods list on the right, and
 * keeps cart counts and an open specification dialog in step with the cart. onCreate reads the
 * merchant id from the host activity's intent. onCreateView binds the views, registers the
 * fragment as a response listener on the shared home and cart managers and on its own
 * GoodsListManager, and loads the cart when a user with an id is signed in. Every server reply
 * comes back through onResult, keyed by action. The home data reply builds up to four extra
 * categories with ids -1 to -4 and then starts the category load, the category reply puts those
 * extras first and selects the first entry, and the list replies fill the adapter. newInstance
 * must set the two static managers before any instance reaches onCreateView, because they are used
 * there without a null check.
 */
package com.telnotix.module.shops;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.CATEGORY;
import com.telnotix.base.model.GOODSCOUNT;
import com.telnotix.base.model.GoodsFilter;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.base.model.Specification;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.base.request.GoodsListManager;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.dialog.SpecificationDialog;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shops.adapter.CategoryAdapter;
import com.telnotix.module.shops.adapter.NewShopDetailGoodsAdapter;
import com.telnotix.module.shops.interfaces.CartNumberChangeListener;
import com.telnotix.module.shops.interfaces.GoodsSelectionListener;
import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.utils.DebugLog;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for network replies, list paging, cart-number changes and goods selection
 * from the adapter, so each of those callbacks lands in this class.
 */
public class ShopGoodsFragment extends BaseShopFragment implements AddressResultListener, XListView
  .XListViewListener, CartNumberChangeListener, GoodsSelectionListener {

  public View rootView;
  @BindView(R.id.right_goods_list_new)
  XListView xlvGoods;

  @BindView(R.id.category_name)
  TextView category_name;

  @BindView(R.id.category_name_goodsnumber)
  TextView category_name_goodsnumber;

  @BindView(R.id.left_category_list_new)
  ExpandableListView category_listView;

  /**
   * Text shown in category_name. It is set to the first child's name when the chosen group has
   * children, and otherwise to the group's own name.
   */
  String currentCategoryName = "";

  //网络data数据模型
  private static MerchantHomeManager homeManager;

  /**
   * Like homeManager above, this field is static and set by newInstance, so every instance shares
   * the managers from the latest call.
   */
  private static CartManager cartManager;

  /**
   * Created only once, in onCreateView, and kept while the fragment lives, so its category and
   * goods lists outlast a rebuilt view.
   */
  GoodsListManager shopGoodsModel;

  CategoryAdapter categoryAdapter;

  String merchantId;

  /**
   * Backing list handed to goodsAdapter. List replies clear and refill it in place, so the adapter
   * keeps the same reference.
   */
  private ArrayList<SIMPLEGOODS> goodsList = new ArrayList<>();

  /**
   * Filter reused for every regular list request; selectCategory resets it and onLoadMore pages
   * with it.
   */
  GoodsFilter goodsQuery = new GoodsFilter();

  // 是否按 best/hot/new 类型加载
  boolean isSpecialFilter = false;

  @BindView(R.id.null_pager)
  ErrorView null_result;

  /**
   * Set when the dialog is shown and cleared by SpecificationCallback.onDismiss; refreshCart
   * touches the dialog only while this is true.
   */
  private boolean specDialogShowing;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
  Bundle savedInstanceState) {
    // The root is inflated unattached; the framework attaches the returned view itself.
    rootView = inflater.inflate(R.layout.frag_shop_goods, null);
    // Binding must come before initGoodsList, which uses xlvGoods, category_listView and the two
    // title TextViews.
    ButterKnife.bind(this, rootView);

    // Registering makes the replies of these managers arrive in onResult below.
    homeManager.addResponseListener(this);
    cartManager.addResponseListener(this);
    // The null check keeps one GoodsListManager, registered once, even if the view is created
    // again.
    if (shopGoodsModel == null) {
      shopGoodsModel = new GoodsListManager(shopGoodsActivity);
      shopGoodsModel.addResponseListener(this);
    }

    //自定义ListView事件
    initGoodsList();

    // The cart is loaded only when a current user exists and has a non-empty id; the cart/list
    // reply then updates counts through refreshCart.
    if (application.getCurrentUser() != null && !TextUtils.isEmpty(application.getCurrentUser().getId())) { //有会话
      cartManager.loadCart(true, merchantId);
    }

    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume with the same sign-in test, so counts are fetched again each time
    // the fragment comes back to the foreground.
    if (application.getCurrentUser() != null && !TextUtils.isEmpty(application.getCurrentUser().getId())) {
      cartManager.loadCart(true, merchantId);
    }
  }

  NewShopDetailGoodsAdapter goodsAdapter;

  private void initGoodsList() {
    // The adapter is built once over goodsList and wired to the activity for the add-to-cart
    // animation, to this fragment for cart changes, and to an item-click listener. The cast
    // requires the host activity to implement OnAddToCartAnimationLitsener.
    if (goodsAdapter == null) {
      goodsAdapter = new NewShopDetailGoodsAdapter(shopGoodsActivity, goodsList);
      goodsAdapter.setAnimationListener((OnAddToCartAnimationLitsener) shopGoodsActivity);
      goodsAdapter.setCartListener(this);
      goodsAdapter.setItemClickListener(new ShopGoodsFragmentItemClickListener(this));
    }
    // The adapter is set on every call because a re-created view has a new XListView.
    xlvGoods.setAdapter(goodsAdapter);
    // Id 1 comes back in onRefresh and onLoadMore. Both pull actions start off, and pull-to-load
    // is turned on only after a list reply reports more pages.
    xlvGoods.setXListViewListener(this, 1);
    xlvGoods.setPullLoadEnable(false);
    xlvGoods.setPullRefreshEnable(false);

    initCategoryList();

  }

  // 刷新购物车界面相关显示
  private void refreshCart() {
    // While the specification dialog is open, this re-runs onSpecificationSelected with the
    // callback's own selectedAttr. That looks up the cart count for the attr under merchantId and
    // pushes it into the dialog's counter.
    if (specDialogShowing && specificationDialog != null && specificationDialog.isShowing()) {
      specificationCallback.onSpecificationSelected(merchantId, selectedAttr,
        specificationCallback.getSelectedAttr());
    }
    if (goodsAdapter != null) {
      // Copies the cart manager's current goods-number map into the list rows.
      goodsAdapter.updateGoodsNumbers(cartManager.goodsNumberMap);
    }
  }

  /**
   * left 类型ListView 菜单
   */
  private void initCategoryList() {

    // Expand, group-click and child-click handling live in separate listener classes, each holding
    // this fragment.
    category_listView.setOnGroupExpandListener(new ShopGoodsFragmentGroupExpandListener
      (this));

    category_listView.setOnGroupClickListener(new ShopGoodsFragmentGroupClickListener(this));

    category_listView.setOnChildClickListener(new ShopGoodsFragmentChildClickListener(this));

    // A null indicator removes the default expand arrow from the groups.
    category_listView.setGroupIndicator(null);

    // Both titles start blank until the category reply selects the first entry.
    category_name.setText("");
    category_name_goodsnumber.setText("");

  }

  /**
   * Opens the login screen with a slide-up transition and shows the no-login tip;
   * overridePendingTransition has to follow startActivity to affect that transition.
   */
  void promptLogin() {
    Intent intent = new Intent(shopGoodsActivity, LoginActivity.class);
    startActivity(intent);
    shopGoodsActivity.overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
    String tips = getResources().getString(R.string.no_login);
    MessageToast mToast = new MessageToast(shopGoodsActivity, tips);
    mToast.show();
  }

  @Override
  public void onResult(String action, String requestTag, ResultStatus result) {
    // Each case changes state only when getSucceed is 1. A failure either just stops the list
    // spinners or shows the server's error text in a centred toast, and actions not listed are
    // ignored.
    switch (action) {
      case "merchant/home/data": {
        if (result.getSucceed() == 1) {//获商家取category

          // categoryItems is rebuilt on every home reply, so repeated replies do not stack extra
          // entries.
          categoryItems.clear();
          GOODSCOUNT goods_count;
          // Without a goods count no extra categories are added, but the categories still load
          // below.
          if (homeManager.shopData.getGoods_count() != null) {
            goods_count = homeManager.shopData.getGoods_count();

            // Each add inserts at index 0, so the final order is the reverse of these checks. With
            // all four counts positive the list becomes ids -4, -3, -2, -1, which selectCategory
            // maps to best, hot, new and an unfiltered list.
            if (goods_count.getCount() > 0) {
              categoryItems.add(0, new CATEGORY(categoryIds[0], categoryNames[0], false, "", false));
            }
            if (goods_count.getNew_goods() > 0) {
              categoryItems.add(0, new CATEGORY(categoryIds[1], categoryNames[1], false, "", false));
            }
            if (goods_count.getHot_goods() > 0) {
              categoryItems.add(0, new CATEGORY(categoryIds[2], categoryNames[2], false, "", false));
            }
            if (goods_count.getBest_goods() > 0) {
              //推荐

              categoryItems.add(0, new CATEGORY(categoryIds[3], categoryNames[3], false, "", false));

            }
          }
          // The category request goes out only after categoryItems is built, because the category
          // reply merges it in.
          shopGoodsModel.loadCategories(merchantId);

        }
        break;
      }
      case "merchant/goods/category": {
        if (result.getSucceed() == 1) {//获商家取category

          // Prepending puts the extra entries above the server's categories, so index 0 is the
          // best entry whenever the shop has best goods.
          shopGoodsModel.categories.addAll(0, categoryItems);

          // selectCategory indexes categoryAdapter.items and shopGoodsModel.categories with the
          // same position, so the adapter must keep its items in the order of the list passed
          // here.
          categoryAdapter = new CategoryAdapter(shopGoodsModel.categories, shopGoodsActivity);

          category_listView.setAdapter(categoryAdapter);
          // When any category exists, the first entry is selected by default.
          if (!shopGoodsModel.categories.isEmpty()) {
            currentCategoryName = shopGoodsModel.categories.get(0).getName();

            category_name.setText(currentCategoryName);
            // Selecting entry 0 sends the first goods request for the screen.
            selectCategory(0);
          }
        }
        break;

      }
      case "merchant/goods/list": {//商店商品列表
        if (result.getSucceed() == 1) {
          // Clearing and copying keeps goodsList equal to shopGoodsModel.goodsList; if the model
          // held only the latest page, earlier pages would disappear after a load-more.
          goodsList.clear();
          goodsList.addAll(shopGoodsModel.goodsList);
          PageInfo pageInfo = shopGoodsModel.pageInfo;
          // This hides the list for an empty model list, but the count check below sets the final
          // visibility from pageInfo.
          updateGoodsVisibility();
          goodsAdapter.updateGoodsNumbers(cartManager.goodsNumberMap);
          goodsAdapter.notifyDataSetChanged();
          xlvGoods.stopLoadMore();
          xlvGoods.stopRefresh();

          // A more value of 0 means there is no further page, so pull-to-load is switched off; any
          // other value switches it on.
          if (pageInfo.getMore() == 0) {
            xlvGoods.setPullLoadEnable(false);
          } else {
            xlvGoods.setPullLoadEnable(true);
          }

          // A count of 0 shows the null_pager error view in place of the list.
          if (pageInfo.getCount() == 0) {

            null_result.setVisibility(View.VISIBLE);
            xlvGoods.setVisibility(View.GONE);
          } else {
            null_result.setVisibility(View.GONE);
            xlvGoods.setVisibility(View.VISIBLE);
          }

          // For example, a count of 12 shows (12) next to the category name.
          category_name_goodsnumber.setText("(" + pageInfo.getCount() + ")");
        } else {
          // On failure only the pull spinners stop, and the list already shown stays.
          xlvGoods.stopLoadMore();
          xlvGoods.stopRefresh();
        }
        break;
      }

      // Handled like the list reply but for the best, hot and new entries, except that the adapter
      // is notified before the counts are copied in.
      case "merchant/goods/suggestlist": {
        if (result.getSucceed() == 1) {
          goodsList.clear();
          goodsList.addAll(shopGoodsModel.goodsList);
          PageInfo pageInfo = shopGoodsModel.pageInfo;
          updateGoodsVisibility();

          goodsAdapter.notifyDataSetChanged();
          goodsAdapter.updateGoodsNumbers(cartManager.goodsNumberMap);
          xlvGoods.stopLoadMore();
          xlvGoods.stopRefresh();

          if (pageInfo.getMore() == 0) {
            xlvGoods.setPullLoadEnable(false);
          } else {
            xlvGoods.setPullLoadEnable(true);
          }

          if (pageInfo.getCount() == 0) {

            null_result.setVisibility(View.VISIBLE);
            xlvGoods.setVisibility(View.GONE);
          } else {
            null_result.setVisibility(View.GONE);
            xlvGoods.setVisibility(View.VISIBLE);
          }

          category_name_goodsnumber.setText("(" + pageInfo.getCount() + ")");
        } else {
          xlvGoods.stopLoadMore();
          xlvGoods.stopRefresh();
        }
        break;
      }

      // A successful cart change re-syncs the counts, and a failure shows the server's error text
      // centred; update, delete and checked below follow the same pattern.
      case "cart/create": {
        if (result.getSucceed() == 1) {
          refreshCart();
        } else {
          MessageToast mt = new MessageToast(shopGoodsActivity, result.getErrorDesc());
          mt.setGravity(Gravity.CENTER, 0, 0);
          mt.show();
        }
        break;
      }
      case "cart/update": {
        if (result.getSucceed() == 1) {
          refreshCart();
        } else {
          MessageToast mt = new MessageToast(shopGoodsActivity, result.getErrorDesc());
          mt.setGravity(Gravity.CENTER, 0, 0);
          mt.show();
        }
        break;
      }
      case "cart/delete": {
        if (result.getSucceed() == 1) {
          refreshCart();
        } else {
          MessageToast mt = new MessageToast(shopGoodsActivity, result.getErrorDesc());
          mt.setGravity(Gravity.CENTER, 0, 0);
          mt.show();
        }
        break;
      }
      // 加载购物车数据返回
      case "cart/list": {
        // A failed cart load is silent.
        if (result.getSucceed() == 1) {
          refreshCart();
        }
        break;
      }
      case "cart/checked": {
        if (result.getSucceed() == 1) {
          refreshCart();
        } else {
          MessageToast mt = new MessageToast(shopGoodsActivity, result.getErrorDesc());
          mt.setGravity(Gravity.CENTER, 0, 0);
          mt.show();
        }
        break;
      }
    }
  }

  /**
   * Marks the group at position as chosen, clears every other group and child, and marks the first
   * child of the chosen group when it has children. It then sends exactly one request: a filtered
   * list for that first child, a suggest list for best, hot or new, an unfiltered list for id -1,
   * or a list filtered by the group's own id.
   */
  final void selectCategory(int position) {
    // The flags are set on categoryAdapter.items, while the request logic below reads
    // shopGoodsModel.categories at the same position.
    for (int i = 0; i < categoryAdapter.items.size(); i++) {
      if (position == i) {
        categoryAdapter.items.get(i).setChoose(true);
        if (categoryAdapter.items.get(i).getChildren() != null && categoryAdapter.items.get(i)
          .getChildren()
          .size() > 0) {
          for (int j = 0; j < categoryAdapter.items.get(i).getChildren().size(); j++) {
            categoryAdapter.items.get(i).getChildren().get(j).setChoose(false);
          }
          categoryAdapter.items.get(i).getChildren().get(0).setChoose(true);
        }
      } else {
        categoryAdapter.items.get(i).setChoose(false);
        if (categoryAdapter.items.get(i).getChildren() != null && categoryAdapter.items.get(i)
          .getChildren().size() > 0) {
          for (int j = 0; j < categoryAdapter.items.get(i).getChildren().size(); j++) {
            categoryAdapter.items.get(i).getChildren().get(j).setChoose(false);
          }
        }
      }
    }

    // Ids -4, -3 and -2 set isSpecialFilter, which makes onLoadMore page the suggest list instead
    // of goodsQuery.
    if (shopGoodsModel.categories.get(position).getId() == categoryIds[3] || shopGoodsModel
      .categories.get(position).getId() == categoryIds[2] || shopGoodsModel.categories.get
      (position).getId() == categoryIds[1]) {
      isSpecialFilter = true;
    } else {
      isSpecialFilter = false;
    }
    // Resetting before each selection means the -1 branch below sends the query without setting
    // any category id.
    goodsQuery.reset();
    // When the group has children, the request uses the first child's id and the title shows that
    // child's name.
    if (shopGoodsModel.categories.get(position).getChildren() != null && shopGoodsModel.categories
      .get(position).getChildren().size() != 0) {

      categoryAdapter.items.get(position).getChildren().get(0).setChoose(true);

      // The id is made a string by joining it to an empty string, so child id 57 becomes "57".
      goodsQuery.setCategoryId("" + shopGoodsModel.categories.get(position).getChildren().get(0)
        .getId());

      shopGoodsModel.getGoodsList(goodsQuery, merchantId, true);
      currentCategoryName = shopGoodsModel.categories.get(position).getChildren().get(0).getName();
    } else {

      if (shopGoodsModel.categories.get(position).getId() == categoryIds[3]) {
        // specialFilter remembers the type, so onLoadMore asks for the next page of the same
        // suggest list.
        specialFilter = "best";
        shopGoodsModel.getSuggestList("best", merchantId, true);
      } else if (shopGoodsModel.categories.get(position).getId() == categoryIds[2]) {
        specialFilter = "hot";
        shopGoodsModel.getSuggestList("hot", merchantId, true);
      } else if (shopGoodsModel.categories.get(position).getId() == categoryIds[1]) {
        specialFilter = "new";
        shopGoodsModel.getSuggestList("new", merchantId, true);
      } else if (shopGoodsModel.categories.get(position).getId() == categoryIds[0]) {
        shopGoodsModel.getGoodsList(goodsQuery, merchantId, true);
      } else {
        goodsQuery.setCategoryId("" + shopGoodsModel.categories.get(position).getId());
        shopGoodsModel.getGoodsList(goodsQuery, merchantId, true);

      }
      currentCategoryName = shopGoodsModel.categories.get(position).getName();
    }

    category_name.setText(currentCategoryName);
    // Notifying redraws the chosen flags set in the loop above.
    categoryAdapter.notifyDataSetChanged();
  }

  String specialFilter = "";//best//new//hot
  /**
   * Holds the last count sent to the cart: 0 after a plain selection, or the count after a number
   * change.
   */
  int pageNum = 1;
  private SpecificationDialog specificationDialog;
  /**
   * Entry i pairs with categoryNames[i]; onResult and selectCategory treat entries 0 to 3 as all,
   * new, hot and best.
   */
  private int[] categoryIds = { -1, -2, -3, -4 };
  private String[] categoryNames = { "全部", "新品", "热销", "精品" };
  /**
   * Extra categories built from the home reply and prepended to the model's categories when the
   * category reply arrives.
   */
  ArrayList<CATEGORY> categoryItems = new ArrayList<>();
  private SpecificationCallback specificationCallback;

  /**
   * Hides the list when the model returned no goods; it leaves null_result alone.
   */
  private void updateGoodsVisibility() {
    if (shopGoodsModel.goodsList.size() > 0) {
      xlvGoods.setVisibility(View.VISIBLE);
    } else {
      xlvGoods.setVisibility(View.GONE);
    }

  }

  /**
   * Left empty; pull-to-refresh is switched off for this list in initGoodsList.
   */
  @Override
  public void onRefresh(int id) {
  }

  @Override
  public void onLoadMore(int id) {
    // Loads the next page of whatever selectCategory last chose: the suggest type in
    // specialFilter, or the filtered goodsQuery.
    if (isSpecialFilter) {
      shopGoodsModel.getSuggestListMore(specialFilter, merchantId);
    } else {
      shopGoodsModel.getGoodsListMore(goodsQuery, merchantId);
    }
  }

  String selectedAttr;

  @Override
  public void onGoodsListRemoved(ArrayList<String> items) {
    // Deletes all the given entries from this merchant's cart in one call.
    cartManager.deleteItems(merchantId, items);
  }

  String selectedAttrValue;
  String selectedAttrName;

  @Override
  public void onGoodsRemoved(String goodsId) {
    // The id is passed to getGoodsIdByRecId, so it is used here as a cart record id, and the
    // one-item list reuses deleteItems.
    selectedAttrValue = goodsId;
    selectedAttrName = cartManager.getGoodsIdByRecId(merchantId, selectedAttrValue);

    ArrayList<String> recIds = new ArrayList<>();
    recIds.add(goodsId);
    cartManager.deleteItems(merchantId, recIds);
  }

  String selectedSpecName;
  String selectedSpecValue;

  @Override
  public void onGoodsNumberChanged(String goodsId, int count) {
    // goodsId goes to getGoodsIdByRecId and also straight to updateNumber as the entry to change;
    // the lookup result is kept only in selectedSpecValue.
    selectedSpecName = goodsId;
    selectedSpecValue = cartManager.getGoodsIdByRecId(merchantId, selectedSpecName);

    pageNum = count;
    cartManager.updateNumber(merchantId, goodsId, pageNum);
  }

  @Override
  public void onGoodsSelected(String goodsId, boolean select) {
    // Adds one unit with no specs only when select is true; with false it just records the id and
    // zeroes pageNum.
    selectedSpecValue = goodsId;
    pageNum = 0;
    if (select) {
      cartManager.addToCart(merchantId, goodsId, null, 1, null, null);
    }
  }

  @Override
  public void onGoodsDeselected(String goodsId, boolean select) {
    selectedAttrName = goodsId;
    // Maps the goods id to its cart record id before deleting, and nothing is deleted when select
    // is false.
    selectedAttrValue = cartManager.getRecIdByGoodsId(merchantId, selectedAttrName);
    ArrayList<String> recIds = new ArrayList<>();
    recIds.add(selectedAttrValue);
    if (select) {
      cartManager.deleteItems(merchantId, recIds);
    }

  }

  @Override
  public void onGoodsSelectedWithNumber(String goodsId, int count, boolean select) {
    selectedSpecValue = goodsId;
    pageNum = count;
    // Converts the goods id to a record id, then sets that entry's count to count when select is
    // true.
    selectedSpecName = cartManager.getRecIdByGoodsId(merchantId, selectedSpecValue);

    if (select) {
      cartManager.updateNumber(merchantId, selectedSpecName, pageNum);
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read here, before onCreateView, because the cart load there needs it; a missing merchant_id
    // extra leaves it null.
    merchantId = shopGoodsActivity.getIntent().getStringExtra("merchant_id");
  }

  @Subscribe public void onEvent(MessageEvent event) {
  }

  /**
   * A new dialog is built whenever none is showing. A call while one is showing only swaps spec,
   * name and id, so the price stays as when it was created.
   */
  public void showSpecificationDialog(Context context, ArrayList<Specification> spec,
                                      String attr_image,
                                      String goods_image, String goods_name, String price) {
    // Set before showing so refreshCart starts syncing the dialog; onDismiss clears it.
    specDialogShowing = true;
    if (specificationDialog == null || !specificationDialog.isShowing()) {
      specificationDialog = new SpecificationDialog(context, spec, attr_image, goods_image,
        goods_name,
        price);
    } else {
      specificationDialog.updateData(spec, attr_image, goods_image);
    }
    // One callback is reused for every dialog, so its selectedAttr survives between dialogs and
    // refreshCart can read it.
    if (specificationCallback == null) {
      specificationCallback = new SpecificationCallback();
    }
    specificationDialog.setListener(specificationCallback);

    specificationDialog.show();
    specificationDialog.refreshAndNotify();
  }

  /**
   * Receives dialog events and turns them into cart calls. Its selectedAttr tracks the spec id
   * last chosen, added, removed or changed, and refreshCart reads it back through getSelectedAttr.
   */
  class SpecificationCallback implements SpecificationDialog.OnSpecificationListener {
    private String selectedAttr;

    public String getSelectedAttr() {
      return selectedAttr;
    }

    @Override
    public void onDismiss() {
      specDialogShowing = false;
    }

    @Override
    public void addToCart(String productId, String goodsId, List<String> selSpecIds) {
      if (specificationDialog != null) {
        // Joins the chosen spec ids into one attr string, the same key later passed to
        // getGoodsNumber through refreshCart.
        selectedAttr = specificationDialog.joinSpecIds(selSpecIds);
      }
      // Adds one unit with the chosen specs, passing empty strings where onGoodsSelected passes
      // nulls.
      cartManager.addToCart(productId, goodsId, selSpecIds, 1, "", "");
    }

    @Override
    public void onSpecificationSelected(String productId, String goodsId, String specId) {
      selectedAttr = specId;
      // The count is looked up by productId and the spec id, then shown in the dialog; refreshCart
      // calls this with merchantId as productId.
      int goodsNumber = cartManager.getGoodsNumber(productId, selectedAttr);
      DebugLog.info("当前 attr: " + selectedAttr + " 商品数量： " + goodsNumber);
      if (specificationDialog != null) {
        specificationDialog.updateCount(goodsNumber);
      }
    }

    @Override
    public int getCartCount(String productId, String goodsId) {
      int goodsNumber = cartManager.getGoodsNumber(productId, goodsId);
      DebugLog.info("当前 attr: " + selectedAttr + " 商品数量： " + goodsNumber);
      return goodsNumber;
    }

    @Override
    public void removeFromCart(String goodsId) {
      selectedAttr = goodsId;
      // The spec id is turned into a cart record id under merchantId before deleting.
      String cartId = resolveSpecId(goodsId);
      cartManager.deleteItem(cartId);
    }

    @Override
    public void updateCartCount(String productId, String goodsId, int count) {
      selectedAttr = goodsId;
      String cartId = resolveSpecId(goodsId);
      // updateNumber receives the dialog's productId, while the record id was resolved under
      // merchantId.
      cartManager.updateNumber(productId, cartId, count);
    }
  }

  /**
   * Maps an attr id to its cart record id within this fragment's merchant.
   */
  public String resolveSpecId(String goodsId) {
    return cartManager.getRecIdByAttrId(merchantId, goodsId);
  }

  /**
   * Stores the managers in static fields, replacing those of any earlier instance. The fragment is
   * created empty and reads merchantId later, in onCreate.
   */
  public static ShopGoodsFragment newInstance(final CartManager cartManager, final
  MerchantHomeManager homeManager) {
    final ShopGoodsFragment f = new ShopGoodsFragment();

    ShopGoodsFragment.cartManager = cartManager;
    ShopGoodsFragment.homeManager = homeManager;
    return f;
  }
}
