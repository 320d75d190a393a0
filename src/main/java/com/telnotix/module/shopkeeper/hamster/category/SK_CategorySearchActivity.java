/*
 * Searches categories by name and shows the matches in a swipeable list, or a placeholder when
 * there are none. It starts from the keyword and category list passed in the intent, and
 * filterCategories keeps each category whose name contains the keyword. After a delete or a
 * successful edit the list is reloaded through CategoryRequest. The response reloads allCategories
 * with top-level categories only, refilters when a keyword is set and sets RESULT_OK. The keyboard
 * is shown on entry and hidden on each exit path handled here.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import com.telnotix.module.shopkeeper.consts.CartCountNotifier;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.CategoryRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity2;
import com.telnotix.module.shopkeeper.hamster.adapter.CategorySearchListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY_DETAIL;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 分类查询页面
 *
 */
public class SK_CategorySearchActivity extends BaseActivity2 implements View.OnClickListener, ResponseListener {

    /**
     * Each row's swipe-revealed pane is set to 90dp in initViews.
     */
    SwipeListView2 listView;
    CategorySearchListAdapter adapter;

    /**
     * Matches shown by the adapter, refilled in place by filterCategories.
     */
    private ArrayList<CATEGORY> searchResults = new ArrayList<>();
    /**
     * Categories searched. It starts as the intent's list, kept only when that list is non-empty,
     * and after a successful list response it holds only categories with parent id 0.
     */
    private ArrayList<CATEGORY> allCategories = new ArrayList<>();

    CategoryRequest categoryPresenter;
    /**
     * Delete confirmation dialog; CategoryItemClickListener dismisses it after asking for the
     * delete.
     */
    ConfirmDialog dialog;

    private FrameLayout emptyView;

    EditText searchInput;
    /**
     * Current search text: taken from the intent at start, then set by SearchEditorActionListener
     * with whitespace removed. filterCategories calls contains with it, so callers check that it
     * is not empty first.
     */
    String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_category_search);
        keyword = this.getIntent().getStringExtra("keyword");
        CATEGORY_DETAIL serialize = (CATEGORY_DETAIL) this.getIntent().getSerializableExtra("category");
        if (serialize != null) {
            if (serialize.getCategory() != null && serialize.getCategory().size() > 0) {
                allCategories = serialize.getCategory();
            }
        }
        categoryPresenter = new CategoryRequest(this);
        categoryPresenter.addListener(this);

        initViews();
    }

    private void initViews() {
        searchInput = (EditText) findViewById(R.id.et_search_input);

        listView = (SwipeListView2) findViewById(R.id.search_listview);
        // getDimension returns pixels, so the 90dp pane width is converted for the device's
        // density before the cast.
        listView.setRightViewWidth((int) getResources().getDimension(R.dimen.dp_90));

        emptyView = (FrameLayout) findViewById(R.id.fl_category_null);

        adapter = new CategorySearchListAdapter(searchResults, this);
        listView.setAdapter(adapter);
        adapter.setListener(new SearchItemClickListener(this));

        ((LinearLayout) findViewById(R.id.ll_search_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_search_cancel)).setOnClickListener(this);

        // An empty or null keyword leaves the input blank.
        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setText(keyword);
        }
        searchInput.setOnClickListener(this);

        // 设置可获得焦点
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        // 请求获得焦点
        searchInput.requestFocus();
        // 调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // ShowKeyboardTask repeats this same showSoftInput call 300 ms later on the Timer's
        // background thread.
        inputManager.showSoftInput(searchInput, 0);
        new Timer().schedule(new ShowKeyboardTask(this), 300);

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Keeps categories whose name contains keyword, case-sensitively; for example, "fru" matches
     * "fruit" but not "Fruit". It clears the have_child flag on every category searched, matched
     * or not, then redraws and toggles the placeholder.
     */
    final void filterCategories() {
        searchResults.clear();
        for (int i = 0; i < allCategories.size(); i++) {
            allCategories.get(i).setHave_child(false);
            if (allCategories.get(i).getCat_name().contains(keyword)) {
                searchResults.add(allCategories.get(i));
            }
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 10001 reloads the list; the reload's response then
        // refilters it.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            if (CartCountNotifier.accountType == 1) {
                categoryPresenter.requestMerchantCategoryList();
            } else {
                categoryPresenter.requestCategory(session, shopApi);
            }
            setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Exits through the back key and both buttons come here, so they all play animation_4.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animation_4, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel: {
                hideKeyboard();
                finish();
            }
            break;
            case R.id.ll_search_back: {
                hideKeyboard();
                finish();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Clears focus from the input, then hides the keyboard using the input's window token.
     */
    public void hideKeyboard() {
        searchInput.clearFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * Consumes the back key (returns true without calling super) after hiding the keyboard and
     * finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                hideKeyboard();
                finish();
            }
            break;
            default:
                break;
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        switch (path) {
            // 删除分类
            case "admin/goods/category/delete":
                if (result.getSucceed() == 1) {
                    MessageToast dialog = new MessageToast(this, R.string.sk_category_delete_category_success);
                    dialog.show();

                    if (CartCountNotifier.accountType == 1) {
                        categoryPresenter.requestMerchantCategoryList();
                    } else {
                        categoryPresenter.requestCategory(session, shopApi);
                    }
                    setResult(Activity.RESULT_OK);
                } else {
                    MessageToast dialog = new MessageToast(this, result.getErrorDesc());
                    dialog.show();
                }
                break;
            // 分类列表
            case "admin/goods/category":
            case "admin/goods/merchant/category/list":
                // Only categories with parent id 0 are kept, so after any reload the search covers
                // top-level categories alone.
                if (result.getSucceed() == 1) {
                    allCategories.clear();
                    if (CartCountNotifier.accountType == 1) {
                        for (int i = 0; i < categoryPresenter.merchantCategories.size(); i++) {
                            if (categoryPresenter.merchantCategories.get(i).getParent_id() == 0) {
                                allCategories.add(categoryPresenter.merchantCategories.get(i));
                            }
                        }
                    } else {
                        for (int i = 0; i < categoryPresenter.categories.size(); i++) {
                            if (categoryPresenter.categories.get(i).getParent_id() == 0) {
                                allCategories.add(categoryPresenter.categories.get(i));
                            }
                        }
                    }
                    // Without a keyword the previous results stay on screen unchanged.
                    if (!TextUtils.isEmpty(keyword)) {
                        filterCategories();
                    }
                } else {
                    MessageToast dialog = new MessageToast(this, result.getErrorDesc());
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the placeholder instead of the list when there are no matches, and the list otherwise.
     */
    private void updateEmptyView() {
        if (searchResults.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }
}
