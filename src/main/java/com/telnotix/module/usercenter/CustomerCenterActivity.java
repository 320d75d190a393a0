/*
 * Runs the user's profile screen. It shows name, rank, email, phone and avatar from the session
 * user and routes taps through onClick to editor screens or dialogs. An avatar change moves in a
 * chain: the photo dialog, then a gallery or camera result (request 1 or 2), then startCrop
 * (request 3), then decodeAndUpload, then userApi.updateUser, and finally onResult for
 * "user/update", which shows and caches the new image. The chain shares cropUri between startCrop
 * and the crop result, cropBitmap between decodeAndUpload and onResult, and loadingDialog between
 * the crop result and a failed upload.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserRequest2;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.EditPictureDialog;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.utils.AvatarCache;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.UriUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.PrintStream;

public class CustomerCenterActivity extends BaseActivity implements View.OnClickListener, AddressResultListener {

	/**
	 * Set by each startCrop call and read when request 3 returns. It stays null until a crop has
	 * been started, in which case the crop result is ignored.
	 */
	private Uri cropUri;

	/**
	 * Decoded in decodeAndUpload and shown and cached only after the server confirms the upload in
	 * onResult.
	 */
	private Bitmap cropBitmap = null;
	private PrintStream printStream = null;

	private TextView exitLoginView;

	private LinearLayout changePasswordLayout;

	EditPictureDialog photoDialog;
	MyDialog exitDialog;

	private TextView usernameView;
	private TextView levelView;

	private LinearLayout avatarLayout;
	private LinearLayout usernameLayout;
	private LinearLayout phoneLayout;
	private LinearLayout emailLayout;

	CircleImage avatarView;
	private TextView phoneView;
	private TextView emailView;

	CustomProgressDialog loadingDialog;

	private String userName;
	private String rankName;

	String titleText, exitText, ensureExitText;

	UserRequest2 userApi;

	String userId;

	/**
	 * Passed to AvatarCache.saveAvatar when a new avatar is stored after a successful upload.
	 */
	Handler avatarHandler = new CustomerCenterProfileHandler(this);
	Bitmap avatarBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_customer_center);
		EventBus.getDefault().register(this);
		// The user fields are read once here; afterwards the views change only through
		// onActivityResult and onResult.
		userId = sessionManager.getCurrentUser().getId();
		userName = sessionManager.getCurrentUser().getName();
		rankName = sessionManager.getCurrentUser().getRank_name();

		exitText = AppResources.getString(R.string.exit);
		ensureExitText = AppResources.getString(R.string.ensure_exit);
		titleText = AppResources.getString(R.string.customer_center);

		userApi = new UserRequest2(this);
		// Registering this activity routes every userApi reply to onResult, keyed by request name.
		userApi.addResponseListener(this);

		// May be null when no avatar is cached for this user id, in which case initViews shows the
		// default icon.
		avatarBitmap = AvatarCache.getInstance().getAvatar(userId);

		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.customercenter_layout_img:// 头像
			photoDialog = new EditPictureDialog(this);
			photoDialog.takePhotoText.setOnClickListener(new TakePhotoListener(this));
			photoDialog.fromPhotosText.setOnClickListener(new FromPhotosListener(this));
			photoDialog.show();

			break;

		case R.id.ll_username:
			Intent it = new Intent(CustomerCenterActivity.this, ChangeUsernameActivity.class);
			// Request 101 is handled in onActivityResult, which refreshes the name from the
			// session only when the editor returns RESULT_OK.
			startActivityForResult(it, 101);
			break;

		case R.id.ll_phone:
			// The choice depends on the displayed text. The placeholder set in initViews for an
			// empty phone opens the binding screen without waiting for a result. Any other value
			// opens ShowPhoneActivity with request 110, whose return triggers a user-info reload.
			if (phoneView.getText().toString().equals("未绑定")) {
				Intent it1 = new Intent(CustomerCenterActivity.this, BindingPhoneActivity.class);
				it1.putExtra("type", "user_modify_mobile");
				startActivity(it1);
			} else {
				Intent it11 = new Intent(CustomerCenterActivity.this, ShowPhoneActivity.class);
				it11.putExtra("type", "user_modify_mobile");
				startActivityForResult(it11, 110);
			}
			break;

		case R.id.ll_email:
			if (emailView.getText().toString().equals("未绑定")) {
				Intent it2 = new Intent(CustomerCenterActivity.this, BindingPhoneActivity.class);
				it2.putExtra("type", "user_modify_mail");
				startActivity(it2);
			} else {
				Intent it22 = new Intent(CustomerCenterActivity.this, ShowPhoneActivity.class);
				it22.putExtra("type", "user_modify_mail");
				startActivityForResult(it22, 110);
			}
			break;

		case R.id.setting_exitLogin:// 退出

			exitDialog = new MyDialog(this, exitText, ensureExitText);
			exitDialog.show();
			// The style is applied after show(), and the listeners are set before any button can
			// be pressed.
			exitDialog.setStyle(2);
			exitDialog.setPositiveListener(new CustomerCenterRefreshListener(this));
			exitDialog.setNegativeListener(new CustomerCenterDismissListener(this));
			break;

		default:
			break;
		}
	}

	void initViews() {
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.customer_center_topview);
		topView.setTitleText(titleText);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new CustomerCenterCloseListener(this));

		DebugLog.info("setinfo已启动");
		exitLoginView = (TextView) findViewById(R.id.setting_exitLogin);
		exitLoginView.setOnClickListener(this);

		changePasswordLayout = (LinearLayout) findViewById(R.id.change_password);
		changePasswordLayout.setOnClickListener(new CustomerCenterPasswordListener(this));

		usernameView = (TextView) findViewById(R.id.customercenter_username);
		levelView = (TextView) findViewById(R.id.customercenter_level);

		if (!TextUtils.isEmpty(userName)) {
			usernameView.setText(userName);
		}

		if (!TextUtils.isEmpty(rankName)) {
			DebugLog.info("执行了");
			levelView.setText(rankName);
		}

		avatarLayout = (LinearLayout) findViewById(R.id.customercenter_layout_img);
		usernameLayout = (LinearLayout) findViewById(R.id.ll_username);

		avatarView = (CircleImage) findViewById(R.id.customercenter_img);

		phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
		emailLayout = (LinearLayout) findViewById(R.id.ll_email);

		emailView = (TextView) findViewById(R.id.customercenter_email);

		// An empty or null email shows the placeholder, and onClick compares against that same
		// text to pick the binding screen.
		if (TextUtils.isEmpty(sessionManager.getCurrentUser().getEmail())) {
			emailView.setText("未绑定");
		} else {
			emailView.setText(sessionManager.getCurrentUser().getEmail());
		}

		phoneView = (TextView) findViewById(R.id.customercenter_phone);

		if (TextUtils.isEmpty(sessionManager.getCurrentUser().getMobile_phone())) {
			phoneView.setText("未绑定");
		} else {
			phoneView.setText(sessionManager.getCurrentUser().getMobile_phone());
		}

		if (avatarBitmap != null) {
			avatarView.setImageBitmap(avatarBitmap);
		} else {
			avatarView.setImageResource(R.drawable.profile_no_avarta_icon_light);
		}

		avatarLayout.setOnClickListener(this);
		usernameLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);

	}

	@Subscribe
	public void onEvent(ModelItem sample) {

	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:// 相册
			// A gallery pick returns the chosen image's Uri in data, so both a success code and a
			// non-null data are required before cropping.
			if (resultCode == RESULT_OK && data != null) {
				startCrop(data.getData());
			}
			break;
		case 2:// 相机
			if (resultCode == RESULT_OK) {
				// The camera image is read from a path built from the external storage directory
				// and the user id; for userId "42" this is the storage root followed by "/42.jpg".
				startCrop(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + userId + ".jpg")));
			}
			break;
		case 3:// 裁剪
			DebugLog.info("我被执行1");
			if (resultCode == RESULT_OK) {
				DebugLog.info("我被执行2");
				if (cropUri != null) {
					DebugLog.info("我被执行3");
					loadingDialog = CustomProgressDialog.create(this);
					loadingDialog.setCancelable(false);
					loadingDialog.show();
					// The cropped image is read from cropUri, set in startCrop, not from data, which
					// may be null.
					String path = UriUtils.getPath(this, cropUri);
					decodeAndUpload(path);
				}
			}
			break;

		case 110:
			// The views are set from userApi.mobile and userApi.email when the user/info reply
			// arrives, in onResult.
			userApi.getUserInfo();
			break;

		case 101:
			if (resultCode == RESULT_OK) {
				usernameView.setText(sessionManager.getCurrentUser().getName());
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 图片裁剪
	 */
	public void startCrop(Uri uri) {
		// Asks the system crop activity for a square (aspect 3:3) 300×300 JPEG written to a fixed
		// temporary file. The result comes back to onActivityResult as request 3.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 3);
		intent.putExtra("aspectY", 3);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		// The same temporary file is reused and overwritten on every crop, and its Uri is kept so
		// the crop result can be read from it.
		cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/cityo2o_avater_temp.jpg");
		intent.putExtra("output", cropUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, 3);
	}

	private void decodeAndUpload(String path) {

		// The first decode reads only the dimensions. The sample size is the larger of
		// ceil(width/600) and ceil(height/600): a 1300×900 image gives 3 and 2, so inSampleSize is
		// 3. A 300×300 crop gives 1 for both, so it is decoded at full size.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int photowidth = (int) Math.ceil((double) opts.outWidth / (double) 600);
		int photoheight = (int) Math.ceil((double) opts.outHeight / (double) 600);

		if (photowidth > 1 || photoheight > 1) {// 压缩图片
			if (photowidth >= photoheight) {
				opts.inSampleSize = photowidth;
			} else {
				opts.inSampleSize = photoheight;
			}
		}
		opts.inJustDecodeBounds = false;
		cropBitmap = BitmapFactory.decodeFile(path, opts);

		// The file at path is what gets uploaded, not the decoded bitmap; the reply arrives in
		// onResult as "user/update".
		userApi.updateUser("","avatar_img",path);
	}

	@Override
	public void onResult(String regName, String tag, ResultStatus result) {
		if (regName == "user/update") {
			if (result.getSucceed() == 1) {
				// On success the new bitmap is shown and then saved to AvatarCache. A failure
				// while saving is only printed, so the displayed avatar stays updated either way.
				avatarView.setImageBitmap(cropBitmap);
				try {
					AvatarCache.getInstance().saveAvatar(cropBitmap, userId, avatarHandler);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				loadingDialog.dismiss();
			}
		} else if (regName.equals("user/signout")) {
			// Before closing, posts a ModelItem named "exsit" for other subscribers on the bus.
			EventBus.getDefault().post(new ModelItem("exsit"));
			finish();
		} else if (regName.equals("user/info")) {
			if (result.getSucceed() == 1) {
				// The values come from userApi fields filled in by the getUserInfo request issued
				// for request 110.
				phoneView.setText(userApi.mobile);
				emailView.setText(userApi.email);
			}
		}
	}

}
