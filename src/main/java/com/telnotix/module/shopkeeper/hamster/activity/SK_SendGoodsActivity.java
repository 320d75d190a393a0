/*
 * Runs the screen where an order's goods are shipped. It loads the shipping detail for the order
 * id from the intent, then shows the consignee, the order facts and a selectable goods list. The
 * user picks logistics or no logistics, a shipping method and a tracking number, which can be
 * typed or scanned, then submits. Requests go through ShippingRequest, and each reply comes back
 * to onResponse keyed by request path. selectedCount must match the items' selected flags, and
 * goodsJson and hasUnselectedGoods carry submit state from onClick to onResponse. Sub-screens
 * return through onActivityResult with request codes 101, 102 and 103.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ShippingRequest;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.component.view.dialog.SendGoodsDialog;
import com.telnotix.module.shopkeeper.component.view.dialog.TelephoneDialog;
import com.telnotix.module.shopkeeper.consts.OrderType;
import com.telnotix.module.shopkeeper.hamster.adapter.SendGoodsAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.SEND_GOODS;
import com.telnotix.module.shopkeeper.hamster.order.expressinfo.SK_ExpressInfoActivity;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener so that the ShippingRequest it registers with in onCreate delivers
 * every reply to onResponse.
 */
public class SK_SendGoodsActivity extends BaseActivity implements ResponseListener{

