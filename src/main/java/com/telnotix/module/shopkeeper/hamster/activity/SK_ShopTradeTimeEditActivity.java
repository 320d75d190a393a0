/*
 * Lets a shop owner change the shop's opening and closing times and send them to the server.
 * onCreate reads the session ids from the "sk_userInfo" preferences and reads the current times
 * and other shop fields from the intent, then fills the views. Tapping a time row opens
 * SK_DateActivity with code 120 for the start or 121 for the end, and the chosen time comes back
 * as a MessageEvent with that code, so the activity stays registered on the default EventBus from
 * onCreate to onDestroy. onEvent checks each new time against the other before storing it, and
 * submitTradeTime sends the stored pair; a successful "admin/merchant/update" response posts
 * "EDITSHOP" and closes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ShopInfoHandler;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.hamster.model.TRADE_TIME;
import com.telnotix.module.shopkeeper.util.DateUtils;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

public class SK_ShopTradeTimeEditActivity extends SK_BaseActivity implements ResponseListener{

    @BindView(R.id.top_view_back) ImageView topViewBack;
    @BindView(R.id.top_view_text) TextView topViewText;
    @BindView(R.id.top_right_tv) TextView topRightTv;
    @BindView(R.id.tv_shop_trade_start_time) TextView tvShopTradeStartTime;
    @BindView(R.id.ll_shop_trade_start_time) LinearLayout llShopTradeStartTime;
    @BindView(R.id.tv_shop_trade_end_time) TextView tvShopTradeEndTime;
    @BindView(R.id.ll_shop_trade_end_time) LinearLayout llShopTradeEndTime;

    private SharedPreferences userPrefs;
    private String userId;
    private String sessionId;
    private String shopApi;
    private Session userSession;
    private ShopInfoHandler shopUpdateRequest;

    private int privilege;
    /**
     * startTime and endTime hold the values passed in, while newStartTime and newEndTime are set
     * only when a pick passes validation, and they are the values submitTradeTime sends.
     */
    String startTime;
    String endTime;
    String newStartTime;
    String newEndTime;
    private String phone;
    private String description;
    private String notice;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_shop_trade_time_edit);
        // Binding must come before initViews, which writes to these fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        userPrefs = getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
        userId = userPrefs.getString("uid", "");
        sessionId = userPrefs.getString("sid", "");
        shopApi = userPrefs.getString("shopapi", "");
        userSession = new Session();
        userSession.setUid(userId);
        userSession.setSid(sessionId);

        Intent intent = getIntent();
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        phone = intent.getStringExtra("phone");
        description = intent.getStringExtra("description");
        notice = intent.getStringExtra("notice");
        // A missing extra defaults to 1, and initViews hides the save button for that value.
        privilege = intent.getIntExtra("privilege", 1);

        // The handler is created and given this listener once per instance, so its responses
        // arrive in onResponse.
        if (shopUpdateRequest == null) {
            shopUpdateRequest = new ShopInfoHandler(this);
            shopUpdateRequest.addListener(this);
        }

        initViews();
    }

    private void initViews() {
        tvShopTradeStartTime.setText(startTime);
        tvShopTradeEndTime.setText(endTime);
        topViewText.setText(resources.getString(R.string.sk_shop_trade_time));
        topRightTv.setText(resources.getText(R.string.sk_save));
        // Only privilege 2 or higher can save; with 0 or 1 the save button is removed from the
        // layout.
        if (privilege < 2) {
            topRightTv.setVisibility(View.GONE);
        }
        topViewBack.setOnClickListener(new TradeTimeBackClickListener(this));
        topRightTv.setOnClickListener(new TradeTimeSaveClickListener(this));
    }

    /**
     * 提交修改
     */
    public void submitTradeTime() {
        // The zeros, empty strings and the fixed "avater_img" value are sent as given; only the
        // time pair and the phone, description and notice strings come from this screen.
        shopUpdateRequest
                .updateShopInfo(userSession, 0, phone, 0, 0
                        , "", description, notice, new TRADE_TIME(newStartTime, newEndTime), 0, "avater_img", "");
    }

    /**
     * Responses for any other path, or with a succeed value other than 1, are ignored and leave
     * the screen open.
     */
    @Override public void onResponse(String path, String response, ApiResult apiResult) {
        if (path.equals("admin/merchant/update")) {
            if (apiResult.getSucceed() == 1) {
                // Other screens listening for "EDITSHOP" are told of the change before this one
                // finishes.
                EventBus.getDefault().post(new MessageEvent("EDITSHOP"));
                finish();
            }
        }
    }

    @OnClick({ R.id.ll_shop_trade_start_time, R.id.ll_shop_trade_end_time }) public void onClick(
            View v) {
        switch (v.getId()) {
        case R.id.ll_shop_trade_start_time:
            Intent intent = new Intent(SK_ShopTradeTimeEditActivity.this, SK_DateActivity.class);
            intent.putExtra("date", tvShopTradeStartTime.getText().toString());
            // The code comes back in the MessageEvent and tells onEvent which row the picked time
            // belongs to.
            intent.putExtra("code", 120);
            startActivity(intent);
            overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
            break;
        case R.id.ll_shop_trade_end_time:
            Intent intent1 = new Intent(SK_ShopTradeTimeEditActivity.this, SK_DateActivity.class);
            intent1.putExtra("date", tvShopTradeEndTime.getText().toString());
            intent1.putExtra("code", 121);
            startActivity(intent1);
            overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
            break;
        default:
            break;
        }
    }

    @Override protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe public void onEvent(MessageEvent messageEvent) {
        // Code 120 carries a new start time and code 121 a new end time; events with any other
        // code are ignored.
        if (120 == messageEvent.getCode()) {
            // When the end time is blank there is nothing to compare with, so the picked start is
            // accepted as is.
            if (!TextUtils.isEmpty(tvShopTradeEndTime.getText().toString())) {
                // The pick is accepted only when compareDate, parsing both strings as "HH:mm",
                // returns -1 for the picked start against the shown end; any other result shows
                // the error toast and keeps the old start.
                if (DateUtils.compareDate(messageEvent.getMessage(), tvShopTradeEndTime.getText().toString(), "HH:mm") != -1) {
                    MessageToast dialog = new MessageToast(SK_ShopTradeTimeEditActivity.this,
                            resources.getString(R.string.sk_wrong_sdate)
                    );
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.setDuration(200);    //添加时长
                    dialog.show();
                } else {
                    newStartTime = messageEvent.getMessage();
                    tvShopTradeStartTime.setText(messageEvent.getMessage());
                }
            } else {
                newStartTime = messageEvent.getMessage();
                tvShopTradeStartTime.setText(messageEvent.getMessage());
            }
        } else if (121 == messageEvent.getCode()) {
            if (!TextUtils.isEmpty(tvShopTradeStartTime.getText().toString())) {
                // The same rule, mirrored: the shown start is the first argument and the picked
                // end the second, and only a result of -1 accepts the end time.
                if (DateUtils.compareDate(tvShopTradeStartTime.getText().toString(), messageEvent.getMessage(), "HH:mm") != -1) {
                    MessageToast dialog = new MessageToast(SK_ShopTradeTimeEditActivity.this,
                            resources.getString(R.string.sk_wrong_edate)
                    );
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.setDuration(200);    //添加时长
                    dialog.show();
                } else {
                    newEndTime = messageEvent.getMessage();
                    tvShopTradeEndTime.setText(messageEvent.getMessage());
                }
            } else {
                newEndTime = messageEvent.getMessage();
                tvShopTradeEndTime.setText(messageEvent.getMessage());
            }
        }
    }
}
