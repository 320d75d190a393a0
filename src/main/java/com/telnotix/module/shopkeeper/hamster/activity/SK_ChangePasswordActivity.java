/*
 * Changes the signed-in user's password and then forces a fresh login. onCreate wires the three
 * password fields and hands submission to ChangePasswordSubmitListener, while UserHandler reports
 * back through onResponse. When the user-update path succeeds, it shows a centred toast, sets the
 * application's testMode flag, blanks the stored uid and sid, posts an "exit" MessageEvent on the
 * default EventBus, and starts the home screen by class name with CLEAR_TOP before finishing. When
 * it fails, it shows the server's error text in a toast.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.UserHandler;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

public class SK_ChangePasswordActivity extends BaseActivity2 implements ResponseListener {

    EditText oldPwdEdit;
    EditText newPwdEdit;
    EditText confirmPwdEdit;
    private Button submitButton;

    /**
     * Created once from the base class's preferences and reused when the success response arrives.
     */
    private SharedPreferences.Editor prefsEditor;

    UserHandler userRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_change_password);
        prefsEditor = preferences.edit();

        userRequest = new UserHandler(this);
        userRequest.addListener(this);

        TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.change_pwd_topview);
        topView.setTitleText(R.string.sk_center_change_password);
        topView.setLeftType(1);
        topView.setLeftBackImage(R.drawable.header_back_arrow, new ChangePasswordCloseListener(this));

        oldPwdEdit = (EditText) findViewById(R.id.change_password_old);
        newPwdEdit = (EditText) findViewById(R.id.change_password_new);
        confirmPwdEdit = (EditText) findViewById(R.id.change_password_new2);
        submitButton = (Button) findViewById(R.id.change_password_sure);

        // Only the old-password field is passed to setupInput.
        setupInput(oldPwdEdit);

        submitButton.setOnClickListener(new ChangePasswordSubmitListener(this));
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        if (path == "admin/user/update") {
            if (result.getSucceed() == 1) {

                // 修改密码成功
                MessageToast dialog = new MessageToast(SK_ChangePasswordActivity.this, R.string.sk_change_password_succeed);
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();

                ((TelnoTixApplication) getApplication()).testMode = true;

                // 清空sid值重新登录
                prefsEditor.putString("uid", "");
                prefsEditor.putString("sid", "");
                // commit writes synchronously, so the blanked values are stored before the exit
                // event is posted and the home screen starts.
                prefsEditor.commit();

                EventBus.getDefault().post(new MessageEvent("exit"));

                try {
                    // The home screen is looked up by name at run time; if the class is missing,
                    // the stack trace is printed and this screen stays open.
                    Intent it = new Intent(SK_ChangePasswordActivity.this, Class.forName("com.telnotix.module.home.HomeMainActivity"));
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);
                    finish();

                } catch (ClassNotFoundException e1) {
                    e1.printStackTrace();
                }

            } else {
                MessageToast dialog2 = new MessageToast(SK_ChangePasswordActivity.this,
                        result.getErrorDesc());
                dialog2.show();
            }
        }
    }

}
