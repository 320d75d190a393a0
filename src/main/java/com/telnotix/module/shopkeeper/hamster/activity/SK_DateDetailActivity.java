/*
 * A bottom-anchored date wheel that starts at the "yyyy-MM-dd" value from the "date" extra, or at
 * the current time when that extra is empty or invalid. On finish it posts the formatted choice
 * with the caller's "code" (default 100) as a MessageEvent. It registers with EventBus in onCreate
 * and unregisters in onDestroy.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.telnotix.module.shopkeeper.component.wheel.DateUtils;
import com.telnotix.module.shopkeeper.component.wheel.DateWheelView;
import com.telnotix.module.shopkeeper.component.wheel.RegionLoader;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SK_DateDetailActivity extends BaseActivity {

	// 日期滚轮
	private DateWheelView dateWheel;

	private int code;

	// 时间处理类
	private Calendar calendar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 加载滚轮布局
		View view = LayoutInflater.from(this).inflate(R.layout.sk_time_scroll, null);
		this.setContentView(view);
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// EventBus register requires at least one @Subscribe method in the class, which onEvent
		// supplies. Because finish posts while the activity is still registered, that post also
		// reaches this activity's own empty onEvent.
		org.greenrobot.eventbus.EventBus.getDefault().register(this);

		// 接收数据
		Intent intent=getIntent();
		String date=intent.getStringExtra("date");
		code=intent.getIntExtra("code", 100);

		RegionLoader loader=new RegionLoader(this);
		dateWheel = new DateWheelView(view);
		dateWheel.textSizeBase=loader.getData();

		calendar=Calendar.getInstance(Locale.CHINA);
		// 没有时间的情况
		if(TextUtils.isEmpty(date)){
			Date _temp = new Date();
			calendar.setTime(_temp);
		}else{
			// 有时间的情况
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// A parsed date-only string leaves hour and minute at zero, so the wheel starts at
			// midnight. An invalid string keeps the current time from getInstance.
			if(DateUtils.isValid(date, "yyyy-MM-dd")){
				try {
					calendar.setTime(sdf.parse(date));
				} catch (ParseException e) {
					Date _temp = new Date();
					calendar.setTime(_temp);
					e.printStackTrace();
				}
			}
		}

		int year=calendar.get(Calendar.YEAR);
		int month=calendar.get(Calendar.MONTH);
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		int hour=calendar.get(Calendar.HOUR_OF_DAY);
		int minute=calendar.get(Calendar.MINUTE);
		dateWheel.setCurrentDate(year,month,day,hour,minute);
	}

	// 关闭之前发送选择的日期
	@Override
	public void finish() {
		super.finish();

		org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(dateWheel.formatDateTime(),code));

		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy means EventBus no longer holds a reference to the
		// destroyed activity.
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
		super.onDestroy();
	}


	@org.greenrobot.eventbus.Subscribe
	public void onEvent(MessageEvent event)
	{

	}

}