    @BindView(R.id.send_goods_topview)
    TelnoTixTopView sendGoodsTopview;
    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.ll_contact_customer)
    LinearLayout llContactCustomer;
    @BindView(R.id.ll_edit_address)
    LinearLayout llEditAddress;
    @BindView(R.id.tv_send_by_logistic)
    TextView tvSendByLogistic;
    @BindView(R.id.tv_send_by_not_logistic)
    TextView tvSendByNotLogistic;
    @BindView(R.id.tv_choose_shippment)
    TextView tvChooseShippment;
    @BindView(R.id.ll_choose_shippment)
    LinearLayout llChooseShippment;
    @BindView(R.id.et_shippment_num)
    EditText etShippmentNum;
    @BindView(R.id.iv_scan_shippment_num)
    ImageView ivScanShippmentNum;
    @BindView(R.id.ll_send_by_logistic)
    LinearLayout llSendByLogistic;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.tv_send_sure)
    TextView tvSendSure;
    @BindView(R.id.ll_consignee)
    LinearLayout llConsignee;
    @BindView(R.id.order_goods_listview)
    MyListView orderGoodsListview;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.order_pay_time)
    TextView orderPayTime;
    @BindView(R.id.tv_sended_order_num)
    TextView tvSendedOrderNum;
    @BindView(R.id.ll_sended_order)
    LinearLayout llSendedOrder;

    /**
     * Sends the requests and holds the last loaded detail in sendDetail, which onResponse and the
     * address-edit click both read.
     */
    ShippingRequest orderDealController;
    SendGoodsAdapter goodsAdapter;
    /**
     * The adapter is given this same instance, so it must be cleared and refilled, never
     * reassigned, or the list view would stop seeing changes made here.
     */
    ArrayList<SEND_GOODS> goodsList = new ArrayList<SEND_GOODS>();

    /**
     * Must equal the number of items whose selected flag is true; the item toggle, select-all and
     * detail reload each change the flags and this count together.
     */
    int selectedCount = 0;
    String orderId;
    private String shippingId;
    /**
     * String resource with a "#replace#" placeholder that is swapped for a count each time a label
     * is refreshed.
     */
    String selectedNumFormat;
    /**
     * Stays null until a detail reply arrives; until then, tapping contact customer does nothing.
     */
    private String consigneeMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sk_act_send_goods);
        ButterKnife.bind(this);

        // Passed to every request and sub-screen. If the extra is missing, null is sent.
        orderId = getIntent().getStringExtra("order_id");
        selectedNumFormat = resources.getString(R.string.sk_orderdeal_selected_num);
        // The listener is registered before the load at the end of onCreate so that the detail
        // reply reaches onResponse.
        orderDealController = new ShippingRequest(this);
        orderDealController.addListener(this);

        initTopView();
        // Must run before the load so that goodsAdapter exists when the detail reply calls
        // notifyDataSetChanged on it.
        setupGoodsAdapter();
        orderDealController.loadShippingDetail(orderId);

    }

    @Override
    public void initTopView() {
        super.initTopView();

        sendGoodsTopview.setLeftBackImage(R.drawable.header_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without calling setResult, so the caller receives RESULT_CANCELED and
                // the order type is not reported.
                finish();
            }
        });
        sendGoodsTopview.setTitleText(R.string.sk_orderlist_more_send);
    }

    private void setupGoodsAdapter() {

        goodsAdapter = new SendGoodsAdapter(this, goodsList);
        orderGoodsListview.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new SendGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                // Flips one item and moves the count to match. For example, with 3 items all
                // selected, tapping item 1 gives count 2, and the label shows the format with "2"
                // put in.
                if(goodsList.get(pos).isSelected()) {
                    goodsList.get(pos).setSelected(false);
                    selectedCount -= 1;
                } else {
                    goodsList.get(pos).setSelected(true);
                    selectedCount += 1;
                }
                tvSelectedNum.setText(selectedNumFormat.replace("#replace#", "" + selectedCount));

                // The adapter reads the selected flags from the shared list, so it is redrawn
                // after every change.
                goodsAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(String path, String response, ApiResult apiResult) {

        // Detail reply. Any succeed value other than 1 leaves the screen unchanged, with no
        // message shown.
        if(path.equals("admin/order/operate/shipping/detail")) {
            if (apiResult.getSucceed() == 1) {
                tvConsigneeName.setText(orderDealController.sendDetail.getConsignee_detail().getConsignee());
                tvConsigneePhone.setText(orderDealController.sendDetail.getConsignee_detail().getMobile());
                consigneeMobile = orderDealController.sendDetail.getConsignee_detail().getMobile();
                // Province, city and address are joined with no separator between them.
                tvConsigneeAddress.setText(orderDealController.sendDetail.getConsignee_detail().getProvince_name()
                        + orderDealController.sendDetail.getConsignee_detail().getCity_name()
                        + orderDealController.sendDetail.getConsignee_detail().getAddress());
                orderNumber.setText(orderDealController.sendDetail.getOrder_sn());
                orderCreateTime.setText(orderDealController.sendDetail.getAdd_time());
                orderPayTime.setText(orderDealController.sendDetail.getPay_time());
                shippingId = orderDealController.sendDetail.getShipping_id();
                tvChooseShippment.setText(orderDealController.sendDetail.getShipping_name());
                // The delivered-orders row is shown only when some of the order has already been
                // delivered; otherwise it keeps its layout visibility.
                if(orderDealController.sendDetail.getDeliveryed_number() > 0) {
                    llSendedOrder.setVisibility(View.VISIBLE);
                    // Reuses the selected-count format for the delivered count.
                    String selectedOrder = selectedNumFormat.replace("#replace#", ""+orderDealController.sendDetail.getDeliveryed_number());
                    int fStart = 1;
                    // The red span covers every character except the first and the last. For
                    // example, a 6-character text is colored at indexes 1 through 4, because
                    // fStart is 1 and the exclusive fEnd is 5.
                    int fEnd = selectedOrder.length()-1;
                    SpannableString ss = new SpannableString(selectedOrder);
                    ss.setSpan(new ForegroundColorSpan(resources.getColor(R.color.my_red)), fStart, fEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSendedOrderNum.setText(ss);
                }
                // Clearing first keeps a reload from duplicating items, and the list instance
                // stays the one the adapter holds.
                goodsList.clear();
                // A reload, such as the one after an address edit, replaces the list and marks
                // every item as selected. The items' own selected flags are set here to match the
                // count.
                goodsList.addAll(orderDealController.sendDetail.getGoodslist());
                // Selection is reset only when the reply has goods; an empty reply leaves the
                // count and its label as they were.
                if(goodsList.size() > 0) {
                    for(int i = 0; i < goodsList.size(); i ++) {
                        goodsList.get(i).setSelected(true);
                    }
                    selectedCount = goodsList.size();
                    tvSelectedNum.setText(selectedNumFormat.replace("#replace#", "" + selectedCount));
                    if(selectedCount == goodsList.size()){
                        ivSelectAll.setImageResource(R.drawable.sk_goods_cb_checked);
                    }
                }
                // Runs even when the list is empty, so that an emptied list is redrawn.
                goodsAdapter.notifyDataSetChanged();
            }
        } else if(path.equals("admin/order/operate/shipping")) {
            if(apiResult.getSucceed() == 1) {
                orderDealController.deliverOrder(orderId,"",goodsJson);
            } else {
                new MessageToast(this, apiResult.getErrorDesc()).show();
            }
        } else if(path.equals("admin/order/operate/delivery")) {
            if(apiResult.getSucceed() == 1) {
                // Set at submit when fewer than all goods were selected. This opens a dialog whose
                // two buttons get listeners built with this activity and the dialog, instead of
                // finishing the screen.
                if(hasUnselectedGoods) {
                    SendGoodsDialog sendGoodsDialog = new SendGoodsDialog(this, "", "");
                    sendGoodsDialog.noLayout.setOnClickListener(new SendGoodsAwaitShipListener(this, sendGoodsDialog));
                    sendGoodsDialog.yesLayout.setOnClickListener(new SendGoodsConfirmListener(this, sendGoodsDialog));
                    sendGoodsDialog.show();
                } else {
                    new MessageToast(this, R.string.sk_orderdeal_send_all_succeed).show();
                    Intent intent = new Intent();
                    // Full shipment reports RESULT_OK with order_type set to SHIPPED to the
                    // caller, then closes.
                    intent.putExtra("order_type", OrderType.SHIPPED);
                    setResult(RESULT_OK,intent);
                    finish();

                }
            } else {
                new MessageToast(this, apiResult.getErrorDesc()).show();
            }
            // Reset after every delivery reply, success or failure, because submit only ever sets
            // it to true and the value must not carry over to the next submit.
            hasUnselectedGoods = false;
        }
    }

    /**
     * Written in onClick at submit, then read and reset in onResponse when the delivery reply
     * arrives.
     */
    private boolean hasUnselectedGoods;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==101) {//地址
            if (resultCode == RESULT_OK) {
                // Refetches the whole detail rather than reading the edited address from data,
                // which this branch never looks at.
                orderDealController.loadShippingDetail(orderId);
            }
        } else if(requestCode == 102) {
            if(resultCode == RESULT_OK && data != null) {
                // The new id is what the submit check tests and what the shipping list is given
                // the next time it opens.
                shippingId = data.getStringExtra("shipping_id");
                tvChooseShippment.setText(data.getStringExtra("shipping_name"));
            }
        } else if(requestCode == 103) {//扫码
            if(resultCode == RESULT_OK && data != null) {
                etShippmentNum.setText(data.getStringExtra("shipping_num"));
                // Puts the cursor after the scanned number. This is skipped when the scan returned
                // empty text.
                Editable etable =etShippmentNum.getText();
                if(etable.length()>0){
                    Selection.setSelection(etable, etable.length());
                }
            }
        }

    }

    /**
     * A single handler serves nine views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_contact_customer, R.id.ll_edit_address, R.id.tv_send_by_logistic, R.id.tv_send_by_not_logistic,
            R.id.ll_choose_shippment, R.id.iv_scan_shippment_num, R.id.ll_select_all, R.id.tv_send_sure, R.id.ll_sended_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contact_customer:
                if (!TextUtils.isEmpty(consigneeMobile)) {
                    TelephoneDialog mTelphoneDialog = new TelephoneDialog(this, consigneeMobile);
                    mTelphoneDialog.show();
                }
                break;
            case R.id.ll_edit_address:
                Intent intent = new Intent(SK_SendGoodsActivity.this, SK_CustomerAddressListActivity.class);
                intent.putExtra("order_id", orderId);
                // Sends the consignee from the last loaded detail; an edit comes back as request
                // 101.
                intent.putExtra("address", orderDealController.sendDetail.getConsignee_detail());
                startActivityForResult(intent,101);
                break;
            case R.id.tv_send_by_logistic://物流
                // The visibility of llSendByLogistic is the only record of the mode: VISIBLE means
                // logistics and GONE means none. Restyling runs only on an actual switch, so
                // repeat taps do nothing.
                if(llSendByLogistic.getVisibility() == View.GONE) {
                    tvSendByLogistic.setBackgroundResource(R.drawable.shape_sendgoods_top_left_public);
                    tvSendByLogistic.setTextColor(resources.getColor(R.color.white));
                    tvSendByNotLogistic.setBackgroundResource(R.drawable.shape_sendgoods_top_right_white);
                    tvSendByNotLogistic.setTextColor(resources.getColor(R.color.btn_login_color_normal));
                    llSendByLogistic.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_send_by_not_logistic://无需物流
                if(llSendByLogistic.getVisibility() == View.VISIBLE) {
                    tvSendByLogistic.setBackgroundResource(R.drawable.shape_sendgoods_top_left_white);
                    tvSendByLogistic.setTextColor(resources.getColor(R.color.btn_login_color_normal));
                    tvSendByNotLogistic.setBackgroundResource(R.drawable.shape_sendgoods_top_right_public);
                    tvSendByNotLogistic.setTextColor(resources.getColor(R.color.white));
                    llSendByLogistic.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_choose_shippment://配送方式列表
                Intent intent2 = new Intent(SK_SendGoodsActivity.this, SK_ShippingListActivity.class);
                intent2.putExtra("order_id",orderId);
                // Sends the current shipping id; the chosen one comes back through request 102.
                intent2.putExtra("shipping_id",shippingId);
                startActivityForResult(intent2,102);
                break;
            case R.id.iv_scan_shippment_num://扫描运单号
                Intent intent3 = new Intent(SK_SendGoodsActivity.this, SK_MyCaptureActivity.class);
                startActivityForResult(intent3,103);
                break;
            case R.id.ll_select_all://选择全部
                // Acts as a toggle: if every item is selected, all are cleared, and otherwise all
                // are selected. For example, with 2 of 3 selected, a tap selects all 3 and sets
                // the count to 3. With an empty list, 0 equals 0, so this branch runs and the icon
                // shows unchecked.
                if(selectedCount == goodsList.size()) {
                    ivSelectAll.setImageResource(R.drawable.sk_goods_cb_unchecked);
                    for(int i = 0; i < goodsList.size(); i ++) {
                        goodsList.get(i).setSelected(false);
                    }
                    selectedCount = 0;
                    tvSelectedNum.setText(selectedNumFormat.replace("#replace#", "" + selectedCount));
                } else {
                    ivSelectAll.setImageResource(R.drawable.sk_goods_cb_checked);
                    for(int i = 0; i < goodsList.size(); i ++) {
                        goodsList.get(i).setSelected(true);
                    }
                    selectedCount = goodsList.size();
                    tvSelectedNum.setText(selectedNumFormat.replace("#replace#", "" + selectedCount));
                }
                goodsAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_send_sure:
                String shippmentNum = etShippmentNum.getText().toString();
                // A missing shipping id or tracking number blocks submit only in logistics mode;
                // in no-logistics mode the code falls through to the goods check.
                if(TextUtils.isEmpty(shippingId) || TextUtils.isEmpty(shippmentNum)) { //没有填物流单号
                    if(llSendByLogistic.getVisibility() == View.VISIBLE) {
                        alertDialog = new ConfirmDialog(this,"",resources.getString(R.string.sk_orderdeal_shippment_null));
                        alertDialog.cancelButton.setVisibility(View.GONE);
                        alertDialog.divider.setVisibility(View.GONE);
                        alertDialog.confirmButton.setText(resources.getString(R.string.sk_orderdeal_ok));
                        alertDialog.confirmButton.setTextColor(resources.getColor(R.color.actionsheet_blue));
                        alertDialog.confirmButton.setOnClickListener(new SendGoodsCloseListener2(this));
                        alertDialog.show();
                        // Leaves the switch, so nothing is sent.
                        break;
                    }
                }
                // Submit needs at least one selected item.
                if(selectedCount == 0) {
                    alertDialog = new ConfirmDialog(this,"",resources.getString(R.string.sk_orderdeal_send_goods_null));
                    alertDialog.cancelButton.setVisibility(View.GONE);
                    alertDialog.divider.setVisibility(View.GONE);
                    alertDialog.confirmButton.setText(resources.getString(R.string.sk_orderdeal_ok));
                    alertDialog.confirmButton.setTextColor(resources.getColor(R.color.actionsheet_blue));
                    alertDialog.confirmButton.setOnClickListener(new SendGoodsCancelListener(this));
                    alertDialog.show();
                    break;
                }

                // Builds a JSON object that maps each selected item's rec id to its goods number,
                // both as strings. For example, selected items with rec 11, number 2 and rec 12,
                // number 1 give {"11":"2","12":"1"}.
                StringBuffer sb = new StringBuffer();
                sb.append("{");
                boolean appendComma = false;
                for(int i = 0; i < goodsList.size(); i++ ) {
                    if(goodsList.get(i).isSelected()){
                        sb.append("\"" + goodsList.get(i).getRec_id()+"\":\""+ goodsList.get(i).getGoods_number() + "\",");
                        appendComma = true;
                    }
                }
                // Any selection smaller than the full list counts as a partial shipment for the
                // delivery reply.
                if(selectedCount != goodsList.size()) {
                    hasUnselectedGoods = true;
                }
                // Removes the trailing comma, but only if at least one entry was added, so an
                // empty object stays "{}".
                if(appendComma) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                sb.append("}");

                // If parsing throws, goodsJson stays null and that null is what gets sent.
                goodsJson = null;
                try{
                    goodsJson = new JSONObject(sb.toString());
                }catch (JSONException e) {
                    e.printStackTrace();
                }

                //不需要物流

                if(llSendByLogistic.getVisibility() == View.GONE) {
                    // No-logistics mode sends setShipping with "0" first. Its reply then calls
                    // deliverOrder with the goodsJson stored above, which is why goodsJson is a
                    // field and not a local.
                    orderDealController.setShipping(orderId,"0");
                } else {
                    // Logistics mode delivers at once with the typed or scanned tracking number.
                    orderDealController.deliverOrder(orderId,shippmentNum,goodsJson);
                }
                break;
            case R.id.ll_sended_order:
                // Opens the express info screen for this order without waiting for a result.
                Intent intent1 = new Intent(this,SK_ExpressInfoActivity.class);
                intent1.putExtra("order_id",orderId);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Outlives onClick so that the two-step no-logistics path can still send the submitted
     * selection once the shipping reply arrives.
     */
    private JSONObject goodsJson;
    /**
     * Holds the most recent validation dialog, which is replaced on each failed submit.
     */
    ConfirmDialog alertDialog;


}
