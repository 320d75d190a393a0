/*
 * Screen that shows one order's details and submits its payment with a remark, acting as the view
 * side of a presenter. onCreate sets the layout and binds the views, then creates SurePayPresenter
 * and asks it to load the order whose id was read from the order_id extra. The presenter calls
 * back showOrderDetail to fill the fields and goods list, onPaySuccess to return a paid result and
 * close, or showError to show a message. Tapping pay sends the order id and the remark text to the
 * presenter, and the back arrow finishes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.order.surepay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.consts.OrderType;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.OrderGoodsAdapter2;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;
import com.telnotix.base.model.ORDER_GOODS;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_SurePayActivity extends BaseActivity implements View.OnClickListener, SurePayView {

    @BindView(R.id.surepay_topview)
    TelnoTixTopView surepayTopview;
    @BindView(R.id.consignee_mobile)
    TextView consigneeMobile;
    @BindView(R.id.pay_status)
    TextView payStatus;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.order_sn)
    TextView orderSn;
    @BindView(R.id.goods_list)
    MyListView goodsList;
    @BindView(R.id.goods_number)
    TextView goodsNumber;
    @BindView(R.id.order_fee)
    TextView orderFee;
    @BindView(R.id.edit_remind)
    EditText editRemind;
    @BindView(R.id.sure_pay)
    Button surePay;

    /**
     * Created in onCreate after the views are bound, so it is null before that; onClick relies on
     * it.
     */
    SurePayPresenterApi presenter;

    /**
     * Assigned only in readIntent from the order_id extra; it is null if the extra is missing, and
     * the presenter reports that as a message.
     */
    String orderId;
    /**
     * Created on the first showGoodsList call and kept for the activity's lifetime.
     */
    private OrderGoodsAdapter2 goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before the presenter exists, since its callbacks write into the
        // bound fields.
        initView(this);
        presenter = new SurePayPresenter(this, this);
        // orderId is passed as readIntent left it; an empty or null id makes the presenter show a
        // message instead of sending a request.
        presenter.loadOrder(orderId);
    }

    @Override
    public void readIntent() {
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void initView(Context context) {
        // The layout must be set before ButterKnife.bind, which looks up the ids in it;
        // initTopView then uses the bound top view.
        setContentView(R.layout.sk_surepay_act_surepay);
        ButterKnife.bind(this);
        initTopView();
    }


    @Override
    public void initTopView() {
        super.initTopView();

        SurePayBackListener listener = new SurePayBackListener(this);
        surepayTopview.setLeftBackImage(R.drawable.header_back_arrow, listener);
        surepayTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        surepayTopview.setTitleText("确认付款");
    }

    @Override
    public void showOrderDetail(ORDER_DETAIL orderDetail) {

        // getConsignee_detail is dereferenced without a check, so the order detail must carry
        // consignee data.
        consigneeMobile.setText(orderDetail.getConsignee_detail().getMobile());
        payStatus.setText(orderDetail.getOrder_status_lable());
        createTime.setText(orderDetail.getCreate_time());
        orderSn.setText(orderDetail.getOrder_sn());
        // Appending an empty string turns the count into text; if the count is an int, passing it
        // straight to setText would be read as a string resource id.
        goodsNumber.setText(orderDetail.getGoods_number() + "");
        orderFee.setText(orderDetail.getFormatted_total_fee());

        showGoodsList(orderDetail.getGoodslist());
    }

    @Override
    public void onPaySuccess(String message) {
        showMessage(message);

        Intent intent = new Intent();
        // The extra tells the caller that this order is now paid, and RESULT_OK is set before
        // finish so the caller receives it.
        intent.putExtra("order_type", OrderType.PAYED);
        setResult(RESULT_OK, intent);
        finish();
        // Called right after finish so that this closing animation replaces the default
        // transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    private void showGoodsList(ArrayList<ORDER_GOODS> goodsList) {
        // On later calls no new list is passed; the existing adapter is only told to refresh.
        if (goodsAdapter == null) {
            goodsAdapter = new OrderGoodsAdapter2(this, goodsList);
            this.goodsList.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick({R.id.sure_pay})
    public void onClick(View view) {

        // Only the pay button id is handled. The remark is read at click time and passed
        // unchanged, so the presenter, not this method, rejects an empty remark.
        switch (view.getId()) {
            case R.id.sure_pay:
                presenter.submitPayment(orderId, editRemind.getText().toString());
                break;
        }
    }
}
