/*
 * Phone registration screen. It reads a username and password, checks them locally and sends a
 * signup through VoucherRequest. The reply comes back in onResult, since the activity is the
 * request's AddressResultListener. The "invite" and "userName" intent extras are passed on with
 * the signup. A TextWatcher on the password field restyles the next button as the user types. A
 * successful "user/signup" reply posts ModelItem events. Then it either shows a bonus dialog or
 * returns RESULT_OK. Both the Back key and the top-bar arrow ask for confirmation before leaving.
 */
package com.telnotix.module.sign;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telnotix.base.BaseActivity3;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.VoucherRequest;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.event.BaseItem;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 * 手机注册
 */
public class MobileRegisterActivity extends BaseActivity3 implements TextWatcher, View.OnClickListener, AddressResultListener {
	/**
	 * Gates submitRegister and sets the enabled flag of the next button when the password is
	 * empty; it starts true and no code in this class assigns it again.
	 */
	private boolean submitEnabled = true;
	private CheckBox showPasswordCheckBox;
	private LinearLayout rootView;
	private String userNameValue;
	/**
	 * userName and password are read from the inputs on each click; email is not assigned in this
	 * class, so signup receives its default null.
	 */
	private String userName, password, email, inviteCode;
	EditText passwordInput;
	private EditText userNameInput;
	private Button nextButton;//注册按钮
	/**
	 * Empty JSON array passed as the extras argument of every signup.
	 */
	private JSONArray extras = new JSONArray();
	private VoucherRequest registerRequest;
	MyDialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mobile_register);
		
		BitmapDrawable bitmapDrawable=new BitmapDrawable(ImageLoader2.getBackgroundBitmap());
		rootView=(LinearLayout)this.findViewById(R.id.root_view);
		if (bitmapDrawable!=null) {
			rootView.setBackgroundDrawable(bitmapDrawable);
		}
		
		EventBus.getDefault().register(this);
		
		TelnoTixTopView topView = (TelnoTixTopView)this.findViewById(R.id.mobile_register_topview);
		topView.setTitleText(R.string.mobile_register);
		topView.setBackgroundResource(R.color.translation);
		topView.setLeftType(1);
		// The top-bar back arrow is handled by ShowRegisterDialogListener rather than finishing
		// directly.
		topView.setLeftBackImage(R.drawable.header_back_arrow, new ShowRegisterDialogListener(this));
		
		// Either extra is null if the starting intent did not set it; both go to signup unchanged.
		inviteCode=getIntent().getStringExtra("invite");
		
		userNameValue=getIntent().getStringExtra("userName");
		//确认按钮
		nextButton = (Button) this.findViewById(R.id.setpassword_next);
		//用户密码
		passwordInput = (EditText) this.findViewById(R.id.setpassword_password);
		//密码显示隐藏
		showPasswordCheckBox = (CheckBox) this.findViewById(R.id.setpassword_showpassword);
		userNameInput=(EditText)this.findViewById(R.id.et_username);
		
		nextButton.setOnClickListener(this);
		passwordInput.addTextChangedListener(this);
		//密码显示与隐藏
		showPasswordCheckBox.setOnCheckedChangeListener(new RegisterPasswordToggleListener(this));

		this.getPreferences(MODE_APPEND);

		// A single request object is reused for every submit; it reports back through onResult.
		registerRequest=new VoucherRequest(this);
		registerRequest.addResponseListener(this);
	}

	public void onClick(View paramView) {
		String string1 = AppResources.getString(R.string.register_email_cannot_be_empty);// 邮箱不能为空
		String string2 = AppResources.getString(R.string.register_password_cannot_be_empty);// 密码不能为空
		String string3 = AppResources.getString(R.string.register_email_format_false);// 邮箱的格式不正确
		String string4 = AppResources.getString(R.string.hold_on);// 稍等
		switch (paramView.getId()) {
		//注册账号操作
		case R.id.setpassword_next:
		{
			password = passwordInput.getText().toString();
			userName = userNameInput.getText().toString();
			//校验用户名
			if(userName.length() >= 4 && PriceUtils.isValidUsername(userName)){
				// 校验密码
				if ("".equals(password)) {
					MessageToast messageToast = new MessageToast(this, string2);
					messageToast.setGravity(Gravity.CENTER, 0, 0);
					messageToast.show();
				} else if (password.length() < 6) {
					MessageToast messageToast = new MessageToast(this, AppResources.getString(R.string.register_pwd_tooshort));
					messageToast.setGravity(Gravity.CENTER, 0, 0);
					messageToast.show();
				} else if (!isPasswordValid(password)) {
					MessageToast messageToast = new MessageToast(this, AppResources.getString(R.string.register_pwd_format_false));
					messageToast.setGravity(Gravity.CENTER, 0, 0);
					messageToast.show();
				} else {
					submitRegister();//提交注册信息
				}
				
			}else {
				MessageToast messageToast = new MessageToast(this, AppResources.getString(R.string.username_tips2)+ AppResources.getString(R.string.input_username_tips1));
				messageToast.setGravity(Gravity.CENTER, 0, 0);
				messageToast.show();
			}
		}
		break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			// Back opens a confirmation dialog instead of leaving. Its negative button uses
			// DismissDialogListener and its positive button uses RegisterGoToLoginListener.
			dialog=new MyDialog(this, AppResources.getString(R.string.register_tips), AppResources.getString(R.string.register_back));
			dialog.setStyle(2);
			dialog.show();
			dialog.setNegativeListener(new DismissDialogListener(this));
			dialog.setPositiveListener(new RegisterGoToLoginListener(this));
		}
		// Only Back is consumed; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	//发送注册请求
	public void submitRegister() {
		// Signup is sent only while submitEnabled is true; otherwise the click does nothing.
		if (submitEnabled) {
			hideKeyboard();
			registerRequest.signup(userName, password, email, extras, userNameValue, inviteCode);
		} 
	}

	public void hideKeyboard() {
		InputMethodManager localInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	//判断密码格式是否正确
	public static boolean isPasswordValid(String  paramString) {
		// The whole string must be one or more letters, digits or the characters * # @ . & _.
		// "pass_01" matches, "pass 01" fails on the space, and "" fails because of the +.
		return Pattern.compile("^[A-Za-z0-9*#@.&_]+$").matcher(paramString).matches();
	}
	
	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
		// This callback runs before the edit is applied, so it sees the old text; afterTextChanged
		// repeats the check on the final text and so sets the state that sticks.
		Editable editable = passwordInput.getText();
		if (editable.toString().length()!=0) {
			nextButton.setEnabled(true);
			nextButton.setTextColor(Color.parseColor("#ffffffff"));
			nextButton.setBackgroundResource(R.drawable.selector_login_button);
		} else {
			// With an empty password the button looks greyed out, but its enabled flag follows
			// submitEnabled. The button stays clickable and the click shows the empty-password
			// toast.
			nextButton.setEnabled(submitEnabled);
			nextButton.setTextColor(Color.parseColor("#ff999999"));
			nextButton.setBackgroundResource(R.drawable.shape_unable);
		}
		
	}
	
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
		Editable editable = passwordInput.getText();
		if (editable.toString().length()!=0) {
			nextButton.setEnabled(true);
			nextButton.setTextColor(Color.parseColor("#ffffffff"));
			nextButton.setBackgroundResource(R.drawable.selector_login_button);
		} else {
			nextButton.setEnabled(submitEnabled);
			nextButton.setTextColor(Color.parseColor("#ff999999"));
			nextButton.setBackgroundResource(R.drawable.shape_unable);
		}
	}
	
	/**
	 * Runs last for each edit, so its check on the current password decides the final colour,
	 * background and enabled state of the button.
	 */
	public void afterTextChanged(Editable paramEditable) {
		Editable editable = passwordInput.getText();
		if (editable.toString().length()!=0) {
			nextButton.setEnabled(true);
			nextButton.setTextColor(Color.parseColor("#ffffffff"));
			nextButton.setBackgroundResource(R.drawable.selector_login_button);
		} else {
			nextButton.setEnabled(submitEnabled);
			nextButton.setTextColor(Color.parseColor("#ff999999"));
			nextButton.setBackgroundResource(R.drawable.shape_unable);
		}
		
	}
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe
	public void onEvent(BaseItem event) {
		
	}
	
	@Override
	public void onResult(String type, String JSONString,
			ResultStatus statusInfo) {
		String string1 = AppResources.getString(R.string.login_invalid_password);
		String string2 = AppResources.getString(R.string.login_welcome);
		// Replies of any other type are ignored.
		if(type.equals("user/signup")){
			//注册成功
			if (statusInfo.getSucceed() == 1) {
				String msg1 = AppResources.getString(R.string.register_success);
				// Tells other subscribers that a mobile registration succeeded and that user info
				// should be refreshed.
				EventBus.getDefault().post(new ModelItem("frommobile"));
				EventBus.getDefault().post(new ModelItem("userinfo_refresh"));
				
				String msg2 = AppResources.getString(R.string.logonId);
				EventBus.getDefault().post(new ModelItem("frommobile"));
				// If the current user has at least one bonus, "#replace#" in the logon text
				// becomes the first bonus amount and a dialog is shown, with
				// RegisterFinishOkListener handling its OK. With no bonuses the screen returns
				// RESULT_OK and finishes at once.
				if(sessionManager.getCurrentUser().getBonus_list().size()>0){
					msg2 = msg2.replace("#replace#", sessionManager.getCurrentUser().getBonus_list().get(0).getBonus_amount());
					dialog=new MyDialog(MobileRegisterActivity.this, msg1, msg2);
					dialog.setStyle(1);
					dialog.setPositiveListener(new RegisterFinishOkListener(this));
					dialog.show();
				}else{
					setResult(Activity.RESULT_OK);
					finish();
				}
					
			} else {
				MessageToast messageToast = new MessageToast(this, statusInfo.getErrorDesc());
				messageToast.setGravity(Gravity.CENTER, 0, 0);
				messageToast.show();
			}
		}
	}

}
