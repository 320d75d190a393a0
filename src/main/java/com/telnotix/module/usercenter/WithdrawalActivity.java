/*
 * Lets the user withdraw from their balance. initViews creates the UserRequest and registers this
 * activity for its results, shows the current user's formatted balance, focuses the amount field
 * with the keyboard, and wires the back and submit controls. submitWithdrawal checks the amount
 * against the balance before calling applyWithdrawal, and onResult shows the request's result
 * message in a dialog once the withdrawal succeeds.
 */
package com.telnotix.module.usercenter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserRequest;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.Timer;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity implements AddressResultListener {

    ImageView backButton;
    MyDialog dialog;
    TextView balanceText;
    EditText amountInput;
    EditText infoInput;
    Button submitButton;
    TextView titleText;
    UserRequest withdrawalDataManager;
    Resources resources;

    /* 初始化操作 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdrawal);
        resources = getResources();
        initViews();
    }

    /* 初始化View */
    private void initViews() {
        this.withdrawalDataManager = new UserRequest(this);
        this.withdrawalDataManager.addResponseListener(this);
        titleText = (TextView) findViewById(R.id.top_view_text);
        backButton = (ImageView) findViewById(R.id.top_view_back);
        titleText.setText(resources.getString(R.string.withdraw));
        backButton.setOnClickListener(new WithdrawalCloseListener(this));
        balanceText = (TextView) findViewById(R.id.user_money);
        amountInput = (EditText) findViewById(R.id.input_money);
        infoInput = (EditText) findViewById(R.id.infomation_context);
        submitButton = (Button) findViewById(R.id.withdrawal_ok);
        // Focuses the amount field and asks for the keyboard at once. It then schedules
        // WithdrawalShowKeyboardTask on a new Timer 400 ms later, which runs on the timer's own
        // thread rather than the main thread.
        amountInput.requestFocus(); // 获取焦点
        InputMethodManager inputManager = (InputMethodManager) amountInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(amountInput, 0); // 自动弹出键盘
        (new Timer()).schedule(new WithdrawalShowKeyboardTask(this), 400L);
        // Without a current user, the balance text keeps its layout value.
        if (sessionManager.getCurrentUser() != null) {
            balanceText.setText(sessionManager.getCurrentUser().getFormated_user_money());
        }
        submitButton.setOnClickListener(new WithdrawalSubmitListener(this));
    }

    /* 提交提现 */
    final void submitWithdrawal() {
        // With no current user a tap does nothing. An empty amount shows the not_null toast;
        // otherwise both strings go through PriceUtils.parsePrice, and the request is sent only
        // when the amount does not exceed the balance. For example, a balance parsing to 50 with
        // an input of 80 shows too_large, while 50 against 50 is sent.
        if (null != sessionManager.getCurrentUser()) {
            if (TextUtils.isEmpty(amountInput.getText().toString())) {
                new MessageToast(this, resources.getString(R.string.not_null)).show();
            } else {
                if (PriceUtils.parsePrice(sessionManager.getCurrentUser().getFormated_user_money()) < PriceUtils
                        .parsePrice(amountInput.getText().toString())) {
                    new MessageToast(this, resources.getString(R.string.too_large)).show();
                } else {
                    this.withdrawalDataManager.applyWithdrawal(amountInput.getText().toString(), infoInput
                            .getText().toString());
                }
            }
        }
    }

    /* 回调 */
    @Override
    public void onResult(String s, String content, ResultStatus status) {
        // Only a successful user/account/raply result, matched by reference, is handled: the
        // dialog shows the request's resultMessage with WithdrawalCancelListener on its button. A
        // failure shows nothing here.
        if (s == "user/account/raply" && status.getSucceed() == 1) {
            dialog = new MyDialog(this, resources.getString(R.string.point),
                    withdrawalDataManager.resultMessage);
            dialog.setStyle(1);
            dialog.setPositiveListener(new WithdrawalCancelListener(this));
            dialog.show();
        }
    }
}
