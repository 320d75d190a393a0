/*
 * Lists the shops stored in the local SQLite database through DatabaseHelper, reloading them in
 * onResume so changes made on other screens show on return. Back, add and row taps go to listener
 * classes built with this activity; sign-in goes through SignInRequest, whose response reaches
 * onResponse. A successful sign-in calls updateShop with userName, posts an "exit" MessageEvent,
 * opens the main screen with "signIn" set to true and closes this one. A failure shows a centred
 * toast.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.SignInRequest;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.module.shopkeeper.consts.DatabaseHelper;
import com.telnotix.module.shopkeeper.hamster.adapter.ShopListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.ShopInfo;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The shops saved on this device: a tap signs in to that shop and reopens the main screen on it;
 * a row slides open for edit and delete; the top right adds a shop. "fromInner" tells that a shop
 * is signed in already.
 */
public class SK_ShopChangeActivity extends BaseActivity implements ResponseListener {

    SwipeListView2 swipeListView;
    /**
     * Chooses the title in updateTitle.
     */
    boolean isLoggedIn;
    DatabaseHelper shopDbHelper;
    SQLiteDatabase database;
    ArrayList<ShopInfo> shopList = new ArrayList<ShopInfo>();
    ShopListAdapter shopAdapter;
    ConfirmDialog deleteDialog;
    SignInRequest loginModel;
    String apiUrl;
    /**
     * onResponse reads userName, so it must hold the chosen shop's name when a sign-in is sent.
     */
    String userName;
    String password;
    private TextView titleText;
    private FrameLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_shop_change);
        isLoggedIn = getIntent().getBooleanExtra("fromInner", false);
        shopDbHelper = new DatabaseHelper(this);
        // One writable database is opened here and used for every read and update on this screen.
        database = shopDbHelper.getWritableDatabase();
        loginModel = new SignInRequest(this);
        loginModel.addListener(this);

        titleText = (TextView) findViewById(R.id.top_view_text);
        ImageView backView = (ImageView) findViewById(R.id.top_view_back);
        backView.setOnClickListener(new ShopChangeBackListener(this));
        TextView addText = (TextView) findViewById(R.id.top_right_tv);
        addText.setText(R.string.sk_add_shop);
        addText.setOnClickListener(new ShopChangeAddListener(this));
        emptyView = (FrameLayout) findViewById(R.id.fl_null);
        swipeListView = (SwipeListView2) findViewById(R.id.shop_listview);
        shopAdapter = new ShopListAdapter(this, shopList, (int) resources.getDimension(R.dimen.dp_90));
        shopAdapter.setOnItemClickListener(new ShopChangeItemListener(this));
        swipeListView.setAdapter(shopAdapter);
        updateTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter holds this list, so it is cleared and refilled in place.
        shopList.clear();
        shopList.addAll(shopDbHelper.getShops(database));
        shopAdapter.notifyDataSetChanged();
        // With no stored shops the placeholder shows and the list hides; otherwise the reverse.
        if (shopList.size() == 0) {
            showEmpty();
        } else {
            emptyView.setVisibility(View.GONE);
            swipeListView.setVisibility(View.VISIBLE);
        }
    }

    final void updateTitle() {
        // Already signed in gives the "change shop" title, otherwise the "choose shop" title.
        titleText.setText(isLoggedIn ? R.string.sk_shop_change_title : R.string.sk_shop_choose_title);
    }

    final void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        swipeListView.setVisibility(View.GONE);
    }

    /**
     * Adds the scheme the stored address may lack.
     */
    final String formatApi(String api) {
        // Lower-casing with Locale.US keeps locale-specific case rules, such as the Turkish
        // dotless i, out of the scheme check.
        String lower = api.trim().toLowerCase(java.util.Locale.US);
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return "http://" + api.trim();
        }
        return api.trim();
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        if (path == "admin/user/signin") {
            if (result.getSucceed() == 1) {
                // Called with the stored userName before any screen changes.
                shopDbHelper.updateShop(database, userName);
                // Posted before the main screen is started, so subscribers receive it first.
                EventBus.getDefault().post(new MessageEvent("exit"));
                Intent intent = new Intent(this, SK_TelnoTixMainActivity.class);
                // The extra marks the main screen as opened right after a sign-in.
                intent.putExtra("signIn", true);
                startActivity(intent);
                finish();
            } else {
                MessageToast toast = new MessageToast(this, resources.getString(R.string.sk_login_invalid));
                // Centred so the message shows in the middle of the screen rather than at the
                // default position.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
