/*
 * Loads the whole category list once through GoodsListRequest. It then shows one tree level at a
 * time by copying the entries with a given parent_id into subCategories, which is the list the
 * adapter shows. selectedIds and selectedNames form a stack of the path walked so far: the item
 * listener, built with this activity, handles taps in the list, the back button pops one level,
 * and refreshFilter returns the result. The incoming "filter" and "category" extras are passed
 * back unchanged.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.GoodsListRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.hamster.adapter.CategoryAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY_DETAIL;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * Category filter of the goods list: walks down the category tree ("ll_right_filter" opens a
 * level, the name picks a category) and returns "category_id", "category_name", "filter" and
 * "category" with RESULT_OK; "all" clears the category.
 */
public class SK_NewGoodsFilterActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    GoodsListRequest categoryRequest;
    CategoryAdapter categoryAdapter;
    /**
     * The full tree as received; it is never shown directly, only filtered into subCategories.
     */
    ArrayList<CATEGORY> allCategories = new ArrayList<CATEGORY>();
    /**
     * The same list object is given to the adapter, so it is cleared and refilled in place, never
     * replaced.
     */
    ArrayList<CATEGORY> subCategories = new ArrayList<CATEGORY>();
    /**
     * selectedIds and selectedNames move together: entry i of each describes the same level, and
     * back removes the last of both.
     */
    ArrayList<Integer> selectedIds = new ArrayList<Integer>();
    ArrayList<String> selectedNames = new ArrayList<String>();
    /**
     * 0 stands for no category, the value "all" sends back.
     */
    int selectedCatId;
    String selectedCatName;
    String filter;
    CATEGORY_DETAIL category;
    TextView tvFilterName;
    ListView filterList;

    @Override
    public void readIntent() {
        Intent intent = getIntent();
        selectedCatId = intent.getIntExtra("category_id", 0);
        filter = intent.getStringExtra("filter");
        // Kept only so it can be returned unchanged with the result.
        category = (CATEGORY_DETAIL) intent.getSerializableExtra("category");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_new_goods_filter);
        tvFilterName = (TextView) findViewById(R.id.tv_filter_name);
        // At this point the path is empty, so the label shows the "All" text.
        tvFilterName.setText(getFilterText());
        findViewById(R.id.tv_filter_all).setOnClickListener(this);
        findViewById(R.id.tv_filter_back).setOnClickListener(this);
        findViewById(R.id.tv_filter_close).setOnClickListener(this);
        filterList = (ListView) findViewById(R.id.lv_filter);
        categoryAdapter = new CategoryAdapter(subCategories, this);
        categoryAdapter.setListener(new CategoryItemClickListener2(this));
        filterList.setAdapter(categoryAdapter);
        categoryRequest = new GoodsListRequest(this);
        categoryRequest.addListener(this);
        // The list stays empty until the categories arrive in onResponse.
        categoryRequest.requestCategories(session, shopApi);
    }

    /**
     * The path walked so far, e.g. "Fruit > Apples"; "All" at the top.
     */
    final String getFilterText() {
        if (selectedNames.isEmpty()) {
            return resources.getString(R.string.sk_filter_all);
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < selectedNames.size(); i++) {
            // The separator goes only between names: ["Fruit", "Apples"] gives "Fruit" then " >
            // Apples".
            text.append(i == 0 ? "" : " > ").append(selectedNames.get(i));
        }
        return text.toString();
    }

    /**
     * Hands the picked category back to the goods list.
     */
    final void refreshFilter() {
        Intent data = new Intent();
        data.putExtra("category_id", selectedCatId);
        data.putExtra("category_name", selectedCatName);
        // A missing or empty filter falls back to "sort_order", so the goods list always gets a
        // sort key.
        data.putExtra("filter", filter == null || filter.length() == 0 ? "sort_order" : filter);
        data.putExtra("category", category);
        setResult(RESULT_OK, data);
        finish();
    }

    private void showLevel(int parentId) {
        // Root entries are those with parent 0, since the root is shown with showLevel(0).
        subCategories.clear();
        for (CATEGORY c : allCategories) {
            if (c.getParent_id() == parentId) {
                subCategories.add(c);
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_filter_all) {
            // An id of 0 and an empty name tell the goods list that no category applies.
            selectedCatId = 0;
            selectedCatName = "";
            refreshFilter();
        } else if (id == R.id.tv_filter_back) {
            // At the top level the stack is empty, so back removes nothing and only shows the root
            // again.
            if (!selectedIds.isEmpty()) {
                selectedIds.remove(selectedIds.size() - 1);
                selectedNames.remove(selectedNames.size() - 1);
            }
            tvFilterName.setText(getFilterText());
            // Shows the children of the last id left on the stack: a path [3, 17] becomes [3]
            // after back, so the children of 3 are listed; an empty stack shows the root.
            showLevel(selectedIds.isEmpty() ? 0 : selectedIds.get(selectedIds.size() - 1));
        } else if (id == R.id.tv_filter_close) {
            // Closing sets no result, so the caller gets RESULT_CANCELED and keeps its current
            // filter.
            finish();
        }
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // Only a successful category response rebuilds the tree; any other response leaves the
        // list as it is.
        if (path == "admin/goods/category" && result.getSucceed() == 1) {
            allCategories.clear();
            allCategories.addAll(categoryRequest.categories);
            // After loading, the list starts at the root level.
            showLevel(0);
        }
    }
}
