package com.telnotix.module.shopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.meltarix.android.fydj.R;
import com.telnotix.base.model.BONUS;
import com.telnotix.base.model.PAYMENT;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.shopkeeper.hamster.model.SHIPPING;
import com.telnotix.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cart, checkout and paying an order (alice's seed cart: line 1, goods 2 x 2; address 1).
 */
public class CheckoutAndPayTest extends CustomerTestBase {

	/**
	 * Opens the checkout with the two extras it is given here, cart line "1" and address "1".
	 */
	private BalanceActivity openCheckout() throws Exception {
		ArrayList<String> recIds = new ArrayList<String>();
		recIds.add("1");
		Intent intent = new Intent(app, BalanceActivity.class);
		intent.putExtra("address_id", "1");
		intent.putStringArrayListExtra("rec_ids", recIds);
		final BalanceActivity balance = start(BalanceActivity.class, intent);
		final TextView total = (TextView) balance.findViewById(R.id.balance_total);
		// Returns only once balance_total holds text, so callers never read or compare an empty
		// total.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return total.getText().length() > 0;
			}
		});
		return balance;
	}

	/** Places an order of the cart through the checkout's own requests; returns its id. */
	private String placeOrder() throws Exception {
		final CartManager checkout = new CartManager(app);
		// A one-element array lets the anonymous listener store the latest reply as url plus
		// succeed flag; each reply overwrites it, so a successful checkOrder reads
		// "flow/checkOrder" followed by 1, which is the string the waits match whole.
		final String[] done = {null};
		checkout.addResponseListener(new AddressResultListener() {
			@Override
			public void onResult(String url, String raw, ResultStatus status) {
				done[0] = url + status.getSucceed();
			}
		});
		ArrayList<String> recIds = new ArrayList<String>();
		recIds.add("1");
		checkout.checkOrder(recIds, "1");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "flow/checkOrder1".equals(done[0]);
			}
		});
		// Takes the first payment and first shipping from the lists, read only after the
		// checkOrder reply has arrived; the twelfth argument is "1" and the rest are null, 0 or
		// empty.
		checkout.submitOrder(recIds, checkout.paymentList.get(0).getPay_id(), checkout.shippingList.get(0).getShipping_id(),
				null, "", 0, "", "", "", "", "1", "");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "flow/done1".equals(done[0]);
			}
		});
		// The new order's id is read from the data object of the submit reply.
		return checkout.doneResponse.getJSONObject("data").optString("order_id");
	}

	@Test
	public void theCartScreenShowsAlicesShopWithItsGoods() throws Exception {
		final ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent(app, ShoppingCartActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return cart.adapter != null && cart.adapter.getCount() == 1;
			}
		});
		// The seed cart's only line holds 2 of its goods, shown in the one shop row.
		assertEquals(2, cart.adapter.getGoodsItem(0).getGoods_list().get(0).getGoods_number());
	}

	@Test
	public void checkingOutTheCartPlacesAnOrderAndOpensItsPayment() throws Exception {
		BalanceActivity balance = openCheckout();
		balance.findViewById(R.id.balance_submit).performClick();
		// Submitting closes the checkout and opens payment for the new order, flagged as just
		// created.
		waitFinished(balance);
		Intent pay = nextStarted();
		assertEquals(ChoosePayActivity.class.getName(), pay.getComponent().getClassName());
		assertFalse(pay.getStringExtra("order_id").isEmpty());
		assertTrue(pay.getBooleanExtra("pay_is_create", false));
	}

	@Test
	public void aTaxedInvoiceTypeIsChargedAsTheCheckoutShowsIt() throws Exception {
		final BalanceActivity balance = openCheckout();
		TextView total = (TextView) balance.findViewById(R.id.balance_total);
		balance.findViewById(R.id.balance_invoice).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(balance).getNextStartedActivityForResult();
		InvoiceActivity invoice = start(InvoiceActivity.class, asked.intent);
		ListView types = (ListView) invoice.findViewById(R.id.invoice_type_list);
		ListView contents = (ListView) invoice.findViewById(R.id.invoice_content_list);
		// the seed's second type, "Company", is taxed 6%
		types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
		contents.performItemClick(contents.getAdapter().getView(0, null, contents), 0, 0);
		((EditText) invoice.findViewById(R.id.invoice_payee)).setText("Alice Ltd");
		AppRunner.tap(invoice.getWindow().getDecorView(), app.getString(R.string.buying_label_submit));
		// The invoice screen's result is handed back to the checkout as the framework would, so
		// the total read next already includes the invoice choice.
		shadowOf(balance).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(invoice).getResultIntent());
		String shown = total.getText().toString();

		balance.findViewById(R.id.balance_submit).performClick();
		waitFinished(balance);
		JSONObject order = server.getState().find("orders", "order_id", nextStarted().getStringExtra("order_id"));
		assertEquals("1", order.optString("inv_type"));
		// The message shows both values; the server's order_amount must appear inside the shown
		// total text.
		assertTrue(shown + " / " + order.optString("order_amount"), shown.contains(order.optString("order_amount")));
	}

	@Test
	public void pickingAnAddressOfTheShopsRangeReturnsIt() throws Exception {
		Intent intent = new Intent(app, BalanceAddressManageActivity.class);
		intent.putExtra("merchant_id", "1");
		intent.putExtra("address_id", "1");
		final BalanceAddressManageActivity pick = start(BalanceAddressManageActivity.class, intent);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return pick.addressAdapter.getCount() > 0;
			}
		});
		// The row is tapped by its displayed text, city, street and flat run together; the result
		// must carry the first address's id, turned into a String by the concatenation.
		AppRunner.tap(pick.mlvAddressManager, "Hangzhou 12 Garden RoadFlat 3");
		assertEquals("" + pick.addressAdapter.getAddress(0).getId(),
				org.robolectric.Shadows.shadowOf(pick).getResultIntent().getStringExtra("address_id"));
		// "Add address" from the picker leads to the add-address screen.
		AppRunner.tap(pick.getWindow().getDecorView(), app.getString(R.string.add_address));
		assertEquals(BalanceAddAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void creditsAboveTheGoodsLeaveOnlyTheShippingToPay() throws Exception {
		BalanceActivity balance = openCheckout();
		Intent packet = new Intent();
		packet.putExtra("position", 0);
		packet.putExtra("bonus", new JSONObject().put("bonus_id", "1").put("bonus_name", "Big")
				.put("bonus_amount", "1000").put("formatted_bonus_amount", "1000.00").toString());
		// onActivityResult is called directly with request code 6 and a bonus of 1000, far above
		// the seed goods of 2 x 2, so no picker screen is needed.
		balance.onActivityResult(6, Activity.RESULT_OK, packet);
		String total = ((TextView) balance.findViewById(R.id.balance_total)).getText().toString();
		// the seed's first shipping costs 5.00, added after the floor at zero
		assertTrue(total, total.contains("5.00"));
	}

	@Test
	public void cashOnDeliveryIsRefusedOnlyForAShippingWithoutIt() throws Exception {
		// Started without extras; only isCodAllowed is checked, with hand-built models: a
		// cash-on-delivery payment on a shipping with support_cod "0" is refused, an online
		// payment on the same shipping passes.
		BalanceActivity balance = start(BalanceActivity.class, new Intent(app, BalanceActivity.class));
		PAYMENT cod = PAYMENT.fromJson(new JSONObject().put("pay_id", "2").put("pay_code", "pay_cod").put("is_cod", "1"));
		PAYMENT online = PAYMENT.fromJson(new JSONObject().put("pay_id", "3").put("pay_code", "pay_alipay").put("is_cod", "0"));
		SHIPPING noCod = SHIPPING.fromJson(new JSONObject().put("shipping_id", "2").put("support_cod", "0"));
		assertFalse(balance.isCodAllowed(cod, noCod));
		assertTrue(balance.isCodAllowed(online, noCod));
	}

	@Test
	public void payingAnOrderFromTheBalanceMarksItPaid() throws Exception {
		String orderId = placeOrder();
		Intent intent = new Intent(app, ChoosePayActivity.class);
		intent.putExtra("order_id", orderId);
		intent.putExtra("pay_amount", "10.00");
		intent.putExtra("pay_code", "pay_balance");
		intent.putExtra("pay_is_create", true);
		final ChoosePayActivity pay = start(ChoosePayActivity.class, intent);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The confirm tap waits until the screen has taken the balance pay code and holds
				// a pay id.
				return "pay_balance".equals(pay.payCode) && pay.payId != null;
			}
		});
		pay.findViewById(R.id.choosepay_confirm).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return pay.findViewById(R.id.choosepay_succeed_layout).getVisibility() == View.VISIBLE;
			}
		});
		pay.findViewById(R.id.choosepay_orders).performClick();
		// After a paid order, the orders button opens the order list on its awaiting-shipment tab.
		assertEquals("await_ship", nextStarted().getStringExtra("order_type"));
	}

	/** Places an order and taps "Pay now" on its Alipay payment. */
	private ChoosePayActivity payWithAlipay() throws Exception {
		Intent intent = new Intent(app, ChoosePayActivity.class);
		intent.putExtra("order_id", placeOrder());
		intent.putExtra("pay_amount", "10.00");
		intent.putExtra("pay_code", "pay_alipay");
		final ChoosePayActivity pay = start(ChoosePayActivity.class, intent);
		// Waits until the Alipay option shows, so the tap finds the confirm button on a loaded
		// screen.
		waitUntil(() -> AppRunner.visibleTexts(pay.getWindow().getDecorView()).contains("Alipay"));
		AppRunner.tap(pay.getWindow().getDecorView(), app.getString(R.string.choosepay_confirm));
		return pay;
	}

	@Test
	public void anAlipayPaymentIsNotTakenAsPaid() throws Exception {
		final ChoosePayActivity pay = payWithAlipay();
		// the Alipay client answers "not paid" on its worker thread
		waitUntil(() -> app.getString(R.string.payment_payfail).equals(lastToast()));
		// With the client answering "not paid", the success layout stays hidden and the server
		// order keeps pay_status 0.
		assertEquals(View.GONE, pay.findViewById(R.id.choosepay_succeed_layout).getVisibility());
		assertEquals(0, server.getState().find("orders", "order_id", pay.orderId).optInt("pay_status"));
	}

	/** What the app does with a paid answer: a test's own call makes the Alipay client say "paid". */
	@Test
	public void anAlipayPaymentTheClientReportsPaidShowsThePaidScreen() throws Exception {
		// A static switch that the shown test code uses to make the Alipay client answer "paid".
		PayTask.setPaymentsPaid(true);
		try {
			final ChoosePayActivity pay = payWithAlipay();
			final View screen = pay.getWindow().getDecorView();
			waitUntil(() -> AppRunner.visibleTexts(screen).contains(app.getString(R.string.choosepay_pay_succeed)));
			assertEquals(app.getString(R.string.choosepay_pay_succeed), lastToast());
			// Once paid, the confirm button is no longer among the visible texts.
			assertFalse(AppRunner.visibleTexts(screen).contains(app.getString(R.string.choosepay_confirm)));
		} finally {
			// Reset in finally so a failing assertion cannot leave the switch on for later tests.
			PayTask.setPaymentsPaid(false);
		}
	}

	@Test
	public void aSavedShippingTheShopNoLongerHasGivesWayToItsFirst() throws Exception {
		// A saved shipping with id 9 that the shop's list lacks; the order must fall back to the
		// shop's first shipping, id 1.
		SpUtils.putObject(app, "shipping", "shipping",
				SHIPPING.fromJson(new JSONObject().put("shipping_id", "9").put("shipping_code", "ship_gone").put("shipping_name", "Gone")));
		BalanceActivity balance = openCheckout();
		balance.findViewById(R.id.balance_submit).performClick();
		waitFinished(balance);
		JSONObject order = server.getState().find("orders", "order_id", nextStarted().getStringExtra("order_id"));
		assertEquals("1", order.optString("shipping_id"));
	}

	@Test
	public void creditsBeyondTheIntRangeAreRefusedWithATip() throws Exception {
		BalanceActivity balance = openCheckout();
		balance.findViewById(R.id.balance_integral).performClick();
		IntegralActivity integral = start(IntegralActivity.class, shadowOf(balance).getNextStartedActivityForResult().intent);
		((EditText) integral.findViewById(R.id.integral_input)).setText("3000000000");
		integral.findViewById(R.id.integral_submit).performClick();
		// The tip asks for a valid score, and the credits screen stays open.
		assertEquals(app.getString(R.string.integral_enter_score), lastToast());
		assertFalse(integral.isFinishing());
	}

	@Test
	public void theRedPacketChosenBeforeIsTheOneConfirmedAgain() throws Exception {
		ArrayList<BONUS> bonuses = new ArrayList<BONUS>();
		bonuses.add(BONUS.fromJson(new JSONObject().put("bonus_id", "1").put("type_money", "60")));
		bonuses.add(BONUS.fromJson(new JSONObject().put("bonus_id", "2").put("type_money", "10")));
		bonuses.add(BONUS.fromJson(new JSONObject().put("bonus_id", "3").put("type_money", "20")));
		// as the checkout opens the picker again after its second usable packet was chosen
		Intent intent = new Intent(app, RedPacketsActivity.class);
		// Position 1 as the checkout sends it back when reopening the picker after an earlier
		// choice; goods cost 50.
		intent.putExtra("position", 1);
		intent.putExtra("bonus", bonuses);
		intent.putExtra("goods_price", 50f);
		RedPacketsActivity packets = start(RedPacketsActivity.class, intent);
		packets.findViewById(R.id.red_papaer_submit).performClick();
		Intent chosen = shadowOf(packets).getResultIntent();
		assertEquals(1, chosen.getIntExtra("position", -1));
		// The expected id 3 shows that position 1 does not index the raw list, where index 1 is id
		// 2; the same position is handed back unchanged.
		assertEquals("3", new JSONObject(chosen.getStringExtra("bonus")).optString("bonus_id"));
	}
}
