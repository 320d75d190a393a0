/*
 * Entry screen of the merchant sign-up: a titled top bar whose back arrow finishes the activity,
 * and a button that opens SettleInActivity. This activity is not finished when the button is
 * tapped, so leaving the form returns here.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SettleInNowActivity  extends BaseActivity {

    @BindView(R.id.settle_in_now_topview)
    TelnoTixTopView settleInTopview;
    @BindView(R.id.btn_settle_in_now)
    Button btnSettleIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settle_in_first);
        // Binding must come before initTopView, which uses settleInTopview.
        ButterKnife.bind(this);

        initTopView();
    }

    public void initTopView() {
        settleInTopview.setTitleText(R.string.settle_in_title);
        settleInTopview.setLeftType(1);
        settleInTopview.setLeftBackImage(R.drawable.header_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_settle_in_now)
    public void onClick() {
        Intent intent = new Intent(SettleInNowActivity.this, SettleInActivity.class);
        // Each tap starts a new form screen, with no extras passed.
        startActivity(intent);
    }
}
