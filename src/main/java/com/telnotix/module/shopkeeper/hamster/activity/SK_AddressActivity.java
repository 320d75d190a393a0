/*
 * Shows and edits the shop's region on a WheelView picker. The picker is seeded with the province
 * and city passed in the intent and with a region list parsed from the "area" JSON cached in the
 * sk_userInfo preferences. uid and sid from the same preferences form a Session, and a
 * ShopInfoHandler is created with this activity as its response listener. Saving and going back
 * are handled by AddressSaveClickListener and BackClickListener. The save action is hidden for
 * privilege values below 2.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ShopInfoHandler;
import com.telnotix.module.shopkeeper.component.wheel.RegionLoader;
import com.telnotix.module.shopkeeper.component.wheel.WheelView;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.base.model.CategoryNode;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 商店地址界面
 */
public class SK_AddressActivity extends BaseActivity implements ResponseListener {

    private TextView titleText, saveText;
    TextView addressText;
    private ImageView backButton;
    WheelView wheelView;
    private SharedPreferences preferences;
    private Session session;
    private String uid, sid, shopApi, province, city, areaJson;
    private int privilege;
    private ShopInfoHandler shopInfoHandler;
    private ArrayList<CategoryNode> regions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.sk_act_address, null);

        setContentView(rootView);

        // The data from RegionLoader is handed to the wheel through its textSizeBase field before
        // setData runs in initViews.
        RegionLoader loader = new RegionLoader(this);
        wheelView = new WheelView(rootView);//region controller
        wheelView.textSizeBase = loader.getData();


        EventBus.getDefault().register(this);

        // Mode 0 is Context.MODE_PRIVATE; missing keys read back as empty strings.
        preferences = getSharedPreferences("sk_userInfo", 0);

        uid = preferences.getString("uid", "");
        sid = preferences.getString("sid", "");
        shopApi = preferences.getString("shopapi", "");
        areaJson = preferences.getString("area", "");

        session = new Session();
        session.setUid(uid);
        session.setSid(sid);

        Intent intent = getIntent();
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");

        // A missing extra defaults to 1, which hides the save action in initViews.
        privilege = intent.getIntExtra("privilege", 1);
        regions = new ArrayList<>();
        JSONArray array = null;

        // Parsing is skipped for an empty cache, which leaves regions empty. Entries whose
        // category id is 0 are left out. If a JSONException occurs midway, the entries added
        // before it stay in the list.
        if (!(areaJson == null || areaJson.length() <= 0)) {
            try {
                array = new JSONArray(areaJson);
                regions.clear();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        CategoryNode item = CategoryNode.fromJson(array.getJSONObject(i));
                        if (item.getCategoryId() != 0) {
                            regions.add(item);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (shopInfoHandler == null) {
            shopInfoHandler = new ShopInfoHandler(this);
            shopInfoHandler.addListener(this);
        }

        initViews();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.top_view_text);
        saveText = (TextView) findViewById(R.id.top_right_tv);
        addressText = (TextView) findViewById(R.id.tv_address);
        backButton = (ImageView) findViewById(R.id.top_view_back);
        titleText.setText(resources.getText(R.string.sk_area));
        saveText.setText(resources.getText(R.string.sk_save));

        // Privilege 0 or 1 hides the save text; 2 and above show it.
        if (privilege < 2) {
            saveText.setVisibility(View.GONE);
        }

        // The address line shows the city, then a space, then the province.
        addressText.setText(city + " " + province);
        backButton.setOnClickListener(new BackClickListener(this));
        // The wheel receives the filtered regions along with the current city and province.
        wheelView.setData(regions, city, province);
        saveText.setOnClickListener(new AddressSaveClickListener(this));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // Only the "shop/region" path is examined; responses for other paths are ignored.
        if (path.equals("shop/region")) {
            if (result.getSucceed() == 1) {
            }
        }
    }
}
