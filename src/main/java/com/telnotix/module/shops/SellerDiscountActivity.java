/*
 * Shows a merchant's offers in one pull-to-refresh list that switches between two data sets held
 * by a single CouponFavourableRequest: red-packet coupons and favourable activities. onCreate
 * binds the views, builds both adapters over the request's coupons and favourables lists, attaches
 * the one matching showDiscounts, and starts the first load. Refresh, load-more and tab clicks all
 * branch on showDiscounts to call the matching load method. onResult, keyed by request path, stops
 * the list's spinners, sets load-more from the request's pagination, toggles the empty view and
 * notifies the adapter.
 */
package com.telnotix.module.shops;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CouponFavourableRequest;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shops.adapter.SellerDiscountAdapter;
import com.telnotix.module.shops.adapter.SellerRedPacketAdapter;
import com.meltarix.android.fydj.R;

/**
 * 商家优惠页
 */
public class SellerDiscountActivity extends BaseActivity implements AddressResultListener,XListView.XListViewListener{

    @BindView(R.id.seller_discount_topview)TelnoTixTopView sellerDiscountTopview;
    @BindView(R.id.tv_seller_discount_redpacket)TextView tvSellerDiscountRedpacket;
    @BindView(R.id.tv_seller_discount_event)TextView tvSellerDiscountEvent;
    @BindView(R.id.null_pager) ErrorView nullPager;

    @BindView(R.id.xlv_discount)XListView xlvDiscount;

    /**
     * Created once in onCreate and registered as the response listener before any load; its
     * coupons, favourables and pagination fields are read directly by the adapters,
     * updateEmptyView and onResult.
     */
    private CouponFavourableRequest dataManager;
    private SellerDiscountAdapter discountAdapter;
    SellerRedPacketAdapter redPacketAdapter;
    /**
     * Starts false, so the first screen shows coupons; in this class only the tab clicks in
     * onClick change it.
     */
    private boolean showDiscounts; //是否显示优惠活动
    MyDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_seller_discount);
        ButterKnife.bind(this);

        // The request must exist before initViews, because initViews hands its lists to the
        // adapters.
        if (dataManager == null) {
            dataManager = new CouponFavourableRequest(this);
            dataManager.addResponseListener(this);
        }


        initViews();
        // The initial load uses the same branch as onRefresh, so the data fetched matches the
        // adapter that initViews attached.
        if (showDiscounts) {
            dataManager.loadFavourables(true);
        } else {
            dataManager.loadCoupons(true);
        }

    }

    private void initViews() {
        sellerDiscountTopview.setTitleText(R.string.seller_discount);

        sellerDiscountTopview.setLeftType(1);
        sellerDiscountTopview.setLeftBackImage(R.drawable.header_back_arrow, new SellerDiscountCloseClickListener(this));

        // Both adapters are given the request's list objects once; after that, onResult only calls
        // notifyDataSetChanged and never passes new data.
        if (redPacketAdapter==null){
            redPacketAdapter = new SellerRedPacketAdapter(this,dataManager.coupons);
        }

        if (discountAdapter==null){
            discountAdapter = new SellerDiscountAdapter(this,dataManager.favourables);
        }

        // Only the coupon adapter gets a button listener; the activity adapter has none set here.
        redPacketAdapter.setOnButtonClickListener(new SellerDiscountRedPacketListener(this));

        if (showDiscounts) {
            xlvDiscount.setAdapter(discountAdapter);
        } else {
            xlvDiscount.setAdapter(redPacketAdapter);
        }
        // Load-more starts enabled; onResult turns it off once the pagination reports no further
        // page.
        xlvDiscount.setPullLoadEnable(true, true);
        xlvDiscount.setPullRefreshEnable(true);
        xlvDiscount.setXListViewListener(this, 0);
        xlvDiscount.setRefreshTime();
    }

    @Override
    public void onResult(String hashCode, String result, ResultStatus resultStatus) {
        // Responses are told apart by request path; the coupon branch and the activity branch
        // differ only in which adapter they notify.
        if (hashCode == "bonus/coupon") {//红包
            if (resultStatus.getSucceed() == 1) { // 成功获取数据
                xlvDiscount.stopLoadMore();
                xlvDiscount.stopRefresh();
                xlvDiscount.setRefreshTime();
                // getMore() == 0 means the last page was reached, so pulling up is disabled; any
                // other value turns it back on, for example after a refresh returns a first page
                // with more to come.
                if (dataManager.pagination.getMore() == 0) {
                    xlvDiscount.setPullLoadEnable(false);
                } else {
                    xlvDiscount.setPullLoadEnable(true);
                }
                // The placeholder is chosen from showDiscounts, not from which response arrived.
                updateEmptyView();
                redPacketAdapter.notifyDataSetChanged();
            } else { // 如果错误了刷新失败时显示，成功时不显示
                // Both spinners are stopped even on failure so the list is not left stuck loading;
                // the current items stay and the server's error text is shown centred.
                xlvDiscount.stopLoadMore();
                xlvDiscount.stopRefresh();
                MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else if (hashCode == "favourable/list") {//活动
            if (resultStatus.getSucceed() == 1) { // 成功获取数据
                xlvDiscount.stopLoadMore();
                xlvDiscount.stopRefresh();
                xlvDiscount.setRefreshTime();
                if (dataManager.pagination.getMore() == 0) {
                    xlvDiscount.setPullLoadEnable(false);
                } else {
                    xlvDiscount.setPullLoadEnable(true);
                }
                updateEmptyView();

                discountAdapter.notifyDataSetChanged();
            } else { // 如果错误了刷新失败时显示，成功时不显示
                xlvDiscount.stopLoadMore();
                xlvDiscount.stopRefresh();
                MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        }
    }

    /**
     * Shows the empty placeholder when the list for the current mode has zero items (for example
     * coupons.size() == 0 in coupon mode) and hides it otherwise; the list view itself stays
     * visible.
     */
    private void updateEmptyView() {
        if (showDiscounts) {
            if (dataManager.favourables.size() > 0) {
                nullPager.setVisibility(View.GONE);
            } else {
                nullPager.setVisibility(View.VISIBLE);
            }
        } else {
            if (dataManager.coupons.size() > 0) {
                nullPager.setVisibility(View.GONE);
            } else {
                nullPager.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onRefresh(int paramInt) {
        // Pull-down reloads the first page of whichever set is active.
        if (showDiscounts) {
            dataManager.loadFavourables(true);
        } else {
            dataManager.loadCoupons(true);
        }
    }

    @Override
    public void onLoadMore(int paramInt) {
        // Pull-up asks the request for the next page of the active set only.
        if (showDiscounts) {
            dataManager.loadMoreFavourables();
        } else {
            dataManager.loadMoreCoupons();
        }
    }


    /**
     * A tab switches only when the other set is active; tapping the tab already shown does
     * nothing, so no duplicate reload is sent.
     */
    @OnClick({R.id.tv_seller_discount_redpacket, R.id.tv_seller_discount_event})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seller_discount_redpacket://红包
                if (showDiscounts) {
                    showDiscounts = false;
                    // The adapter is swapped before the load starts, so the later
                    // notifyDataSetChanged in onResult reaches the adapter now on screen.
                    xlvDiscount.setAdapter(redPacketAdapter);
                    dataManager.loadCoupons(true);
                }
                break;
            case R.id.tv_seller_discount_event://优惠活动
                if (!showDiscounts) {
                    showDiscounts = true;
                    xlvDiscount.setAdapter(discountAdapter);
                    dataManager.loadFavourables(true);
                }
                break;
        }
    }


}
