/*
 * Edits one shop field, phone, address, description or notice, chosen by the type extra (1 to 4),
 * and sends the update to the server. onCreate registers with EventBus, builds a Session from the
 * uid and sid in the sk_userInfo preferences, reads the current values from extras and registers
 * as the ShopInfoHandler listener. initViews fills the text box, shows the keyboard and adapts the
 * title, input type and height to the type. saveContent sends inputValue in the slot of the edited
 * field and the extras' values for the rest. A successful update posts an EDITSHOP event and
 * closes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ShopInfoHandler;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.hamster.model.TRADE_TIME;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Timer;

/**
 * 编辑单个店铺字段（电话、地址、描述、公告）
 */
public class SK_ShopEditActivity extends BaseActivity implements ResponseListener {
    String initialContent;
    /**
     * editType selects the field: 1 phone, 2 address, 3 description, 4 notice; any other value
     * leaves the default layout and makes saveContent send nothing. A privilege below 2 hides the
     * save button.
     */
    private int editType, privilege;
    EditText contentEdit;
    ConfirmDialog inputDialog;
    /**
     * saveContent sends this value, so it must be set before saveContent is called.
     */
    String inputValue;

    /**
     * The values of the fields not being edited, taken from extras and sent back unchanged by
     * saveContent.
     */
    private String startTime, endTime, description, notice, phone;
    private Session shopInfo;
    private String userId, sellerId, shopApi;
    private SharedPreferences prefs;

    private ShopInfoHandler editPresenter;

    private TextView titleView, rightView;
    private ImageView backView, clearView;
    private LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_shop_edit);
        EventBus.getDefault().register(this);

        // Missing preference keys fall back to empty strings, so the Session may carry empty uid
        // and sid.
        prefs = getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
        userId = prefs.getString("uid", "");
        sellerId = prefs.getString("sid", "");
        shopApi = prefs.getString("shopapi", "");

        //shopInfo
        shopInfo = new Session();
        shopInfo.setUid(userId);
        shopInfo.setSid(sellerId);


        //intent get
        Intent intent = getIntent();
        initialContent = intent.getStringExtra("content");
        // Defaults to 0 when the extra is missing, which hits the default branch in both switches.
        editType = intent.getIntExtra("type", 0);//editType 当前编辑类型
        // Defaults to 1, which hides the save button in initViews.
        privilege = intent.getIntExtra("privilege", 1);
        phone = intent.getStringExtra("phone");
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        description = intent.getStringExtra("description");
        notice = intent.getStringExtra("notice");

        //presenter
        if (editPresenter == null) {
            editPresenter = new ShopInfoHandler(this);
            // Registering makes onResponse receive the admin/merchant/update result.
            editPresenter.addListener(this);
        }

        initViews();

    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.top_view_text);
        rightView = (TextView) findViewById(R.id.top_right_tv);
        backView = (ImageView) findViewById(R.id.top_view_back);
        clearView = (ImageView) findViewById(R.id.iv_del_content);

        //contents
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        contentEdit = (EditText) findViewById(R.id.et_content);
        contentEdit.setText(initialContent);
        // Puts the cursor at the end; a missing "content" extra leaves the field empty.
        contentEdit.setSelection(contentEdit.getText().length());
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) contentEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard at once; the task scheduled next runs 400 ms later on a
        // java.util.Timer background thread.
        inputManager.showSoftInput(contentEdit, 0);
        new Timer().schedule(new ShopEditShowKeyboardTask(SK_ShopEditActivity.this), 400);


        //根据编辑类型改变布局参数
        switch (editType) {
            //手机
            case 1:
                titleView.setText(resources.getString(R.string.sk_edit_phone));
                contentEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            //地址
            case 2:
                titleView.setText(resources.getString(R.string.sk_edit_address));
                // Address, description and notice share the taller dim280 minimum height; phone
                // keeps the default height but switches to phone input.
                contentLayout.setMinimumHeight((int) resources.getDimension(R.dimen.dim280));
                break;
            //描述
            case 3:
                titleView.setText(resources.getString(R.string.sk_edit_description));
                contentLayout.setMinimumHeight((int) resources.getDimension(R.dimen.dim280));
                break;
            //公告
            case 4:
                titleView.setText(resources.getString(R.string.sk_shop_notice));
                contentLayout.setMinimumHeight((int) resources.getDimension(R.dimen.dim280));
                break;

            default:
                break;
        }
        //right view
        rightView.setText(resources.getText(R.string.sk_save));
        // With the default privilege of 1 the save button is hidden, so only callers passing 2 or
        // more can save.
        if (privilege < 2) {
            rightView.setVisibility(View.GONE);
        }
        //listeners
        backView.setOnClickListener(new ShopEditSaveListener(this));
        clearView.setOnClickListener(new ShopEditClearListener(this));
        rightView.setOnClickListener(new ShopEditConfirmListener(this));

    }

    public void saveContent() {
        switch (editType) {
            //手机
            case 1:
                // For each type, inputValue replaces only its own slot; for type 3, for example,
                // this sends the phone extra, an empty address, inputValue as description and the
                // notice extra. The address slot is an empty string unless type 2 is edited.
                editPresenter.updateShopInfo(shopInfo, 0, inputValue, 0, 0, "", description, notice, new TRADE_TIME(startTime, endTime), editType, "seller_logo", "");

                break;

            //地址
            case 2:
                editPresenter.updateShopInfo(shopInfo, 0, phone, 0, 0, inputValue, description, notice, new TRADE_TIME(startTime, endTime), editType, "seller_logo", "");

                break;
            //描述
            case 3:
                editPresenter.updateShopInfo(shopInfo, 0, phone, 0, 0, "", inputValue, notice, new TRADE_TIME(startTime, endTime), editType, "seller_logo", "");

                break;

            //公告
            case 4:
                editPresenter.updateShopInfo(shopInfo, 0, phone, 0, 0, "", description, inputValue, new TRADE_TIME(startTime, endTime), editType, "seller_logo", "");

                break;

            default:
                break;
        }
    }


    public void hideKeyboard() {
        // Focus is cleared before the keyboard is hidden through the edit field's window token.
        contentEdit.clearFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe//接收消息
    public void onEvent(MessageEvent event) {


    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // Only the shop update path is handled; an unsuccessful result is ignored and the screen
        // stays open with no message.
        if (path.equals("admin/merchant/update")) {
            if (result.getSucceed() == 1) {
                // The EDITSHOP event is posted to the default bus before finish, so subscribers
                // get it while this screen closes.
                EventBus.getDefault().post(new MessageEvent("EDITSHOP"));
                finish();
            }
        }
    }
}
