/*
 * Shows the progress of a merchant's settle-in application and lets the applicant re-apply or
 * cancel it. onCreate reads the launching Intent's extras: isFirst, a validation code, a process
 * step and a serialized MERCHANT_PROCESS_INFO. It then binds the views, registers the activity on
 * a MerchantRequest and calls setupSchedule, which colors the three-step progress bar by step and
 * fills in the applicant details. Re-apply opens SettleInResignupActivity with values read back
 * from the shown text views. Cancel opens a confirmation dialog, and onResult handles the cancel
 * response. The back key returns home or just closes, depending on isFirst.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.MERCHANT_PROCESS_INFO;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.MerchantRequest;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

/**
 * 入驻进度查询
 */
public class SettleInScheduleActivity extends BaseActivity implements AddressResultListener {

	@BindView(R.id.settle_in_schedule_topview) TelnoTixTopView settleInScheduleTopview;
	@BindView(R.id.schedule_point1) View schedulePoint1;
	@BindView(R.id.schedule_line1) View scheduleLine1;
	@BindView(R.id.schedule_point2) View schedulePoint2;
	@BindView(R.id.schedule_line2) View scheduleLine2;
	@BindView(R.id.schedule_point3) View schedulePoint3;
	@BindView(R.id.tv_schedule1) TextView tvSchedule1;
	@BindView(R.id.tv_schedule2) TextView tvSchedule2;
	@BindView(R.id.tv_schedule3) TextView tvSchedule3;
	@BindView(R.id.tv_settle_in_schedule_realname) TextView tvSettleInScheduleRealname;
	@BindView(R.id.tv_settle_in_schedule_email) TextView tvSettleInScheduleEmail;
	@BindView(R.id.tv_settle_in_schedule_phone) TextView tvSettleInSchedulePhone;
	@BindView(R.id.tv_settle_in_schedule_shopname) TextView tvSettleInScheduleShopname;
	@BindView(R.id.tv_settle_in_schedule_shopcategory) TextView tvSettleInScheduleShopcategory;
	@BindView(R.id.tv_settle_in_schedule_address) TextView tvSettleInScheduleAddress;
	@BindView(R.id.iv_settle_status) ImageView ivSettleStatus;
	@BindView(R.id.tv_settle_schedule_top_tips) TextView tvSettleScheduleTopTips;
	@BindView(R.id.ll_settle_in_schedule_normal_area) LinearLayout llSettleInScheduleNormalArea;
	@BindView(R.id.tv_settle_in_schedule_remark) TextView tvSettleInScheduleRemark;
	@BindView(R.id.btn_settle_in_schedule_resignup) Button btnSettleInScheduleResignup;
	@BindView(R.id.btn_settle_in_schedule_cancel) Button btnSettleInScheduleCancel;
	@BindView(R.id.ll_settle_in_schedule_fail_area) LinearLayout llSettleInScheduleFailArea;
	@BindView(R.id.tv_settle_in_schedule_bottom_tips) TextView tvSettleInScheduleBottomTips;

