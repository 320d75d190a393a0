/*
 * Two request objects report to this activity's onResult, which routes each reply by its URL.
 * UserInfoTask loads the profile at creation and again after a name or phone edit or a successful
 * account update; UserAccount uploads the chosen avatar. Row clicks open a picker or an edit
 * screen for a result, and onActivityResult then either uploads the picked image or fetches the
 * profile again. A sign-out reply stores a new module id and starts the home screen as a fresh
 * task.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserAccount;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.dispatch.express2.UserInfoTask;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.UriUtils;
import com.meltarix.android.fydj.R;

/**
 * The courier's account page: avatar, name and phone, with rows to change the avatar, the name,
 * the phone and the password, and a sign-out button.
 */
public class UserCenterActivity extends BaseActivity implements AddressResultListener {

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the three kinds
     * of return apart.
     */
    static final int REQUEST_AVATAR = 1;
    static final int REQUEST_NAME = 2;
    static final int REQUEST_PHONE = 3;

    @BindView(R.id.user_center_topview)
    TelnoTixTopView userCenterTopview;
    @BindView(R.id.user_center_img)
    ImageView userImg;
    @BindView(R.id.user_center_avatar)
    LinearLayout userCenterAvatar;
    @BindView(R.id.user_center_name)
    TextView userCenterName;
    @BindView(R.id.user_center_name_layout)
    LinearLayout userCenterNameLayout;
    @BindView(R.id.user_center_phone)
    TextView userCenterPhone;
    @BindView(R.id.user_center_phone_layout)
    LinearLayout userCenterPhoneLayout;
    @BindView(R.id.user_center_password_layout)
    LinearLayout userCenterPasswordLayout;
    @BindView(R.id.user_center_logout)
    TextView userCenterLogout;

    /**
     * Its userInfo is read in onResult once the info URL reports success.
     */
    UserInfoTask userInfoTask;
    /**
     * The account requests of this page: the avatar upload and the sign-out.
     */
    UserAccount avatarUploader;
    /**
     * A new dialog is built on every sign-out tap and kept here; both of its button listeners
     * receive it.
     */
    MyDialog logoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_user_center);
        // Binding has to follow setContentView, and initTopView reads the bound top view, so these
        // three steps must stay in this order.
        ButterKnife.bind(this);
        initTopView();

        // Each request adds this activity as its listener before any call is made, so the first
        // fetch's reply reaches onResult.
        avatarUploader = new UserAccount(this);
        avatarUploader.addResponseListener(this);
        userInfoTask = new UserInfoTask(this);
        userInfoTask.addResponseListener(this);
        userInfoTask.fetch(true);
    }

    @Override
    public void initTopView() {
        super.initTopView();
        userCenterTopview.setTitleText(R.string.dispatch_user_center);
        userCenterTopview.setLeftType(1);
        userCenterTopview.setLeftBackImage(R.drawable.header_back_arrow, new UserCenterBackClickListener(this));
    }

    @OnClick({R.id.user_center_avatar, R.id.user_center_name_layout, R.id.user_center_phone_layout,
            R.id.user_center_password_layout, R.id.user_center_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_center_avatar: {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_AVATAR);
                break;
            }
            case R.id.user_center_name_layout: {
                Intent intent = new Intent(this, DispatchChangeNameActivity.class);
                // The edit screen receives the name currently shown, under the key username.
                intent.putExtra("username", userCenterName.getText().toString());
                startActivityForResult(intent, REQUEST_NAME);
                break;
            }
            case R.id.user_center_phone_layout: {
                Intent intent = new Intent(this, DispatchWatchPhoneActivity.class);
                // The number currently shown is passed under the key phone.
                intent.putExtra("phone", userCenterPhone.getText().toString());
                startActivityForResult(intent, REQUEST_PHONE);
                break;
            }
            // Started without asking for a result, so no profile refetch follows a password
            // change.
            case R.id.user_center_password_layout:
                startActivity(new Intent(this, DispatchChangePasswordActivity.class));
                break;
            case R.id.user_center_logout:
                // Title and message come from string resources, and the dialog uses the
                // TELNOTIX_ADMIN style.
                logoutDialog = new MyDialog(this, AppResources.getString(R.string.dispatch_dialog_tips),
                        AppResources.getString(R.string.dispatch_logout_tips), MyDialog.DialogStyle.TELNOTIX_ADMIN);
                logoutDialog.setPositiveListener(new UserCenterLogoutClickListener(this, logoutDialog));
                logoutDialog.setNegativeListener(new UserCenterDialogDismissListener(this, logoutDialog));
                logoutDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return changes nothing, for all three request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The avatar branch needs a returned URI; a null intent or a null URI with RESULT_OK is
        // ignored. The path from UriUtils.getPath is uploaded under the key avatar_img.
        if (requestCode == REQUEST_AVATAR && data != null && data.getData() != null) {
            avatarUploader.updateAccount("avatar_img", UriUtils.getPath(this, data.getData()));
        } else if (requestCode == REQUEST_NAME || requestCode == REQUEST_PHONE) {
            // The name and phone are changed on other screens, so the profile is fetched again
            // instead of being read from the returned intent.
            userInfoTask.fetch(false);
        }
    }

    @Override
    public void onResult(String url, String json, ResultStatus status) {
        // Replies are routed by exact URL match, and url must not be null because equals is called
        // on it.
        if (url.equals("admin/express/user/info")) {
            // Only succeed == 1 refreshes the views; any other status leaves the previous values
            // on screen.
            if (status.getSucceed() == 1) {
                userCenterName.setText(userInfoTask.userInfo.getUserName());
                userCenterPhone.setText(userInfoTask.userInfo.getMobile());
                ImageLoader.getInstance().displayImage(userInfoTask.userInfo.getAvatarImg(), userImg, new UserCenterAvatarLoadListener(this));
            }
        } else if (url.equals("admin/user/update")) {
            if (status.getSucceed() == 1) {
                // After a successful update the profile is fetched again, so the new data reaches
                // the views through the info branch.
                userInfoTask.fetch(false);
            }
        } else if (url.equals("admin/user/signout")) {
            // Signed out: the app returns to the customer home as a new task.
            SpUtils.putString(this, "all_app", "module_id", "module_o2o");
            // The home class is looked up by name; if it is missing, the error is printed and the
            // screen still closes.
            try {
                Intent intent = new Intent(this, Class.forName("com.telnotix.module.home.HomeMainActivity"));
                // CLEAR_TASK together with NEW_TASK empties the current task, so the back key
                // cannot return to these courier screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Runs whether or not the home screen started.
            finish();
        }
    }
}
