/*
 * Shows one order in full: status with its icon, a logistics line, consignee, remark, fee
 * breakdown with a computed total, payment and shipping info, timestamps and the goods list.
 * onCreate inflates and binds the layout, then asks an OrderDetailPresenter for the order detail
 * and the delivery list. The presenter answers through showOrderDetail and showDeliveryList, which
 * fill the bound views. The order-action callbacks open other screens for the current orderId,
 * most through startActivityForResult. onActivityResult then either reloads the detail or
 * finishes, in both cases passing RESULT_OK and the returned data up. orderId and orderType come
 * from the launching Intent in readIntent, and the presenter lives from onCreate until onDestroy
 * releases it.
 */
package com.telnotix.module.shopkeeper.hamster.order.detail;

import android.content.Context;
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

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.ShippingRequest;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.component.view.dialog.TelephoneDialog;
import com.telnotix.module.shopkeeper.consts.OrderType;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_CustomerAddressListActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_DispatchOrdersActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_SendGoodsActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.OrderGoodsAdapter2;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.module.shopkeeper.hamster.model.DELIVERY;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;
import com.telnotix.base.model.ORDER_GOODS;
import com.telnotix.module.shopkeeper.hamster.order.actionlist.SK_ActionListActivity;
import com.telnotix.module.shopkeeper.hamster.order.bottomdialog.OrderActionDialog;
import com.telnotix.module.shopkeeper.hamster.order.bottomdialog.OrderDialogListener;
import com.telnotix.module.shopkeeper.hamster.order.changeprice.SK_ChangePriceActivity;
import com.telnotix.module.shopkeeper.hamster.order.close.SK_CloseOrderActivity;
import com.telnotix.module.shopkeeper.hamster.order.expressinfo.SK_ExpressInfoActivity;
import com.telnotix.module.shopkeeper.hamster.order.surepay.SK_SurePayActivity;
import com.telnotix.module.shopkeeper.hamster.userinfo.SK_UserInfoActivity;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * Its View.OnClickListener method onClick(View) has an empty body. Taps on the logistics row go to
 * the no-argument onClick at the end of the class instead.
 */
public class SK_OrderDetailActivity extends BaseActivity implements View.OnClickListener,OrderDialogListener, OrderDetailView {

    /**
     * Request codes tell onActivityResult which screen returned. Results for 1 (price change,
     * address, close order, dispatch) and 3 (send goods) reload the order, while 4 (pay) and 2
     * finish this screen.
     */
    private int requestCodeDefault = 1;
    private int requestCodeSendGoods = 3;
    private int requestCodeFinish = 2;
    private int requestCodeSurePay = 4;

    /**
     * These stay null until ButterKnife.bind in initView runs; every show method below writes into
     * them directly.
     */
    @BindView(R.id.ship_status) TextView shipStatus;
    @BindView(R.id.ship_status_lable) TextView shipStatusLable;
    @BindView(R.id.ship_status_ll) LinearLayout shipStatusLl;
    @BindView(R.id.order_dicount_fee) TextView orderDicountFee;
    @BindView(R.id.real_pay_name) TextView realPayName;
    @BindView(R.id.order_pay_time_ll) LinearLayout orderPayTimeLl;
    @BindView(R.id.orderdetail_sc) ScrollView orderdetailSc;
    @BindView(R.id.iv_order_delivery) ImageView ivOrderDelivery;
    @BindView(R.id.order_expect_time) TextView orderExpectTime;
    @BindView(R.id.ll_order_expect_time) LinearLayout llOrderExpectTime;

