package com.telnotix.module.paycenter.params;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;
import com.meltarix.android.fydj.wxapi.WXPayEntryActivity;
import com.telnotix.utils.event.ModelItem;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WxPayHelperTest {

	public static class Events {
		final List<String> names = new ArrayList<String>();

		@Subscribe
		public void onEvent(ModelItem item) {
			names.add(item.getName());
		}
	}

	private final Events events = new Events();

	@After
	public void notPaidAgain() {
		WXAPIFactory.setPaymentsPaid(false);
		EventBus.getDefault().unregister(events);
	}

	@Test
	public void theResultScreenShowsFailureUntilTheTestSetsThePaymentPaid() {
		Application app = RuntimeEnvironment.getApplication();
		EventBus.getDefault().register(events);
		WxPayHelper helper = new WxPayHelper(app);
		assertTrue(helper.isAvailable());

		helper.pay(new PayParams());
		WXPayEntryActivity screen = resultScreen(app);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.pay_image_fail).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.pay_image_success).getVisibility());
		assertTrue(events.names.isEmpty());

		WXAPIFactory.setPaymentsPaid(true);
		helper.pay(new PayParams());
		screen = resultScreen(app);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.pay_image_success).getVisibility());
		assertEquals("[wxpay]", events.names.toString());
	}

	private WXPayEntryActivity resultScreen(Application app) {
		Intent callback = shadowOf(app).getNextStartedActivity();
		assertEquals(WXPayEntryActivity.class.getName(), callback.getComponent().getClassName());
		return Robolectric.buildActivity(WXPayEntryActivity.class, callback).setup().get();
	}
}
