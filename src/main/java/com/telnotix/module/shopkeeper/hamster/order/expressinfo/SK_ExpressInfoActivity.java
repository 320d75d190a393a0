/*
 * Shipping-record screen for one order. It reads the order id from its intent, binds its views and
 * asks the presenter to load, and the presenter later calls showExpressInfo with the packages.
 * Only one package is shown at a time, through showPackage. When there are several, each gets a
 * tab so the user can switch between them. Both list adapters are created for the first package
 * shown and afterwards only given new data.
 */
package com.telnotix.module.shopkeeper.hamster.order.expressinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.TelnoTixGapView;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.OrderGoodsAdapter2;
import com.telnotix.module.shopkeeper.hamster.adapter.ReturnProcessAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ReturnLog;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_ExpressInfoActivity extends BaseActivity implements ExpressInfoView {

    @BindView(R.id.actionlist_topview)
    TelnoTixTopView actionListTopview;
    @BindView(R.id.errorview)
    ErrorView errorview;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.listview_ll)
    LinearLayout listviewLl;
    @BindView(R.id.express_tablayout)
    TabLayout expressTablayout;
    @BindView(R.id.goods_listview)
    MyListView goodsListview;
    @BindView(R.id.goods_number)
    TextView goodsNumber;
    @BindView(R.id.express_name)
    TextView expressName;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.express_status)
    TextView expressStatus;
    @BindView(R.id.bottom_gap)
    TelnoTixGapView bottomGap;
    @BindView(R.id.express_info_sc)
    ScrollView express_info_sc;

    /**
     * Set by readIntent from the "order_id" extra. It is null when the extra is absent, and the
     * presenter then shows a message instead of sending a request.
     */
    String orderId;
    OrderGoodsAdapter2 goodsAdapter;
    ReturnProcessAdapter packageAdapter;

    ExpressInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(this);
        presenter = new ExpressInfoPresenterImpl(this, this);
        // Runs after initView, so the views exist when the reply arrives. It uses whatever id
        // readIntent stored; a null or empty id only produces a message.
        presenter.loadExpressInfo(orderId);
    }

    @Override
    public void readIntent() {
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void initView(Context context) {
        setContentView(R.layout.sk_expressinfo_act_expressinfo);
        // Binding must come after setContentView so the ids can be found. initTopView uses the
        // bound top view, so it must come after binding.
        ButterKnife.bind(this);
        initTopView();
    }

    @Override
    public void initTopView() {
        super.initTopView();
        actionListTopview.setLeftBackImage(R.drawable.header_back_arrow,new CloseClickListener(this));
        actionListTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        actionListTopview.setTitleText("物流信息");
    }

    @Override
    public void showExpressInfo(ArrayList<ReturnLog> data) {
        // Null or empty data shows the error view and hides the list area.
        if (data == null || data.size() == 0){
            errorview.setVisibility(View.VISIBLE);
            listviewLl.setVisibility(View.GONE);
        }else{
            errorview.setVisibility(View.GONE);
            listviewLl.setVisibility(View.VISIBLE);

            // Tabs depend on the package count: one package hides the tabs, two to four use fixed
            // tabs, and five or more scroll. For example, 3 packages give three fixed tabs,
            // labelled with the prefix plus 1, 2 and 3.
            if (data.size() == 1) {
                expressTablayout.setVisibility(View.GONE);
                expressTablayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                if (data.size() <= 4) {
                    expressTablayout.setTabMode(TabLayout.MODE_FIXED);
                }
                if (data.size() > 4) {
                    expressTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                expressTablayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.size(); i++) {
                    expressTablayout.addTab(expressTablayout.newTab().setText("包裹"+(i+1)));
                    expressTablayout.setOnTabSelectedListener(new TabSelectedListener(this, data));
                }
            }
            // The first package is displayed by default, whatever the number of tabs.
            showPackage(data.get(0));
        }

    }

    void showPackage(ReturnLog pkg) {
        // Concatenating with an empty string turns the count into text. Passing a bare int to
        // setText would be read as a resource id.
        goodsNumber.setText("" + pkg.getGoodsNumber());

        expressName.setText(pkg.getExpress().getExpressName());

        // A null or empty tracking number is shown as fixed placeholder text.
        if (TextUtils.isEmpty(pkg.getExpress().getExpressNumber())) {
            expressNumber.setText("暂无");
        } else {
            expressNumber.setText(pkg.getExpress().getExpressNumber());
        }

        expressStatus.setText(pkg.getExpress().getExpressStatus());

        // Adapters are created on the first call and only updated afterwards, so switching tabs
        // reuses the same list views.
        if (goodsAdapter == null) {
            goodsAdapter = new OrderGoodsAdapter2(this,pkg.getGoods());
            goodsListview.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.setGoods(pkg.getGoods());
        }

        // The bottom gap shows only when the package has at least one log entry.
        if (pkg.getLogs().size() > 0) {
            bottomGap.setVisibility(View.VISIBLE);
        } else {
            bottomGap.setVisibility(View.GONE);
        }

        if (packageAdapter == null) {
            packageAdapter = new ReturnProcessAdapter(this,pkg.getLogs());
            listView.setAdapter(packageAdapter);
        } else {
            packageAdapter.setLogs(pkg.getLogs());
        }
        // Scrolls back to the top so a newly selected package is seen from its start.
        express_info_sc.smoothScrollTo(0,0);
    }
}
