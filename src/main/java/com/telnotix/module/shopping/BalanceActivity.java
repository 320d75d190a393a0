/*
 * Checkout screen that shows an order preview, lets the user pick the address, payment, shipping,
 * delivery time, invoice, red paper, points and remark, and submits the order. onCreate asks the
 * shared CartManager (checkout) for a preview, and the "flow/checkOrder" result in onResult
 * restores or defaults the payment and shipping choice before refreshAmounts and recalcTotal work
 * out the amounts. Each option row opens a picker with a request code, and onActivityResult stores
 * what comes back in the selection and amount fields and then recomputes the total. Payment and
 * shipping choices are read back from SpUtils under the keys "payment" and "shipping" rather than
 * from the result Intent. Submit calls checkout.submitOrder, and its "flow/done" result opens the
 * pay screen and closes this one.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.BONUS;
import com.telnotix.base.model.ORDER_GOODS;
import com.telnotix.base.model.ORDER_INFO;
import com.telnotix.base.model.PAYMENT;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.module.shopkeeper.hamster.model.SHIPPING;
import com.telnotix.base.model.SHIPPINGDATE;
import com.telnotix.base.request.AddressRequest;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.base.request.FlowRequester;
import com.telnotix.consts.AppFlags;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click handler for every option row and as the AddressResultListener that receives the
 * onResult callbacks from CartManager, AddressRequest and FlowRequester, all registered with this
 * instance.
 */
public class BalanceActivity extends BaseActivity implements View.OnClickListener, AddressResultListener {
	private TextView titleText;
	private ImageView backButton;

	/**
	 * castText shows the goods total, gobackText the discount, and shippingFeeText the fee of the
	 * selected shipping.
	 */
	private TextView addressNameText, addressText, castText, shippingFeeText, gobackText, redPaperStatusText,
			integralStatusText;
	private FrameLayout addressLayout;
	private LinearLayout payLayout;
	private TextView payTypeText;
	private LinearLayout shippingLayout;
	private TextView shippingTypeText;

	private LinearLayout dateLayout;
	private TextView dateTypeText;

	private LinearLayout invoiceButton;
	private LinearLayout gobackLayout;

	private LinearLayout redPaperUseLayout, integralUseLayout;

	private TextView redPaperUseText, integralUseText;

	private TextView invoiceText, invoiceMessageText, invoiceAmountText;

	private ImageView invoiceImage;

	private TextView remarkText;
	private LinearLayout remarkLayout, shippingFeeLayout;

	private View invoiceLine;
	private LinearLayout redPaperLayout;

	private TextView redPaperText, redPaperNameText;

	private ImageView redPaperImage;

	private LinearLayout integralLayout;
	private TextView integralText, integralNumText;

	private ImageView integralImage;

	private TextView totalText;

	private LinearLayout submitLayout;

	/**
	 * yuanSymbol is the unit passed to formatPriceWithUnit for the payable total; yuanUnit
	 * prefixes the zero placeholders shown when an invoice or red paper is cleared.
	 */
	String yuanSymbol, yuanUnit;

	/**
	 * Created in onCreate and reused for every preview and the submit; it holds the lists
	 * (payment, shipping, bonus, goods), the allow flags and the raw preview JSON that most of
	 * this screen reads.
	 */
	CartManager checkout;

	private TextView sellerNameText;

	private LinearLayout goodsAreaLayout;
	private LinearLayout singleItemLayout;
	private ImageView singleGoodsImage;
	private TextView singleGoodsName,singleGoodsSpec,singleGoodsFee,singleGoodsNum;
	private LinearLayout multipleGoodsLayout, rightGoodsLayout;
	private ImageView goodsImage1, goodsImage2, goodsImage3;
	private FrameLayout goodsNumLayout1, goodsNumLayout2, goodsNumLayout3;
	private TextView goodsNumText1, goodsNumText2, goodsNumText3;
	private TextView allGoodsNumText;

	/**
	 * Made visible only after a successful preview.
	 */
	private LinearLayout distanceLayout;

	/**
	 * dataList处理
	 * */
	private ArrayList<SHIPPINGDATE> shippingDates = new ArrayList<SHIPPINGDATE>();
	/**
	 * Starts as an empty SHIPPING rather than null, so refreshAmounts and recalcTotal can read its
	 * fee before any shipping has been chosen.
	 */
	private SHIPPING selectedShipping = new SHIPPING();

	private AddressRequest addressLoader;

	/**
	 * Replaced by the "rec_ids" extra in initViews; the same list goes into every checkOrder and
	 * into submitOrder.
	 */
	private ArrayList<String> recIds = new ArrayList<String>();
	/**
	 * Comes first from the Intent, then from the address picker, from the first seller address, or
	 * from checkout.address in showAddress.
	 */
	private String addressId;

	/**
	 * Starts at 0 and is set to 1 at submit whenever an invoice type has been chosen.
	 */
	private int invoiceFlag;
	private String invoiceType;
	private String invoiceContent;
	private String invoicePayee;
	private String invoiceTypeRate;
	/**
	 * Sum of the goods subtotals, rebuilt from zero on each refreshAmounts; the invoice fee is a
	 * percentage of this value, taken before the discount.
	 */
	private float goodsTotal;

	/**
	 * Raw preview JSON, passed to the invoice and points pickers.
	 */
	private String paymentInfo;

	// store BONUS object for selected row
	BONUS selectedBonus;
	/**
	 * Index of the chosen red paper, -1 for none; sent to RedPacketsActivity so it can mark the
	 * current choice, and updated from its result.
	 */
	int bonusPosition = -1;
	/**
	 * Number of points entered in IntegralActivity, as a string; an empty string means no points
	 * are used, and the value is sent unchanged in submitOrder.
	 */
	private String integralInput = "";
	/**
	 * Cash value of the points, returned by IntegralActivity under the "bonus" extra;
	 * bonusFormatted is the display form of that value.
	 */
	private String bonusValue = null;
	private String bonusFormatted = null;
	/**
	 * Copied from checkout.discount only when that value is positive; otherwise it keeps its last
	 * value.
	 */
	private float goodsDiscount = 0;