	/**
	 * Defaults to 0 when the extra is absent. setupSchedule treats only 1, 2 and 3 specially and
	 * leaves the layout unchanged for any other value.
	 */
	private int processStep;//状态
	private String remark;
	/**
	 * When true, the step coloring is skipped and back goes to HomeMainActivity instead of just
	 * closing.
	 */
	boolean isFirst;
	/**
	 * Used only to pass on to SettleInResignupActivity.
	 */
	String validateCode;
	MERCHANT_PROCESS_INFO processInfo;
	/**
	 * Registered with this activity as response listener, so results for requests made on it
	 * arrive in onResult.
	 */
	MerchantRequest apiRequest;
	MyDialog cancelDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_settle_in_schedule);
		ButterKnife.bind(this);
		// The extras must be read before setupSchedule, which depends on isFirst, processStep,
		// remark and processInfo. processInfo must be in the Intent, because getRemark is called
		// on it right away.
		isFirst = getIntent().getBooleanExtra("isFirst",false);
		validateCode = getIntent().getStringExtra("SETTLE_SCHEDULE_VALIDATE_CODE");
		processStep = getIntent().getIntExtra("SETTLE_SCHEDULE_PROCESS",0);
		processInfo = (MERCHANT_PROCESS_INFO) getIntent().getSerializableExtra("SETTLE_SCHEDULE_PROCESS_INFO");
		remark = processInfo.getRemark();
		apiRequest = new MerchantRequest(this);
		apiRequest.addResponseListener(this);
		setupSchedule();
	}

	private void setupSchedule() {
		settleInScheduleTopview.setTitleText(R.string.settle_in_schedule);
		settleInScheduleTopview.setLeftType(1);
		settleInScheduleTopview.setLeftBackImage(R.drawable.header_back_arrow,new SettleInScheduleHomeListener(this));
		// When isFirst is true, the progress bar stays as the layout defines it, whatever
		// processStep holds.
		if(!isFirst){
			switch(processStep){
				case 1:
					schedulePoint2.setBackgroundDrawable(AppResources.getDrawable(R.drawable.shape_oval_pubilc_bg));
					scheduleLine1.setBackgroundColor(AppResources.getColor(R.color.public_theme_color_normal));
					tvSchedule2.setTextColor(AppResources.getColor(R.color.my_black));
					break;
				case 2:
					schedulePoint2.setBackgroundDrawable(AppResources.getDrawable(R.drawable.shape_oval_pubilc_bg));
					schedulePoint3.setBackgroundDrawable(AppResources.getDrawable(R.drawable.shape_oval_pubilc_bg));
					scheduleLine1.setBackgroundColor(AppResources.getColor(R.color.public_theme_color_normal));
					scheduleLine2.setBackgroundColor(AppResources.getColor(R.color.public_theme_color_normal));
					tvSchedule2.setTextColor(AppResources.getColor(R.color.my_black));
					tvSchedule3.setTextColor(AppResources.getColor(R.color.my_black));
					tvSettleInScheduleBottomTips.setText(AppResources.getString(R.string.settle_in_schedule_tips3));
					tvSettleScheduleTopTips.setText(AppResources.getString(R.string.settle_in_schedule_succeed_title));
					break;
				// Step 3 is the only case that hides the normal area and shows the fail area with
				// the remark.
				case 3:
					schedulePoint2.setBackgroundDrawable(AppResources.getDrawable(R.drawable.shape_oval_pubilc_bg));
					schedulePoint3.setBackgroundDrawable(AppResources.getDrawable(R.drawable.shape_oval_pubilc_bg));
					scheduleLine1.setBackgroundColor(AppResources.getColor(R.color.public_theme_color_normal));
					scheduleLine2.setBackgroundColor(AppResources.getColor(R.color.public_theme_color_normal));
					tvSchedule2.setTextColor(AppResources.getColor(R.color.my_black));
					tvSchedule3.setTextColor(AppResources.getColor(R.color.my_black));
					tvSettleScheduleTopTips.setText(AppResources.getString(R.string.settle_in_schedule_fail_title));
					tvSettleInScheduleRemark.setText(remark);
					llSettleInScheduleNormalArea.setVisibility(View.GONE);
					llSettleInScheduleFailArea.setVisibility(View.VISIBLE);
					ivSettleStatus.setImageResource(R.drawable.icon_settle_in_fail);
					break;
				default:
					break;
			}
		}
		// The applicant details are filled for every step, whether or not isFirst is set.
		tvSettleInScheduleRealname.setText(processInfo.getResponsible_person());
		tvSettleInScheduleEmail.setText(processInfo.getEmail());
		tvSettleInSchedulePhone.setText(processInfo.getMobile());
		tvSettleInScheduleShopname.setText(processInfo.getSeller_name());
		tvSettleInScheduleShopcategory.setText(processInfo.getSeller_category());
		tvSettleInScheduleAddress.setText(processInfo.getAddress());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled here; any other key falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(isFirst){
				// Before going home, a ModelItem event is posted on the default EventBus.
				// FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeMainActivity forward and closes
				// the activities above it.
				org.greenrobot.eventbus.EventBus.getDefault().post(new ModelItem("WINREWARD_ECJIAMAIN"));
				Intent intent = new Intent(SettleInScheduleActivity.this,HomeMainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				// overridePendingTransition follows finish so that the push-right animation
				// applies to this exit.
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}else{
				finish();
			}
			// This path never calls super.onKeyDown, so the default back handling does not also
			// run.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResult(String tag, String paramString, ResultStatus paramResultStatus) {
		// Only the cancel request's tag is acted on; responses for any other tag are ignored.
		if(tag == "admin/merchant/cancel"){
			// A getSucceed() of 1 counts as success: a centered toast confirms and the screen
			// closes. Otherwise the server's error description is shown and the screen stays open.
			if(paramResultStatus.getSucceed() == 1){
				MessageToast showmessage = new MessageToast(this,AppResources.getString(R.string.settle_in_schedule_cancel_succeed));
				showmessage.setGravity(Gravity.CENTER, 0, 0);
				showmessage.show();
				finish();
			}else{
				MessageToast showmessage = new MessageToast(this,paramResultStatus.getErrorDesc());
				showmessage.setGravity(Gravity.CENTER, 0, 0);
				showmessage.show();
			}
		}
	}

	/**
	 * Both buttons share this handler, and the branch is chosen by view id.
	 */
	@OnClick({R.id.btn_settle_in_schedule_resignup, R.id.btn_settle_in_schedule_cancel})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_settle_in_schedule_resignup:
				// The mobile and remark values are read back from the text views, so they carry
				// what setupSchedule put there. The remark view is filled only for step 3 when
				// isFirst is false; otherwise it holds whatever text the layout gives it.
				Intent intent = new Intent(SettleInScheduleActivity.this,SettleInResignupActivity.class);
				intent.putExtra("SETTLE_SCHEDULE_VALIDATE_CODE",validateCode);
				intent.putExtra("SETTLE_SCHEDULE_MOBILE",tvSettleInSchedulePhone.getText().toString());
				intent.putExtra("SETTLE_SCHEDULE_REMARK",tvSettleInScheduleRemark.getText().toString());
				startActivity(intent);
				// This screen closes once the new one starts, so leaving re-apply does not return
				// here.
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			case R.id.btn_settle_in_schedule_cancel:
				// Nothing is sent from this branch. The dialog asks for confirmation, and its
				// positive listener, SettleInScheduleSubmitListener, receives this activity.
				cancelDialog = new MyDialog(this, AppResources.getString(R.string.tips), AppResources.getString(R.string.settle_in_schedule_cancel_tips));
				cancelDialog.setStyle(2);
				cancelDialog.setPositiveListener(new SettleInScheduleSubmitListener(this));
				cancelDialog.setNegativeListener(new SettleInScheduleClickListener(this));
				cancelDialog.show();
				break;
			default:
				break;
		}
	}

}
