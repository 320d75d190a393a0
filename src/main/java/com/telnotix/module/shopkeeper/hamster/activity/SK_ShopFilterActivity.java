/*
 * Shows the shop's top-level goods categories so one can be picked as a filter. onCreate reads
 * uid, sid and shopapi from sk_userInfo into a Session, reads the current category name from the
 * category extra and registers as the GoodsListRequest listener. It then builds the list and
 * requests the categories. The category response copies the presenter's categories, keeps only
 * those with level 0, marks the one whose name matches, adds them to the adapter's list and
 * refreshes it.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.GoodsListRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.hamster.adapter.CategoryFilterAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class SK_ShopFilterActivity extends BaseActivity implements ResponseListener {
    /**
     * selectedCategory holds a category name, not an id; it is compared with getCat_name in
     * onResponse.
     */
    private String userId, sellerId, shopApi, selectedCategory;
    private Session shopInfo;
    private SharedPreferences prefs;

    private TextView titleView;
    private ImageView backView;

    private ListView listView;

    CategoryFilterAdapter categoryAdapter;

    private GoodsListRequest filterPresenter;

    /**
     * Handed to CategoryFilterAdapter in initViews, so onResponse fills it in place.
     */
    private ArrayList<CATEGORY> categories;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_shop_filter);
        EventBus.getDefault().register(this);

        prefs = getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
        userId = prefs.getString("uid", "");
        sellerId = prefs.getString("sid", "");
        shopApi = prefs.getString("shopapi", "");

        //shopInfo
        shopInfo = new Session();
        shopInfo.setUid(userId);
        shopInfo.setSid(sellerId);

        // Must exist before initViews, because the adapter is built over this list.
        categories = new ArrayList<>();

        Intent intent = getIntent();
        // Must be non-null, since onResponse calls equals on it for every level-0 category.
        selectedCategory = intent.getStringExtra("category");

        //presenter
        if (filterPresenter == null) {
            filterPresenter = new GoodsListRequest(this);
            filterPresenter.addListener(this);
        }

        // Runs before the request so the adapter is ready when the category response arrives.
        initViews();

        // The response comes back through onResponse with the path admin/goods/category.
        filterPresenter.requestCategories(shopInfo, shopApi);

    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.top_view_text);
        backView = (ImageView) findViewById(R.id.top_view_back);


        listView = (ListView) findViewById(R.id.listView);

        titleView.setText(resources.getText(R.string.sk_filter_shop));


        backView.setOnClickListener(new ShopFilterFinishListener(this));

        if (categoryAdapter == null) {
            categoryAdapter = new CategoryFilterAdapter(categories, this);
        }
        // The same adapter instance is attached each time initViews runs.
        listView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new ShopFilterItemClickListener(this));


    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe//接收消息
    public void onEvent(MessageEvent event) {

    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        if (path.equals("admin/goods/category")) {
            if (result.getSucceed() == 1) {
                // Copies the presenter's categories so the filtering below works on its own list.
                ArrayList<CATEGORY> list = new ArrayList<>();
                list.addAll(filterPresenter.categories);

                // only top-level categories are listed
                for (int i = 0; i < list.size(); i++) {
                    // Categories with levels 0, 1, 0 named Fruit, Apple, Drinks and a selection of
                    // Drinks give a list of Fruit and Drinks, with only Drinks marked.
                    if (list.get(i).getLevel() == 0) {
                        if (selectedCategory.equals(list.get(i).getCat_name())) {
                            // Only the matching entry is set to chosen; the others keep whatever
                            // choose value they already had.
                            list.get(i).setChoose(true);
                        }
                        categories.add(list.get(i));
                    }
                }
                // Refreshes the list view after the level-0 categories are appended.
                categoryAdapter.notifyDataSetChanged();
            }

        }
    }
}
