package com.telnotix.module.usercenter;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.shopping.CustomerTestBase;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Alice's user center, nickname, wallet and red packets (seed: balance 120.00, mobile 13800000001).
 */
public class UserCenterTest extends CustomerTestBase {

	@Test
	public void theUserCenterShowsAliceAndOpensHerBoundPhone() throws Exception {
		CustomerCenterActivity center = start(CustomerCenterActivity.class, new Intent(app, CustomerCenterActivity.class));
		assertEquals("alice", ((TextView) center.findViewById(R.id.customercenter_username)).getText().toString());
		AppRunner.tap(center.getWindow().getDecorView(), app.getString(R.string.home_mine_phone));
		Intent show = next(center);
		assertEquals(ShowPhoneActivity.class.getName(), show.getComponent().getClassName());
		ShowPhoneActivity phone = start(ShowPhoneActivity.class, show);
		assertEquals("13800000001", phone.phoneText.getText().toString());
	}

	@Test
	public void aNicknameOfFewerThanFourLettersIsRefusedAndAValidOneIsSaved() throws Exception {
		final ChangeUsernameActivity change = start(ChangeUsernameActivity.class, new Intent(app, ChangeUsernameActivity.class));
		change.etUsername.setText("al");
		change.findViewById(R.id.change_username_submit).performClick();
		assertFalse(change.isFinishing());
		change.etUsername.setText("alice2");
		change.findViewById(R.id.change_username_submit).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return change.isFinishing();
			}
		});
	}

	@Test
	public void aRechargeByAlipayIsNotTakenAsPaid() throws Exception {
		final DepositActivity deposit = start(DepositActivity.class, new Intent(app, DepositActivity.class));
		// the seed's third payment method is Alipay
		deposit.selectedPosition = 2;
		((EditText) deposit.findViewById(R.id.yue_money)).setText("50");
		deposit.findViewById(R.id.rechange_ok).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return deposit.userRequest.accountId != null;
			}
		});
		Intent opened = next(deposit);
		assertTrue(opened == null || !opened.getComponent().getClassName().equals(DepositSuccessActivity.class.getName()));
		assertFalse(deposit.isFinishing());
	}

	@Test
	public void aWithdrawalAboveTheBalanceIsRefusedAndOneWithinItIsApplied() throws Exception {
		final WithdrawalActivity withdrawal = start(WithdrawalActivity.class, new Intent(app, WithdrawalActivity.class));
		withdrawal.amountInput.setText("500");
		withdrawal.submitButton.performClick();
		assertNull(withdrawal.dialog);
		withdrawal.amountInput.setText("20");
		withdrawal.submitButton.performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return withdrawal.dialog != null;
			}
		});
	}

	@Test
	public void theUsableRedPacketsAreListed() throws Exception {
		Intent intent = new Intent(app, RedpapperListActivity.class);
		intent.putExtra("redpaper_type", "allow_use");
		final RedpapperListActivity list = start(RedpapperListActivity.class, intent);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.adapter != null && list.adapter.getCount() > 0;
			}
		});
	}
}
