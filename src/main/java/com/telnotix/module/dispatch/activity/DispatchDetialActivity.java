/*
 * Shows the full detail of one dispatch order and lets the user open its delivery route. onCreate
 * binds the views, creates a GrabTask presenter with this activity as its response listener, reads
 * the order ids from the intent and asks the presenter for the detail. The response comes back
 * through onResult. It fills the text views from presenter.grabDetail, refills the goods list that
 * goodsAdapter displays, and totals the goods count. The route button reads the same
 * presenter.grabDetail to build the intent for the route screen.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.dispatch.adapter.DispatchGoodsAdapter;
import com.telnotix.module.dispatch.express.ExpressOrderDetail;
import com.telnotix.module.dispatch.express2.GrabTask;
import com.telnotix.utils.ActivityIntent;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 订单详情页面
 * 显示订单所有的详情信息
 */
public class DispatchDetialActivity extends BaseActivity implements AddressResultListener {
    /**
     * Assigned by the generated ViewBinder in this package during ButterKnife.bind, so these
     * fields must stay non-private. They are null before binding and after unbind.
     */
    @BindView(R.id.dispatch_detail_topview)
    TelnoTixTopView dispatchDetailTopview;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_dispatch_address)
    TextView tvDispatchAddress;
    @BindView(R.id.mlv_order_goods)
    MyListView mlvOrderGoods;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_product_fee)
    TextView tvProductFee;
    @BindView(R.id.tv_dispatch_distance_and_fee)
    TextView tvDispatchDistanceAndFee;
    @BindView(R.id.tv_dispatch_order_sn)
    TextView tvDispatchOrderSn;
    @BindView(R.id.tv_dispatch_order_time)
    TextView tvDispatchOrderTime;
    @BindView(R.id.tv_dispatch_expect_receive_time)
    TextView tvDispatchExpectReceiveTime;
    @BindView(R.id.tv_dispatch_order_payway)
    TextView tvDispatchOrderPayway;
    @BindView(R.id.tv_receive_product_time)
    TextView tvReceiveProductTime;
    @BindView(R.id.tv_dispatch_dispatch_source)
    TextView tvDispatchDispatchSource;
    @BindView(R.id.context_item)
    ScrollView contextItem;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.ll_arrive_time)
    LinearLayout llArriveTime;
    @BindView(R.id.iv_watch_route)
    ImageView ivWatchRoute;
    @BindView(R.id.dispatch_detail_null)
    ErrorView errorView;

    private DispatchGoodsAdapter goodsAdapter;
    /**
     * Holds grabDetail, the order data that onResult and onClick both read.
     */
    private GrabTask presenter;

    /**
     * This same list instance is handed to goodsAdapter, so it must be changed in place rather
     * than replaced.
     */
    private ArrayList<ExpressOrderDetail.GoodsItem> goods = new ArrayList<>();

    /**
     * Both come from intent extras and are null when the extra is absent; onCreate picks which one
     * to fetch by.
     */
    private String expressId;
    private String orderSn;
    /**
     * True only when the activity_name extra equals the full class name of
     * DispatchHistoryActivity.
     */
    private boolean fromHistory;


    /**
     * The result listener is registered before any fetch so the response reaches onResult.
     * initIntent also runs initTopView, so the adapter exists before any data arrives. A non-empty
     * express_id wins over order_sn. If both are empty, only the error view is shown and no
     * request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_dispatch_detail);
        // Binding must follow setContentView, since views are looked up in the inflated layout. It
        // must also come before initIntent, whose initTopView uses those views.
        ButterKnife.bind(this);
        presenter = new GrabTask(this);
        presenter.addResponseListener(this);
        initIntent();
        if (!TextUtils.isEmpty(expressId)) {
            errorView.setVisibility(View.GONE);
            presenter.fetchDetailById(expressId);
        } else if (!TextUtils.isEmpty(orderSn)) {
            errorView.setVisibility(View.GONE);
            presenter.fetchDetailByOrder(orderSn);
        }
        else {
            errorView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * initTopView runs before the extras are read, so views and the adapter are ready even when no id
     * arrives.
     */
    private void initIntent() {
        initTopView();
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key; the TextUtils.isEmpty checks in onCreate
        // treat null and empty alike.
        orderSn = intent.getStringExtra("order_sn");
        expressId = intent.getStringExtra("express_id");

        // Calling equals on the class name means a missing activity_name extra simply yields
        // false.
        if (DispatchHistoryActivity.class.getName().equals(intent.getStringExtra("activity_name"))) {
            fromHistory = true;
        } else {
            fromHistory = false;
        }
    }

    @Override
    public void initTopView() {
        super.initTopView();
        dispatchDetailTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        dispatchDetailTopview.setTitleText(R.string.dispatch_dispatch_detail);
        dispatchDetailTopview.setLeftBackImage(R.drawable.header_back_arrow, new DetailBackClickListener(this));

        // The adapter keeps a reference to the goods list, which onResult later refills.
        goodsAdapter = new DispatchGoodsAdapter(this, goods);
        mlvOrderGoods.setAdapter(goodsAdapter);

    }

    @Override
    public void onResult(String url, String content, ResultStatus status) {
        if (url == "admin/express/detail") {
            if (status.getSucceed() == 1) {
                // The content argument is not parsed here; every value comes from
                // presenter.grabDetail.
                tvCustomerName.setText(presenter.grabDetail.getStatusText());
                tvCustomerPhone.setText(presenter.grabDetail.getPayStatus());
                tvDispatchAddress.setText(presenter.grabDetail.getMobile());

                tvProductFee.setText(AppResources.getString(R.string.dispatch_product_fee_with_colone) + presenter.grabDetail.getTotalFee());
                // Builds one line: the distance label and formatted distance, a full-width comma,
                // then the fee label and its value.
                tvDispatchDistanceAndFee.setText(
                        AppResources.getString(R.string.dispatch_dispatch_distance_with_colone) + GeoUtil.formatDistance(presenter.grabDetail.getDiscount()+"") + "，"
                        +AppResources.getString(R.string.dispatch_dispatch_fee_with_colone) + presenter.grabDetail.getStatusCode()
                        );
                tvDispatchOrderSn.setText(presenter.grabDetail.getGoodsCount());
                tvDispatchOrderTime.setText(presenter.grabDetail.getRemark());
                tvDispatchExpectReceiveTime.setText(presenter.grabDetail.getPickupTime());
                tvDispatchOrderPayway.setText(presenter.grabDetail.getConsigneeName());
                tvReceiveProductTime.setText(presenter.grabDetail.getDeliveryTime());
                tvDispatchDispatchSource.setText(presenter.grabDetail.getGoodsDesc());

                // Clearing before adding keeps the list instance the adapter holds and stops a
                // repeated result from duplicating rows.
                goods.clear();
                goods.addAll(presenter.grabDetail.getGoodsItems());

                // Totals the per-item quantities. For example, two items whose goods numbers
                // convert to 2 and 3 give num 5, shown after the goods-count label.
                int num = 0;
                for (int i = 0; i < goods.size() ; i++) {
                    num += PriceUtils.toInt(goods.get(i).getGoodsNumber());
                }
                tvGoodsNum.setText(AppResources.getString(R.string.dispatch_goods_num_with_colone) + num);
                // The adapter is told only after the list is refilled, so it redraws with the new
                // rows.
                goodsAdapter.notifyDataSetChanged();

            } else {
                // On failure the fields keep whatever they showed before, and only the error text
                // is shown.
                new MessageToast(this, status.getErrorDesc()).show();

            }
        }

    }

    /**
     * 查看配送路线
     */
    @OnClick(R.id.iv_watch_route)
    public void onClick() {
        // The two address values travel as plain extras, while the two locations go as
        // Serializable values in a bundle merged into the same intent.
        ActivityIntent intent = new ActivityIntent(this, DispatchWatchRouteActivity.class);
        intent.putExtra("DISPATCH_FROM_ADDRESS", presenter.grabDetail.getAddressDetail());
        intent.putExtra("DISPATCH_TO_ADDRESS", presenter.grabDetail.getMobile());
        Bundle bundle = new Bundle();
        bundle.putSerializable("DISPATCH_FROM_LOCATION", presenter.grabDetail.getShippingLocation());
        bundle.putSerializable("DISPATCH_TO_LOCATION", presenter.grabDetail.getDestinationLocation());
        intent.putExtras(bundle);
        startActivity(intent);

    }

}
