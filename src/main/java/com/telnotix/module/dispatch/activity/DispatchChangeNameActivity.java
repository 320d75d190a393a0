/*
 * Username edit screen. It reads the current name from the "username" intent extra, shows it in
 * the field with the cursor at the end, and opens the keyboard. The top bar's listeners handle
 * back and save. The UserAccount presenter reports back through onResult: a successful
 * "admin/user/update" returns pendingUsername to the caller with RESULT_OK and closes the screen,
 * and a failure shows the server's error message centred.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.BaseActivity2;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserAccount;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

/**
 * 配送员 修改用户名
 */

public class DispatchChangeNameActivity extends BaseActivity2 implements AddressResultListener {


    @BindView(R.id.change_username_topview)
    TelnoTixTopView changeUsernameTopview;
    @BindView(R.id.et_username)
    EditText etUsername;

    // 用户名
    String username;
    /**
     * onResult returns this value, not the current field text, so it must hold the name that was
     * submitted.
     */
    String pendingUsername;


    UserAccount presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_change_username);
        // bind fills the @BindView fields, so it must come before setupUsernameField and
        // showKeyboard use them.
        ButterKnife.bind(this);

        String newUsername = getIntent().getStringExtra("username");
        // A missing or empty extra leaves username null, and the field then starts out blank.
        if (!TextUtils.isEmpty(newUsername)) {
            username = newUsername;
        }

        presenter = new UserAccount(this);
        // Registers this activity to receive the presenter's responses in onResult.
        presenter.addResponseListener(this);
        setupUsernameField();
        showKeyboard(etUsername);
    }

    void setupUsernameField() {
        initTopView();
        etUsername.setText(username);
        // username stays null when no username extra was passed, so it is checked before its
        // length is read.
        if (!TextUtils.isEmpty(username)) {
            //将光标定位在内容的后面
            etUsername.setSelection(username.length());
        }
    }

    @Override
    public void initTopView() {
        // The base setup runs first, then this screen's title, back arrow and save text are
        // applied on top of it.
        super.initTopView();
        changeUsernameTopview.setTitleText(R.string.customer_change_username);
        changeUsernameTopview.setLeftType(1);
        changeUsernameTopview.setLeftBackImage(R.drawable.header_back_arrow, new ChangeNameBackClickListener(this));
        changeUsernameTopview.setRightType(11);
        changeUsernameTopview.setRightText(R.string.save, new ChangeNameSubmitClickListener(this));
    }

    @Override
    public void onResult(String urlId, String json, ResultStatus resultStatus) {
        // Only responses for the update request are handled; responses for any other request are
        // ignored.
        if (urlId == "admin/user/update") {
            if (resultStatus.getSucceed() == 1) {
                Intent date = new Intent();
                date.putExtra("username", pendingUsername);
                setResult(RESULT_OK, date);
                finish();
            } else {
                MessageToast mToast = new MessageToast(this, resultStatus.getErrorDesc());
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }

        }
    }
}
