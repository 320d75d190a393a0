/*
 * A bottom-anchored picker screen that shows either a date-and-time wheel or a time-only wheel. It
 * starts at the value passed in the "date" extra, or at the current time. The "code" extra selects
 * the mode and is echoed back. When the screen closes, finish posts the formatted selection
 * together with that code as a MessageEvent on the default EventBus, so the opener can tell which
 * field the value belongs to.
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
import com.telnotix.module.shopkeeper.component.wheel.TimeWheelView;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SK_DateActivity extends BaseActivity {

	// 日期滚轮
	private DateWheelView dateWheel;
	// 时间滚轮
	private TimeWheelView timeWheel;

	/**
	 * Defaults to 100 when absent. 100 or 101 give a plain date wheel, 110 or 111 a range-mode
	 * date wheel, and 120 or 121 the time wheel. Any other value falls back to the plain date
	 * wheel, because both flags stay false.
	 */
	private int code;
	private boolean timeOnly;
	private boolean isRange;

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

		// 接收数据
		Intent intent=getIntent();
		String date=intent.getStringExtra("date");
		code=intent.getIntExtra("code", 100);

		// 设置是否开启时间范围
		if(code==100||code==101){
			this.isRange=false;
		}else if(code==110||code==111){
			this.isRange=true;
		}else if(code==120||code==121){
			timeOnly=true;
		}

		RegionLoader loader=new RegionLoader(this);
		// Calendar.getInstance already holds the current time, so a date that fails
		// DateUtils.isValid leaves the wheel at the present moment.
		calendar=Calendar.getInstance(Locale.CHINA);
		if(timeOnly){
			timeWheel=new TimeWheelView(view);
			timeWheel.textSizeBase=loader.getData();

			// 没有时间的情况
			if(TextUtils.isEmpty(date)){
				Date _temp = new Date();
				calendar.setTime(_temp);
			}else{
				// 有时间的情况
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
				// Parsing with "HH:mm" leaves the date fields unset, but only hour and minute are
				// read below.
				if(DateUtils.isValid(date, "HH:mm")){
					try {
						calendar.setTime(sdf.parse(date));
					} catch (ParseException e) {
						Date _temp = new Date();
						calendar.setTime(_temp);
						e.printStackTrace();
					}
				}
			}

			int hour=calendar.get(Calendar.HOUR_OF_DAY);
			int minute=calendar.get(Calendar.MINUTE);
			timeWheel.setTime(hour, minute);
		}else{

			dateWheel = new DateWheelView(view,isRange);
			dateWheel.textSizeBase=loader.getData();

			// 没有时间的情况
			if(TextUtils.isEmpty(date)){
				Date _temp = new Date();
				calendar.setTime(_temp);
			}else{
				// 有时间的情况
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				if(DateUtils.isValid(date, "yyyy-MM-dd HH:mm")){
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
			// Calendar.MONTH is zero-based (for example, March is 2), and setCurrentDate receives
			// it unchanged.
			int month=calendar.get(Calendar.MONTH);
			int day=calendar.get(Calendar.DAY_OF_MONTH);
			int hour=calendar.get(Calendar.HOUR_OF_DAY);
			int minute=calendar.get(Calendar.MINUTE);
			dateWheel.setCurrentDate(year,month,day,hour,minute);
		}
	}

	@Override
	public void finish() {
		// super.finish only schedules the close, so the wheels are still readable when the event
		// is posted right after it.
		super.finish();

		if(timeOnly){
			org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(timeWheel.formatTime(),code));
		}else{
			org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(dateWheel.formatDateTime(),code));
		}

		// Applies the push-up animation pair as the transition for this close.
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
}
