/*
 * Collects a merchant applicant's real name, email, mobile number and SMS code, checks them
 * locally and sends them through MerchantRequest, whose replies come back to onResult. The code
 * button sends a validate request with an empty code and starts a countdown. The submit button
 * sends the same request with the typed code. The codeRequested flag records which of the two
 * calls was made last, so onResult either shows a code-sent dialog or forwards the four values to
 * SettleIn2Activity and closes. Rejections for existing or pending merchants get a dialog; other
 * errors get a toast.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity2;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.MerchantRequest;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

public class SettleInActivity extends BaseActivity2 implements AddressResultListener {
    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null until then and again after
     * unbind.
     */
    @BindView(R.id.settle_in_topview)
    TelnoTixTopView settleInTopview;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_settle_in)
    Button btnSettleIn;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.messagecodecheck_time)
    TextView btnGetcode;

    /**
     * Created in onCreate with this activity registered as its response listener.
     */
    private MerchantRequest merchantRequest;

    // true when the last validate call only asked for an SMS code
    private boolean codeRequested;
    /**
     * Snapshots of the form taken on each click; the code button also refreshes phone, so dialogs
     * quote the number used last.
     */
    private String realName;
    private String phone;
    private String email;
    private String code;

    /**
     * Created in initTopView, so it exists only after onCreate has run.
     */
    private GetCodeTimer codeTimer;

    /**
     * Holds the dialog shown most recently; its listeners read this field when tapped, so they
     * dismiss whichever dialog it points to at that moment.
     */
    MyDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settle_in);
        // Must come before initTopView and any click handling, because both use the bound view
        // fields.
        ButterKnife.bind(this);

        merchantRequest = new MerchantRequest(SettleInActivity.this);
        merchantRequest.addResponseListener(this);

        initTopView();
    }

    public void initTopView() {
        settleInTopview.setTitleText(R.string.settle_in_title2);
        settleInTopview.setLeftType(1);
        settleInTopview.setLeftBackImage(R.drawable.header_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Slides the screen out to the right after it finishes.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });

        // 59900 ms with 1000 ms ticks: the first tick shows 59900/1000 = 59, and the label then
        // counts down about once a second until onFinish.
        codeTimer = new GetCodeTimer(59900, 1000);
    }

    @Override
    public void onResult(String url, String info, ResultStatus status) {
        // Reacts only to the validate path; responses for any other url are ignored.
        if (url == "admin/merchant/validate") {
            if (status.getSucceed() == 1) {
                // Success after the code button only confirms that the SMS was sent; success after
                // submit means the code was accepted, and the flow moves on.
                if(codeRequested){
                    dialog = new MyDialog(SettleInActivity.this, resources.getString(R.string.register_tips), resources.getString(R.string.register_code_send) + "\n" + phone);
                    dialog.show();
                    dialog.setStyle(1);
                    dialog.setPositiveListener(new MyDialog.OnLeftListener() {
                        public void onLeft() {
                            dialog.dismiss();
                        }
                    });
                }else{
                    // Passes the values captured by submitForm under these keys, which
                    // SettleIn2Activity must read by the same names.
                    Intent intent = new Intent(SettleInActivity.this, SettleIn2Activity.class);

                    intent.putExtra("realname", realName);
                    intent.putExtra("mobile", phone);
                    intent.putExtra("email", email);
                    intent.putExtra("code", code);

                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            } else {
                // The error code text is dereferenced here, so a failed status is expected to
                // carry one.
                if(status.getErrorCodeText().equals("merchant_exist")){
                    // The "#replace#" token in the string resource is replaced with the mobile
                    // number entered last.
                    String exisitInfo = resources.getString(R.string.settle_in_duplicate).replace("#replace#", phone);
                    dialog = new MyDialog(SettleInActivity.this, resources.getString(R.string.tips), exisitInfo);
                    dialog.negativeButton.setText(resources.getString(R.string.cancel));
                    dialog.positiveButton.setText(resources.getString(R.string.settle_in_duplicate_to_login));
                    dialog.setStyle(2);
                    // Cancel closes this screen as well as the dialog; the other button only
                    // dismisses the dialog.
                    dialog.setNegativeListener(new MyDialog.NegativeOnclickListener() {
                        @Override
                        public void onNegative() {
                            finish();
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveListener(new MyDialog.PositiveOnclickListener() {
                        @Override
                        public void onPositive() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else if(status.getErrorCodeText().equals("merchant_checking")){
                    String exisitInfo = resources.getString(R.string.settle_in_duplicate).replace("#replace#", phone);
                    dialog = new MyDialog(SettleInActivity.this, resources.getString(R.string.tips), exisitInfo);
                    dialog.negativeButton.setText(resources.getString(R.string.cancel));
                    dialog.positiveButton.setText(resources.getString(R.string.settle_in_duplicate_to_check_status));
                    dialog.setStyle(2);
                    dialog.setNegativeListener(new MyDialog.NegativeOnclickListener() {
                        @Override
                        public void onNegative() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveListener(new MyDialog.PositiveOnclickListener() {
                        @Override
                        public void onPositive() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else{
                    // Any other error shows the server's description as a centred toast.
                    MessageToast messageToast = new MessageToast(SettleInActivity.this, status.getErrorDesc());
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();
                }
            }
        }
    }

    /**
     * Both buttons route here, and the case is chosen by view id.
     */
    @OnClick({R.id.messagecodecheck_time, R.id.btn_settle_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.messagecodecheck_time:
                String phoePrompt = resources.getString(R.string.settle_in_input_phone_wrong);
                String phonePrompt2 = resources.getString(R.string.settle_in_input_phone_empty);

                // Applies the same empty and 11-character checks as submitForm, so a code is
                // requested only for a number of that length; for example, a 10-digit entry shows
                // the wrong-number toast and sends nothing.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MessageToast messageToast = new MessageToast(SettleInActivity.this, phonePrompt2);
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();
                    return;
                }
                if (phone.length() != 11) {
                    MessageToast messageToast = new MessageToast(SettleInActivity.this, phoePrompt);
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();
                    return;
                }

                // The empty last argument marks this as a code request for signup to this number
                // rather than a check of a typed code.
                merchantRequest.validateWithCode("mobile", phone, "signup", "");
                // The timer's ticks make the button unclickable, blocking repeated code requests
                // until onFinish.
                codeTimer.start();

                codeRequested = true;
                break;
            case R.id.btn_settle_in:
                submitForm();
                break;
        }
    }

    /**
     * Reads all four fields, then checks them in form order and stops at the first failure with a
     * centred toast. The checks are: name non-empty; email non-empty and accepted by
     * PriceUtils.isEmail; phone non-empty and exactly 11 characters; code non-empty. The validate
     * request with the code is sent only when all checks pass.
     */
    private void submitForm() {
        realName = etRealName.getText().toString();
        email = etEmail.getText().toString();
        phone = etPhone.getText().toString();
        code = etCode.getText().toString();

        String lastNamePrompt = resources.getString(R.string.settle_in_input_email_empty);
        String companyNamePrompt = resources.getString(R.string.settle_in_input_company_empty);
        String phonePrompt2 = resources.getString(R.string.settle_in_input_phone_empty);
        String shopNamePrompt = resources.getString(R.string.settle_in_input_shop_empty);
        String emailPrompt = resources.getString(R.string.settle_in_input_email_empty);
        String codePrompt = resources.getString(R.string.settle_in_input_code_empty);

        String phoePrompt = resources.getString(R.string.settle_in_input_phone_wrong);
        String email2Prompt = resources.getString(R.string.settle_in_input_email_wrong);
        String shopNamePrompt2 = resources.getString(R.string.settle_in_input_shop_wrong);

        if (TextUtils.isEmpty(realName)) {
            MessageToast messageToast = new MessageToast(SettleInActivity.this, lastNamePrompt);
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
            return;
        }

        if (TextUtils.isEmpty(email)) {
            MessageToast messageToast = new MessageToast(SettleInActivity.this, emailPrompt);
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
            return;
        } else if (!TextUtils.isEmpty(email)) {
            if (!PriceUtils.isEmail(email)) {
                MessageToast messageToast = new MessageToast(SettleInActivity.this, email2Prompt);
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return;
            }
        }

        if (TextUtils.isEmpty(phone)) {
            MessageToast messageToast = new MessageToast(SettleInActivity.this, phonePrompt2);
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
            return;
        }
        // Length is counted in chars, so any 11 characters pass, whether they are digits or not.
        if (phone.length() != 11) {
            MessageToast messageToast = new MessageToast(SettleInActivity.this, phoePrompt);
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
            return;
        }

        if(TextUtils.isEmpty(code)){
            MessageToast messageToast = new MessageToast(SettleInActivity.this, codePrompt);
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
            return;
        }

        merchantRequest.validateWithCode("mobile", phone, "signup", code);
        // Marks this as a submit, so a success in onResult opens SettleIn2Activity.
        codeRequested = false;
    }

    /**
     * Countdown that shows the code button as a locked resend label with the remaining seconds and
     * restores it at the end; it writes to btnGetcode on every tick.
     */
    class GetCodeTimer extends CountDownTimer {
        public GetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetcode.setBackgroundResource(R.drawable.shape_rad3_e78e20);
            btnGetcode.setClickable(false);
            // Integer division truncates: 59900 ms left shows 59, and 1999 ms shows 1.
            btnGetcode.setText(resources.getString(R.string.settle_resend) + " " + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the label, clickability and background, so another code can be requested.
            btnGetcode.setText(resources.getString(R.string.register_resend));
            btnGetcode.setClickable(true);
            btnGetcode.setBackgroundResource(R.drawable.selector_get_code);
        }
    }

}
