package com.telnotix.module.paycenter.alipay;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.telnotix.module.paycenter.base.OnPaySucceedListener;
import com.telnotix.module.paycenter.params.AlipayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlipayPayHelperTest {

	@After
	public void notPaidAgain() {
		PayTask.setPaymentsPaid(false);
	}

	@Test
	public void onlyAPaidOrderReachesTheListener() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> paid = new ArrayList<String>();
		AlipayPayHelper helper = new AlipayPayHelper(activity);
		helper.setResultListener(new OnPaySucceedListener() {
			@Override
			public void onPaySucceed(PaymentType paymentType, String code) {
				paid.add(paymentType + " " + code);
			}
		});
		AlipayParams params = new AlipayParams();
		params.setSign("signed-by-server");

		helper.pay(params);
		for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("the failure toast shows", 1, ShadowToast.shownToastCount());
		assertTrue(paid.isEmpty());

		PayTask.setPaymentsPaid(true);
		helper.pay(params);
		for (int i = 0; i < 200 && paid.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("[ALIPAY 9000]", paid.toString());
	}
}
