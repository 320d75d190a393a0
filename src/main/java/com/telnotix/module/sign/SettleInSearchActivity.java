/*
 * Lets a merchant look up a settle-in application by phone number and SMS code, then opens the
 * progress screen. The get-code click checks the phone, sends a validate request with an empty
 * code, starts a 59.9-second resend countdown and sets codeRequested. The search click sends the
 * same request with the typed code. onResult, registered on the MerchantRequest in onCreate,
 * receives both replies. A validate reply either shows the code-sent dialog or, when no code
 * request is pending, calls processMerchant, whose reply launches SettleInScheduleActivity.
 * Failures from either endpoint are shown as centered toasts.
 */
package com.telnotix.module.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.meltarix.android.fydj.R;

import java.util.Timer;

//商家入驻查找
public class SettleInSearchActivity extends BaseActivity2 implements AddressResultListener {

    @BindView(R.id.settle_in_search_topview)    TelnoTixTopView settleInTopview;
    @BindView(R.id.et_phone)                    EditText etPhone;
    @BindView(R.id.btn_settle_in_search)        Button btnSettleIn;
    @BindView(R.id.tv_quick_settle_in)          TextView tvQuickSettleIn;
    @BindView(R.id.et_code)                     EditText etCode;
    @BindView(R.id.messagecodecheck_time)       TextView btnGetcode;