    @BindView(R.id.order_status_image)
    ImageView orderStatusImage;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.close_reason)
    TextView closeReason;
    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.consignee_phone)
    TextView consigneePhone;
    @BindView(R.id.ll_consignee)
    LinearLayout llConsignee;
    @BindView(R.id.order_goods_listview)
    MyListView orderGoodsListview;
    @BindView(R.id.order_remark)
    TextView orderRemark;
    @BindView(R.id.order_goods_total_fee)
    TextView orderGoodsTotalFee;
    @BindView(R.id.order_shipping_fee)
    TextView orderShippingFee;
    @BindView(R.id.order_inv_fee)
    TextView orderInvFee;
    @BindView(R.id.order_integral_fee)
    TextView orderIntegralFee;
    @BindView(R.id.order_bonus_fee)
    TextView orderBonusFee;
    @BindView(R.id.order_total_fee)
    TextView orderTotalFee;
    @BindView(R.id.order_payment_name)
    TextView orderPaymentName;
    @BindView(R.id.order_shipping_name)
    TextView orderShippingName;
    @BindView(R.id.order_inv_status)
    TextView orderInvStatus;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_from)
    TextView orderFrom;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.order_pay_time)
    TextView orderPayTime;
    @BindView(R.id.orderdetail_topview)
    TelnoTixTopView orderdetailTopview;
    @BindView(R.id.grab_status)
    ImageView grab_status;

    /**
     * Assigned only in readIntent, from the "order_id" extra. Every action, load and reload below
     * uses this value.
     */
    private String orderId;
    /**
     * Taken from the "order_type" extra and null when that extra is absent. In that case
     * initTopView leaves both optional rows at their layout visibility, and showOrderDetail takes
     * the non-AWAIT_PAY branch for the total.
     */
    private OrderType orderType;


    /**
     * Created on the first showGoods call and reused for every later one.
     */
    OrderGoodsAdapter2 goodsAdapter;
    /**
     * Created in onCreate after both loads have been started. cancelDispatch adds one more
     * callback to it on each call.
     */
    ShippingRequest shippingHelper;
    OrderDetailPresenter presenter;
    /**
     * The last detail the presenter delivered. showBottomDialog reads presenter.getOrderDetail()
     * instead of this field.
     */
    ORDER_DETAIL orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and bound before the presenter is created and the loads
        // start, since the presenter's callbacks write straight into the bound views.
        initView(this);
        presenter = new OrderDetailPresenterImpl(this, this);
        // Both loads take orderId, which only readIntent assigns in this class.
        presenter.loadOrderDetail(orderId);
        presenter.loadDeliveryList(orderId);
        shippingHelper = new ShippingRequest(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter was built with this activity as its view, so it is released here, before
        // the activity itself is torn down.
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void showOrderDetail(ORDER_DETAIL orderDetail) {
        this.orderDetail = orderDetail;
        // 根据订单状态设置标题
        String orderStatus = resources.getString(OrderType.getOrderTypeByType(orderDetail.getOrder_status_code()).getTypeStr());
        // The title is the string resource of the OrderType matching the status code, plus a fixed
        // suffix. The icon on the next line uses a different lookup, findOrderType on the status
        // string, which falls back to AWAIT_PAY when nothing matches.
        orderdetailTopview.setTitleText(orderStatus + "订单");

        //订单状态
        orderStatusImage.setImageResource(findOrderType(orderDetail.getOrder_status()).getTypeIcon());
        orderStatusText.setText(orderDetail.getOrder_status_lable());

        // Both branches set the visibility, so a reload through refreshOrder always reflects the
        // current isGrap flag.
        if(orderDetail.isGrap()){
            grab_status.setVisibility(View.VISIBLE);
        }else {
            grab_status.setVisibility(View.GONE);
        }
        // 物流信息
        shipStatus.setText("查看详细物流");
        // Only the first tracking number is shown, and an empty list shows a placeholder instead.
        // getShipping_no must not return null here.
        if(orderDetail.getShipping_no().size() > 0){
            shipStatusLable.setText(orderDetail.getShipping_name() + "　运单编号：" + orderDetail.getShipping_no().get(0));
        }else {
            shipStatusLable.setText(orderDetail.getShipping_name() + "　运单编号：暂无");
        }

        tvConsigneeName.setText(orderDetail.getConsignee_detail().getConsignee());
        tvConsigneePhone.setText(orderDetail.getConsignee_detail().getMobile());
        // Province, city, district and street are joined with no separator; for example, names
        // "A", "B", "C" and "No. 5" give "ABCNo. 5".
        String addr = orderDetail.getConsignee_detail().getProvince_name()+orderDetail.getConsignee_detail().getCity_name()+
                orderDetail.getConsignee_detail().getDistrict_name()+orderDetail.getConsignee_detail().getAddress();
        tvConsigneeAddress.setText(addr);
        consigneePhone.setText(orderDetail.getConsignee_detail().getMobile());

        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
        // text.
        if(TextUtils.isEmpty(orderDetail.getPostscript())){
            orderRemark.setText("暂无");
        }else {
            orderRemark.setText(orderDetail.getPostscript());

        }

        // The sign prefixes show how each part affects the total: shipping and invoice fees add,
        // while discount, integral and bonus subtract. The values are preformatted strings taken
        // from the detail.
        orderGoodsTotalFee.setText(orderDetail.getFormatted_goods_amount());
        orderShippingFee.setText("+"+ orderDetail.getFormatted_shipping_fee());
        orderDicountFee.setText("-"+orderDetail.getFormatted_discount());

        orderInvFee.setText("+" +orderDetail.getFormatted_invoice_fee());
        orderIntegralFee.setText("-"+ orderDetail.getFormatted_integral_fee());

        orderBonusFee.setText("-" +orderDetail.getFormatted_bonus_fee());

        // The AWAIT_PAY check uses the type passed in the Intent, not the status in the detail.
        // Otherwise a non-zero order_amount is shown as is; when it parses to zero, the total
        // falls back to what was already paid. A non-numeric amount string makes the parse throw
        // NumberFormatException.
        if(orderType == OrderType.AWAIT_PAY){
            realPayName.setText("合计：");
            orderTotalFee.setText(orderDetail.getFormatted_order_amount());
        }else{
            // 应付金额为0时，合计取余额支付与已付金额
            if(Float.parseFloat(orderDetail.getOrder_amount()) != 0.00){
                realPayName.setText("合计：");
                orderTotalFee.setText(orderDetail.getFormatted_order_amount());
            }else{
                realPayName.setText("合计：");
                // Picks between balance and paid fee: if surplus is zero the paid fee is shown,
                // else if paid is zero the surplus is shown. For example, surplus "0" and paid
                // "25.00" shows the formatted paid fee.
                if(Double.parseDouble(orderDetail.getSurplus_fee()) == 0.00){
                    orderTotalFee.setText(orderDetail.getFormatted_paid_fee());
                }else if(Double.parseDouble(orderDetail.getPaid_fee()) == 0.00){
                    orderTotalFee.setText(orderDetail.getFormatted_surplus_fee());
                }else {
                    // When both are non-zero, their sum is formatted to two decimals and given a
                    // currency sign; for example, surplus "10.5" and paid "4.25" give "￥14.75".
                    String s = String.format("%.2f",Double.parseDouble(orderDetail.getSurplus_fee()) + Double.parseDouble(orderDetail.getPaid_fee()));
                    orderTotalFee.setText("￥"+s);
                }
            }
        }
        orderPaymentName.setText(orderDetail.getPay_name());
        // The expected-shipping row is hidden when the time is null or empty. The text itself is
        // set in both cases.
        if (TextUtils.isEmpty(orderDetail.getExpect_shipping_time())) {
            llOrderExpectTime.setVisibility(View.GONE);
        }else {
            llOrderExpectTime.setVisibility(View.VISIBLE);
        }
        orderExpectTime.setText(orderDetail.getExpect_shipping_time());
        orderShippingName.setText(orderDetail.getShipping_name());
        orderInvStatus.setText(orderDetail.getNeed_invoice());

        orderNumber.setText(orderDetail.getOrder_sn());
        orderFrom.setText(orderDetail.getOrder_origin());

        orderCreateTime.setText(orderDetail.getCreate_time());
        orderPayTime.setText(orderDetail.getPay_time());


        // Hands the goods list to showGoods; see there for what happens on a reload.
        this.showGoods(orderDetail.getGoodslist());

        // Scrolls back to the top after the content is filled, including after refreshOrder
        // reloads the detail.
        orderdetailSc.smoothScrollTo(0, 0);
    }

    @Override
    public void showDeliveryList(final ArrayList<DELIVERY> deliverylist) {
        // The delivery icon shows only when there is at least one delivery, and its listener is
        // given that same list.
        if (deliverylist.size() > 0) {
            ivOrderDelivery.setVisibility(View.VISIBLE);
            ivOrderDelivery.setOnClickListener(new DeliveryListClickListener(this,deliverylist));
        } else {
            ivOrderDelivery.setVisibility(View.GONE);
        }
    }

    /**
     * Scans every OrderType value and compares getType with type. AWAIT_PAY is returned when
     * nothing matches, and when several match, the last one wins. A null type never equals a
     * non-null getType, so it also yields AWAIT_PAY.
     */
    public OrderType findOrderType(String type){

        OrderType orderType = OrderType.AWAIT_PAY;

        for(OrderType ot:OrderType.values()){
            if(ot.getType().equals(type)){
                orderType = ot;
            }
        }
        return orderType;
    }

    private void showGoods(ArrayList<ORDER_GOODS> goodslist) {
        // The first call creates the adapter with this list and attaches it. Later calls only call
        // notifyDataSetChanged on the existing adapter, so the goodslist argument is used only the
        // first time.
        if(goodsAdapter == null){

            goodsAdapter = new OrderGoodsAdapter2(this, goodslist);
            orderGoodsListview.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    public  void showBottomDialog(){
        // The dialog is built from presenter.getOrderDetail() rather than from the orderDetail
        // field.
        OrderActionDialog orderActionDialog = new OrderActionDialog(this,presenter.getOrderDetail());
        orderActionDialog.show();
    }

    @Override
    public void readIntent() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        // getSerializableExtra returns null when the extra is missing; initTopView checks for that
        // case.
        orderType = (OrderType) intent.getSerializableExtra("order_type");
    }

    @Override
    public void initView(Context context) {
        // Order matters here. setContentView comes before ButterKnife.bind, whose required lookups
        // throw if the views are not in the layout, and bind comes before initTopView, which uses
        // the bound views.
        setContentView(R.layout.sk_orderdetail_act_orderdetail);
        ButterKnife.bind(this);
        initTopView();
    }


    @Override
    public void initTopView() {
        super.initTopView();
        orderdetailTopview.setLeftBackImage(R.drawable.header_back_arrow, new CloseClickListener(this));

        orderdetailTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        // Without an orderType, both optional rows keep their layout visibility. The logistics row
        // appears only for SHIPPED and FINISHED; the pay-time row is hidden for AWAIT_PAY and
        // CLOSED and shown for every other type.
        if (orderType!=null) {
            if ((orderType == OrderType.SHIPPED) || (orderType == OrderType.FINISHED)) {
                shipStatusLl.setVisibility(View.VISIBLE);
            } else {
                shipStatusLl.setVisibility(View.GONE);
            }

            if ((orderType == OrderType.AWAIT_PAY) || (orderType == OrderType.CLOSED)) {
                orderPayTimeLl.setVisibility(View.GONE);
            } else {
                orderPayTimeLl.setVisibility(View.VISIBLE);
            }
        }

        orderdetailTopview.setRightType(12);
        orderdetailTopview.setRightImage(R.drawable.shape_more, new ActionClickListener(this));    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result code leaves this screen unchanged. Codes 1
        // and 3 pass the data up, so the launching activity also gets RESULT_OK, and then reload
        // the same order.
        if(requestCode == requestCodeDefault && resultCode == RESULT_OK){
            this.setResult(RESULT_OK, data);
            refreshOrder(orderId);
        }else if(requestCode == requestCodeSendGoods && resultCode == RESULT_OK){
            this.setResult(RESULT_OK, data);
            refreshOrder(orderId);
        }else if(requestCode == requestCodeFinish && resultCode == RESULT_OK){
            this.setResult(RESULT_OK, data);
            finish();
        }else if(requestCode == requestCodeSurePay && resultCode == RESULT_OK){
            this.setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void payOrder(String orderId) {
        Intent intent = new Intent(this, SK_SurePayActivity.class);
        intent.putExtra("order_id",orderId);
        startActivityForResult(intent, requestCodeSurePay);
    }

    @Override
    public void changeFee(String orderId, String feeAmount) {
        Intent intent = new Intent(this, SK_ChangePriceActivity.class);
        intent.putExtra("order_id",orderId);
        startActivityForResult(intent, requestCodeDefault);
    }

    @Override
    public void changeAddress(String orderId, ADDRESS address) {
        Intent intent = new Intent(this, SK_CustomerAddressListActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("address",address);
        startActivityForResult(intent, requestCodeDefault);
    }

    @Override
    public void cancelOrder(String orderId) {
        Intent intent = new Intent(this, SK_CloseOrderActivity.class);
        intent.putExtra("order_id",orderId);
        startActivityForResult(intent, requestCodeDefault);
    }

    @Override
    public void connectBuyer(String mobilePhone) {
        // A null or empty phone number opens no dialog.
        if (!TextUtils.isEmpty(mobilePhone)) {
            TelephoneDialog telephoneDialog = new TelephoneDialog(this, mobilePhone);
            telephoneDialog.show();
        }
    }

    @Override
    public void showConsigneeDetail(String userId, String orderId) {
        Intent intent = new Intent(this, SK_UserInfoActivity.class);
        intent.putExtra("user_id",userId);
        intent.putExtra("order_id",orderId);
        startActivity(intent);
    }

    @Override
    public void addRemark(String orderId) {
        Intent intent = new Intent(this, SK_ActionListActivity.class);
        intent.putExtra("order_id",orderId);
        startActivity(intent);
    }

    @Override
    public void refreshOrder(String orderId) {
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void shipOrder(String orderId) {
        Intent intent = new Intent(this, SK_SendGoodsActivity.class);
        intent.putExtra("order_id",orderId);
        startActivityForResult(intent, requestCodeSendGoods);
    }

    @Override
    public void dispatchOrder(String orderId) {
        Intent intent = new Intent(this, SK_DispatchOrdersActivity.class);
        intent.putExtra("order_id",orderId);
        startActivityForResult(intent, requestCodeDefault);
    }

    @Override
    public void cancelDispatch(String orderId) {
        // The callback is added before cancelGrab starts, so it is registered before the request
        // runs. Each call adds another callback to the shared shippingHelper.
        shippingHelper.addListener(new CancelGrabCallback(this, orderId));
        shippingHelper.cancelGrab(orderId);
    }

    @Override
    public void viewExpress(String orderId) {
        Intent intent = new Intent(this, SK_ExpressInfoActivity.class);
        intent.putExtra("order_id",orderId);
        startActivity(intent);
    }

    /**
     * Handles taps on the logistics row by opening the express info screen for the current
     * orderId.
     */
    @OnClick(R.id.ship_status_ll)
    public void onClick() {
        this.viewExpress(orderId);
    }
}
