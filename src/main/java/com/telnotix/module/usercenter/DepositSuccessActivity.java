/*
 * Shows the confirmation screen after a balance top-up: a top bar with back actions, the icon of
 * the payment method named by the pay_code extra, and the shop's service phone when one is
 * configured.
 */
package com.telnotix.module.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.utils.PayIcons;
import com.meltarix.android.fydj.R;

/**
 * 账户充值成功
 */
public class DepositSuccessActivity extends BaseActivity implements AddressResultListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_deposit_success);
        initViews();
    }

    /**
     * Replaces the base top view with this layout's own bar, and gives the right text and the left
     * arrow separate listeners.
     */
    @Override
    public void initTopView() {
        super.initTopView();
        topView = (TelnoTixTopView) findViewById(R.id.deposit_success_topview);
        topView.setRightType(11);
        topView.setRightText(R.string.back, new DepositSuccessCloseListener(this));
        topView.setTitleType(TelnoTixTopView.TitleType.TEXT);
        topView.setTitleText(R.string.deposit_paysuccess_title);
        topView.setLeftBackImage(R.drawable.header_back_arrow, new DepositSuccessDoneListener(this));

    }

    private void initViews() {
        initTopView();
        TextView phone = (TextView) findViewById(R.id.official_phone);
        ImageView payImage = (ImageView) findViewById(R.id.pay_image);
        // An id of 0 counts as no icon, and the layout's default image stays.
        int id = PayIcons.getPayIcon(getIntent().getStringExtra("pay_code"));
        if (id != 0) {
            payImage.setImageResource(id);
        }
        // The phone is set only when a shop config exists and its service phone is non-empty;
        // otherwise the layout text stays.
        if (sessionManager.getShopConfig() != null && !TextUtils.isEmpty(sessionManager.getShopConfig().getServicePhone())) {
            phone.setText(sessionManager.getShopConfig().getServicePhone());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResult(String resultCode, String apiName, ResultStatus resultStatus) {
    }

}
