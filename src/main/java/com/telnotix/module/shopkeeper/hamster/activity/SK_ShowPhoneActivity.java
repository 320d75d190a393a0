/*
 * Shows the phone number or email an account is bound to and offers a button to change it. The
 * title and the button text are chosen by the "type" extra. The change button gets its listener
 * here, and when a request with code 111 later returns RESULT_OK with data, this screen reports
 * RESULT_OK to its caller and closes.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

/**
 * 已绑定手机号
 */

public class SK_ShowPhoneActivity extends BaseActivity {

    private TextView phoneView;
    private TextView exitLoginButton;
    /**
     * Holds the "type" extra, which is read in onCreate before setupViews runs.
     */
    String bindType;
    /**
     * Holds either the phone number or the email address, depending on bindType.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_binding_phone_itme);
        Intent intent = getIntent();
        bindType = intent.getStringExtra("type");
        phone = intent.getStringExtra("phone");
        setupViews();
    }

    void setupViews() {
        TelnoTixTopView topview = (TelnoTixTopView) this.findViewById(R.id.binding_topview);
        topview.setLeftType(1);
        topview.setLeftBackImage(
                R.drawable.header_back_arrow, new ShowPhoneBackClickListener(this));
        phoneView = (TextView) findViewById(R.id.phone_haoma);
        exitLoginButton = (TextView) findViewById(R.id.binding_exitLogin);
        exitLoginButton.setBackgroundResource(R.drawable.sk_selector_login_button);
        topview.setBackgroundColor(getResources().getColor(R.color.bg_theme_color));

        // For any type other than these two, the title and both texts keep their layout defaults.
        if (bindType.equals("staff_modify_mobile")) {
            topview.setTitleText("绑定手机号");
            phoneView.setText(phone);
            exitLoginButton.setText("更换手机号");
        } else if (bindType.equals("staff_modify_mail")) {
            topview.setTitleText("绑定邮箱");
            phoneView.setText(phone);
            exitLoginButton.setText("更换邮箱");
        }

        exitLoginButton.setOnClickListener(new ShowPhoneChangeClickListener(this));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 111: {
            if (resultCode == RESULT_OK) {
                // A null data intent leaves this screen open even when the result was OK.
                if (data != null) {
                    // A fresh empty intent is returned, so nothing from the received data is
                    // passed on.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            break;
        }
        default:
            break;
        }

    }
}
