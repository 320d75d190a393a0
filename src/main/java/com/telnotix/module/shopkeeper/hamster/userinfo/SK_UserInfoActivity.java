/*
 * Customer-profile screen that loads one user's details and lets the shopkeeper open a feedback
 * screen for an order. onCreate binds the layout, creates UserInfoPresenter and asks it for the
 * user whose id came from the user_id extra. The presenter then calls showUserInfo to fill the
 * fields. The consult view opens SK_FeedBackDetailActivity with the order_id extra, which is read
 * together with the user id.
 */
package com.telnotix.module.shopkeeper.hamster.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.hamster.activity.SK_FeedBackDetailActivity;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.model.USERINFO;
import com.telnotix.utils.ImageLoadAdapterListener;
import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SK_UserInfoActivity extends BaseActivity implements View.OnClickListener, UserInfoView {

    @BindView(R.id.userinfo_topview)
    TelnoTixTopView userinfoTopview;
    @BindView(R.id.user_name_1)
    TextView userName1;
    @BindView(R.id.user_rank)
    TextView userRank;
    @BindView(R.id.user_name_2)
    TextView userName2;
    @BindView(R.id.user_mobile)
    TextView userMobile;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_money)
    TextView userMoney;
    @BindView(R.id.bonus_number)
    TextView bonusNumber;
    @BindView(R.id.integral_num)
    TextView integralNum;

    UserInfoPresenterApi presenter;

    /**
     * Set only in readIntent; an empty or null value makes the presenter show a message instead of
     * sending a request.
     */
    String userId;

    /**
     * Only passed on to the feedback screen; it is null if the extra was absent.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(this);
        // Created after binding because its callback writes into the bound views.
        presenter = new UserInfoPresenter(this, this);
        presenter.loadUserInfo(userId);
    }

    @Override
    public void readIntent() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        orderId = intent.getStringExtra("order_id");
    }

    @Override
    public void initView(Context context) {
        setContentView(R.layout.sk_userinfo_act_userinfo);
        ButterKnife.bind(this);
        initTopView();
    }


    @Override
    public void initTopView() {
        super.initTopView();

        UserInfoBackListener listener = new UserInfoBackListener(this);
        userinfoTopview.setLeftBackImage(R.drawable.header_back_arrow, listener);
        userinfoTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        userinfoTopview.setTitleText("客户资料");
        // The consult view is not a bound field, so its click listener is set here, and onClick
        // routes its id to openFeedback.
        this.findViewById(R.id.consult).setOnClickListener(this);

    }


    @Override
    public void showUserInfo(USERINFO userInfo) {

        // The image loads asynchronously into userImg; the listener gets the application context
        // and the round-head shape type.
        ImageLoader.getInstance().displayImage(userInfo.getUser_img(), userImg, new ImageLoadAdapterListener(
                getApplicationContext(), ImageLoadAdapterListener.ImageShapeType.ROUND_HEAD));
        userName1.setText(userInfo.getUsername());
        userRank.setText(userInfo.getRank_name());
        userMoney.setText(userInfo.getFormatted_user_money());
        // Appending an empty string turns these numbers into text; if they are ints, passing them
        // straight to setText would be read as resource ids.
        bonusNumber.setText(userInfo.getUser_bonus() + "");
        integralNum.setText(userInfo.getUser_points() + "");

        // The user name fills two views, userName1 and userName2.
        userName2.setText(userInfo.getUsername());
        userMobile.setText(userInfo.getMobile());
    }

    public void openFeedback(String orderId) {
        Intent intent = new Intent(this, SK_FeedBackDetailActivity.class);
        // The feedback screen receives the type orders and the order id, which may be null.
        intent.putExtra("type", "orders");
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the consult id is handled, and other clicks do nothing.
        switch (v.getId()) {
            case R.id.consult:
                openFeedback(orderId);
                break;
        }
    }
}
