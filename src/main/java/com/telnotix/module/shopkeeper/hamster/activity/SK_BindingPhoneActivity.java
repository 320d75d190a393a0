/*
 * Lets a staff member bind a phone number or mail address, taking its texts from the "type" extra.
 * The send and submit buttons are handled by separate listener classes. Replies from userModel, a
 * UserHandler with this screen registered, come to onResponse, which closes the progress dialog
 * and either returns RESULT_OK or shows the error. The 60-second timer locks the send button while
 * it runs and is cancelled in onDestroy.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.UserHandler;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.meltarix.android.fydj.R;

import java.util.regex.Pattern;

/**
 * Binds a phone ("type" staff_modify_mobile) or a mail address (staff_modify_mail) to the staff
 * account: a 6-digit code is sent to it, then the account and code are bound. The send button
 * waits 60 seconds before a new code.
 */
public class SK_BindingPhoneActivity extends BaseActivity implements ResponseListener {

    UserHandler userModel;
    String type, account, code;
    EditText accountEdit, codeEdit;
    MessageToast messageDialog;
    ConfirmDialog dialog;
    CustomProgressDialog progressDialog;
    CountDownTimer timer;
    private Button sendButton;

    /**
     * Accepts exactly 11 digits with a leading 1; null or any other length fails.
     */
    static boolean isMobile(String text) {
        return text != null && Pattern.matches("^1\\d{10}$", text);
    }

    static boolean isEmail(String text) {
        return text != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", text);
    }

    @Override
    public void readIntent() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_binding_phone);
        // A null or unknown type falls back to the phone title and hint.
        boolean mail = "staff_modify_mail".equals(type);
        ((TextView) findViewById(R.id.top_view_text)).setText(mail ? R.string.sk_bind_mail : R.string.sk_bind_phone);
        findViewById(R.id.top_view_back).setOnClickListener(new BindingPhoneCloseListener(this));
        accountEdit = (EditText) findViewById(R.id.et_bind_account);
        accountEdit.setHint(mail ? R.string.sk_bind_mail_hint : R.string.sk_bind_phone_hint);
        codeEdit = (EditText) findViewById(R.id.et_bind_code);
        sendButton = (Button) findViewById(R.id.btn_bind_send_code);
        sendButton.setOnClickListener(new BindingPhoneSendCodeListener(this));
        findViewById(R.id.btn_bind_submit).setOnClickListener(new BindingPhoneVerifyListener(this));
        progressDialog = CustomProgressDialog.create(this);
        userModel = new UserHandler(this);
        userModel.addListener(this);
        // Each tick shows the remaining milliseconds divided by 1000, so 42,500 ms left shows 42;
        // the button is disabled by the ticks, not at start.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendButton.setEnabled(false);
                sendButton.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                sendButton.setEnabled(true);
                sendButton.setText(R.string.sk_bind_send_code);
            }
        };
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        progressDialog.dismiss();
        // Only a successful bind returns RESULT_OK and closes the screen; a success on any other
        // path, such as sending the code, just ends the progress dialog.
        if (path == "admin/user/bind" && result.getSucceed() == 1) {
            setResult(RESULT_OK, new android.content.Intent());
            finish();
        } else if (result.getSucceed() != 1) {
            messageDialog = new MessageToast(this, result.getErrorDesc());
            messageDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from changing the button of a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }
}