    private MerchantRequest api;
    private boolean codeRequested;                        //判断是否已经请求验证码
    private ResendCountDown resendTimer;
    /**
     * Last phone read from etPhone. The processMerchant call made on a validate reply uses this
     * value, so it must be set before that request goes out.
     */
    private String phone;
    private String validateCode;
    MyDialog codeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settle_in_search);
        ButterKnife.bind(this);
        // Registers this activity as the request's response listener, which is how replies reach
        // onResult.
        api = new MerchantRequest(this);
        api.addResponseListener(this);
        setupViews();
    }


    //控件相关处理
    private void setupViews() {
        settleInTopview.setTitleText(R.string.settle_in_search_title);
        settleInTopview.setLeftType(1);
        settleInTopview.setLeftBackImage(R.drawable.header_back_arrow, new SettleInSearchCloseClickListener(this) );

        etPhone.setFocusable(true);
        etPhone.setFocusableInTouchMode(true);
        etPhone.requestFocus();
        // Asks for the soft keyboard right away. SettleInSearchShowKeyboardTask is also scheduled
        // 400 ms later on a java.util.Timer thread.
        InputMethodManager m = (InputMethodManager) etPhone.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(etPhone, 0);

        Timer timer = new Timer();
        timer.schedule(new SettleInSearchShowKeyboardTask(this), 400);

        // Counts 59,900 ms in 1 s steps. The first tick gives 59900 / 1000 = 59, so the label
        // starts at 59 seconds, and onFinish restores the button.
        resendTimer = new ResendCountDown(59900, 1000);

    }

    @Override
    public void onResult(String url, String json, ResultStatus resultStatus) {

        // The request path decides the branch: the process endpoint returns the application state,
        // and the validate endpoint answers both the code request and the submit.
        if( url == "admin/merchant/process" ){

            if (resultStatus.getSucceed() == 1){
                Intent intent = new Intent(this, SettleInScheduleActivity.class);
                // Passes whatever api.checkStatus and api.merchantProcessInfo hold when this reply
                // arrives, plus the code the user submitted.
                intent.putExtra("SETTLE_SCHEDULE_PROCESS", api.checkStatus);
                intent.putExtra("SETTLE_SCHEDULE_VALIDATE_CODE", validateCode);

                Bundle bundle = new Bundle();
                bundle.putSerializable("SETTLE_SCHEDULE_PROCESS_INFO", api.merchantProcessInfo);
                intent.putExtras(bundle);

                startActivity(intent);
                // The search screen is finished so that Back from the schedule screen skips it.
                // The transition is applied after finish.
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

            }else {
                MessageToast m_Toast = new MessageToast(SettleInSearchActivity.this, resultStatus.getErrorDesc());
                m_Toast.setGravity(Gravity.CENTER, 0, 0);
                m_Toast.show();
            }

        }else if( url == "admin/merchant/validate" ){
            if (resultStatus.getSucceed() == 1) {
                // codeRequested tells the two kinds of validate reply apart. It is true only after
                // the get-code click, so this branch confirms that the SMS was sent and resets the
                // flag, while a reply to submit falls through to processMerchant.
                if (codeRequested) {
                    phone = etPhone.getText().toString();

                    codeDialog = new MyDialog(
                            SettleInSearchActivity.this,
                            resources.getString(R.string.register_tips),
                            resources.getString(R.string.register_code_send) + "\n" + phone);

                    codeDialog.show();
                    codeDialog.setStyle(1);
                    codeDialog.setPositiveListener(new SettleInSearchConfirmClickListener(this));
                    codeRequested = false;
                } else {
                    // Second step of the search. It runs only after the server accepted the phone
                    // and code, using the values stored by submit.
                    api.processMerchant( phone, validateCode );
                }
            }else {
                MessageToast m_Toast = new MessageToast(SettleInSearchActivity.this, resultStatus.getErrorDesc());
                m_Toast.setGravity(Gravity.CENTER, 0, 0);
                m_Toast.show();
            }
        }

    }

    /**
     * Checks the input in order and stops at the first failure with a toast: empty phone, phone
     * not exactly 11 characters, then empty code. For example, 1381234567 (10 characters) gets the
     * wrong-phone toast. Only the length is checked, not the digits.
     */
    private void submit() {
        phone = etPhone.getText().toString();
        validateCode = etCode.getText().toString();

        String empty_phone = resources.getString(R.string.settle_in_input_phone_empty);
        String wrong_phone = resources.getString(R.string.settle_in_input_phone_wrong);
        String empty_validate = resources.getString(R.string.settle_in_input_code_empty);


        if (TextUtils.isEmpty(phone)) {
            MessageToast m_Toast = new MessageToast(SettleInSearchActivity.this, empty_phone);
            m_Toast.setGravity(Gravity.CENTER, 0, 0);
            m_Toast.show();
            return;
        }else if( phone.length() != 11 ){
            MessageToast m_Toast = new MessageToast(SettleInSearchActivity.this, wrong_phone);
            m_Toast.setGravity(Gravity.CENTER, 0, 0);
            m_Toast.show();
            return;
        }

        if (TextUtils.isEmpty(validateCode)) {
            MessageToast m_Toast = new MessageToast(SettleInSearchActivity.this, empty_validate);
            m_Toast.setGravity(Gravity.CENTER, 0, 0);
            m_Toast.show();
            return;
        }


        // Same endpoint as the code request, but with the typed code. A successful reply leads to
        // processMerchant in onResult.
        api.validateWithCode("mobile", phone, "process", validateCode );


    }


    @OnClick({R.id.tv_quick_settle_in, R.id.messagecodecheck_time, R.id.btn_settle_in_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quick_settle_in:
                startActivity( new Intent( this, SettleInNowActivity.class ));
                break;
            case R.id.messagecodecheck_time:

                phone = etPhone.getText().toString();

                String wrong_phone = resources.getString(R.string.settle_in_input_phone_wrong);
                String empty_phone = resources.getString(R.string.settle_in_input_phone_empty);

                if (TextUtils.isEmpty(phone)){
                    MessageToast m_Toast = new MessageToast(SettleInSearchActivity.this, empty_phone);
                    m_Toast.setGravity(Gravity.CENTER, 0, 0);
                    m_Toast.show();
                    return;
                }

                if (phone.length() != 11) {
                    MessageToast m_Toast = new MessageToast(SettleInSearchActivity.this, wrong_phone);
                    m_Toast.setGravity(Gravity.CENTER, 0, 0);
                    m_Toast.show();
                    return;
                }

                // An empty code asks for one to be sent. The countdown and flag are set right
                // after sending, without waiting for the reply.
                api.validateWithCode("mobile", phone, "process", "" );

                resendTimer.start();
                codeRequested = true;

                break;
            case R.id.btn_settle_in_search:
                submit();
                break;
        }
    }

    //倒计时
    class ResendCountDown extends CountDownTimer {
        public ResendCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetcode.setBackgroundResource(R.drawable.shape_rad3_e78e20);
            btnGetcode.setClickable(false);
            btnGetcode.setText(resources.getString(R.string.settle_resend) + " " + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            btnGetcode.setText(resources.getString(R.string.register_resend));
            btnGetcode.setClickable(true);
            btnGetcode.setBackgroundResource(R.drawable.selector_get_code);
        }
    }


}
