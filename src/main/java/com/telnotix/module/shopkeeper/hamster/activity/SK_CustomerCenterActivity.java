/*
 * Shows the signed-in staff member's profile and lets them change the avatar, nickname, bound
 * phone or email and password, open the lock-screen setup, or sign out. onCreate builds the views
 * and asks UserHandler to load the profile. UserHandler reports back through onResponse, keyed by
 * request path, which either fills the text views or completes sign-out. An avatar change is a
 * chain of activity results: a gallery pick (1) or camera shot (2) leads to cropImage, and the
 * crop result (3) shows a blocking progress dialog and uploads the cropped file; the upload's
 * response closes that dialog. onResume rereads the lock preferences each time the screen comes
 * back.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.EditPictureDialog;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.UserHandler;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.telnotix.utils.UriUtils;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;

import java.io.File;

/**
 * Implements ResponseListener so that the UserHandler created in onCreate can deliver each request
 * result to onResponse on this activity.
 */
public class SK_CustomerCenterActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    // 首选项
    private SharedPreferences.Editor sessionEditor;
    // 标题
    private TextView titleText;
    // 用户名
    private TextView nameText;
    // 用户昵称
    private TextView nicknameText;
    // 用户所属组
    private TextView groupText;
    // 用户邮箱
    private TextView mailText;
    // 最后登录时间
    private TextView lastLoginText;
    // 绑定的手机
    private TextView bindPhoneText;
    // 绑定的邮箱
    private TextView bindMailText;

    // 修改密码
    private TextView changePasswordText;

    // 修改用户名跳转布局
    private LinearLayout nameLayout;

    // 修改昵称点击布局
    private LinearLayout nicknameLayout;
    // 绑定手机点击布局
    private LinearLayout bindPhoneLayout;

    // 绑定邮箱的点击布局
    private LinearLayout bindMailLayout;
    // 修改密码的点击布局
    private LinearLayout changePasswordLayout;

    // 返回按钮
    private ImageView backButton;
    // 退出登录
    private Button exitLoginButton;
    // 用户头像的点击布局
    private LinearLayout imgLayout;
    // 显示用户的头像
    private CircleImage avatarView;

    // 裁减图片的Uri
    private Uri cropUri;
    // 保存上传成功的图片的bitmap
    private Bitmap avatarBitmap;
    // 更改头像的照片的弹窗
    EditPictureDialog editPictureDialog;
    // 进程显示的进度
    CustomProgressDialog progressDialog;
    // 退出登录的确认弹窗
    ConfirmDialog confirmDialog;

    // 用户管理类
    UserHandler userHandler;
    //设置锁屏布局
    private LinearLayout setLockLayout;
    /**
     * Lock settings are read from the "LockInfo" preferences on every onResume, so the state text
     * reflects changes made in SK_LockStartActivity.
     */
    SharedPreferences lockPrefs;
    private SharedPreferences.Editor lockPrefsEditor;
    boolean lockState;
    /**
     * Starts true and is reloaded on each onResume. While it is true, the state text shows the
     * default label whatever lockState holds.
     */
    Boolean ifFirst = true;
    //设置锁屏状态显示
    private TextView stateText;
    /**
     * Set in onCreate from whether the inherited preferences hold a non-empty "uname". A missing
     * key counts as signed out, because the lookup default is an empty string.
     */
    Boolean loggedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_customer_center);

        // Editor on the inherited preferences; the sign-out response uses it to clear uid and sid.
        sessionEditor = preferences.edit();
        if (TextUtils.isEmpty(preferences.getString("uname", ""))) {
            loggedIn = false;
        } else {
            loggedIn = true;
        }

        // 用户管理类
        if (userHandler == null) {
            // The listener is added right after construction and before loadUserInfo is called, so
            // the profile result can be routed to onResponse.
            userHandler = new UserHandler(this);
            // 添加监听
            userHandler.addListener(this);
        }

        // 加载用户信息
        userHandler.loadUserInfo(sid);

        // 加载页面视图
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // stateText is non-null here because onCreate, through initViews, binds it before the
        // first onResume runs.
        lockPrefs = getSharedPreferences("LockInfo", 0);
        lockPrefsEditor = lockPrefs.edit();
        ifFirst = lockPrefs.getBoolean("ifFirst", true);
        // A missing lockState counts as on, but it is only consulted once ifFirst is false. For
        // example, ifFirst false with lockState absent shows sk_state_on.
        lockState = lockPrefs.getBoolean("lockState", true);
        if (ifFirst) {
            stateText.setText(resources.getString(R.string.sk_state_default));
        } else {
            if (lockState) {
                stateText.setText(resources.getString(R.string.sk_state_on));
            } else {
                stateText.setText(resources.getString(R.string.sk_state_off));
            }
        }
    }

    /**
     * 加载布局控件
     */
    private void initViews() {
        // 标题
        titleText = (TextView) findViewById(R.id.top_view_text);
        // 用户名
        nameText = (TextView) findViewById(R.id.tv_center_name);
        // 用户昵称
        nicknameText = (TextView) findViewById(R.id.tv_center_nickname);
        // 用户组
        groupText = (TextView) findViewById(R.id.tv_center_group);
        // 邮箱
        mailText = (TextView) findViewById(R.id.tv_center_mail);
        // 最后登录时间
        lastLoginText = (TextView) findViewById(R.id.tv_center_last_login);
        // 绑定手机
        bindPhoneText = (TextView) findViewById(R.id.tv_center_bind_phone);
        // 绑定邮箱
        bindMailText = (TextView) findViewById(R.id.tv_center_bind_mail);
        // 修改密码
        changePasswordText = (TextView) findViewById(R.id.tv_center_change_password);
        // 用户名的点击布局
        nameLayout = (LinearLayout) findViewById(R.id.ll_center_name);

        // 用户昵称的点击布局
        nicknameLayout = (LinearLayout) findViewById(R.id.ll_center_nickname);
        // Each layout registered with this activity is handled by the switch in onClick, keyed by
        // view id.
        nicknameLayout.setOnClickListener(this);
        // 绑定手机布局
        bindPhoneLayout = (LinearLayout) findViewById(R.id.ll_center_bind_phone);
        bindPhoneLayout.setOnClickListener(this);
        // 绑定邮箱布局
        bindMailLayout = (LinearLayout) findViewById(R.id.ll_center_bind_mail);
        bindMailLayout.setOnClickListener(this);
        // 修改密码布局
        changePasswordLayout = (LinearLayout) findViewById(R.id.ll_center_change_password);
        changePasswordLayout.setOnClickListener(this);

        // 用户头像的点击布局
        imgLayout = (LinearLayout) findViewById(R.id.customercenter_layout_img);
        imgLayout.setOnClickListener(this);
        // 显示用户的头像
        avatarView = (CircleImage) findViewById(R.id.customercenter_img);

        // 设置锁屏布局
        setLockLayout = (LinearLayout) findViewById(R.id.set_lock);
        // 设置锁屏状态显示
        stateText = (TextView) findViewById(R.id.tv_state);
        // 设置锁屏布局点击
        setLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock setup screen is opened with startActivity, not for a result. The label
                // is updated only because onResume rereads LockInfo when this screen returns.
                Intent intent = new Intent(SK_CustomerCenterActivity.this, SK_LockStartActivity.class);
                startActivity(intent);
            }
        });

        // 标题
        titleText.setText(resources.getText(R.string.sk_custom_center));

        // 返回按钮
        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(this);

        // 退出按钮
        exitLoginButton = (Button) findViewById(R.id.exit_login);
        exitLoginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Request codes used below and matched in onActivityResult: 1 is a gallery pick, 2 a
        // camera capture, 1001 a nickname edit and 110 the phone or mail display page; cropImage
        // uses 3.
        switch (v.getId()) {
            // 用户头像
            case R.id.customercenter_layout_img: {
                editPictureDialog = new EditPictureDialog(this);
                editPictureDialog.takePhotoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 调用相机拍照
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full-size photo to <external storage>/<uid>.jpg.
                        // onActivityResult case 2 rebuilds the same path, so the two expressions
                        // must stay identical.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + uid + ".jpg")));
                        startActivityForResult(intent, 2);
                        editPictureDialog.dismiss();
                    }
                });
                editPictureDialog.fromPhotosText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 从相册选取图片
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        // Any image MIME type is accepted, and the returned Uri is handed to
                        // cropImage.
                        intent.setType("image/*");
                        startActivityForResult(intent, 1);
                        editPictureDialog.dismiss();
                    }
                });
                editPictureDialog.show();
            }
            break;
            // 返回键
            case R.id.top_view_back: {
                finish();
            }
            break;
            // 修改昵称
            case R.id.ll_center_nickname: {
                Intent intent = new Intent(SK_CustomerCenterActivity.this, SK_ChangeUsernameActivity.class);
                // The current nickname is passed under "user_name", the same key that case 1001
                // reads back from the result.
                intent.putExtra("user_name", nicknameText.getText().toString());
                startActivityForResult(intent, 1001);
            }
            break;
            // 绑定手机
            case R.id.ll_center_bind_phone: {
                // The branch depends on the text onResponse wrote for the phone. "未绑定" opens the
                // binding page; anything else opens the display page, and returning from it
                // reloads the profile under code 110.
                if (bindPhoneText.getText().toString().equals("未绑定")) {
                    Intent intent = new Intent(SK_CustomerCenterActivity.this, SK_BindingPhoneActivity.class);
                    // The type extra tells the shared binding page which value to edit. The mail
                    // branch below uses the same two activities with "staff_modify_mail".
                    intent.putExtra("type", "staff_modify_mobile");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SK_CustomerCenterActivity.this, SK_ShowPhoneActivity.class);
                    intent.putExtra("type", "staff_modify_mobile");
                    intent.putExtra("phone", userHandler.userInfo.getPhone());
                    startActivityForResult(intent,110);
                }
            }
            break;
            // 绑定邮箱
            case R.id.ll_center_bind_mail: {
                if (bindMailText.getText().toString().equals("未绑定")) {
                    Intent intent = new Intent(SK_CustomerCenterActivity.this, SK_BindingPhoneActivity.class);
                    intent.putExtra("type", "staff_modify_mail");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SK_CustomerCenterActivity.this, SK_ShowPhoneActivity.class);
                    intent.putExtra("type", "staff_modify_mail");
                    // The email is passed under the same "phone" key that the phone branch uses
                    // for SK_ShowPhoneActivity.
                    intent.putExtra("phone", userHandler.userInfo.getEmail());
                    startActivityForResult(intent,110);
                }
            }
            break;
            // 修改密码
            case R.id.ll_center_change_password: {
                startActivity(new Intent(SK_CustomerCenterActivity.this, SK_ChangePasswordActivity.class));
            }
            break;
            // 退出登录
            case R.id.exit_login: {
                // This local Resources shadows the inherited resources field within this case
                // only.
                Resources resources = getBaseContext().getResources();
                String title_str = resources.getString(R.string.sk_main_exit);
                String content_str = resources.getString(R.string.sk_main_exit_content);
                confirmDialog = new ConfirmDialog(SK_CustomerCenterActivity.this, title_str, content_str);
                // The dialog is shown before its button listeners are set. Both assignments still
                // run on the UI thread before any tap can be handled.
                confirmDialog.show();

                // 监听对话框的确认按钮
                confirmDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the request is sent here. Clearing the session and leaving the
                        // screen wait for the "admin/user/signout" response in onResponse.
                        userHandler.signOut(sid);
                        confirmDialog.dismiss();
                    }
                });

                // 监听对话框的取消按钮
                confirmDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // Results are told apart by request path. The two known paths update the screen, and every
        // other path is treated as the end of an avatar upload.
        switch (path) {
            // 获取用户信息
            case "admin/user/userinfo":
                // When getSucceed is not 1, the views are left as they were.
                if (result.getSucceed() == 1) {
                    ImageHelper.getInstance().displayImage2(avatarView, userHandler.userInfo.getAvatar());
                    nameText.setText(userHandler.userInfo.getName());
                    nicknameText.setText(userHandler.userInfo.getNickname());
                    mailText.setText(userHandler.userInfo.getEmail());
                    lastLoginText.setText(userHandler.userInfo.getLastLogin());
                    groupText.setText(userHandler.userInfo.getGroup());

                    // An empty or null phone or email is shown as "未绑定". onClick compares against
                    // that literal to choose between the binding page and the display page.
                    if(TextUtils.isEmpty(userHandler.userInfo.getPhone())){
                        bindPhoneText.setText("未绑定");
                    }else {
                        bindPhoneText.setText(userHandler.userInfo.getPhone());
                    }
                    if(TextUtils.isEmpty(userHandler.userInfo.getEmail())){
                        bindMailText.setText("未绑定");
                    }else {
                        bindMailText.setText(userHandler.userInfo.getEmail());
                    }

                }
                break;

            // 注销账号
            case "admin/user/signout":
                // 数据解析成功
                if (result.getSucceed() == 1) {
                    ((TelnoTixApplication) getApplication()).testMode = true;

                    // 注销
                    sessionEditor.putString("uid", "");
                    sessionEditor.putString("sid", "");
                    sessionEditor.commit();
                    // The uid and sid keys are committed synchronously before the "exit" event is
                    // posted, so EventBus subscribers reacting to it see the cleared session.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("exit"));
                    try {
                        // The home screen is found by class name at run time. If that class is
                        // absent, the exception is only printed, and finish still closes this
                        // screen.
                        Class c = Class.forName("com.telnotix.module.home.HomeMainActivity");
                        Intent intent = new Intent(SK_CustomerCenterActivity.this, c);
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing home instance forward and
                        // removes the activities stacked above it in the task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    finish();
                } else {
                    // 提示注销失败
                    MessageToast messageDialog = new MessageToast(SK_CustomerCenterActivity.this, resources.getString(R.string.sk_center_signout_toast));
                    messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    messageDialog.show();
                }
                break;
            default:
                // Any other path (the avatar upload) ends the blocking progress dialog.
                if (progressDialog != null && progressDialog.isShowing()) {
                    // The null check covers responses that arrive when no upload was started,
                    // because progressDialog is only created in onActivityResult case 3.
                    progressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // 当调取相册时
            case 1:
                // A cancelled pick or a null Intent ends the avatar flow without a crop.
                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    cropImage(uri);
                }
                break;
            // 当拍照返回时
            case 2:
                // data is not read here. The photo is taken from the file path that was given as
                // EXTRA_OUTPUT at capture time.
                if (resultCode == RESULT_OK) {
                    File file = new File(Environment.getExternalStorageDirectory() + "/" + uid + ".jpg");
                    Uri uri = Uri.fromFile(file);
                    cropImage(uri);
                }
                break;
            // 当裁剪结束时
            case 3:
                AppLogger.info("我被执行1");
                if (resultCode == RESULT_OK) {
                    AppLogger.info("我被执行2");
                    // data is only checked for null. The uploaded file is the one at cropUri,
                    // which cropImage set as EXTRA_OUTPUT, not anything inside data.
                    if (null != data) {
                        AppLogger.info("我被执行3");
                        progressDialog = CustomProgressDialog.create(this);
                        // Not cancelable, so the dialog stays until the default branch of
                        // onResponse dismisses it after the upload response.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        resizeAndUpload(UriUtils.getPath(this, cropUri));
                    }
                }
                break;
            // 从手机绑定页返回来的结果
            case 110:
                // resultCode is not checked here, so any return from the display page triggers a
                // profile reload.
                userHandler.loadUserInfo(sid);
                bindPhoneText.setText(userHandler.userInfo.getPhone());
                bindMailText.setText(userHandler.userInfo.getEmail());

                break;
            // 从更改昵称页面返回来的昵称
            case 1001:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The edit page returns the new name under "user_name"; a cancel leaves
                        // the text unchanged.
                        nicknameText.setText(data.getStringExtra("user_name"));
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 裁剪图片
     */
    public void cropImage(Uri uri) {
        // Sends the image to a crop activity through the "com.android.camera.action.CROP" action,
        // and the result comes back as request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Equal aspect values give a square crop, which is then scaled to 300 by 300 pixels.
        intent.putExtra("aspectX", 3);// 宽高的比例
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 300); // 输出图片的宽度
        intent.putExtra("outputY", 300);
        // Every crop overwrites the same temporary file, and cropUri keeps its location for case 3
        // to upload.
        cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/sk_avater_temp.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri); // 裁剪后图片输出文件的路径
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }

    // 图片地址
    private void resizeAndUpload(String path) {
        // 设置option的属性
        BitmapFactory.Options options = new BitmapFactory.Options();

        // 只读取图片尺寸
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in; no pixel memory
        // is allocated.
        BitmapFactory.decodeFile(path, options);

        int maxSize = 600;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int inSampleSize = 1;
        // Each dimension becomes the number of 600-pixel spans it needs, rounded up. For example,
        // 1500 by 900 gives 3 and 2, and the larger value, 3, becomes inSampleSize. An image
        // within 600 by 600 gives 1 and 1 and keeps inSampleSize 1.
        outWidth = (int) Math.ceil(outWidth / (double) maxSize);
        outHeight = (int) Math.ceil(outHeight / (double) maxSize);

        if (outWidth > 1 || outHeight > 1) {
            if (outWidth >= outHeight) {
                inSampleSize = outWidth;
            } else {
                inSampleSize = outHeight;
            }
        }

        options.inJustDecodeBounds = false;
        // The reduced bitmap is stored in avatarBitmap. The upload call below is given the file
        // path with the "avatar_img" field name, and empty strings for the other arguments.
        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        avatarBitmap = BitmapFactory.decodeFile(path, options);

        // 执行头像的更换
        userHandler.updateUser("", "", "", "avatar_img", path);
    }
}
