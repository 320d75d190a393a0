/*
 * Shows the phone number handed in through the launching intent and lets the user open a screen to
 * change it. onCreate binds views, sets up the header, loads a stored USER_INFO object via
 * SpUtils, and shows the "phone" extra when it is not empty. The change button starts
 * DispatchChangePhoneActivity with request code 1. When that screen returns RESULT_OK for code 1,
 * this one also returns RESULT_OK and closes, so success travels back to whoever opened it.
 */
package com.telnotix.module.dispatch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.dispatch.model.USER_INFO;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

public class DispatchWatchPhoneActivity extends BaseActivity implements View.OnClickListener,AddressResultListener {

    @BindView(R.id.dispatch_watch_phone_phone)
    TextView dispatchWatchPhonePhone;

    @BindView(R.id.dispatch_watch_phone_change)
    Button dispatchWatchPhoneChange;
    String phoneNumber;
    USER_INFO userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_watch_phone);
        ButterKnife.bind(this);
        initTopView();
        userInfo = (USER_INFO) SpUtils.getObject(DispatchWatchPhoneActivity.this, "express", "express_user");
        if(userInfo!=null) {
        }
        // A missing or empty "phone" extra leaves the text view with its layout content.
        phoneNumber=getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phoneNumber)){
            dispatchWatchPhonePhone.setText(phoneNumber);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass; a cancelled change or another request code keeps this screen
        // open.
        if(requestCode==1&&resultCode== Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void initTopView() {
        super.initTopView();
        // The header is looked up by id and stored in the inherited topView field rather than
        // bound by ButterKnife.
        topView = (TelnoTixTopView) findViewById(R.id.dispatch_watch_phone_topview);
        topView.setTitleType(TelnoTixTopView.TitleType.TEXT);
        topView.setTitleText("手机号");
        topView.setLeftBackImage(com.meltarix.android.fydj.R.drawable.header_back_arrow, new WatchPhoneBackClickListener(this));
    }

    @Override
    public void onResult(String request, String tag, ResultStatus resultStatus) {

    }
    /**
     * Only the change button's id is handled; clicks from any other view fall through the switch
     * and do nothing.
     */
    @Override
    @OnClick(R.id.dispatch_watch_phone_change)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dispatch_watch_phone_change:
                startChangePhone();
                break;
        }
    }

    private void startChangePhone(){
        Intent intent=new Intent();
        intent.setClass(this,DispatchChangePhoneActivity.class);
        // Request code 1 must match the check in onActivityResult for the result to be passed on.
        startActivityForResult(intent,1);
    }
}
