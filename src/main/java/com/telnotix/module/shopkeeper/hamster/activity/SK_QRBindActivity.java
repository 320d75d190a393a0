/*
 * Validates a scanned QR code and then lets the user bind or unbind through it. onCreate builds a
 * Session from the uid and sid stored in the "sk_userInfo" preferences and takes the code from the
 * "code" intent extra. If the code is non-empty, it asks QrcodeRequest to validate the code
 * against the stored shop API. Every answer comes back through onResponse, chosen by URL, which
 * updates the next button text, the bound flag and the cancel button. Bind and unbind share one
 * URL, so the action field decides which branch handles that response. The screen registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.telnotix.module.shopkeeper.component.request.QrcodeRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SK_QRBindActivity extends BaseActivity implements ResponseListener {

	QrcodeRequest presenter;
	private SharedPreferences prefs;
	private String uid;
	private String sid;
	String shopApi;
	String code;
	/**
	 * Carries the stored uid and sid into the validate request.
	 */
	Session bindRequest;

	private TextView titleText;
	private TextView tipsText;
	private ImageView backButton;
	private Button nextButton;
	private Button cancelButton;

	/**
	 * Must hold "bind" or "unbind" when the bind response arrives. Any other value, including the
	 * initial null, leaves that response unhandled.
	 */
	String action;
	private FrameLayout successLayout;
	/**
	 * Set to true after a successful validate or unbind, and set to false after any failed
	 * validate, bind or unbind.
	 */
	boolean bound = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_qrbind);
		EventBus.getDefault().register(this);

		// Missing keys come back as empty strings rather than null, so the Session and shop API
		// are never null.
		prefs = this.getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
		uid = prefs.getString("uid", "");
		sid = prefs.getString("sid", "");
		shopApi = prefs.getString("shopapi", "");
		bindRequest = new Session();
		bindRequest.setUid(uid);
		bindRequest.setSid(sid);
		code = getIntent().getStringExtra("code");

		if (presenter == null) {
			presenter = new QrcodeRequest(this);
			presenter.addListener(this);
		}
		// Views are looked up before validation starts, because onResponse writes to them.
		initViews();

		// With no code, no request is sent and the screen only shows its buttons.
		if(!TextUtils.isEmpty(code)){
			presenter.validateCode(bindRequest, code, shopApi);
		}
	}

	private void initViews() {
		successLayout = (FrameLayout) findViewById(R.id.fl_bind_succeed);
		titleText = (TextView) findViewById(R.id.top_view_text);
		tipsText = (TextView) findViewById(R.id.tv_tips);
		nextButton = (Button) findViewById(R.id.btn_next);
		cancelButton = (Button) findViewById(R.id.btn_cancel);

		titleText.setText(resources.getText(R.string.sk_qrbind_title));
		backButton = (ImageView) findViewById(R.id.top_view_back);
		backButton.setOnClickListener(new FinishQRBindClickListener(this));
		nextButton.setOnClickListener(new BindClickListener(this));
		cancelButton.setOnClickListener(new UnbindClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops events from reaching a destroyed screen.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe
	public void onEvent(MessageEvent event) {
	}

	@Override
	public void onResponse(String url, String content, ApiResult result) {
		//验证返回结果
		if (url.equals("mobile/qrcode/validate")) {
			// On success the next button becomes the confirm action and the cancel button fades
			// in.
			if (result.getSucceed() == 1) {
				nextButton.setText(resources.getString(R.string.sk_qrbind_confirm));
				bound = true;
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.setAnimation(AnimationUtils.loadAnimation(SK_QRBindActivity.this, R.anim.alpha_in));

				MessageToast dialog = new MessageToast(this, resources.getString(R.string.sk_qrvalidate_succeed));
				dialog.setGravity(Gravity.CENTER, 0, 0);
				dialog.show();
			} else {
				nextButton.setText(resources.getString(R.string.sk_qrbind_rescan));
				bound = false;
				cancelButton.setAnimation(AnimationUtils.loadAnimation(SK_QRBindActivity.this, R.anim.alpha_out));
				cancelButton.setVisibility(View.INVISIBLE);
				// On failure the server's error text is shown in the tips line.
				tipsText.setText(result.getErrorDesc());

				MessageToast dialog = new MessageToast(this, resources.getString(R.string.sk_qrvalidate_failed));
				dialog.setGravity(Gravity.CENTER, 0, 0);
				dialog.show();
			}
		}

		//绑定返回结果
		if(url.equals("mobile/qrcode/bind")){
			//虽然是在统一的url，但这是客户端自己区别
			if("bind".equals(action)){
				// A successful bind only fades in the success overlay and leaves the buttons and
				// the bound flag as they were.
				if(result.getSucceed() == 1){
					successLayout.setVisibility(View.VISIBLE);
					successLayout.setAnimation(AnimationUtils.loadAnimation(SK_QRBindActivity.this, R.anim.alpha_in));
				}else{
					tipsText.setText(result.getErrorDesc());
					nextButton.setText(resources.getString(R.string.sk_qrbind_rescan));
					bound = false;
					cancelButton.setAnimation(AnimationUtils.loadAnimation(SK_QRBindActivity.this, R.anim.alpha_out));
					cancelButton.setVisibility(View.INVISIBLE);

					MessageToast dialog = new MessageToast(this, resources.getString(R.string.sk_qrbind_failed));
					dialog.setGravity(Gravity.CENTER, 0, 0);
					dialog.show();
				}
			}

			if("unbind".equals(action)){
				if(result.getSucceed() == 1){
					nextButton.setText(resources.getString(R.string.sk_qrbind_confirm));
					bound = true;
					cancelButton.setVisibility(View.VISIBLE);
					cancelButton.setAnimation(AnimationUtils.loadAnimation(SK_QRBindActivity.this, R.anim.alpha_in));

					MessageToast dialog = new MessageToast(this, resources.getString(R.string.sk_qrunbind_succeed));
					dialog.setGravity(Gravity.CENTER, 0, 0);
					dialog.show();

					// The screen closes right after the unbind success toast, so the button
					// changes above are short-lived.
					this.finish();
				}else{
					tipsText.setText(result.getErrorDesc());
					nextButton.setText(resources.getString(R.string.sk_qrbind_rescan));
					bound = false;
					cancelButton.setAnimation(AnimationUtils.loadAnimation(SK_QRBindActivity.this, R.anim.alpha_out));
					cancelButton.setVisibility(View.INVISIBLE);

					MessageToast dialog = new MessageToast(this, resources.getString(R.string.sk_qrunbind_failed));
					dialog.setGravity(Gravity.CENTER, 0, 0);
					dialog.show();

				}
			}
		}

	}

}
