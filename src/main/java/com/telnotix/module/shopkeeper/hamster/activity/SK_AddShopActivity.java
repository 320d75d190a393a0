package com.telnotix.module.shopkeeper.hamster.activity;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.consts.DatabaseHelper;
import com.telnotix.module.shopkeeper.hamster.model.ShopInfo;
import com.meltarix.android.fydj.R;

/**
 * 添加商店界面
 */
public class SK_AddShopActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The same handle is passed to apiExists and to addShop.
	 */
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;

	private Button loginButton;
	private EditText nameEdit, apiEdit;
	EditText passwordEdit;
	private LinearLayout rootLayout;
	RelativeLayout logoLayout, topLayout;
	private CheckBox showPasswordCheck;
	private ImageView settingIcon, shopIcon;

	private String name, password, apiUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_addshop);

		dbHelper = new DatabaseHelper(this);
		database = null;
		database = dbHelper.getReadableDatabase();

		initViews();
	}


	/**
	 * 初始化views
	 */
	private void initViews() {
		logoLayout = (RelativeLayout) findViewById(R.id.rl_logo);
		topLayout = (RelativeLayout) findViewById(R.id.rl_top);
		rootLayout = (LinearLayout) findViewById(R.id.ll_root);

		loginButton = (Button) findViewById(R.id.login_login);
		nameEdit = (EditText) findViewById(R.id.login_name);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		apiEdit = (EditText) findViewById(R.id.login_api);
		settingIcon = (ImageView) findViewById(R.id.iv_setting);
		shopIcon = (ImageView) findViewById(R.id.iv_shop);

		loginButton.setOnClickListener(this);
		settingIcon.setOnClickListener(this);
		shopIcon.setOnClickListener(this);

		float dim30 = resources.getDimension(R.dimen.dim30);
		showPasswordCheck = (CheckBox) findViewById(R.id.login_show_pwd);
		showPasswordCheck.setOnCheckedChangeListener(new PasswordToggleListener(this));

		// When the keyboard is hidden, the listener is meant to scroll back so that loginButton
		// sits dim30 from the top.
		setupKeyboardLayout(rootLayout, loginButton, dim30);
	}

	/**
	 * 添加全键盘布局监听
	 *
	 * @param rootView     根View
	 * @param scrollToView 隐藏键盘时ScrollView回滚的目标View
	 * @param scrollToDis  隐藏键盘时距离ScrollView顶部的距离
	 */
	private void setupKeyboardLayout(final View rootView, final View scrollToView, final float scrollToDis) {
		// A global layout listener runs on every layout pass of rootView, not only when the
		// keyboard opens or closes.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootView, scrollToView, scrollToDis));

	}

	@Override
	public void onClick(View v) {
		final String username_is_null = resources.getString(R.string.sk_username_cannot_be_empty);// 用户名不能为空
		final String password_is_null = resources.getString(R.string.sk_password_cannot_be_empty);// 密码不能为空
		final String api_is_null = resources.getString(R.string.sk_api_cannot_be_empty);// 入口不能为空
		final String api_is_the_same = resources.getString(R.string.sk_api_cannot_be_same);// 入口不能重复
		final String success = resources.getString(R.string.sk_add_success);// 添加成功
		final String check_the_network = resources.getString(R.string.sk_check_the_network);// 请检查网络

		switch (v.getId()) {
			case R.id.login_login:
				name = nameEdit.getText().toString();
				password = passwordEdit.getText().toString();
				apiUrl = apiEdit.getText().toString();
				// "".equals matches only a truly empty string, so input of only spaces passes
				// these checks.
				if ("".equals(name)) {
					MessageToast dialog = new MessageToast(SK_AddShopActivity.this, username_is_null);
					dialog.setGravity(Gravity.CENTER, 0, 0);
					dialog.show();
				} else if ("".equals(password)) {
					MessageToast dialog = new MessageToast(SK_AddShopActivity.this, password_is_null);
					dialog.setGravity(Gravity.CENTER, 0, 0);
					dialog.show();
				} else if ("".equals(apiUrl)) {
					MessageToast dialog = new MessageToast(SK_AddShopActivity.this, api_is_null);
					dialog.setGravity(Gravity.CENTER, 0, 0);
					dialog.show();
				} else {
					apiUrl = normalizeUrl(apiUrl);
					boolean isExists = dbHelper.apiExists(database, apiUrl);
					if (isExists) {
						MessageToast dialog = new MessageToast(SK_AddShopActivity.this, api_is_the_same);
						dialog.setGravity(Gravity.CENTER, 0, 0);
						dialog.show();
					} else {
						// The record is built from the entered values after normalization; the two
						// trailing ints are given as 0.
						ShopInfo info = new ShopInfo( name, password, apiUrl, 0, 0);
						dbHelper.addShop(database, info);

						MessageToast dialog = new MessageToast(SK_AddShopActivity.this, success);
						dialog.setGravity(Gravity.CENTER, 0, 0);
						dialog.show();

						// The screen closes only after a successful insert; validation or
						// duplicate failures leave the form open.
						finish();
					}
				}
				// Runs after every save tap, whatever the outcome, so the keyboard is dismissed
				// along with any toast.
				hideKeyboard();
				break;
			case R.id.iv_shop:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard() {
		nameEdit.clearFocus();
		InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);// 隐藏键盘
		imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
	}


	/**
	 * 若是用户输入没有http://前缀,则自动补充
	 */
	private String normalizeUrl(String apiUrl2) {
		if (apiUrl2.contains("http://") || apiUrl2.contains("https://")) {
			return apiUrl2;
		}
		return "http://" + apiUrl2;
	}


}
