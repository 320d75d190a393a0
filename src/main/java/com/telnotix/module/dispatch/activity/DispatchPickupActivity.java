/*
 * Shows the goods in one delivery after a scan and lets the user go back to scan again. onCreate
 * binds the views, registers with a GrabTask, and reads the "delivery_sn" extra; a non-empty value
 * starts a pickup request. GrabTask reports back through onResult, which reacts only to the pickup
 * path: on success it refills goodsList in place and shows the summed quantity, otherwise it hides
 * the content and shows the error. goodsList is shared with the adapter, so it must be mutated
 * rather than replaced.
 */
package com.telnotix.module.dispatch.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.dispatch.adapter.DispatchPickupGoodsAdapter;
import com.telnotix.module.dispatch.express.ExpressOrderInfo;
import com.telnotix.module.dispatch.express2.GrabTask;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * Implementing AddressResultListener is what lets GrabTask deliver request results to onResult.
 */
public class DispatchPickupActivity extends BaseActivity implements AddressResultListener {

    @BindView(R.id.dispatch_detail_topview)
    TelnoTixTopView dispatchDetailTopview;
    @BindView(R.id.btn_scan_again)
    Button btnScanAgain;
    @BindView(R.id.mlv_order_goods)
    MyListView mlvOrderGoods;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.btn_pickup)
    Button btnPickup;
    @BindView(R.id.scv_pickup)
    ScrollView scvPickup;

    /**
     * Serial taken from the launching intent; it is the key sent with the pickup request.
     */
    private String deliverySn;

    private DispatchPickupGoodsAdapter goodsAdapter;
    /**
     * The adapter receives this same list object, so clearing and refilling it, then notifying, is
     * how new goods reach the screen.
     */
    private ArrayList<ExpressOrderInfo.GoodsItem> goodsList = new ArrayList<>();

    private GrabTask dispatchPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_pickup);
        // Must precede loadDeliveryData, which reads the bound topview, list and scroll view.
        ButterKnife.bind(this);

        //初始化业务类
        dispatchPresenter = new GrabTask(this);
        // Without this registration onResult would never be called for the pickup request.
        dispatchPresenter.addResponseListener(this);

        loadDeliveryData();
    }

    /**
     * 加载数据
     */
    private void loadDeliveryData() {
        // Runs first so the adapter exists before any result arrives; the failure branch below
        // then overrides the title set there.
        initTopView();

        deliverySn = getIntent().getStringExtra("delivery_sn");
        // isEmpty covers both a missing extra and an empty string; in either case no request is
        // sent and only the failure title is shown.
        if (TextUtils.isEmpty(deliverySn)) {
            scvPickup.setVisibility(View.GONE);
            dispatchDetailTopview.setTitleText(R.string.dispatch_pickup_scan_failed_title);
        } else {
            dispatchPresenter.pickup(deliverySn);
        }
    }

    /**
     * 初始化topview
     */
    @Override
    public void initTopView() {
        super.initTopView();
        dispatchDetailTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        dispatchDetailTopview.setTitleText(R.string.dispatch_pickup_scan_result);
        dispatchDetailTopview.setLeftBackImage(R.drawable.header_back_arrow, new PickupFinishListener(DispatchPickupActivity.this));
        // Adapter and list view are wired here, so any later change to goodsList needs
        // notifyDataSetChanged to appear.
        goodsAdapter = new DispatchPickupGoodsAdapter(this, goodsList);
        mlvOrderGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void onResult(String urlString, String resultString, ResultStatus resultStatus) {

        // Results for any other request path are ignored.
        if (urlString == "admin/express/pickup") {
            if (resultStatus.getSucceed() == 1) {
                goodsList.clear();
                // pickupResult is read from the presenter, which is expected to hold the parsed
                // response once a succeed value of 1 is reported.
                goodsList.addAll(dispatchPresenter.pickupResult.getOrderItems());
                // Sums each item's goods number after conversion by PriceUtils.toInt; items with
                // numbers "2" and "3" give 5.
                int num = 0;
                for (int i = 0; i < goodsList.size(); i++) {
                    num += PriceUtils.toInt(goodsList.get(i).getGoodsNumber());
                }
                // Shown as the label string immediately followed by the total, with no separator
                // added here.
                tvGoodsNum.setText(AppResources.getString(R.string.dispatch_goods_num_with_colone) + num);
                goodsAdapter.notifyDataSetChanged();
            } else {
                // On failure the whole scrollable content is hidden, matching the empty-serial
                // case, and the server's error description is toasted.
                scvPickup.setVisibility(View.GONE);
                dispatchDetailTopview.setTitleText(R.string.dispatch_pickup_scan_failed_title);
                new MessageToast(this, resultStatus.getErrorDesc()).show();
            }
        }
    }

    /**
     * Both button ids are routed here, but only the scan-again id has a case: it finishes the
     * activity and returns to the previous screen.
     */
    @OnClick({R.id.btn_scan_again, R.id.btn_pickup})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan_again:
                finish();
                break;
        }
    }

}
