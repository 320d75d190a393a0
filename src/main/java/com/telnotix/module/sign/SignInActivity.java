/*
 * Runs the daily check-in screen: onCreate wires the views, reads the reminder flag from the
 * "userInfo" preferences and starts loading the record list, whose adapter shares CheckInRequest's
 * records list. Both request objects report to onResult, which routes each reply by url. A
 * successful user/checkin asks for fresh user info and reloads the records, a successful user/info
 * fades the calendar panel in, and user/checkin/list only redraws the list. startAlarm and
 * cancelAlarm add and remove a repeating daily reminder through AlarmManager, and both use the
 * same PendingIntent from reminder().
 */
package com.telnotix.module.sign;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserRequest2;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.TelnoTixTopView;

import java.util.Calendar;

/**
 * Daily check-in: checking in adds points (user/checkin) and shows the new total; the past
 * check-ins are listed ten at a time; a daily reminder can be switched on or off.
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener, AddressResultListener {
	TextView pointsText;
	TextView messageText;
	Button calendarToggleButton;
	ImageView alarmSwitch;
	View calendarPanel;
	ListView recordList;
	boolean alarmEnabled;
	boolean calendarHidden;
	boolean reachedBottom;
	CheckInRequest signInModel;
	UserRequest2 userInfoModel;
	ArrayAdapter<String> recordAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sign_in);
		topView = (TelnoTixTopView) findViewById(R.id.sign_in_topview);
		topView.setTitleText(R.string.check_in_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new SignInCloseClickListener(this));
		pointsText = (TextView) findViewById(R.id.sign_in_points);
		messageText = (TextView) findViewById(R.id.sign_in_message);
		calendarToggleButton = (Button) findViewById(R.id.sign_in_calendar_toggle);
		calendarToggleButton.setOnClickListener(this);
		calendarPanel = findViewById(R.id.sign_in_calendar);
		calendarPanel.setOnTouchListener(new SignInTouchBlocker(this));
		findViewById(R.id.sign_in_submit).setOnClickListener(this);
		alarmSwitch = (ImageView) findViewById(R.id.sign_in_alarm);
		alarmSwitch.setOnClickListener(new SignInAlarmToggleClickListener(this));
		// Defaults to false when "sign_alarm" was never stored, so the reminder starts off and the
		// switch shows the unset icon.
		alarmEnabled = getSharedPreferences("userInfo", 0).getBoolean("sign_alarm", false);
		alarmSwitch.setImageResource(alarmEnabled ? R.drawable.address_setdefault : R.drawable.address_nusetdefault);
		// With no signed-in user the points label keeps its layout text.
		if (sessionManager.getCurrentUser() != null) {
			pointsText.setText(sessionManager.getCurrentUser().getUser_points());
		}
		signInModel = new CheckInRequest(this);
		signInModel.addResponseListener(this);
		userInfoModel = new UserRequest2(this);
		userInfoModel.addResponseListener(this);
		recordList = (ListView) findViewById(R.id.sign_in_records);
		// The adapter holds signInModel.records itself, so that list must be filled in place and
		// then followed by notifyDataSetChanged, which onResult does for user/checkin/list.
		recordAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, signInModel.records);
		recordList.setAdapter(recordAdapter);
		recordList.setOnScrollListener(new SignInScrollListener(this));
		signInModel.loadRecords();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.sign_in_submit) {
			signInModel.checkIn();
		} else if (v.getId() == R.id.sign_in_calendar_toggle) {
			// Disabled so that a second tap during the 300 ms fade cannot start an overlapping
			// animation; nothing in this method enables it again.
			calendarToggleButton.setEnabled(false);
			ObjectAnimator animator;
			// calendarHidden picks the direction: the panel fades from transparent to opaque when
			// hidden, otherwise the reverse; this method does not flip the flag.
			if (calendarHidden) {
				animator = ObjectAnimator.ofFloat(calendarPanel, "alpha", 0f, 1f);
				animator.addListener(new SignInCloseAnimationListener(this));
			} else {
				animator = ObjectAnimator.ofFloat(calendarPanel, "alpha", 1f, 0f);
				animator.addListener(new SignInOpenAnimationListener(this));
			}
			animator.setDuration(300).start();
		}
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		if (url.equals("user/checkin")) {
			// A successful check-in changes both the points total and the records, so user info
			// and the list are requested again; a failure only shows the server's error text.
			if (status.getSucceed() == 1) {
				userInfoModel.getUserInfo();
				signInModel.loadRecords();
			} else {
				new MessageToast(this, status.getErrorDesc()).show();
			}
		} else if (url.equals("user/info") && status.getSucceed() == 1) {
			// the new points total comes in when the panel has shown
			calendarToggleButton.setEnabled(false);
			ObjectAnimator animator = ObjectAnimator.ofFloat(calendarPanel, "alpha", 0f, 1f);
			animator.addListener(new SignInOpenAnimationPointsListener(this));
			animator.setDuration(300).start();
		} else if (url.equals("user/checkin/list")) {
			recordAdapter.notifyDataSetChanged();
		}
	}

	private PendingIntent reminder() {
		Intent intent = new Intent(this, SignInActivity.class);
		// Same activity, same request code 0 and same intent each time, so the PendingIntent built
		// in cancelAlarm matches the one startAlarm scheduled and removes it; FLAG_UPDATE_CURRENT
		// keeps reusing that one.
		return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * A reminder every day at 9:00 that opens this screen.
	 */
	void startAlarm() {
		Calendar next = Calendar.getInstance();
		next.set(Calendar.HOUR_OF_DAY, 9);
		next.set(Calendar.MINUTE, 0);
		next.set(Calendar.SECOND, 0);
		// If 9:00 today has passed, or is exactly now, the first alarm moves to tomorrow: at 10:15
		// it first fires tomorrow at 9:00, at 8:30 today at 9:00, and after that it repeats every
		// INTERVAL_DAY.
		if (next.getTimeInMillis() <= System.currentTimeMillis()) {
			next.add(Calendar.DAY_OF_MONTH, 1);
		}
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, reminder());
	}

	void cancelAlarm() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(reminder());
	}

	@Override
	protected void onDestroy() {
		// Detaches this screen from both requests before it is destroyed, so a late response does
		// not reach its views.
		signInModel.removeListener(this);
		userInfoModel.removeListener(this);
		super.onDestroy();
	}
}
