/*
 * Screen that lists nearby merchants and shows the goods of one selected merchant in a
 * pull-to-refresh list, with a right-hand area that slides in and out. On create, it binds the
 * views and creates a merchant manager and a goods manager, both of which report back through
 * onResult. It then asks for the merchant list. When that list arrives, the first merchant becomes
 * the selection and its goods are requested. Goods results then drive the list's loading state,
 * paging and empty page, and refresh and load more reuse the stored merchantId.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.GoodsFilter;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.GoodsListManager;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shops.adapter.GoodsListAdapter;
import com.telnotix.module.shops.adapter.ShopsAdapter;
import com.telnotix.utils.DebugLog;
import com.meltarix.android.fydj.R;
import com.nineoldandroids.animation.ObjectAnimator;

public class ShopsListOldActivity extends BaseActivity implements AddressResultListener, XListView.XListViewListener {

    @BindView(R.id.shops_list_topview)
    TelnoTixTopView shopsListTopview;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.ll_shop_enter)
    LinearLayout llShopEnter;
    @BindView(R.id.tv_seller_shops_num)
    TextView tvSellerShopsNum;
    @BindView(R.id.iv_shop_expand)
    ImageView ivShopExpand;
    @BindView(R.id.ll_shop_filter)
    LinearLayout llShopFilter;
    @BindView(R.id.xlv_goods_list)
    XListView xlvGoodsList;
    @BindView(R.id.null_pager)
    ErrorView nullPager;
    /**
     * Both managers are given this activity as their response listener, so each of their results
     * arrives in onResult and is told apart by route.
     */
    private MerchantHomeManager shopController;  //商家列表控制器
    GoodsListManager shopDetailModel;  //商家详情模型
    @BindView(R.id.mid_layout)
    View midLayout;
    @BindView(R.id.lv_shops)
    ListView lvShops;
    @BindView(R.id.ll_right_area)
    LinearLayout llRightArea;


    /**
     * Both adapters are built on the lists held by the managers, shops and goodsList. Changes the
     * managers make to those same list objects appear after notifyDataSetChanged.
     */
    ShopsAdapter shopsAdapter;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Stays null until a merchant list succeeds with at least one entry. Refresh, load more and
     * the enter button all use it as it stands at that moment.
     */
    String merchantId;  //默认选中第一家商家的id

    /**
     * False at start; toggleRightArea reads it to choose between closing and opening, but does not
     * change it itself.
     */
    boolean isFilterOpen;  //筛选框是否打开

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shops_list);
        ButterKnife.bind(this);

        // Both managers must exist before initViews, because the adapters are built on their
        // lists.
        if (shopController == null) {
            shopController = new MerchantHomeManager(this);
            shopController.addResponseListener(this);
        }

        if (shopDetailModel == null) {
            shopDetailModel = new GoodsListManager(this);
            shopDetailModel.addResponseListener(this);
        }
        initViews();
        // The goods request does not start here; it starts in updateSellerInfo once the merchant
        // list result has come back.
        shopController.loadShops("", "", true);  //初始化周边商家数据，只是为了提取出当前默认选中商家的id
    }

    private void initViews() {

        shopsListTopview.setTitleText(R.string.suggest_shops);
        shopsListTopview.setLeftType(1);
        shopsListTopview.setLeftBackImage(R.drawable.header_back_arrow, new ShopsListOldCloseClickListener(this));

        if (goodsListAdapter == null) {
            goodsListAdapter = new GoodsListAdapter(ShopsListOldActivity.this, shopDetailModel.goodsList);
        }
        if (shopsAdapter == null) {
            shopsAdapter = new ShopsAdapter(ShopsListOldActivity.this, shopController.shops);
        }
        lvShops.setAdapter(shopsAdapter);
        xlvGoodsList.setAdapter(goodsListAdapter);
        // Pull-to-load starts enabled and is switched off in onResult once a goods page reports
        // that there is no more data.
        xlvGoodsList.setPullLoadEnable(true, true);
        xlvGoodsList.setPullRefreshEnable(true);
        // The id 0 given here is passed back to onRefresh and onLoadMore, and neither of them
        // reads it.
        xlvGoodsList.setXListViewListener(ShopsListOldActivity.this, 0);
        xlvGoodsList.setRefreshTime();
        lvShops.setOnItemClickListener(new ShopsListOldItemClickListener(this));
    }


    /**
     * Dispatches on route. The merchant list result leads to updateSellerInfo or a centered error
     * toast, and the goods list result settles the XListView state. Any other route is ignored.
     */
    @Override
    public void onResult(String route, String url, ResultStatus resultStatus) {
        if (route == "seller/list") {       //获取身边商家列表
            if (resultStatus.getSucceed() == 1) {
                updateSellerInfo();
            } else {
                MessageToast toast = new MessageToast(ShopsListOldActivity.this, resultStatus.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        } else if (route == "merchant/goods/list") {
            if (resultStatus.getSucceed() == 1) {
                xlvGoodsList.stopLoadMore();
                xlvGoodsList.stopRefresh();
                xlvGoodsList.setRefreshTime();
                // A getMore() of 0 means the last page has arrived, so pull-to-load is turned off;
                // any other value turns it back on.
                if (shopDetailModel.pageInfo.getMore() == 0) {
                    xlvGoodsList.setPullLoadEnable(false);
                } else {
                    xlvGoodsList.setPullLoadEnable(true);
                }
                // The empty page is updated before the adapter is notified, and both read the same
                // goodsList.
                updateEmptyView();
                goodsListAdapter.notifyDataSetChanged();

            } else {
                // On failure, the spinners still stop, so the list does not stay in a loading
                // state. Paging and the empty page keep their previous settings.
                xlvGoodsList.stopLoadMore();
                xlvGoodsList.stopRefresh();
                MessageToast toast = new MessageToast(ShopsListOldActivity.this, resultStatus.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    //更新商家数据和默认选中变量
    private void updateSellerInfo() {
        // The #replace# marker in the shops_num text is swapped for the merchant count; with 3
        // merchants, the marker becomes "3".
        String sellerNum = AppResources.getString(R.string.shops_num);
        tvSellerShopsNum.setText(sellerNum.replace("#replace#", shopController.shops.size() + ""));
        // With no merchants, nothing is selected and no goods are requested, so merchantId keeps
        // its earlier value.
        if (shopController.shops.size() > 0) {
            // The first merchant is expanded in the list and becomes the selection. Its goods are
            // then loaded with an empty filter and true as the third argument.
            shopController.shops.get(0).setExpanded(true);
            tvSellerName.setText(shopController.shops.get(0).getShopName());
            merchantId = shopController.shops.get(0).getMerchantId();
            shopDetailModel.getGoodsList(new GoodsFilter(), merchantId, true);
        }
        shopsAdapter.notifyDataSetChanged();
    }

    //更新缺省页状态
    private void updateEmptyView() {
        // The goods count is logged at error level each time the empty page is updated.
        DebugLog.error("===shopDetialModel.simplegoodsList===" + shopDetailModel.goodsList.size());
        // The empty page is shown only when goodsList has no entries; one or more goods hide it.
        if (shopDetailModel.goodsList.size() > 0) {
            nullPager.setVisibility(View.GONE);
        } else {
            nullPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(int id) {
        // Refresh always builds a fresh empty filter and passes false where the first load passes
        // true.
        shopDetailModel.getGoodsList(new GoodsFilter(), merchantId, false);   //刷新
    }

    @Override
    public void onLoadMore(int id) {
        // Asks for the next page for the same merchant; the load-more spinner is stopped in
        // onResult when the goods route answers.
        shopDetailModel.getGoodsListMore(new GoodsFilter(), merchantId);         //获取更多
    }

    @OnClick({R.id.ll_shop_enter, R.id.ll_shop_filter, R.id.mid_layout})
    public void onClick(View v) {
        // Both the filter row and mid_layout toggle the right area. toggleRightArea shows
        // mid_layout when opening and hides it when closing.
        switch (v.getId()) {
            case R.id.ll_shop_enter:
                // merchantId may still be null here if no merchant list with entries has loaded
                // yet.
                Intent intent1 = new Intent(ShopsListOldActivity.this,ShopGoodsActivity.class);
                intent1.putExtra("merchant_id",merchantId);
                startActivity(intent1);
                break;
            case R.id.ll_shop_filter:
                toggleRightArea();
                break;
            case R.id.mid_layout:
                toggleRightArea();
                break;
        }
    }

    //开启关闭动画
    final void toggleRightArea() {
        // Runs 400 ms animations whose direction depends on isFilterOpen. The right area slides by
        // its own width, the expand arrow turns 180 degrees and mid_layout fades. The filter row
        // is disabled in both branches, and this method never re-enables it.
        if (isFilterOpen) {   //isFilterOpen为true时 代表筛选区已打开 现在点击后应该再关闭
            llShopFilter.setEnabled(false);
            // The width is read at click time. For a 300 px area, closing moves it from its
            // current translation to +300, off to the right.
            int dx = llRightArea.getWidth();
            //属性动画 平移动画
            ObjectAnimator ovr = ObjectAnimator.ofFloat(llRightArea, "translationX", dx);  //移动到X轴正方向dx个单位处
            ovr.setDuration(400);
            ovr.addListener(new ShopFilterHideAnimListener(this));  // 设置 动画监听 关闭后的动作
            ovr.start();  //执行动画

            // 基类Animation ：通过设置Matrix 在一段时间内对目标的透明度，位置 缩放 旋转 进行变换
            //补间动画
            //RotateAnimation (fromDegrees, toDegrees, pivotXType, pivotXValue,pivotYType, pivotYValue）
            RotateAnimation rotateAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);   //构造一个RotateAnimation对象  旋转动画180-0度
            rotateAnimation.setDuration(400);   //动画时间 毫秒为单位
            // Fill-after keeps the arrow at its final angle once the rotation ends, rather than
            // snapping back to its original angle.
            rotateAnimation.setFillAfter(true);         //保持动画结束后的状态
            ivShopExpand.setAnimation(rotateAnimation);   //设置执行旋转动画的视图
            rotateAnimation.start();                    //启动动画


            // mid_layout fades from opaque to clear over the same 400 ms as the slide and the
            // rotation.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(400);
            midLayout.setAnimation(alphaAnimation);
            alphaAnimation.start();
            midLayout.setVisibility(View.GONE);
        } else {        //isFilterOpen 为false时  筛选区没有打开，点击后开启
            llShopFilter.setEnabled(false);
            int dx = llRightArea.getWidth();
            // Giving two values makes each opening start from 0, for example 0 to -300 for a 300
            // px area. The one-value close starts from wherever the translation currently is.
            ObjectAnimator ovr = ObjectAnimator.ofFloat(llRightArea, "translationX",
                    0, -dx);  //向X轴负方向移动dx个单位
            ovr.setDuration(400);

            ovr.addListener(new ShopFilterShowAnimListener(this));

            ovr.start();

            // The arrow turns from 0 to 180 degrees here and from 180 back to 0 on close, so it
            // ends at the opposite angle in each state.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);     //构造一个RotateAnimation对象  旋转动画0-180度
            rotateAnimation.setDuration(400);                //动画时间毫秒为单位
            rotateAnimation.setFillAfter(true);              //保持动画结束后的状态
            ivShopExpand.setAnimation(rotateAnimation);    //设置执行旋转动画的视图
            rotateAnimation.start();                        //启动动画

            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(400);
            midLayout.setAnimation(alphaAnimation);
            // mid_layout is made visible before its fade-in starts, so the fade is drawn.
            midLayout.setVisibility(View.VISIBLE);
            alphaAnimation.start();
        }
    }
}
