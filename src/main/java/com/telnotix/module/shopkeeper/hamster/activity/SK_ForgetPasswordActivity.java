/*
 * Lets the user pick one of the shops stored in the local database and sign in again with its
 * saved credentials, then opens the settings screen on success. onCreate opens the database, loads
 * the shops and registers this activity as the sign-in request's listener before the views are
 * wired. Checking a shop enables the next button, and the button sends a sign-in for the first
 * checked shop. It keeps that shop's URL and user in fields that onResponse later reads to update
 * or add the database row. Both exits, back to the lock screen and forward to settings, clear the
 * cached data and finish the activity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.SignInRequest;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.consts.DatabaseHelper;
import com.telnotix.module.shopkeeper.hamster.adapter.ShopCheckAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.ShopInfo;

import java.util.ArrayList;

public class SK_ForgetPasswordActivity extends BaseActivity implements ResponseListener {

    private TextView titleText;
    private ImageView backIcon;
    private Button nextButton;
    private ListView shopListView;
    /**
     * Created once in onCreate; this helper and the handle below are shared by clearCache and
     * onResponse for every database call.
     */
    DatabaseHelper dbHelper;
    SQLiteDatabase database;

    ArrayList<ShopInfo> shops;
    ShopCheckAdapter shopAdapter;

    /**
     * Registered with this activity as listener, so each signIn result arrives in onResponse.
     */
    SignInRequest shopCheckRequest;

    //发送请求的最终url
    String shopUrl;
    //商户名称
    String shopName;
    //登录账号
    String userName;

    CustomProgressDialog loadingDialog;
    ConfirmDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_forget_pwd);

        dbHelper = new DatabaseHelper(this);
        database = null;
        database = dbHelper.getReadableDatabase();

        shops = new ArrayList<ShopInfo>();
        // Copied into this activity's own list, which the adapter, the button check and the click
        // handler all read and mutate.
        shops.addAll(dbHelper.getShops(database));

        shopCheckRequest = new SignInRequest(this);
        shopCheckRequest.addListener(this);

        initViews();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.top_view_text);
        titleText.setText(resources.getText(R.string.sk_shop_check));

        backIcon = (ImageView) findViewById(R.id.top_view_back);
        nextButton = (Button) findViewById(R.id.btn_next);
        shopListView = (ListView) findViewById(R.id.shop_list);

        // Runs before any click, so the button starts disabled unless a loaded shop already has
        // check state 1.
        updateNextButton();

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first checked shop fires a request, so the response is matched to that
                // shop's URL, name and user kept in the fields.
                for (int i = 0; i < shops.size(); i++) {
                    if (shops.get(i).getCheckState() == 1) {
                        shopUrl = withHttpScheme(shops.get(i).getApi());
                        shopName = shops.get(i).getName();
                        userName = shops.get(i).getName();
                        shopCheckRequest.signIn(userName, shops.get(i).getPassword(), shopUrl);
                        break;
                    }
                }
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SK_ForgetPasswordActivity.this.onBackPressed();
            }
        });

        if (shopAdapter == null) {
            shopAdapter = new ShopCheckAdapter(this, shops);
        }
        shopAdapter.setListener(new ShopCheckAdapter.OnCheckClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks only ever set the state to 1, so once a shop is checked the next button
                // stays enabled.
                shops.get(position).setCheckState(1);
                shopAdapter.notifyDataSetChanged();
                updateNextButton();
            }
        });
        shopListView.setAdapter(shopAdapter);
    }

    /**
     * 更新next按钮状态
     */
    final void updateNextButton() {
        // Stops at the first checked shop; an empty list leaves the flag false and the button
        // disabled.
        boolean isShopsChecked = false;
        for (int i = 0; i < shops.size(); i++) {
            if (shops.get(i).getCheckState() == 1) {
                isShopsChecked = true;
                break;
            }
        }

        if (isShopsChecked) {
            nextButton.setEnabled(true);

        } else {
            nextButton.setEnabled(false);
        }
    }

    /**
     * 清空数据库中的缓存数据
     */
    final void clearCache() {
        // Called on both exits, after the next screen has been started and before finish.
        dbHelper.clearCache(database);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens the lock screen, then clears the cache and finishes this activity.
        startActivity(new Intent(this, SK_LockActivity.class));
        clearCache();
        this.finish();
    }

    /**
     * url中不含协议,则添加,含有则直接返回
     */
    private String withHttpScheme(String url){
        String lower = url.trim().toLowerCase(java.util.Locale.US);
        if(!lower.startsWith("http://") && !lower.startsWith("https://")){
            url = "http://" + url;
        }
        return url;
    }

    @Override
    public void onResponse(String url, String content, ApiResult result) {
        String incorrectMsg = resources.getString(R.string.sk_login_invalid);
        String welcomeMsg = resources.getString(R.string.sk_login_welcome);
        // Only sign-in responses are handled; responses for any other URL are ignored.
        if (url.equals("admin/user/signin")) {
            if (result.getSucceed() == 1) {
                MessageToast dialog = new MessageToast(this, welcomeMsg);
                dialog.setGravity(Gravity.CENTER,0,0);
                dialog.show();

                //更改数据库中商户信息
                if(dbHelper.hasShop(database, userName)){
                    dbHelper.updateShop(database, userName);
                }else {
                    ShopInfo shopInfo = new ShopInfo(userName, "", shopUrl, 1, 0);
                    dbHelper.addShop(database, shopInfo);
                }

                Intent intent = new Intent(this, SK_SettingActivity.class);
                // Flag read by the settings screen to know it was opened from this flow.
                intent.putExtra("fromForget", true);
                startActivity(intent);
                clearCache();
                finish();
                // Called right after finish, so the slide animation applies to leaving this
                // screen.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else {
                // On failure the user stays on this screen and can pick a shop and press next
                // again.
                MessageToast dialog = new MessageToast(this, incorrectMsg);
                dialog.setGravity(Gravity.CENTER,0,0);
                dialog.show();
            }
        }
    }
}
