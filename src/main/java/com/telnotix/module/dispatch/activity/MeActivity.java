/*
 * Builds a screen from the dispatch_act_me layout, fills it from two tasks that report back
 * through onResult, and opens a different activity for each of five tappable views. onCreate binds
 * the views, sets up the top bar and scroll listener, starts one user-info fetch and registers for
 * basic-info results. onResume repeats the basic-info fetch each time the screen comes back to the
 * foreground. onResult tells the two replies apart by their code string and copies the values each
 * task has loaded into the views.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ScrollView_Main;
import com.telnotix.module.dispatch.express2.BasicInfoTask;
import com.telnotix.module.dispatch.express2.UserInfoTask;
import com.telnotix.module.dispatch.view.MyChatView;
import com.telnotix.module.goods.view.xlratingbar.XLHRatingBar;
import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MeActivity extends BaseActivity implements AddressResultListener {

    @BindView(R.id.me_user_image)       ImageView meUserImage;
    @BindView(R.id.user_name)           TextView userName;
    @BindView(R.id.comment_rank)        XLHRatingBar commentRank;
    @BindView(R.id.me_wait_get_num)     TextView meWaitGetNum;
    @BindView(R.id.me_wait_get)         LinearLayout meWaitGet;
    @BindView(R.id.me_wait_send_num)    TextView meWaitSendNum;
    @BindView(R.id.me_wait_send)        LinearLayout meWaitSend;
    @BindView(R.id.me_dispatch_info)    LinearLayout meDispatchInfo;
    @BindView(R.id.me_order_number)     TextView meOrderNumber;
    @BindView(R.id.me_order_fee)        TextView meOrderFee;
    @BindView(R.id.me_history_number)   TextView meHistoryNumber;
    @BindView(R.id.me_dispatch_history) LinearLayout meDispatchHistory;
    @BindView(R.id.me_dispatch_table)   MyChatView meDispatchTable;
    @BindView(R.id.ll_mine_area)        LinearLayout llMineArea;
    @BindView(R.id.scv_mine)            ScrollView_Main scvMine;
    @BindView(R.id.frag_mine)           FrameLayout fragMine;

    int pageSize = 200;

    UserInfoTask userInfoManager;
    BasicInfoTask basicInfoManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_me);
        // Must run before initViews, which reads meDispatchTable and scvMine; before binding those
        // fields are still null.
        ButterKnife.bind(this);

        initViews();

        userInfoManager = new UserInfoTask(this);
        userInfoManager.addResponseListener(this);
        // Fetched once per creation, unlike basic info; results arrive in onResult under the
        // user-info code.
        userInfoManager.fetch(true);

        basicInfoManager = new BasicInfoTask(this);
        // Only registered here; its first fetch happens in onResume, which follows onCreate in the
        // activity lifecycle, so basicInfoManager is set by then.
        basicInfoManager.addResponseListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the pending and done counts refresh each
        // time.
        basicInfoManager.fetch();
    }

    private void initViews() {
        initTopView();
        initScrollListener();
        meDispatchTable.setLableText(R.string.dispatch_grab_single, R.string.dispatch_system_dispatch);
    }

    @Override
    public void initTopView() {
        super.initTopView();
        // Looked up after the base setup, from this layout's own top bar id.
        topView = (TelnoTixTopView) findViewById(R.id.dispatch_me_topview);
        topView.setTitleType(TelnoTixTopView.TitleType.NONE);
        topView.setLeftBackImage(R.drawable.header_back_arrow, new MeBackClickListener(this));
        topView.setRightType(13);
        // Alpha 0 on the 0 to 255 scale makes the bar's background fully transparent at start.
        topView.getBackground().setAlpha(0);
    }

    private void initScrollListener() {
        scvMine.setOnScrollListener(new MeScrollAlphaListener(this));
    }

    /**
     * Lists the same five ids the binder attaches listeners to; an id not matched by the switch
     * does nothing.
     */
    @OnClick({R.id.me_user_image, R.id.me_wait_get, R.id.me_wait_send, R.id.me_dispatch_info, R.id.me_dispatch_history})
    public void onClick (View v){
        switch (v.getId()){
            case R.id.me_user_image:
                openUserCenter();
                break;
            case R.id.me_wait_get:
                openWaitPickup();
                break;
            case R.id.me_wait_send:
                openDispatchSending();
                break;
            case R.id.me_dispatch_info:
                openDispatchInfo();
                break;
            case R.id.me_dispatch_history:
                openDispatchHistory();
                break;
        }
    }


    private void openUserCenter() {
        startActivity(new Intent(MeActivity.this, UserCenterActivity.class));
    }

    private void openWaitPickup() {
        startActivity(new Intent(MeActivity.this, DispatchWaitPickupActivity.class));
    }

    private void openDispatchInfo() {
        Intent intent = new Intent(MeActivity.this, DispatchInfoActivity.class);
        // Reads the user info held by userInfoManager, so the extras carry whatever its most
        // recent result loaded.
        intent.putExtra("number", userInfoManager.userInfo.getSumDelivery_count());
        intent.putExtra("fee", userInfoManager.userInfo.getSumDeliveryMoney());
        startActivity(intent);
    }

    private void openDispatchHistory() {
        startActivity(new Intent(MeActivity.this, DispatchHistoryActivity.class));
    }

    private void openDispatchSending() {
        startActivity(new Intent(MeActivity.this, DispatchSendingActivity.class));
    }

    @Override
    public void onResult(String code, String msg, ResultStatus status) {
        // Replies are told apart only by this code string; any other code is ignored.
        if (code.equals("admin/express/user/info")) {
            userName.setText(null);
            userName.setText(userInfoManager.userInfo.getUserName());
            loadAvatar(userInfoManager.userInfo.getAvatarImg());
            // A total of 5 is set before the selected count is taken from the user's comment
            // value.
            commentRank.setCountNum(5);
            commentRank.setCountSelected(userInfoManager.userInfo.getComment());
            // Concatenating with an empty string turns the value into text; handing an int
            // straight to setText would instead be read as a string resource id.
            meOrderNumber.setText("" + userInfoManager.userInfo.getSumDelivery_count());
            meOrderFee.setText(userInfoManager.userInfo.getSumDeliveryMoney());
            meHistoryNumber.setText("" + userInfoManager.userInfo.getSumDelivery_count());
            meDispatchTable.setNumberData(userInfoManager.userInfo.getSelfCount(), userInfoManager.userInfo.getSystemCount());
            // Overwrites the value set a few lines above, so the history number shown comes from
            // getSelfCount and getSystemCount combined rather than from getSumDelivery_count.
            meHistoryNumber.setText("" + (userInfoManager.userInfo.getSelfCount() + userInfoManager.userInfo.getSystemCount()));
        } else if (code.equals("admin/express/basicinfo")) {
            // Pending and done counts from the basic-info task fill the wait-get and wait-send
            // number views.
            meWaitGetNum.setText("" + basicInfoManager.info.getPendingCount());
            meWaitSendNum.setText("" + basicInfoManager.info.getDoneCount());
        }
    }

    public void loadAvatar(String url) {
        // Hands display to the shared ImageLoader instance, which loads the url asynchronously
        // into meUserImage and reports to the given listener.
        ImageLoader.getInstance().displayImage(url, meUserImage, new MeAvatarLoadListener(this));
    }
}