	/**
	 * Stays null until a preview or the payment picker supplies one, and submit refuses to go on
	 * while it is null.
	 */
	private PAYMENT selectedPayment;
	String sellerId;

	// 用积分抵扣的金额
	private float integralAmount = 0;
	// 红包金额
	private float bonusAmount = 0;
	// 发票费用
	float invoiceFee = 0;
	// 实付金额
	private float payableTotal;

	/**
	 * 订单提交返回的实体类
	 * */
	ORDER_INFO orderInfo;

	private LinearLayout invoiceLayout;
	/**
	 * The smaller of the user's points and the order's maximum, e.g. 500 owned and 300 allowed
	 * gives 300; a value of 0 disables the points row.
	 */
	private int usableIntegral;

	private FlowRequester flowRequester;

	private String remarkContent;
	/**
	 * Indexes returned by ShippingDateActivity into shippingDates and into the time list of that
	 * date.
	 */
	private int selectedDateIndex;
	private int selectedTimeIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews has to run before checkOrder because it fills recIds and addressId from the
		// Intent extras.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_balance);
		initViews();

		// request checkout order into
		if (checkout == null) {
			// The preview result comes back asynchronously through onResult with the url
			// "flow/checkOrder".
			checkout = new CartManager(this);
			checkout.addResponseListener(this);
			checkout.checkOrder(recIds, addressId);
		} else
			refreshAmounts();
		// Registered with this activity as well, so its results also arrive in onResult.
		flowRequester = new FlowRequester(this);
		flowRequester.addResponseListener(this);
	}

	// 初始化控件
	private void initViews() {
		// Reads the Intent extras, binds every view, hides the rows for discount, red paper,
		// points and invoice until they have values, and routes the option rows to onClick.
		String str_balance = AppResources.getString(R.string.balance);
		yuanSymbol = AppResources.getString(R.string.yuan);
		yuanUnit = AppResources.getString(R.string.yuan_unit);

		titleText = (TextView) this.findViewById(R.id.top_view_text);
		titleText.setText(str_balance);
		backButton = (ImageView) this.findViewById(R.id.top_view_back);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});

		Intent intent = this.getIntent();
		// If the extra is missing, recIds becomes null, replacing the empty list set at
		// declaration.
		recIds = intent.getStringArrayListExtra("rec_ids");

		addressId = intent.getStringExtra("address_id");
		sellerId = intent.getStringExtra("seller_id");
		
		//商品显示区域布局
		goodsAreaLayout = (LinearLayout) findViewById(R.id.ll_balance_goods_area);
		singleItemLayout = (LinearLayout) findViewById(R.id.ll_balance_goods_single_item);
		singleGoodsImage = (ImageView) findViewById(R.id.iv_balance_goods_single);
		singleGoodsName = (TextView) findViewById(R.id.tv_balance_goods_single_name);
		singleGoodsSpec = (TextView) findViewById(R.id.tv_balance_goods_single_spec);
		singleGoodsFee = (TextView) findViewById(R.id.tv_balance_goods_single_fee);
		singleGoodsNum = (TextView) findViewById(R.id.tv_balance_goods_single_num);
		
		multipleGoodsLayout = (LinearLayout) findViewById(R.id.ll_balance_goods_multiple);
		rightGoodsLayout = (LinearLayout) findViewById(R.id.ll_balance_goods_right);
		goodsImage1 = (ImageView) findViewById(R.id.iv_balance_goods1);
		goodsNumLayout1 = (FrameLayout) findViewById(R.id.fl_balance_goods_num1);
		goodsNumText1 = (TextView) findViewById(R.id.tv_balance_goods_num1);
		goodsImage2 = (ImageView) findViewById(R.id.iv_balance_goods2);
		goodsNumLayout2 = (FrameLayout) findViewById(R.id.fl_balance_goods_num2);
		goodsNumText2 = (TextView) findViewById(R.id.tv_balance_goods_num2);
		goodsImage3 = (ImageView) findViewById(R.id.iv_balance_goods3);
		goodsNumLayout3 = (FrameLayout) findViewById(R.id.fl_balance_goods_num3);
		goodsNumText3 = (TextView) findViewById(R.id.tv_balance_goods_num3);
		allGoodsNumText = (TextView) findViewById(R.id.tv_balance_goods_all_num);

		distanceLayout = (LinearLayout) findViewById(R.id.balance_distance);
		
		addressNameText = (TextView) this.findViewById(R.id.tv_address_name_mobile);
		addressText = (TextView) this.findViewById(R.id.tv_car_address);
		addressLayout = (FrameLayout) findViewById(R.id.fl_change_address);

		sellerNameText = (TextView) this.findViewById(R.id.tv_balance_seller);

		payLayout = (LinearLayout) this.findViewById(R.id.balance_pay);
		payTypeText = (TextView) this.findViewById(R.id.balance_pay_type);
		shippingLayout = (LinearLayout) this.findViewById(R.id.balance_dis);
		shippingTypeText = (TextView) this.findViewById(R.id.balance_dis_type);

		dateLayout = (LinearLayout) findViewById(R.id.balance_date);
		dateTypeText = (TextView) findViewById(R.id.balance_date_type);

		invoiceButton = (LinearLayout) this.findViewById(R.id.balance_invoice);
		invoiceText = (TextView) this.findViewById(R.id.tv_invoice);
		invoiceMessageText = (TextView) this.findViewById(R.id.balance_invoice_message);
		invoiceImage = (ImageView) this.findViewById(R.id.iv_invoice);


		remarkLayout = (LinearLayout) this.findViewById(R.id.balance_remark);
		remarkText = (TextView) this.findViewById(R.id.tv_remark);

		invoiceLine = this.findViewById(R.id.invoice_line);

		redPaperLayout = (LinearLayout) this.findViewById(R.id.balance_redPaper);
		redPaperText = (TextView) this.findViewById(R.id.tv_redPaper);
		redPaperStatusText = (TextView) this.findViewById(R.id.tv_redpager_status);
		redPaperNameText = (TextView) this.findViewById(R.id.balance_redPaper_name);

		redPaperImage = (ImageView) this.findViewById(R.id.iv_redpager);

		integralLayout = (LinearLayout) this.findViewById(R.id.balance_integral);
		integralText = (TextView) this.findViewById(R.id.tv_integral);
		integralStatusText = (TextView) this.findViewById(R.id.tv_integral_status);
		integralNumText = (TextView) this.findViewById(R.id.balance_integral_num);

		integralImage = (ImageView) this.findViewById(R.id.iv_integral);

		totalText = (TextView) this.findViewById(R.id.balance_total);
		submitLayout = (LinearLayout) this.findViewById(R.id.balance_submit);

		castText = (TextView) this.findViewById(R.id.balance_cast_text);

		gobackLayout = (LinearLayout) this.findViewById(R.id.balance_goback_ll);
		// Stays hidden until refreshAmounts finds a positive discount.
		gobackLayout.setVisibility(View.GONE);
		gobackText = (TextView) this.findViewById(R.id.balance_goback_text);
		shippingFeeText = (TextView) this.findViewById(R.id.balance_fees);
		shippingFeeLayout = (LinearLayout) this.findViewById(R.id.ll_shipping_fee);
		redPaperUseLayout = (LinearLayout) this.findViewById(R.id.balance_redpager_use_ll);
		redPaperUseLayout.setVisibility(View.GONE);
		redPaperUseText = (TextView) this.findViewById(R.id.balance_redpager_use_text);

		integralUseLayout = (LinearLayout) this.findViewById(R.id.balance_integral_use_ll);
		integralUseLayout.setVisibility(View.GONE);
		integralUseText = (TextView) this.findViewById(R.id.balance_integral_use_text);

		invoiceLayout = (LinearLayout) this.findViewById(R.id.invoice_layout);
		invoiceLayout.setVisibility(View.GONE);
		invoiceAmountText = (TextView) this.findViewById(R.id.invoice);

		// Each of these rows is handled by the switch in onClick, which uses the request code that
		// onActivityResult matches.
		addressLayout.setOnClickListener(this);
		payLayout.setOnClickListener(this);
		shippingLayout.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		invoiceButton.setOnClickListener(this);
		redPaperLayout.setOnClickListener(this);
		integralLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		remarkLayout.setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// All messages are looked up on every click, whichever row was tapped.
		String clswInt = AppResources.getString(R.string.balance_choose_payment_first);
		String clsInv = AppResources.getString(R.string.balance_invoice_close); //发票暂未开放
		String reqRedPaper = AppResources.getString(R.string.balance_notsupport_redpaper);
		String reqIntegral = AppResources.getString(R.string.balance_notsupport_integral);
		String reqPayment = AppResources.getString(R.string.balance_choose_payment);
		String reqShipping = AppResources.getString(R.string.balance_choose_shipping);
		String noCOD = AppResources.getString(R.string.balance_notsupport_COD);

		Intent intent;
		switch (v.getId()) {
		case R.id.balance_pay:
			// With no payment methods in the preview, a centred toast is shown and the picker is
			// not opened.
			if (checkout.paymentList.size() == 0) {
				MessageToast toast = new MessageToast(this, R.string.balance_nopayment);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			intent = new Intent(BalanceActivity.this, PaymentActivity.class);
			intent.putExtra("payment", checkout.paymentList);
			startActivityForResult(intent, 2);
			DebugLog.info("+++++跳转至PaymentActivity页面+++++");

			break;
		case R.id.balance_dis:
			// The same guard applies to the shipping list.
			if (checkout.shippingList.size() == 0) {
				MessageToast toast = new MessageToast(this,
						AppResources.getString(R.string.no_mode_of_distribution));
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			intent = new Intent(BalanceActivity.this, ShippingActivity.class);
			intent.putExtra("shipping", checkout.shippingList);
			startActivityForResult(intent, 3);
			DebugLog.info("+++++跳转至ShippingActivity页面+++++");
			break;
		case R.id.fl_change_address:
			// Opens the address picker with request code 1; the seller id limits the addresses to
			// this merchant, and the current id marks the current choice.
			intent = new Intent(BalanceActivity.this, BalanceAddressManageActivity.class);
			intent.putExtra("merchant_id", sellerId);
			intent.putExtra("address_id", addressId);
			startActivityForResult(intent, 1);
			break;
		case R.id.balance_date:
			// intent跳转
			intent = new Intent(BalanceActivity.this, ShippingDateActivity.class);
			// Passes the current shippingDates, whose isSelect flags were set when the shipping
			// was chosen or the date was last picked.
			intent.putExtra("shipping_date", shippingDates);
			startActivityForResult(intent, 8);

			break;
		case R.id.balance_invoice:
			// The row is hidden in refreshAmounts when invoices are not allowed, but this check
			// still stops the picker from opening.
			if (!checkout.invoiceAllowed) {
				MessageToast toast = new MessageToast(this, clsInv);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			intent = new Intent(BalanceActivity.this, InvoiceActivity.class);
			intent.putExtra("payment", paymentInfo);
			intent.putExtra("inv_type", invoiceType);
			intent.putExtra("inv_content", invoiceContent);
			intent.putExtra("inv_payee", invoicePayee);
			startActivityForResult(intent, 5);
			DebugLog.info("+++++跳转至InvoiceActivity页面+++++");
			break;
		case R.id.balance_remark:
			intent = new Intent(BalanceActivity.this, RemarkActivity.class);
			intent.putExtra("remark", remarkContent);
			startActivityForResult(intent, 7);
			break;
		case R.id.balance_redPaper:
			// Two checks must pass: the allow flag together with a non-empty list here, and then
			// "allow_use_bonus" equal to "1" in the raw preview JSON; if the JSON cannot be
			// parsed, the error is only logged and nothing opens.
			if (!checkout.bonusAllowed || checkout.bonusList.size() <= 0) {
				MessageToast toast = new MessageToast(this, reqRedPaper);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(checkout.checkOrderJson);
				String ifUseFul = jsonObject.optString("allow_use_bonus");
				if (ifUseFul.equals("1")) {
					intent = new Intent(BalanceActivity.this, RedPacketsActivity.class);
					intent.putExtra("position", bonusPosition);
					intent.putExtra("bonus", checkout.bonusList);
					// The picker gets the goods price after the discount, e.g. goodsTotal 120 and
					// goodsDiscount 20 give 100.0f.
					intent.putExtra("goods_price", goodsTotal - goodsDiscount);
					startActivityForResult(intent, 6);
				}else{
					String notsupport = AppResources.getString(R.string.not_support_a_red_envelope); //不支持红包
					MessageToast toast = new MessageToast(this, notsupport);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			} catch (JSONException e1) {

				e1.printStackTrace();
			}
			break;
		case R.id.balance_integral:
			// Uses the same allowed/zero test that refreshAmounts used to grey this row out.
			if (!checkout.integralAllowed || usableIntegral == 0) {
				MessageToast toast = new MessageToast(this, reqIntegral);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			intent = new Intent(BalanceActivity.this, IntegralActivity.class);
			// Passes the previous points input so the picker can show it again.
			intent.putExtra("integral_num", integralInput);
			intent.putExtra("integral", paymentInfo);
			startActivityForResult(intent, 4);
			break;
		case R.id.balance_submit:
			// The checks run in order: payment, then shipping, then COD compatibility; the first
			// one that fails shows its toast and stops the submit.
			if (selectedPayment == null) {
				MessageToast toast = new MessageToast(this, reqPayment);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			if (selectedShipping == null) {
				MessageToast toast = new MessageToast(this, reqShipping);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			if (!isCodAllowed(selectedPayment, selectedShipping)) {
				MessageToast toast = new MessageToast(this, noCOD);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			// Both branches send the same fields; they differ only in passing the red paper id or
			// null.
			if (selectedBonus != null) {
				if (!TextUtils.isEmpty(invoiceType)) {
					invoiceFlag = 1;
				}
				// The delivery time sent is whatever text dateTypeText currently shows.
				checkout.submitOrder(recIds, selectedPayment.getPay_id(), selectedShipping.getShipping_id(), selectedBonus.getBonus_id(),
						integralInput, invoiceFlag, invoiceType,
						invoicePayee, invoiceContent, remarkContent, addressId,dateTypeText.getText().toString());
			} else {
				if (!TextUtils.isEmpty(invoiceType)) {
					invoiceFlag = 1;
				}
				checkout.submitOrder(recIds, selectedPayment.getPay_id(), selectedShipping.getShipping_id(), null,
						integralInput, invoiceFlag, invoiceType,
						invoicePayee, invoiceContent, remarkContent, addressId,dateTypeText.getText().toString());
			}
			// Disabled so that a second tap does not send another order while "flow/done" is
			// pending.
			submitLayout.setEnabled(false);
			break;

		}
	}

	/**
	 * Returns false only when the payment is COD (is_cod "1") and the shipping has support_cod
	 * "0"; any other pair, or a null argument, gives true. Example: is_cod "1" with support_cod
	 * "1" gives true, and with "0" gives false.
	 */
	public boolean isCodAllowed(PAYMENT pay_obj, SHIPPING shipping){

		if (pay_obj != null && shipping != null) {
			if(!pay_obj.getIs_cod().equals("1") || !shipping.getSupport_cod().equals("0")){
				return true;
			}else{
				return false;
			}
		}
		return true;
	}
	
	public void refreshAmounts() {
		// Rebuilt from zero because the loop below adds to it.
		goodsTotal = 0;
		paymentInfo = checkout.checkOrderJson;

		// With no address in the preview, the seller's address list is requested; the
		// "address/list" result in onResult takes the first address and asks for the preview
		// again.
		if (checkout.address != null) {
			showAddress();
		}else {

			// 没有地址时请求商家的地址列表
	
				addressLoader = new AddressRequest(this);
				addressLoader.addResponseListener(this);
				addressLoader.requestSellerAddressList(sellerId);

		}
		if (!checkout.bonusAllowed || checkout.bonusList.size() <= 0) {
			redPaperText.setTextColor(AppResources.getColor(R.color.my_gray));
			redPaperStatusText.setText(AppResources.getString(R.string.balance_null_use));
			redPaperImage.setVisibility(View.GONE);
		} else {
			redPaperLayout.setBackgroundResource(R.drawable.selecter_item_press);
			// The label shows the number of red papers in front of the resource text.
			redPaperStatusText.setText(checkout.bonusList.size() + AppResources.getString(R.string.balance_redpager_use));
			redPaperLayout.setEnabled(true);
		}
		
		// PriceUtils.toInt turns the user's point string into a number before capping it at the
		// order maximum.
		usableIntegral = Math.min(PriceUtils.toInt(checkout.yourIntegral)
				, checkout.orderMaxIntegral);
		if (!checkout.integralAllowed || usableIntegral == 0) {
			integralText.setTextColor(getResources().getColor(R.color.my_gray));
			integralStatusText.setText(AppResources.getString(R.string.balance_null_use));
			integralImage.setVisibility(View.GONE);
		} else {
			integralLayout.setBackgroundResource(R.drawable.selecter_item_press);
			integralStatusText.setText(usableIntegral + AppResources.getString(R.string.balance_integral_use));
			integralLayout.setEnabled(true);
		}
		if (!checkout.invoiceAllowed) {
			invoiceButton.setVisibility(View.GONE);
			invoiceLine.setVisibility(View.GONE);
		} else
			invoiceButton.setBackgroundResource(R.drawable.selecter_item_press);

		// Each subtotal must be a numeric string, because Float.valueOf throws
		// NumberFormatException on anything else and this loop does not catch it.
		for (int i = 0; i < checkout.checkOrderGoods.size(); i++) {
			goodsTotal += Float.valueOf(checkout.checkOrderGoods.get(i).getSubtotal());
		}
		try {
			castText.setText(PriceUtils.formatPrice(goodsTotal + ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The discount row is shown only for a positive discount, as a negative amount.
		if(checkout.discount > 0){
			goodsDiscount = checkout.discount;
			gobackLayout.setVisibility(View.VISIBLE);
			try {
				gobackText.setText("-" + PriceUtils.formatPrice(goodsDiscount + ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			gobackLayout.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(selectedShipping.getShipping_fee())) {
			payableTotal = goodsTotal - checkout.discount + PriceUtils.parsePrice(selectedShipping.getShipping_fee());
		} else
			payableTotal = goodsTotal - checkout.discount;
		
		// recalcTotal computes payableTotal again from the current fields, so the value assigned
		// just above is replaced.
		recalcTotal();
	}
	
	public void showAddress() {
		// Takes the id of the address the preview resolved, so that later previews and the submit
		// use it.
		addressId = String.valueOf(checkout.address.getId());
		addressNameText.setText(checkout.address.getConsignee() + "    " + checkout.address.getMobile());

		String address = checkout.address.getAddress() + checkout.address.getAddress_info();
		// Turns full-width characters into half-width ones before the address is shown.
		address = toHalfWidth(address);
		// 全角字符转为半角后显示
		addressText.setText(address); 
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Only replaces the stored Intent; the extras are not read again and no new preview is
		// requested.
		setIntent(intent);
		logAction(intent);
	}

	private void logAction(Intent intent) {
		@SuppressWarnings("unused")
		String action = intent.getAction();
	}
	
	// 各选择页面的返回处理
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 1 address, 2 payment, 3 shipping, 4 points, 5 invoice, 6 red paper, 7
		// remark, 8 delivery time.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// The result code is not checked here; any non-null data starts a new preview, whose
			// result selects payment and shipping again and refreshes the amounts.
			if (data != null) {
				addressId = data.getStringExtra("address_id");
				checkout.checkOrder(recIds, addressId);
			}
		} else if (requestCode == 2) {
			// payType
			if (resultCode == RESULT_OK) {
				// The chosen payment is read from SpUtils, not from the Intent data.
				selectedPayment = (PAYMENT) SpUtils.getObject(this, "payment", "payment");
				if (selectedPayment != null) {
					payTypeText.setText(selectedPayment.getPay_name());
					//判断对应的支付方式是否为货到付款
					if(selectedPayment.getPay_code().equals("pay_cod")){
						AppFlags.enabled = true;
					}else{
						AppFlags.enabled = false;
					}
					DebugLog.info("paycode===" + selectedPayment.getPay_code());
				} else
					payTypeText.setText("");
			}

		} else if (requestCode == 3) {
			// shippingType
			if (resultCode == RESULT_OK) {
				// The chosen shipping is also read from SpUtils under the key "shipping".
				selectedShipping = (SHIPPING) SpUtils.getObject(this, "shipping", "shipping");
				if (selectedShipping != null) {
					shippingTypeText.setText(selectedShipping.getShipping_name());
					shippingFeeText.setText("+" + selectedShipping.getFormat_shipping_fee());
					// A fee of zero hides the fee row, otherwise the row is shown.
					if(PriceUtils.parsePrice(selectedShipping.getShipping_fee()) == 0){
						shippingFeeLayout.setVisibility(View.GONE);
					}else{
						shippingFeeLayout.setVisibility(View.VISIBLE);
					}
					
					// 判断配送方式的时间配送机制
					if (selectedShipping.getShipping_date().size() > 0) {
						// 添加配送时间数据
						shippingDates.clear();
						shippingDates.addAll(selectedShipping.getShipping_date());
						
						dateLayout.setVisibility(View.VISIBLE);
						shippingDates.get(0).setIsSelect(true);
						String totalDate = shippingDates.get(0).getDate();
						if (shippingDates.get(0).getTime().size() > 0) {
							shippingDates.get(0).getTime().get(0).setIsSelect(true);
							totalDate += " " + shippingDates.get(0).getTime().get(0).getStart_time() + "-" + shippingDates.get(0).getTime().get(0).getEnd_time();
						}
						
						dateTypeText.setText(totalDate);
					}else{
						shippingDates.clear();
						dateLayout.setVisibility(View.GONE);
					}
				} else {
					shippingTypeText.setText("");
					shippingFeeText.setText("+\u00a50.00元");
					shippingFeeLayout.setVisibility(View.GONE);
				}
			}
			// Runs even when the result is not OK, so the total always reflects selectedShipping.
			recalcTotal();
		} else if (requestCode == 8) {
			if (resultCode == RESULT_OK) {
				// 取出已有配送时间信息；记录；
				ArrayList<SHIPPINGDATE> tempShippingDate = (ArrayList<SHIPPINGDATE>) data.getSerializableExtra("shipping_date");
				selectedDateIndex = data.getIntExtra("date_id", 0);
				selectedTimeIndex = data.getIntExtra("time_id", 0);
				if (tempShippingDate != null) {
					shippingDates.clear();
					shippingDates.addAll(tempShippingDate);
					
					// 显示最新的配送时间
					String totalDate = shippingDates.get(selectedDateIndex).getDate();
					
					// A date without time ranges is shown as the date alone.
					if (shippingDates.get(selectedDateIndex).getTime().size() > 0) {
						shippingDates.get(selectedDateIndex).getTime().get(selectedTimeIndex).setIsSelect(true);
						totalDate += " " + shippingDates.get(selectedDateIndex).getTime().get(selectedTimeIndex).getStart_time() + "-" + shippingDates.get(selectedDateIndex).getTime().get(selectedTimeIndex).getEnd_time();
					}
					
					dateTypeText.setText(totalDate);
				}
			}
		} else if (requestCode == 4) {
			// The result code is not checked; only null data is ignored.
			if (data != null) {
				integralInput = data.getStringExtra("input");
				String exchange =  AppResources.getString(R.string.exchange);
				String use_num_integral =  AppResources.getString(R.string.balance_integral);
				String yuan = AppResources.getString(R.string.yuan);
				if (!TextUtils.isEmpty(integralInput)) {
					bonusValue = data.getStringExtra("bonus");
					bonusFormatted = data.getStringExtra("bonus_formated");

					String rate = bonusValue;
					// The "#replace#" placeholder becomes the point count, and the cash value and
					// currency follow it.
					use_num_integral = use_num_integral.replace("#replace#", "" + integralInput);
					integralNumText.setText(use_num_integral + rate + yuan);
					integralUseLayout.setVisibility(View.VISIBLE);
					integralUseText.setText("-" + bonusFormatted);
				} else {
					integralNumText.setText("");
					bonusValue = "";
					bonusFormatted = "";
					integralUseLayout.setVisibility(View.GONE);
					integralUseText.setText("-￥0.00");
				}
				
				// An empty or missing value leaves no points deduction.
				if(!TextUtils.isEmpty(bonusValue)){
					integralAmount = Float.valueOf(bonusValue);
				}else{
					integralAmount = 0;
				}
				recalcTotal();
			}

		} else if (requestCode == 5) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					invoiceType = data.getStringExtra("inv_type");
					invoiceContent = data.getStringExtra("inv_content");
					invoicePayee = data.getStringExtra("inv_payee");
					invoiceMessageText.setText(invoicePayee);
					invoiceTypeRate = data.getStringExtra("inv_type_rate");
					// The invoice rate is a percentage of the undiscounted goods total, e.g. rate
					// "6" on goodsTotal 200 gives an invoiceFee of 12.
					if (PriceUtils.parsePrice(invoiceTypeRate) > 0) {
						invoiceFee = goodsTotal * PriceUtils.parsePrice(invoiceTypeRate) / 100;
						try {
							invoiceAmountText.setText("+" + PriceUtils.formatPrice(invoiceFee + ""));
						} catch (Exception e) {
							e.printStackTrace();
						}
						invoiceLayout.setVisibility(View.VISIBLE);
					} else {
						invoiceLayout.setVisibility(View.GONE);
						invoiceFee = 0;
						invoiceAmountText.setText("+" + yuanUnit + "0.00");
					}
					
					recalcTotal();
				}
			}
		} else if (requestCode == 6) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					// The red paper comes back as a JSON string; an empty string clears the choice
					// and the red paper row.
					bonusPosition = data.getIntExtra("position", -1);
					String bonusString = data.getStringExtra("bonus");
					if (!TextUtils.isEmpty(bonusString)) {
						try {
							// If the JSON cannot be parsed, the error is only logged and
							// selectedBonus keeps its previous value.
							selectedBonus = BONUS.fromJson(new JSONObject(bonusString));
							redPaperNameText
									.setText(selectedBonus.getBonus_name() + "[" + selectedBonus.getFormatted_bonus_amount() + "]");
							redPaperUseLayout.setVisibility(View.VISIBLE);
							redPaperUseText.setText("-" + selectedBonus.getFormatted_bonus_amount());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						selectedBonus = null;
						redPaperNameText.setText("");
						redPaperUseLayout.setVisibility(View.GONE);
						redPaperUseText.setText("-" + yuanUnit + "0.00");
					}
					// The amount deducted comes from the raw bonus_amount; a missing amount or no
					// red paper deducts nothing.
					if (selectedBonus != null && selectedBonus.getBonus_amount() != null) {
						bonusAmount = PriceUtils.parsePrice(selectedBonus.getBonus_amount());
					} else
						bonusAmount = 0;
					recalcTotal();
				}
			}
		} else if (requestCode == 7) {//备注信息
			if(resultCode == RESULT_OK){
				if(data != null){
					// The remark is kept for the remark picker and for submitOrder.
					remarkContent = data.getStringExtra("remark");
					remarkText.setText(remarkContent);
				}
			}
			
			
		}
	}
	
	void recalcTotal() {
		// The payable total is goods minus discount, plus invoice fee, minus red paper and points;
		// it is clamped at 0 before shipping is added, so shipping is always charged. Example: 100
		// - 10 + 0 - 50 - 60 = -20, clamped to 0, plus a shipping fee of 8 gives 8.
		payableTotal = goodsTotal - goodsDiscount + invoiceFee - bonusAmount
				- integralAmount;
		if (payableTotal <= 0) {
			payableTotal = 0;
		} 
		payableTotal += PriceUtils.parsePrice(selectedShipping.getShipping_fee());
		
		try {
			totalText.setText("(" + AppResources.getString(R.string.should_pay) + PriceUtils.formatPriceWithUnit(payableTotal + "", yuanSymbol) + ")");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The Umeng analytics session is resumed here and paused in onPause, so the two calls stay
		// paired.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Maps the ideographic space U+3000 to a normal space and U+FF01 to U+FF5E onto U+0021 to
	 * U+007E by subtracting 65248 (0xFEE0); for example 'Ａ' (U+FF21) becomes 'A' (U+0041). Other
	 * characters are left unchanged.
	 */
	public String toHalfWidth(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				c[i] = (char) (c[i] - 65248);
			}
		}
		String returnString = new String(c);
		return returnString;
	}

	// 监听请求的返回值
	@Override
	public void onResult(String url, String json, ResultStatus resultStatus) {

		// Dispatches on the request url; the "shop/config" branch does nothing.
		if (url == "shop/config") {
			
		} else if (url == "flow/checkOrder") {
			
			// On success, the payment and shipping are restored or defaulted first, and the
			// amounts, seller name and goods preview are filled in after that.
			if (resultStatus.getSucceed() == 1) {
				// 先判断有没有已保存的支付方式
				if (checkout.paymentList.size() > 0) {

					// A saved payment is matched by pay_code; if it is no longer offered,
					// selectedPayment keeps its previous value. With nothing saved, the first
					// method is saved and selected.
					PAYMENT paym_base = (PAYMENT) SpUtils.getObject(this, "payment", "payment");

					if (paym_base != null) {

						for (int i = 0; i < checkout.paymentList.size(); i++) {

							if (paym_base.getPay_code().equals(checkout.paymentList.get(i).getPay_code())) {

								payTypeText.setText(checkout.paymentList.get(i).getPay_name());
								selectedPayment = checkout.paymentList.get(i);

								break;
							}
						}
					} else {
						SpUtils.putObject(this, "payment", "payment", checkout.paymentList.get(0));
						payTypeText.setText(checkout.paymentList.get(0).getPay_name());
						selectedPayment = checkout.paymentList.get(0);
					}
				} else
					payTypeText.setText("");

				if (checkout.shippingList.size() > 0) {

					// A saved shipping is matched by shipping_code; if no match is found, the
					// first method is saved and used, and i then marks whose delivery dates to
					// load.
					SHIPPING shipp_base = (SHIPPING) SpUtils.getObject(this, "shipping", "shipping");

					if (shipp_base != null) {

						int i;
						for (i = 0; i < checkout.shippingList.size(); i++) {

							if (shipp_base.getShipping_code().equals(checkout.shippingList.get(i).getShipping_code())) {

								shippingTypeText.setText(checkout.shippingList.get(i).getShipping_name());
								selectedShipping = checkout.shippingList.get(i);
								shippingFeeText.setText("+" + selectedShipping.getFormat_shipping_fee());
								if(PriceUtils.parsePrice(selectedShipping.getShipping_fee()) == 0){
									shippingFeeLayout.setVisibility(View.GONE);
								}
								break;
							}
						}
						// 没有匹配的配送方式时取第一个的配送时间
						if (i >= checkout.shippingList.size()) {
							i = 0;
							SpUtils.putObject(this, "shipping", "shipping", checkout.shippingList.get(0));
							shippingTypeText.setText(checkout.shippingList.get(0).getShipping_name());
							selectedShipping = checkout.shippingList.get(0);
							shippingFeeText.setText("+" + selectedShipping.getFormat_shipping_fee());
							if(PriceUtils.parsePrice(selectedShipping.getShipping_fee()) == 0){
								shippingFeeLayout.setVisibility(View.GONE);
							}
						}

						// 添加配送的时间机制
						// 配送时间数据
						if (checkout.shippingList.get(i).getShipping_date().size() > 0) {
							shippingDates.clear();
							shippingDates.addAll(checkout.shippingList.get(i).getShipping_date());
							dateLayout.setVisibility(View.VISIBLE);
							shippingDates.get(0).setIsSelect(true);
							
							String totalDate = shippingDates.get(0).getDate();
							if (shippingDates.get(0).getTime().size() > 0) {
								shippingDates.get(0).getTime().get(0).setIsSelect(true);
								totalDate += " " + shippingDates.get(0).getTime().get(0).getStart_time() + "-" + shippingDates.get(0).getTime().get(0).getEnd_time();
							}
							
							dateTypeText.setText(totalDate);
							
						}else{
							shippingDates.clear();
							dateLayout.setVisibility(View.GONE);
						}
						
						
					} else {

						// With no saved shipping, the first method is saved, selected and given
						// its first delivery slot.
						SpUtils.putObject(this, "shipping", "shipping", checkout.shippingList.get(0));
						shippingTypeText.setText(checkout.shippingList.get(0).getShipping_name());
						selectedShipping = checkout.shippingList.get(0);
						shippingFeeText.setText("+" + selectedShipping.getFormat_shipping_fee());
						if(PriceUtils.parsePrice(selectedShipping.getShipping_fee()) == 0){
							shippingFeeLayout.setVisibility(View.GONE);
						}

						// 添加配送的时间机制
						// 配送时间数据
						if (checkout.shippingList.get(0).getShipping_date().size() > 0) {
							shippingDates.clear();
							shippingDates.addAll(checkout.shippingList.get(0).getShipping_date());
							dateLayout.setVisibility(View.VISIBLE);
							shippingDates.get(0).setIsSelect(true);
							String totalDate = shippingDates.get(0).getDate();
							if (shippingDates.get(0).getTime().size() > 0) {
								shippingDates.get(0).getTime().get(0).setIsSelect(true);
								totalDate += " " + shippingDates.get(0).getTime().get(0).getStart_time() + "-" + shippingDates.get(0).getTime().get(0).getEnd_time();
							}
							dateTypeText.setText(totalDate);
						}else{
							shippingDates.clear();
							dateLayout.setVisibility(View.GONE);
						}
					}

				} else {
					shippingTypeText.setText("");
				}
				// Runs after the selections above, so the total includes the selected shipping
				// fee.
				refreshAmounts();

				// 商家名字
				if (checkout.checkOrderGoods.size() > 0) {
					sellerNameText.setVisibility(View.VISIBLE);
					String merchantName = checkout.checkOrderGoods.get(0).getSeller_name();
					String sellerName = AppResources.getString(R.string.balance_shop).replace("#replace#", merchantName);
					sellerNameText.setText(sellerName);
				}else{
					sellerNameText.setVisibility(View.GONE);
				}
				
				//商品图片展示
				if(checkout.checkOrderGoods.size() == 1){
					goodsAreaLayout.setVisibility(View.VISIBLE);
					singleItemLayout.setVisibility(View.VISIBLE);
					multipleGoodsLayout.setVisibility(View.GONE);
					ImageLoader2.getInstance().displayImage(singleGoodsImage, checkout.checkOrderGoods.get(0).getImg().getThumb());
					
					singleGoodsName.setText(checkout.checkOrderGoods.get(0).getGoods_name());
					singleGoodsSpec.setText(checkout.checkOrderGoods.get(0).getAttr());
					singleGoodsFee.setText(checkout.checkOrderGoods.get(0).getFormated_goods_price());
					singleGoodsNum.setText("X " + checkout.checkOrderGoods.get(0).getGoods_number());
				}else if(checkout.checkOrderGoods.size() > 1){
					goodsAreaLayout.setVisibility(View.VISIBLE);
					singleItemLayout.setVisibility(View.GONE);
					multipleGoodsLayout.setVisibility(View.VISIBLE);
					ImageLoader2.getInstance(this).displayImage(goodsImage1, checkout.checkOrderGoods.get(0).getImg().getThumb());
					if(checkout.checkOrderGoods.get(0).getGoods_number() > 1){
						goodsNumLayout1.setVisibility(View.VISIBLE);
						String count = "" + checkout.checkOrderGoods.get(0).getGoods_number();
						if(checkout.checkOrderGoods.get(0).getGoods_number() > 99){
							count = "99+";
						}
						goodsNumText1.setText(count);
					}else{
						goodsNumLayout1.setVisibility(View.GONE);
					}
					
					ImageLoader2.getInstance(this).displayImage(goodsImage2, checkout.checkOrderGoods.get(1).getImg().getThumb());
					if(checkout.checkOrderGoods.get(1).getGoods_number() > 1){
						goodsNumLayout2.setVisibility(View.VISIBLE);
						String count = "" + checkout.checkOrderGoods.get(1).getGoods_number();
						if(checkout.checkOrderGoods.get(1).getGoods_number() > 99){
							count = "99+";
						}
						goodsNumText2.setText(count);
					}else{
						goodsNumLayout2.setVisibility(View.GONE);
					}
					
					if(checkout.checkOrderGoods.size() == 2){
						rightGoodsLayout.setVisibility(View.GONE);
					}else{
						rightGoodsLayout.setVisibility(View.VISIBLE);
						ImageLoader2.getInstance(this).displayImage(goodsImage3, checkout.checkOrderGoods.get(2).getImg().getThumb());
						if(checkout.checkOrderGoods.get(2).getGoods_number() > 1){
							goodsNumLayout3.setVisibility(View.VISIBLE);
							String count = "" + checkout.checkOrderGoods.get(2).getGoods_number();
							if(checkout.checkOrderGoods.get(2).getGoods_number() > 99){
								count = "99+";
							}
							goodsNumText3.setText(count);
						}else{
							goodsNumLayout3.setVisibility(View.GONE);
						}
					}
				}else{
					goodsAreaLayout.setVisibility(View.GONE);
				}
				// The count covers every item in the preview, not only the thumbnails shown.
				String count = AppResources.getString(R.string.balance_goods_num).replace("#replace#", "" + checkout.checkOrderGoods.size());
				allGoodsNumText.setText(count);

				//商品图片区域点击事件
				goodsAreaLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						final OrderGoodsDialog dialog = new OrderGoodsDialog(BalanceActivity.this, checkout.checkOrderGoods);
						dialog.setTitle("商品列表");
						 TextView textView = dialog.getmTitle();
						 textView.setText("商品列表");
						dialog.setOrderGoodsInter(new OrderGoodsInter() {
							
							@Override
							public void OrderListGoodsOntouch(int position) {
								ORDER_GOODS order_goods = dialog.order_goods.get(position);
								
								Intent intent = new Intent(BalanceActivity.this, GoodsDetailActivity.class);
								intent.putExtra("goods_id", order_goods.getGoods_id());
								startActivity(intent);
								finish();
								overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
							}
							
							@Override
							public void OrderListCartOntouch() {
							}
						});
						dialog.show();
						
					}
				});

				distanceLayout.setVisibility(View.VISIBLE);

			} else {
				// A failed preview stops the payment and shipping rows from taking clicks and
				// shows the server's error text.
				this.payLayout.setClickable(false);
				shippingLayout.setClickable(false);

				MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

			}

		} else if (url.equals("address/list")) {
			// The first seller address is used and the preview is requested again; an empty list
			// asks the user to add an address.
			if (resultStatus.getSucceed() == 1) {
				if (addressLoader.localList.size() > 0) {
					addressId = "" + addressLoader.localList.get(0).getId();
					checkout.checkOrder(recIds, addressId);
				}else
					addressNameText.setText(R.string.add_address);
			}

		} else if (url.equals("flow/done")) {
			// On a successful order, order_info is taken from the response, and its id, amount and
			// pay code go to ChoosePayActivity before this screen closes; a JSONException is only
			// logged.
			if (resultStatus.getSucceed() == 1) {
				try {
					orderInfo = ORDER_INFO.fromJson(checkout.doneResponse.getJSONObject("data").optJSONObject("order_info"));
					Intent intent = new Intent(BalanceActivity.this, ChoosePayActivity.class);
					intent.putExtra("pay_type", "order_id");
					intent.putExtra("order_id", orderInfo.getOrder_id() + "");
					intent.putExtra("pay_is_create",true);
					intent.putExtra("pay_body", buildOrderBody());
					intent.putExtra("pay_amount", orderInfo.getOrder_amount() + "");
					intent.putExtra("pay_code", orderInfo.getPay_code());

					startActivity(intent);
					BalanceActivity.this.finish();
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}

	}
	
	private String buildOrderBody() {
		// Builds the payment description from the first goods name and the number of items placed
		// between resource strings, in the form "<body><name><deng>3<goods>"; it needs at least
		// one goods item.
		String body=AppResources.getString(R.string.balance_order_incloud);
		String deng=AppResources.getString(R.string.balance_deng);
		String goods=AppResources.getString(R.string.balance_zhong_goods);
		return body +checkout.checkOrderGoods.get(0).getGoods_name()+deng+checkout.checkOrderGoods.size()+ goods;

	}
	

}
