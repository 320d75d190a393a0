/*
 * Seller entry screen with a background image, a top bar with a back arrow, and three actions:
 * seller login, switching back to the ordinary login, and opening the settle-in screen. The login
 * action checks the stored seller uid and sid. If either is empty it opens the credential screen.
 * Otherwise it starts a flip-out animation on the login view and hands the main-screen intent to a
 * callback. The screen registers with EventBus in onCreate and unregisters in onDestroy. In
 * between, a "sk_login" event closes it.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.BaseActivity3;
import com.telnotix.expand.animation.FlipAnimationHelper;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.hamster.activity.SK_TelnoTixMainActivity;
import com.telnotix.utils.AvatarCache;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginSellerActivity extends BaseActivity3 implements View.OnClickListener {

	private Button loginButton; //登录按钮
	private Button settleInButton; //商家入驻
	private SharedPreferences sharedPreferences;
	private CircleImage userHeadImage; //用户头像
	private boolean showHead = false;
	private String userId;
	private LinearLayout outerLoginLayout;
	private LinearLayout loginView;
	private TextView changeLoginText;

	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.act_seller_login);
		
		// Registered before any view setup so onEvent can close this screen once a seller login
		// completes on another screen; the matching unregister is in onDestroy.
		EventBus.getDefault().register(this);
		
		BitmapDrawable bitmapDrawable=new BitmapDrawable(ImageLoader2.getBackgroundBitmap());
		loginView=(LinearLayout)findViewById(R.id.login_view);
		if (bitmapDrawable!=null) {
			loginView.setBackgroundDrawable(bitmapDrawable);
		}
		
		TelnoTixTopView topView = (TelnoTixTopView)this.findViewById(R.id.login_topview);
		topView.setTitleText(R.string.login_title);
		topView.setBackgroundResource(R.color.translation);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow,new SellerGoToLoginListener(this));
		
		
		outerLoginLayout = (LinearLayout) this.findViewById(R.id.ll_outer_login);
		userHeadImage = (CircleImage) this.findViewById(R.id.user_head_img);
		loginButton = (Button) this.findViewById(R.id.login_login);
		settleInButton = (Button)this.findViewById(R.id.btn_settle_in);
		changeLoginText=(TextView)this.findViewById(R.id.tv_change_login);

		loginButton.setOnClickListener(LoginSellerActivity.this);
		settleInButton.setOnClickListener(this);
		changeLoginText.setOnClickListener(this);
		
		// The uid comes from the "userInfo" preferences, not the seller file used by the login
		// button; it is used only by updateUserHead to look up the cached avatar.
		userId = SpUtils.getString(context, "userInfo", "local_uid");
		
		// showHead is still false here, so this call clears the avatar image.
		updateUserHead(showHead);
	}

	@Override
	public void onClick(View paramView) {
		String string1=AppResources.getString(R.string.register_user_name_cannot_be_empty);
		String string2=AppResources.getString(R.string.register_password_cannot_be_empty);
		switch (paramView.getId()) {
		case R.id.login_login:
			{
				// The seller session is kept in its own "sk_userInfo" preferences file.
				sharedPreferences=this.getSharedPreferences("sk_userInfo", MODE_PRIVATE);
				String uid=sharedPreferences.getString("uid", "");
				String sid=sharedPreferences.getString("sid", "");
				// Both uid and sid must be non-empty to count as logged in; if either one is
				// missing, the user goes to the credential login screen.
				if (TextUtils.isEmpty(uid)||TextUtils.isEmpty(sid)) {
					startActivity(new Intent(this,SK_LoginActivity.class));
				} else {
					Intent intent=new Intent(this,SK_TelnoTixMainActivity.class);
					// The main screen is not started here; the intent goes to SellerLoginCallback
					// together with the flip-out animation of the login view.
					FlipAnimationHelper.flipOut(findViewById(R.id.login_view),
							getWindowManager(),new SellerLoginCallback(this,intent));
				}
			}
			break;
		case R.id.tv_change_login:
			// finish() only marks this activity for destruction, so the startActivity call after
			// it still opens LoginActivity.
			finish();
			startActivity(new Intent(this,LoginActivity.class));
			break;
		case R.id.btn_settle_in:
			startActivity(new Intent(this,SettleInNowActivity.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does the same as the switch-login text and adds a push-left transition.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			finish();
			startActivity(new Intent(this,LoginActivity.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		// Only Back is consumed; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	/**
	 * The avatar is set only when showHead is true and userId differs from ""; every other case
	 * clears the image to null.
	 */
	private void updateUserHead(boolean showHead){
		if (showHead) {
			if (userId != "") {
				userHeadImage.setImageBitmap(AvatarCache.getInstance().getAvatar(userId));
				DebugLog.error("===runuser_head_img===");
			} else userHeadImage.setImageBitmap(null);
			
		} else {
			userHeadImage.setImageBitmap(null);
		}
	}
	
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@Subscribe
	public void onEvent(ModelItem item) {
		// Only ModelItems named "sk_login" are acted on; the do_nothing transition closes the
		// screen with no visible animation.
		if ("sk_login".equals(item.getName())) {
			finish();
			overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
		}
	}
	
}
