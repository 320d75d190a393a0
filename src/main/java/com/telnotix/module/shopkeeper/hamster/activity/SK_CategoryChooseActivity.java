/*
 * Lets the user tick categories from a list fetched from the server, jump through it with a letter
 * sidebar, filter it through a search screen, and pass the ticked set on to a second screen.
 * onCreate registers this activity as the listener of a CategoryRequest and asks it for
 * categories. A successful reply goes through onResponse to refreshView, which either shows the
 * empty layout or calls syncCategories to copy the fetched list into the adapter's list while
 * keeping ticks by cat_id. The add button sends the ticked entries as JSON to
 * SK_SelectCategoryActivity for a result. A result of 100 is passed up to this screen's caller,
 * and a result of 99 re-ticks the list by id. A floating overlay TextView is added to the window
 * in initViews and removed in finish or onDestroy, whichever runs first.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.CategoryRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.MyLetterListView;
import com.telnotix.module.shopkeeper.hamster.adapter.CategoryListAdapter2;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SK_CategoryChooseActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    /**
     * Last search text returned from the search screen; reset to empty in onCreate, and the list
     * is filtered only when it is non-empty.
     */
    String keywords;

    private TextView titleText;

    private ImageView backButton;

    private ListView categoryList;

    private FrameLayout emptyLayout;
    private FrameLayout contentLayout;

    CategoryListAdapter2 categoryAdapter;

    /**
     * The same list object is handed to categoryAdapter, so it is always refilled in place with
     * clear and addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<CATEGORY> categories = new ArrayList<CATEGORY>();

    /**
     * Snapshot of the previous contents taken at each reload, used only to carry tick state over
     * to the new entries.
     */
    private ArrayList<CATEGORY> previousCategories = new ArrayList<CATEGORY>();
    private CategoryRequest categoryRequest;

    private ImageView checkIcon;
    private TextView chooseNumText;

    private Button addButton;

    private LinearLayout searchLayout;
    private LinearLayout searchTopView;
    private LinearLayout searchInLayout;
    private View searchBgView;
    private FrameLayout searchEntry;

    TextView searchText;

    private View searchBottom;

    private MyLetterListView letterListView;
    private TextView overlayText;

    private Handler handler;
    /**
     * Reposted on every letter touch, so the overlay hides 1500 ms after the last touch rather
     * than the first.
     */
    private HideOverlayTask hideOverlayTask;

    /**
     * Non-null only while the overlay is attached; it is set to null after removal so the later of
     * finish and onDestroy does not remove the view a second time.
     */
    private WindowManager windowManager;

    /**
     * Request code for the search screen; onActivityResult also checks the result code against
     * this same value, 100, to know that keywords came back.
     */
    private static final int CATEGORY_SEARCH_REQUESTCODE = 100;
    /**
     * Request code for the selection screen, which answers 100 to finish with the chosen set or 99
     * to send back an edited selection.
     */
    private static final int REQUEST_LIST_SEARCH_REQUESTCODE = 101;

    ConfirmDialog confirmDialog;

    /**
     * Set when a 99 result arrives; from then on Back asks for confirmation instead of finishing
     * at once.
     */
    boolean hasSelectionChanged;

    /**
     * Drives the label and the add button; recounted in syncCategories and taken from the returned
     * list size after a 99 result.
     */
    long checkedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_category_choose);
        keywords = "";
        // The null check keeps a single request and a single listener registration per activity
        // instance.
        if (categoryRequest == null) {
            categoryRequest = new CategoryRequest(this);
            categoryRequest.addListener(this);
        }
        // Views and the adapter are set up before the request is sent, because the response path
        // shows, hides and refills them.
        initViews();

        categoryRequest.requestCategory(session, shopApi);
    }

    private void initViews() {
        handler = new Handler();
        hideOverlayTask = new HideOverlayTask();
        // The overlay is attached first so overlayText exists before any letter can be touched.
        initOverlay();

        titleText = (TextView) findViewById(R.id.top_view_text);
        titleText.setText(resources.getText(R.string.sk_select_category_list));

        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(new CategoryChooseBackListener(this));

        emptyLayout = (FrameLayout) findViewById(R.id.fl_null);
        contentLayout = (FrameLayout) findViewById(R.id.fl_notnull);
        categoryList = (ListView) findViewById(R.id.lv_category_choose);

        letterListView = (MyLetterListView) findViewById(R.id.mmlv_category);
        letterListView.setOnTouchingLetterChangedListener(new LetterListener());

        checkIcon = (ImageView) findViewById(R.id.iv_category_check);
        chooseNumText = (TextView) findViewById(R.id.tv_choose_num);

        addButton = (Button) findViewById(R.id.btn_add_choice);
        addButton.setOnClickListener(this);

        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        searchBgView = findViewById(R.id.fragment_category_searchlayout_bg);
        searchText = (TextView) findViewById(R.id.tv_category_search);
        searchInLayout = (LinearLayout) findViewById(R.id.fragment_category_searchlayout_in);
        searchTopView = (LinearLayout) findViewById(R.id.category_search_topview);
        searchBottom = findViewById(R.id.search_bottom);
        searchEntry = (FrameLayout) findViewById(R.id.fragment_category_searchlayout);
        searchEntry.setOnClickListener(this);
        // The adapter holds the same categories list that syncCategories and onActivityResult
        // later refill.
        categoryAdapter = new CategoryListAdapter2(this, categories);
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    /**
     * Puts checkedCount into the label text; a count of 0 shows the unchecked icon and disables
     * the add button, and any positive count does the reverse.
     */
    final void updateChooseNum() {
        chooseNumText.setText("已选中" + checkedCount + "分类");
        if (checkedCount > 0) {
            checkIcon.setImageResource(R.drawable.sk_goods_cb_checked);
            addButton.setEnabled(true);
        } else {
            checkIcon.setImageResource(R.drawable.sk_goods_cb_unchecked);
            addButton.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // Only the category path is handled, and a failed result changes nothing, so the screen
        // keeps whatever it showed before.
        if (path.equals("admin/goods/category")) {
            if (result.getSucceed() == 1) {
                refreshView();
            }
        }
    }

    /**
     * Ticks are carried over by matching each ticked old entry against every new entry by cat_id.
     * For example, old [A(1, ticked), B(2)] and new [A'(1), C(3)] leave A' ticked and checkedCount
     * 1. A cat_id that appears twice in the new list is ticked and counted once for each copy.
     */
    private void syncCategories() {

        previousCategories.clear();
        previousCategories.addAll(categories);

        categories.clear();
        categories.addAll(categoryRequest.categories);

        // The section index is rebuilt right after the contents change, so letter jumps use the
        // new positions.
        categoryAdapter.buildSectionIndex();

        checkedCount = 0;
        for (int i = 0; i < previousCategories.size(); i++) {
            if (previousCategories.get(i).isChoose()) {
                for (int k = 0; k < categories.size(); k++) {
                    if (categories.get(k).getCat_id() == previousCategories.get(i).getCat_id()) {
                        categories.get(k).setChoose(previousCategories.get(i).isChoose());
                        if (categories.get(k).isChoose()) {
                            checkedCount++;
                        }
                    }
                }

            }
        }

        categoryAdapter.notifyDataSetChanged();

        updateChooseNum();
    }

    private void refreshView() {
        // An empty fetch shows the empty layout and skips syncCategories, so the earlier list and
        // count stay as they were.
        if (categoryRequest.categories.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            syncCategories();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_choice:

                // The payload is {"category": [...]} holding each ticked entry's toJson in list
                // order; an empty list sends nothing.
                if (categories.size() > 0) {
                    JSONObject object = new JSONObject();
                    try {
                        JSONArray array = new JSONArray();
                        CATEGORY tempData;
                        for (int i = 0; i < categories.size(); i++) {
                            tempData = categories.get(i);
                            if (tempData.isChoose()) {
                                array.put(tempData.toJson());
                            }
                        }

                        object.put("category", array);
                    } catch (JSONException e) {
                    }

                    Intent intent = new Intent(SK_CategoryChooseActivity.this, SK_SelectCategoryActivity.class);
                    intent.putExtra("category", object.toString());
                    startActivityForResult(intent, REQUEST_LIST_SEARCH_REQUESTCODE);
                }
                break;

            case R.id.fragment_category_searchlayout:

                // Opening search hides the bottom bar, slides the search row up by the header's
                // height, narrows the background to 85% width and slides the inner box left. A
                // listener on the first animation lets its end be acted on.
                searchBottom.setVisibility(View.GONE);

                TranslateAnimation myAnimationTranslate = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                        -searchTopView.getHeight());
                ScaleAnimation myAnimation_Scale = new ScaleAnimation(1.0f, 0.85f, 1.0f, 1.0f);

                Display display = getWindowManager().getDefaultDisplay();
                int width = display.getWidth();// 屏幕宽度
                int dim10 = (int) getResources().getDimension(R.dimen.dim20);// 边距
                // The horizontal offset is -width/2 + 2*margin + innerWidth/2; for example, width
                // 1080, margin 20 and inner width 200 give -540 + 40 + 100 = -400 px.
                TranslateAnimation myAnimationTranslate2 = new TranslateAnimation(0.0f, -width / 2 + dim10 * 2 + searchInLayout.getWidth() / 2, 0.0f, 0.0f);

                myAnimationTranslate.setDuration(300);
                myAnimation_Scale.setDuration(300);
                myAnimationTranslate2.setDuration(300);

                // 完成后不返回原位
                myAnimationTranslate.setFillAfter(true);
                myAnimation_Scale.setFillAfter(true);
                myAnimationTranslate2.setFillAfter(true);

                myAnimationTranslate.setAnimationListener(new CategorySearchAnimationListener(this));
                searchLayout.startAnimation(myAnimationTranslate);
                searchBgView.startAnimation(myAnimation_Scale);
                searchInLayout.startAnimation(myAnimationTranslate2);

                break;
            default:
                break;
        }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from search plays the opening animations in reverse and then shows the bottom
        // bar again, whatever result came back.
        if (requestCode == CATEGORY_SEARCH_REQUESTCODE) {
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();// 屏幕宽度
            int dim10 = (int) getResources().getDimension(R.dimen.dim10);// 边距
            TranslateAnimation animationTranslate = new TranslateAnimation(0.0f, 0.0f, -searchTopView.getHeight(), 0.0f);
            ScaleAnimation animation_Scale = new ScaleAnimation(0.85f, 1.0f, 1.0f, 1.0f);
            TranslateAnimation animationTranslate2 = new TranslateAnimation(-width / 2 + dim10 * 2 + searchInLayout.getWidth() / 2, 0.0f, 0.0f, 0.0f);

            animationTranslate.setDuration(300);
            animation_Scale.setDuration(300);
            animationTranslate2.setDuration(300);

            // 完成后不返回原位
            animationTranslate.setFillAfter(true);
            animation_Scale.setFillAfter(true);
            animationTranslate2.setFillAfter(true);

            searchLayout.startAnimation(animationTranslate);
            searchBgView.startAnimation(animation_Scale);
            searchInLayout.startAnimation(animationTranslate2);

            searchBottom.setVisibility(View.VISIBLE);

            if (resultCode == CATEGORY_SEARCH_REQUESTCODE) {
                keywords = data.getStringExtra("KEYWORDS");

                // Non-empty keywords rebuild the list from the full fetched list and keep the
                // names that contain the keywords, as a case-sensitive substring; for example,
                // "ea" keeps "Tea" and "Bread". addAll copies references, so ticks set on the
                // filtered entries are also on the fetched objects and survive a later reset.
                if (!TextUtils.isEmpty(keywords)) {

                    searchText.setText(keywords);

                    categories.clear();
                    if (categoryRequest != null) {
                        categories.addAll(categoryRequest.categories);
                    }

                    ArrayList<CATEGORY> rlt = new ArrayList<>();
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).getCat_name().contains(keywords)) {
                            rlt.add(categories.get(i));
                        }
                    }

                    categories.clear();
                    categories.addAll(rlt);
                    categoryAdapter.buildSectionIndex();

                    categoryAdapter.notifyDataSetChanged();

                } else {
                    // Empty keywords clear the search text and restore the full fetched list.
                    if (categoryRequest != null) {
                        searchText.setText("");

                        categories.clear();
                        categories.addAll(categoryRequest.categories);
                        categoryAdapter.buildSectionIndex();

                        categoryAdapter.notifyDataSetChanged();

                    }

                }

            }
        } else if (requestCode == REQUEST_LIST_SEARCH_REQUESTCODE && resultCode == 100) {
            // The category string and count are forwarded unchanged to this screen's caller under
            // result 100, and then the screen finishes; null data leaves it open.
            if (data != null) {
                String category = data.getStringExtra("category");
                int categorynum = data.getIntExtra("categorynum", 0);
                Intent intent = new Intent();
                intent.putExtra("category", category);
                intent.putExtra("categorynum", categorynum);
                setResult(100, intent);
                finish();
            }
        } else if (requestCode == REQUEST_LIST_SEARCH_REQUESTCODE && resultCode == 99) {
            // The flag is set before the null check, so even a 99 with no data makes Back ask for
            // confirmation.
            hasSelectionChanged = true;
            if (data != null) {
                // 重新赋值,下一Activity回来后重新加载
                ArrayList<CATEGORY> temestList = (ArrayList<CATEGORY>) data.getSerializableExtra("category");
                CATEGORY tempData;
                for (int i = 0; i < categories.size(); i++) {

                    tempData = categories.get(i);

                    categories.get(i).setChoose(false);

                    for (int k = 0; k < temestList.size(); k++) {
                        if (tempData.getCat_id() == temestList.get(k).getCat_id()) {
                            AppLogger.error("===tempData.getCat_id()===" + tempData.getCat_id());
                            categories.get(i).setChoose(true);
                        }
                        AppLogger.error("===categories.get(i).isChoose()===" + categories.get(i).isChoose());
                    }
                }
                categoryAdapter.buildSectionIndex();
                categoryAdapter.notifyDataSetChanged();

                checkedCount = temestList.size();
                updateChooseNum();
            }
        }
    }

    /**
     * Letters that have no entry in the section index are ignored; otherwise the list jumps to
     * that position, the overlay shows sections[position], and the hide task is rescheduled.
     */
    private class LetterListener implements MyLetterListView.OnLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            if (categoryAdapter.sectionIndex.get(s) != null) {
                int position = categoryAdapter.sectionIndex.get(s);

                categoryList.setSelection(position);
                overlayText.setText(categoryAdapter.sections[position]);
                overlayText.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1500);
            }

        }
    }

    private class HideOverlayTask implements Runnable {

        @Override
        public void run() {
            overlayText.setVisibility(View.GONE);
        }
    }

    /**
     * The overlay is a separate application window that is neither touchable nor focusable, so
     * touches reach the list and sidebar beneath it; it starts invisible.
     */
    private void initOverlay() {
        overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.sk_choose_overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayText, params);
    }

    /**
     * The overlay is removed here as well as in onDestroy because finish can run first; nulling
     * windowManager guards against removing it twice.
     */
    @Override
    public void finish() {
        if (windowManager != null) {
            windowManager.removeView(overlayText);
            windowManager = null;
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        // A pending hide task is dropped so that it cannot run after the screen is torn down.
        handler.removeCallbacks(hideOverlayTask);
        if (windowManager != null) {
            windowManager.removeView(overlayText);
            windowManager = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With an unsaved change, Back opens the confirmation dialog; otherwise it finishes
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (hasSelectionChanged) {
                showExitDialog();
            } else {
                finish();
            }
        }

        // Only Back is consumed; other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * The button listeners are set after show() and are given this activity, so they can act on
     * the dialog and the screen.
     */
    final void showExitDialog() {
        confirmDialog = new ConfirmDialog(this, resources.getString(R.string.sk_tip), resources.getString(R.string.sk_tips_content_back));
        confirmDialog.show();
        confirmDialog.cancelButton.setOnClickListener(new CategoryChooseHideListener(this));
        confirmDialog.confirmButton.setOnClickListener(new CategoryChooseHideFinishListener(this));
    }

}
