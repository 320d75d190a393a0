/*
 * Lists brands grouped under letter sections, lets the user tick several, and passes the ticked
 * set to SK_SelectBrandsActivity. onCreate builds a BrandController, registers this activity as
 * its listener and fetches with an empty keyword. Pull-to-refresh, load-more and a search result
 * all go through the same controller. Each successful "admin/goods/brand" reply copies the
 * loader's brands into the adapter's list, carries tick marks over by id, updates paging and
 * rebuilds the letter index. The selection screen's result either ends this activity with the
 * chosen brands or marks the list as changed, so that Back asks for confirmation.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.BrandController;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.MyLetterListView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.adapter.BrandLetterListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Brand;
import com.telnotix.base.model.PageInfo;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class SK_BrandChooseActivity extends BaseActivity implements View.OnClickListener, ResponseListener,
        XListView.XListViewListener {
    private ImageView checkImage;
    private Button addButton;
    private MyLetterListView letterList;
    /**
     * Posts HideOverlayTask so the floating letter hides 1.5 seconds after the last letter touch.
     */
    private Handler handler;
    private HideOverlayTask hideOverlayTask;
    /**
     * Floating letter view added directly to the window in initOverlay. It has to be removed
     * before the activity goes away, which finish and onDestroy do.
     */
    private TextView overlayText;
    private WindowManager windowManager;
    private TextView checkedNumText;// in view check
    private TextView titleText;

    private ImageView backButton;
    private FrameLayout emptyLayout;
    private FrameLayout notEmptyLayout;
    private XListView brandListView;
    BrandLetterListAdapter brandAdapter;
    ConfirmDialog exitDialog;// back dialog

    /**
     * Number of ticked brands in the current list. It is recounted in syncCheckedBrands and shown
     * by updateCheckedState.
     */
    long checkedCount;// checked count
    /**
     * Keyword sent with every fetch. It starts empty and is replaced by the keyword the search
     * screen returns.
     */
    String searchKeyword;// for brand

    private LinearLayout searchLayout;
    private View searchBg;
    private LinearLayout searchLayoutIn;
    private LinearLayout searchTopView;
    private FrameLayout searchContainer;
    private View searchBottom;
    TextView searchText;

    private PageInfo brandListResponse;
    private BrandController brandLoader;
    /**
     * Backing list of brandAdapter. It is cleared and refilled in place, so the adapter keeps
     * seeing the same list object.
     */
    private ArrayList<Brand> brands = new ArrayList<Brand>();
    /**
     * Scratch copy of the previous brands list, used only while carrying tick marks over to a new
     * list.
     */
    private ArrayList<Brand> checkedBackup = new ArrayList<Brand>();
    /**
     * Set when the selection screen returns code 99. It makes Back show a confirmation dialog
     * instead of closing.
     */
    boolean brandsChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_brand_choose);

        searchKeyword = "";
        if (brandLoader == null) {
            brandLoader = new BrandController(this);
            brandLoader.addListener(this);
        }

        // Views and the adapter must exist before the fetch, because onResponse updates them.
        initViews();
        brandLoader.fetchBrands(searchKeyword, sid, true);

    }

    private void initViews() {
        handler = new Handler();
        hideOverlayTask = new HideOverlayTask();
        initOverlay();

        titleText = (TextView) findViewById(R.id.top_view_text);
        titleText.setText(resources.getText(R.string.sk_select_brand_list));
        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(new BrandChooseBackListener(this));
        emptyLayout = (FrameLayout) findViewById(R.id.fl_null);
        notEmptyLayout = (FrameLayout) findViewById(R.id.fl_notnull);

        brandListView = (XListView) findViewById(R.id.xlv_brand_choose);
        letterList = (MyLetterListView) findViewById(R.id.mlv_brands);

        letterList.setOnTouchingLetterChangedListener(new LetterTouchListener());

        checkImage = (ImageView) findViewById(R.id.iv_brands_check);
        checkedNumText = (TextView) findViewById(R.id.tv_choose_num);

        addButton = (Button) findViewById(R.id.btn_add_choice);
        addButton.setOnClickListener(this);

        // search
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        searchBg = findViewById(R.id.fragment_brands_searchlayout_bg);
        searchText = (TextView) findViewById(R.id.tv_brands_search);
        searchLayoutIn = (LinearLayout) findViewById(R.id.fragment_brands_searchlayout_in);
        searchTopView = (LinearLayout) findViewById(R.id.brands_search_topview);
        searchBottom = findViewById(R.id.search_bottom);
        searchContainer = (FrameLayout) findViewById(R.id.fragment_brands_searchlayout);
        searchContainer.setOnClickListener(this);

        brandAdapter = new BrandLetterListAdapter(this, brands);
        brandListView.setAdapter(brandAdapter);
        brandListView.setOnItemClickListener(new BrandItemClickListener(this));

        // disable pullUp，enable pullDown
        brandListView.setPullLoadEnable(false);
        brandListView.setPullRefreshEnable(true);
        brandListView.setXListViewListener(this, 0);
        brandListView.setRefreshTime();
    }

    private class LetterTouchListener implements MyLetterListView.OnLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String s) {
            // Letters missing from the adapter's section index are ignored. For a known letter the
            // list jumps to its first row and the letter is shown in the overlay.
            if (brandAdapter.sectionIndex.get(s) != null) {
                int position = brandAdapter.sectionIndex.get(s);
                brandListView.setSelection(position);
                overlayText.setText(brandAdapter.sections[position]);
                overlayText.setVisibility(View.VISIBLE);
                // Removing the pending hide first restarts the 1500 ms timer on each new letter,
                // so the overlay stays visible while the finger moves.
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1500);
            }
        }
    }

    /**
     * update check state after data loaded
     */
    final void updateCheckedState() {
        // The label includes checkedCount. The add button is enabled only while at least one brand
        // is ticked.
        checkedNumText.setText("\u5df2\u9009\u4e2d" + checkedCount + "\u54c1\u724c");
        if (checkedCount > 0) {
            checkImage.setImageResource(R.drawable.sk_goods_cb_checked);
            addButton.setEnabled(true);
        } else {
            checkImage.setImageResource(R.drawable.sk_goods_cb_unchecked);
            addButton.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(String url, String rawData, ApiResult result) {
        // On failure the refresh and load-more indicators are stopped, but the list is left as is.
        if (url.equals("admin/goods/brand") && result.getSucceed() != 1) {
            brandListView.stopRefresh();
            brandListView.stopLoadMore();
        }
        // On success the list is rebuilt before the refresh indicators stop; paging and the letter
        // index follow.
        if (url.equals("admin/goods/brand") && result.getSucceed() == 1) {
            refreshEmptyState();
            brandListView.stopRefresh();
            brandListView.stopLoadMore();
            brandListView.setRefreshTime();

            // The controller's pagination decides whether pull-up loading stays on: more == 0
            // turns it off, and any other value turns it on.
            brandListResponse = brandLoader.pagination;
            int more = brandListResponse.getMore();
            if (more == 0) {
                brandListView.setPullLoadEnable(false);
            } else {
                brandListView.setPullLoadEnable(true);
            }

            // The section index is rebuilt before notifying, since the letter bar looks positions
            // up in it.
            brandAdapter.buildSectionIndex();
            brandAdapter.notifyDataSetChanged();
        }
    }

    private void syncCheckedBrands() {
        // Keeps the old list, then refills brands in place with the loader's brands so the adapter
        // keeps its list reference.
        checkedBackup.clear();
        checkedBackup.addAll(brands);
        brands.clear();
        brands.addAll(brandLoader.brands);

        checkedCount = 0;
        // Each ticked old brand is matched by id against the new list and its tick copied over;
        // ticked brands missing from the new list are dropped and not counted. Example: old ids 3
        // (ticked) and 5 (unticked) and new ids 3 and 7 leave 3 ticked and checkedCount at 1.
        for (int i = 0; i < checkedBackup.size(); i++) {
            if (checkedBackup.get(i).isChecked()) {
                for (int j = 0; j < brands.size(); j++) {
                    if (brands.get(j).getId() == checkedBackup.get(i).getId()) {
                        brands.get(j).setChecked(checkedBackup.get(i).isChecked());
                        if (brands.get(j).isChecked()) {
                            checkedCount++;
                        }
                    }
                }
            }
        }
        updateCheckedState();
    }

    private void refreshEmptyState() {
        // With no brands the empty view is shown and syncCheckedBrands is skipped, so brands and
        // checkedCount keep their previous contents.
        if (brandLoader.brands.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            syncCheckedBrands();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_choice:
                // Only ticked brands go into the "brands" array of the JSON handed to the
                // selection screen. Its reply arrives in onActivityResult with request code 101.
                if (brands.size() > 0) {
                    JSONObject json = new JSONObject();
                    try {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < brands.size(); i++) {
                            Brand brand = brands.get(i);
                            if (brand.isChecked()) {
                                array.put(brand.toJson());
                            }
                        }

                        json.put("brands", array);
                    } catch (JSONException e) {

                    }

                    // open checked brand
                    Intent intent = new Intent(this, SK_SelectBrandsActivity.class);
                    intent.putExtra("brands", json.toString());
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.fragment_brands_searchlayout:
                searchBottom.setVisibility(View.GONE);// hide bottom
                // The search bar slides up by the top view's height, the background narrows to 85
                // percent width and the inner box moves left. All three run for 300 ms and hold
                // their end state.
                TranslateAnimation searchAnimation1 = new TranslateAnimation(0f, 0f, 0f, -searchTopView.getHeight());
                ScaleAnimation searchAnimation2 = new ScaleAnimation(1, 0.85f, 1, 1);
                // Example: a 1080 px wide screen, a dim20 of 20 px and an inner box 400 px wide
                // give -540 + 40 + 200 = -300, so the box moves 300 px left.
                int finalWidth = -getWindowManager().getDefaultDisplay().getWidth() / 2
                        + (int) getResources().getDimension(R.dimen.dim20) * 2 + searchLayoutIn.getWidth() / 2;
                TranslateAnimation searchAnimation3 = new TranslateAnimation(0, finalWidth, 0, 0);
                searchAnimation1.setDuration(300);
                searchAnimation2.setDuration(300);
                searchAnimation3.setDuration(300);
                searchAnimation1.setFillAfter(true);
                searchAnimation2.setFillAfter(true);
                searchAnimation3.setFillAfter(true);
                // The listener sits on the first animation; all three share one duration, so they
                // end together.
                searchAnimation1.setAnimationListener(new BrandSearchAnimationListener(this));
                searchLayout.startAnimation(searchAnimation1);
                searchBg.startAnimation(searchAnimation2);
                searchLayoutIn.startAnimation(searchAnimation3);

                break;
            default:
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the search screen. The bar animations are reversed whatever the result,
        // and only result code 100 carries a keyword, which starts a fresh fetch.
        if (requestCode == 100) {// search
            int startWidth = -getWindowManager().getDefaultDisplay().getWidth() / 2
                    + (int) getResources().getDimension(R.dimen.dim10) * 2 + searchLayoutIn.getWidth() / 2;
            TranslateAnimation searchAnimation1 = new TranslateAnimation(0f, 0f, -searchTopView.getHeight(), 0f);
            ScaleAnimation searchAnimation2 = new ScaleAnimation(0.85f, 1f, 1f, 1f);
            TranslateAnimation searchAnimation3 = new TranslateAnimation(startWidth, 0f, 0f, 0f);
            searchAnimation1.setDuration(300);
            searchAnimation2.setDuration(300);
            searchAnimation3.setDuration(300);
            searchAnimation1.setFillAfter(true);
            searchAnimation2.setFillAfter(true);
            searchAnimation3.setFillAfter(true);
            searchLayout.startAnimation(searchAnimation1);
            searchBg.startAnimation(searchAnimation2);
            searchLayoutIn.startAnimation(searchAnimation3);
            searchBottom.setVisibility(View.VISIBLE);// show bottom
            if (resultCode == 100) {
                searchKeyword = data.getStringExtra("KEYWORDS");
                searchText.setText(searchKeyword);
                brandLoader.fetchBrands(searchKeyword, sid, true);
            }

        } else if (requestCode == 101) {

            // Result 100 forwards the selected brands JSON and their count to this activity's
            // caller with the same code, then closes. Result 99 only marks the list as changed.
            if (resultCode == 100) {
                String brandsStr = data.getStringExtra("brands");
                int brandsNum = data.getIntExtra("brandsnum", 0);
                Intent i = new Intent();
                i.putExtra("brands", brandsStr);
                i.putExtra("brandsnum", brandsNum);
                setResult(100, i);
                finish();
            } else if (resultCode == 99) {
                brandsChanged = true;
            }

        }
    }

    /**
     * init overlay content
     */
    private void initOverlay() {
        // The overlay is inflated without a parent and added as its own window that takes neither
        // touches nor focus. It floats over the list without blocking it.
        overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.sk_choose_overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayText, lp);
    }

    /**
     * hide overlay, removeView in on Finish()
     */
    private class HideOverlayTask implements Runnable {
        @Override
        public void run() {
            // The view stays attached to the window after hiding; only its visibility changes.
            overlayText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(int id) {
        // Pull-down refresh repeats the call made in onCreate, with the current keyword.
        brandLoader.fetchBrands(searchKeyword, sid, true);
    }

    @Override
    public void onLoadMore(int id) {
        // Pull-up asks the controller for more brands. This only happens while onResponse has left
        // pull-load enabled.
        brandLoader.loadMoreBrands(searchKeyword, sid);
    }

    @Override
    public void finish() {
        // The overlay is removed once, here or in onDestroy, whichever runs first. Setting
        // windowManager to null keeps the later call from removing it again.
        if (windowManager != null) {
            windowManager.removeView(overlayText);
            windowManager = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending hide so HideOverlayTask does not run after the activity is destroyed.
        handler.removeCallbacks(hideOverlayTask);
        if (windowManager != null) {
            windowManager.removeView(overlayText);
            windowManager = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Once the selection screen has reported changes, Back asks for confirmation through
            // the dialog instead of closing at once.
            if (brandsChanged) {
                showExitDialog();
            } else {
                finish();
            }

        }
        // Only Back is consumed; other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    final void showExitDialog() {

        exitDialog = new ConfirmDialog(SK_BrandChooseActivity.this, resources.getString(R.string.sk_tip),
                resources.getString(R.string.sk_tips_content_back));
        exitDialog.show();
        // Button listeners are set after show(). Cancel and confirm each get their own listener
        // class, built with this activity.
        exitDialog.cancelButton.setOnClickListener(new BrandChooseHideListener(this));
        exitDialog.confirmButton.setOnClickListener(new BrandChooseHideFinishListener(this));
    }
}
