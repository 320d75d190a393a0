/*
 * Runs the shop-side login screen: onClick checks the two fields and sends the sign-in through a
 * UserAccount request, and onResult receives each reply by API name and decides where to go next.
 * A successful sign-in opens the dispatch screen when the stored group is "express". Otherwise it
 * first loads the user info and opens the shop main screen only once that reply also succeeds.
 * Both forward paths finish this screen and post an "sk_login" EventBus event, and incoming
 * LOCKFINISH or gotoMain events close it. Back either returns to the caller or, for a screen
 * opened for an invalid session, goes to the home screen.
 */
package com.telnotix.module.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserAccount;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.utils.AvatarCache;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SK_LoginActivity extends BaseActivity implements
		View.OnClickListener,AddressResultListener {
	private EditText nameInput;
	Button loginButton;
	EditText passwordInput;
	RelativeLayout userImgItem;
    private CircleImage headImage;
    private String username;
    private String password;
	boolean loginFlag = false;
	/**
	 * Created in onCreate with this activity as its response listener, so every reply to signIn
	 * and loadUserInfo comes back through onResult.
	 */
	private UserAccount signInRequest;
	private SharedPreferences userInfoPrefs;
	private SharedPreferences.Editor prefsEditor;
	private int msgNum;
	private String from ,goodId;
	private String orderId, keyword, webUrl, msgId;
	
	private String localUid;
	
	/**
	 * Taken from the "invalid_session" extra; it only changes where the Back key leads.
	 */
	private boolean invalidSession = false;
	private TelnoTixApplication app;
	
	private LinearLayout rootView;
	
	private CheckBox showPwdCheckBox;
	private View bottomView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.sk_login_new);
		//注册EventBus
		EventBus.getDefault().register(this);
		
		app = (TelnoTixApplication) this.getApplication();
		app.setForeground(false);
		
		signInRequest = new UserAccount(this);//登录请求
		signInRequest.addResponseListener(this);
		
		invalidSession = getIntent().getBooleanExtra("invalid_session",false);
		
		TelnoTixTopView topView = (TelnoTixTopView)findViewById(R.id.login_topview);
		topView.setTitleText(R.string.sk_login_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new SKLoginBackListener(this));
		
		// Read once at creation; updateAvatar uses it as the avatar cache key.
		localUid = SpUtils.getString(this, "userInfo", "local_uid");
		
		userInfoPrefs = this.getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
		prefsEditor = userInfoPrefs.edit();
		msgNum = userInfoPrefs.getInt("msgnum", 0);
		// Route extras kept from the launching intent; startShopMainActivity forwards "from" and
		// "keyword" to the next screen.
		from = getIntent().getStringExtra("from");
		goodId = getIntent().getStringExtra("goodid");
		orderId = getIntent().getStringExtra("orderid");
        keyword = getIntent().getStringExtra("keyword");
        webUrl = getIntent().getStringExtra("webUrl");
        msgId = getIntent().getStringExtra("msgid");
		initViews();
	}
	/**
	 * 初始化页面
	 */
	private void initViews() {
		loginButton = (Button) findViewById(R.id.login_login);
		nameInput = (EditText) findViewById(R.id.login_name);
		passwordInput = (EditText) findViewById(R.id.login_password);
		rootView = (LinearLayout) findViewById(R.id.root_view);
		userImgItem = (RelativeLayout) findViewById(R.id.user_img_item);
		headImage = (CircleImage) findViewById(R.id.user_head_img);
		bottomView = findViewById(R.id.buttom_view);
		
		loginButton.setOnClickListener(this);
		// The button starts disabled when the password field is empty; the text watcher below is
		// handed this activity so it can react to later typing.
		if (TextUtils.isEmpty(passwordInput.getText().toString())) {
			loginButton.setClickable(false);
			loginButton.setEnabled(false);
		}
		passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
		showPwdCheckBox = (CheckBox) findViewById(R.id.login_show_pwd);
		showPwdCheckBox.setOnCheckedChangeListener(new SKLoginPasswordToggleListener(this));
		// Watches the root layout so that bottomView can be adjusted when the soft keyboard opens
		// or closes.
		watchLayout(rootView,bottomView);
	}
	
	/**
	 * 软键盘弹出、隐藏的view适配监听
	 * @param root
	 * @param rootChild
	 */
	public void watchLayout(View root, View rootChild) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(new SKLoginLayoutListener(this,root,rootChild));
	}
	
	/**
	 * 更新头像
	 * @param loginStatusOK 登录状态
	 */
	final void updateAvatar(boolean loginStatusOK) {
		// Three outcomes: signed in with a non-empty localUid shows the cached avatar, signed in
		// with localUid equal to "" shows the light placeholder, and not signed in shows the plain
		// placeholder.
		if(loginStatusOK){
			if(!"".equals(localUid)){
				headImage.setImageBitmap(AvatarCache.getInstance().getAvatar(localUid));
			}
			else{
				headImage.setImageResource(R.drawable.profile_no_avarta_icon_light);
			}
			
		}
		else{
			headImage.setImageResource(R.drawable.profile_no_avarta_icon);
		}
	}

	@Override
	public void onClick(View v) {
		String username_hint = AppResources.getString(R.string.sk_username_cannot_be_empty);
		String password_hint = AppResources.getString(R.string.sk_password_cannot_be_empty);
		String api_error = AppResources.getString(R.string.sk_api_cannot_be_empty);
		String exception_hint = AppResources.getString(R.string.sk_check_the_network);
		switch (v.getId()) {
		
		case R.id.login_login: // 登录
			username = nameInput.getText().toString();
			password = passwordInput.getText().toString();
			// The username is checked first, so if both fields are empty only the username hint is
			// shown and no request is sent.
			if ("".equals(username)) {
				MessageToast mt = new MessageToast(this, username_hint);
				mt.setGravity(Gravity.CENTER, 0, 0);
				mt.show();
			} else if ("".equals(password)) {
				MessageToast mt = new MessageToast(this, password_hint);
				mt.setGravity(Gravity.CENTER, 0, 0);
				mt.show();
			} else {
				// The result is asynchronous and comes back through onResult under
				// "admin/user/signin".
				signInRequest.signIn(username, password);
				hideKeyboard();
			}

			break;
		default:

			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled, and resultCode is not checked: any non-null data closes
		// this screen and reports RESULT_OK with signIn=true to its own caller.
		if(requestCode == 1){
			if(data != null){
				Intent intent = new Intent();
				intent.putExtra("signIn", true);
				setResult(Activity.RESULT_OK, intent);
				finish();
				this.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A screen opened for an invalid session may have no caller to return to, so Back
			// starts the home screen with clear_anime before finishing.
			if (invalidSession){
				Intent intent2 = new Intent(this, HomeMainActivity.class);
				intent2.putExtra("clear_anime", true);
				startActivity(intent2);
				
				finish();
				hideKeyboard();
			}else{
				finish();
				hideKeyboard();
			}				
		}
		// Only Back is consumed; other keys such as volume get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	public void hideKeyboard() {
		nameInput.clearFocus();
		InputMethodManager manager = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
	}
	
	/**
	 * The target class is looked up by name at run time; if it cannot be found, the exception
	 * reaches onResult, which only prints it, and this screen stays open.
	 */
	private void startShopMainActivity() throws ClassNotFoundException {
		Intent intent = new Intent();
		intent.setClass(SK_LoginActivity.this,
				(Class<?>) Class
						.forName("com.telnotix.module.shopkeeper.hamster.activity.SK_TelnoTixMainActivity"));
		if (getIntent().getBooleanExtra("from_shopgoods", false)) {
			intent.putExtra("from_shopgoods", true);
		}
		intent.putExtra("signIn", true);
		// Only "search" also forwards the keyword; "orders_list" and "goods_list" forward just
		// msgfrom, and any other value forwards neither.
		if ("search".equals(from)) {
			intent.putExtra("msgfrom", from);
			intent.putExtra("keyword", keyword);
		} else if ("orders_list".equals(from)) {
			intent.putExtra("msgfrom", from);
		} else if ("goods_list".equals(from)) {
			intent.putExtra("msgfrom", from);
		}
		startActivity(intent);
		finish();
		SK_LoginActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		// Posted after finish(), so other subscribers learn of the login; this activity still
		// receives it until onDestroy unregisters it, and onEvent ignores the name.
		EventBus.getDefault().post(new ModelItem("sk_login"));
	}
	private void startDispatchActivity() throws ClassNotFoundException {
		Intent intent = new Intent();
		intent.setClass(SK_LoginActivity.this,
				(Class<?>) Class.forName("com.telnotix.module.dispatch.activity.DispatchMainActivity"));
		
		startActivity(intent);
		finish();
		SK_LoginActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		EventBus.getDefault().post(new ModelItem("sk_login"));
	}
	
	@Override
	protected void onDestroy() {
		//反注册EventBus
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	/**
	 * 接收EventBus
	 * 
	 * @param event 根据event.getName()区分事件
	 */
	@Subscribe
	public void onEvent(ModelItem event) {
		// LOCKFINISH and gotoMain both close the screen; LOCKDESTROY, LOCKCLEAR and any other name
		// do nothing here.
		if ("LOCKFINISH".equals(event.getName())) {
			finish();
		} else if ("LOCKDESTROY".equals(event.getName())) {

		} else if ("LOCKCLEAR".equals(event.getName())) {

		}else if("gotoMain".equals(event.getName())){
			finish();
		}
	}

	@Override
	public void onResult(String api_name, String tag, ResultStatus resultStatus) {
		String login_invalid = AppResources.getString(R.string.sk_login_invalid);
		String login_welcome = AppResources.getString(R.string.sk_login_welcome);
		switch (api_name) {
		// The welcome toast is shown before the group check, so it still appears if the next
		// screen's class cannot be loaded.
		case "admin/user/signin":
			if(resultStatus.getSucceed() == 1) {
				MessageToast mt = new MessageToast(this, login_welcome);
				mt.setGravity(Gravity.CENTER, 0, 0);
				mt.show();
				try {
					SharedPreferences sharedPreferences = this.getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
					
					// The group is read from "sk_userInfo" at this point. A missing value gives
					// "", which takes the shop path through loadUserInfo.
					String group = sharedPreferences.getString("group", "");
					if (!TextUtils.isEmpty(group) && group.equals("express")) {
						startDispatchActivity();
					} else {
						signInRequest.loadUserInfo();
					}
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				MessageToast mt = new MessageToast(this, login_invalid);
				mt.setGravity(Gravity.CENTER, 0, 0);
				mt.show();
			}
			break;
		// Reached only after loadUserInfo from the non-express sign-in path. On failure the
		// server's error description is shown and the user stays on this screen.
		case "admin/user/userinfo":
			if(resultStatus.getSucceed() == 1){
				try {
					startShopMainActivity();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				MessageToast mt = new MessageToast(this, resultStatus.getErrorDesc());
				mt.setGravity(Gravity.CENTER, 0, 0);
				mt.show();
			}
			break;
		default:
			break;
		}
	}
}
