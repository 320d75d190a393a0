/*
 * Password change form. onClick checks the three fields in a fixed order and, only when all checks
 * pass, hides the keyboard and asks the UserAccount presenter to change the password. The response
 * arrives in onResult. On success for "admin/user/update" it blanks the stored uid and sid in
 * "sk_userInfo", shows a toast, finishes, starts HomeMainActivity with clear flags and posts a
 * "RESIGNIN" ModelItem on EventBus. A failed response shows nothing on this screen.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telnotix.base.BaseActivity2;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserAccount;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

public class DispatchChangePasswordActivity extends BaseActivity2 implements View.OnClickListener, AddressResultListener {

    private Button submitButton;

    EditText oldPasswordEdit; // 旧密码
    private EditText newPasswordEdit; // 新密码
    private EditText confirmPasswordEdit; // 确认密码

    private UserAccount presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_change_password);
        // 初始化presenter
        presenter = new UserAccount(this);
        // The listener is registered in onCreate, before any click can send a request.
        presenter.addResponseListener(this);

        TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.change_pwd_topview);
        topView.setTitleText(R.string.customer_change_password);
        topView.setLeftType(1);
        topView.setLeftBackImage(R.drawable.header_back_arrow, new ChangePasswordSubmitClickListener(this));
        // 老用户密码，新用户密码，确认密码
        oldPasswordEdit = (EditText) findViewById(R.id.change_password_old);
        newPasswordEdit = (EditText) findViewById(R.id.change_password_new);
        confirmPasswordEdit = (EditText) findViewById(R.id.change_password_new2);
        // 提交按钮
        submitButton = (Button) findViewById(R.id.change_password_sure);
        submitButton.setOnClickListener(this);

        // The keyboard opens on the old-password field, which is also the first field checked.
        showKeyboard(oldPasswordEdit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResult(String url, String json, ResultStatus status) {
        if(url == "admin/user/update")
        {
            if(status.getSucceed() == 1)
            {
                // Empty strings overwrite the saved uid and sid under "sk_userInfo" before this
                // screen leaves.
                SpUtils.putString(this, "sk_userInfo", "uid", "");
                SpUtils.putString(this, "sk_userInfo", "sid", "");
                MessageToast mToast=new MessageToast(this,
                        R.string.change_password_succeed);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
                // finish only marks the activity to close, so the startActivity call below still
                // runs from this context.
                this.finish();
                try{
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The home screen class is looked up by name at run time. If it cannot be
                    // found, the catch only prints the stack trace, and neither the start nor the
                    // RESIGNIN post happens.
                    intent.setClass(this, Class.forName("com.telnotix.module.home.HomeMainActivity"));
                    startActivity(intent);
                    EventBus.getDefault().post(new ModelItem("RESIGNIN"));
                }
                catch (ClassNotFoundException e)
                {
                   e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The checks run in order: empty old password, new password shorter than 6 characters, new
        // equal to old, confirmation different from new. The first failure shows its toast and
        // stops. For example, old "abc123" with new "abc12" gets only the too-short toast.
        if ("".equals(oldPasswordEdit.getText().toString())) {
            new MessageToast(this, resources.getString(R.string.origin_pwd_cannot_be_empty)).show();
        } else if (newPasswordEdit.getText().toString().length()<6) {
            new MessageToast(this, resources.getString(R.string.register_pwd_tooshort)).show();
        } else if (oldPasswordEdit.getText().toString().equals(newPasswordEdit.getText().toString())) {
            new MessageToast(this, resources.getString(R.string.new_old_pwd_cannot_be_same)).show();
        } else if (!confirmPasswordEdit.getText().toString().equals(newPasswordEdit.getText().toString())) {
            new MessageToast(this, resources.getString(R.string.password_not_same)).show();
        } else {
            hideKeyboard(oldPasswordEdit);
            // The old and new texts are read from the fields again and sent as entered.
            presenter.changePassword(oldPasswordEdit.getText().toString(), newPasswordEdit.getText().toString());
        }
    }
}
