/*
 * Screen for changing the phone number. After binding, the phone field gets a
 * ChangePhoneTextWatcher and the top bar is set up. onClick handles two buttons. Get code checks
 * the number with PhoneValidator, starts a 60-second countdown that disables the button, and
 * requests an SMS captcha. Confirm sends the phone and code to bindMobile with no local checks.
 * onResult handles the replies: a failed captcha request shows a toast and resets the button at
 * once; a successful bind returns the phone to the caller; a failed bind shows the server's error.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity2;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserAccount;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.PhoneValidator;
import com.meltarix.android.fydj.R;

public class DispatchChangePhoneActivity extends BaseActivity2 implements View.OnClickListener,AddressResultListener {

    @BindView(R.id.dispatch_change_phone_phone)
    EditText dispatchChangePhonePhone;
    @BindView(R.id.dispatch_change_phone_code)
    EditText dispatchChangePhoneCode;
    @BindView(R.id.dispatch_change_phone_getcode)
    TextView dispatchChangePhoneGetcode;
    @BindView(R.id.dispatch_change_phone_sure)
    Button dispatchChangePhoneSure;

    UserAccount presenter;

    /**
     * Stays null until the first valid get-code click and is reused afterwards. The captcha
     * request is sent only after the timer exists, so the failure branch in onResult finds it set.
     */
    CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_change_phone);
        ButterKnife.bind(this);
        setupListeners();

        presenter = new UserAccount(this);
        presenter.addResponseListener(this);
    }

    private void setupListeners() {
        initTopView();
        dispatchChangePhonePhone.addTextChangedListener(new ChangePhoneTextWatcher(this));
    }

    /** 标题栏 */
    @Override
    public void initTopView() {
        super.initTopView();
        // Assigns the base class's topView field to this layout's bar, after super.initTopView has
        // run.
        topView = (TelnoTixTopView) findViewById(R.id.dispatch_change_phone_topview);
        topView.setTitleType(TelnoTixTopView.TitleType.TEXT);
        topView.setTitleText("更换手机号");
        topView.setLeftBackImage(R.drawable.header_back_arrow, new ChangePhoneBackClickListener(this));
    }

    @Override
    @OnClick({R.id.dispatch_change_phone_getcode, R.id.dispatch_change_phone_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dispatch_change_phone_sure: {
                // The phone and code texts are sent exactly as typed; no format or empty check
                // happens on this path.
                presenter.bindMobile(dispatchChangePhonePhone.getText().toString(),dispatchChangePhoneCode.getText().toString());
                break;
            }
            case R.id.dispatch_change_phone_getcode: {
                boolean iscellphone= PhoneValidator.isValid(dispatchChangePhonePhone.getText().toString());
                if (iscellphone) {
                    if (countDownTimer == null) {
                        // 59999 ms with 1000 ms ticks: on a tick with 59999 ms left, integer
                        // division shows "(59)", and the button stays disabled until onFinish
                        // runs.
                        countDownTimer = new CodeCountDownTimer(59999, 1000);
                    }
                    countDownTimer.start();
                    //发送获取手机验证码接口
                    presenter.requestMobileCaptcha(dispatchChangePhonePhone.getText().toString());
                } else {
                    MessageToast mToast=new MessageToast(DispatchChangePhoneActivity.this,"请输入正确的手机号！");
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();
                }


                break;
            }
            default:
                break;
        }
    }


    class CodeCountDownTimer extends CountDownTimer {


        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //再次点击时背景颜色
            dispatchChangePhoneGetcode.setTextColor(Color.parseColor("#ff999999"));
            dispatchChangePhoneGetcode.setEnabled(false);
            dispatchChangePhoneGetcode.setBackgroundResource(R.drawable.shape_unable);
            // Integer division drops the fraction, so 4500 ms left is shown as "(4)".
            dispatchChangePhoneGetcode.setText(resources.getString(R.string.register_resend) + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restores the enabled red resend button. onResult also calls this directly when the
            // captcha request fails.
            dispatchChangePhoneGetcode.setText(resources.getString(R.string.register_resend));
            dispatchChangePhoneGetcode.setEnabled(true);
            dispatchChangePhoneGetcode.setTextColor(Color.parseColor("#ffffff"));
            dispatchChangePhoneGetcode.setBackgroundResource(R.drawable.sk_red_button);
        }
    }

    @Override
    public void onResult(String urlId, String json, ResultStatus resultStatus) {
        if(urlId == "admin/shop/captcha/sms")
        {
           if(resultStatus.getSucceed() != 1)
           {
               MessageToast mToast=new MessageToast(this,
                       "获取验证码失败，请确认手机号和网络正常后重新获取！");
               mToast.setGravity(Gravity.CENTER, 0, 0);
               mToast.show();
               // cancel stops further ticks but does not trigger onFinish, so onFinish is called
               // by hand to re-enable the button at once.
               countDownTimer.cancel();
               countDownTimer.onFinish();
           }
        }
        else if(urlId == "admin/user/bind") {
            if (resultStatus.getSucceed() == 1) {
                Intent date = new Intent();
                // The phone is read from the field when the response arrives, and is returned
                // under "phone".
                date.putExtra("phone", dispatchChangePhonePhone.getText().toString());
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
