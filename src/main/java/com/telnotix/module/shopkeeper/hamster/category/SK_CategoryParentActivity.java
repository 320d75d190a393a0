/*
 * Lets the user browse the category tree level by level and pick a parent category. A
 * CATEGORY_DETAIL intent extra seeds the breadcrumb: every category except the last becomes a path
 * level, and the last one gives the level to show and the id to mark as selected. After the
 * category request answers, allCategories holds the full list and displayList holds the children
 * of the current level. popLevel and the back key walk up the paired titles/pathIds stacks, and
 * refreshList marks the selection and rebuilds the path text.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import com.telnotix.module.shopkeeper.consts.CartCountNotifier;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.CategoryRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.CategoryAdapter;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY_DETAIL;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.utils.LayoutAnimUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_CategoryParentActivity extends BaseActivity implements ResponseListener {
    /**
     * Created in onCreate after setupList, so it must not be used before the list is set up.
     */
    private CategoryRequest categoryPresenter;


    @BindView(R.id.goodscategory_topview)
    TelnoTixTopView goodscategoryTopview;

    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;

    @BindView(R.id.lv_category)
    ListView lvCategory;

    /**
     * Rows the adapter shows, which are the children of the current level. The adapter is built on
     * this list object, so the list is cleared and refilled in place and never replaced.
     */
    ArrayList<CATEGORY> displayList = new ArrayList<CATEGORY>();
    CategoryAdapter adapter;

    /**
     * Category chain from the intent extra, or null when the extra is absent.
     */
    private ArrayList<CATEGORY> categories;
    /**
     * Full category list from the latest successful response; each level is filled by filtering it
     * by parent id.
     */
    ArrayList<CATEGORY> allCategories = new ArrayList<CATEGORY>();
    /**
     * Rebuilt by refreshList: first the path categories except the root id 0, then the selected
     * row if it is currently shown.
     */
    ArrayList<CATEGORY> selectedList = new ArrayList<CATEGORY>();
    /**
     * Breadcrumb names, kept parallel to pathIds; index 0 is the "all" root.
     */
    ArrayList<String> titles = new ArrayList<String>();
    /**
     * Ids of the levels walked into. Index 0 is the root id 0 and is never popped, because
     * popLevel finishes instead when one entry is left.
     */
    ArrayList<Integer> pathIds = new ArrayList<Integer>();
    /**
     * Id of the row to mark as chosen; it stays 0 when the intent carries no chain.
     */
    int selectedCatId;
    /**
     * Parent id whose children the first response shows; it stays 0 when there is no chain.
     */
    private int parentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_category_parents);
        ButterKnife.bind(this);
        initTopView();

        // setupList reads categories, so readIntent must already have filled it, presumably
        // from the base onCreate.
        setupList();

        categoryPresenter = new CategoryRequest(this);
        categoryPresenter.addListener(this);

        if (CartCountNotifier.accountType == 1) {
            categoryPresenter.requestMerchantCategoryList();
        } else {
            categoryPresenter.requestCategory(session, shopApi);
        }
    }

    /**
     * Seeds the breadcrumb from categories. For example, for a chain A(id 3), B(id 8, parent 3),
     * titles becomes [all, A], pathIds [0, 3], parentId 3 and selectedCatId 8. A null or empty
     * chain leaves only the root.
     */
    private void setupList() {
        titles.add(resources.getString(R.string.sk_filter_all));
        pathIds.add(0);
        if (categories != null && categories.size() > 0) {
            int i = 0;
            // Stops before the last entry, because that entry is the selection rather than a
            // level.
            while (i < categories.size() - 1) {
                titles.add(categories.get(i).getCat_name());
                pathIds.add(categories.get(i).getCat_id());
                i++;
            }
            parentId = categories.get(categories.size() - 1).getParent_id();
            selectedCatId = categories.get(categories.size() - 1).getCat_id();
        }

        adapter = new CategoryAdapter(displayList, this);
        lvCategory.setAdapter(adapter);
        // FORWARD is the animation used for entering a level; popLevel uses BACK.
        lvCategory.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(this, LayoutAnimUtils.FORWARD));
        // Row taps are handled by ParentItemClickListener, which receives this activity.
        adapter.setListener(new ParentItemClickListener(this));
    }

    @Override
    public void readIntent() {
        // A missing extra leaves categories null, which setupList treats as having no chain.
        CATEGORY_DETAIL category_detail = (CATEGORY_DETAIL) this.getIntent().getSerializableExtra("category");
        if (category_detail != null) {
            categories = category_detail.getCategory();
        }
    }

    @Override
    public void initTopView() {
        super.initTopView();
        goodscategoryTopview.setLeftBackImage(R.drawable.header_back_arrow, new ParentBackClickListener(this));
        goodscategoryTopview.setTitleText(R.string.sk_category_parent);
    }

    /**
     * Steps up one level. With only the root left it closes the screen; otherwise it pops the
     * breadcrumb pair, redraws the path and shows the children of the new last id. For example,
     * pathIds [0, 3, 8] becomes [0, 3] and the rows with parent 3 are shown.
     */
    final void popLevel() {
        if (pathIds.size() == 1) {
            finish();
        } else {
            titles.remove(titles.size() - 1);
            pathIds.remove(pathIds.size() - 1);
            tvFilterName.setText(buildFilterPath());
            displayList.clear();
            for (int i = 0; i < allCategories.size(); i++) {
                if (allCategories.get(i).getParent_id() == pathIds.get(pathIds.size() - 1)) {
                    displayList.add(allCategories.get(i));
                }
            }
            lvCategory.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(this, LayoutAnimUtils.BACK));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The back key is consumed (the method returns true without calling super) and mapped to
     * popLevel, so it climbs one level instead of leaving; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                popLevel();
            }
            break;
            default:
                break;
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds selectedList and the choose flags: the path categories in path order, then the
     * shown row whose id equals selectedCatId. That row also extends the path text with its name,
     * for example "All>A>B". Every other shown row is unflagged, and if no row matches, the path
     * text keeps its previous value.
     */
    final void refreshList() {
        selectedList.clear();
        for (int i = 0; i < pathIds.size(); i++) {
            for (int c = 0; c < allCategories.size(); c++) {
                if (pathIds.get(i) == allCategories.get(c).getCat_id() && pathIds.get(i) != 0) {
                    selectedList.add(allCategories.get(c));
                }
            }
        }
        for (int i = 0; i < displayList.size(); i++) {
            if (displayList.get(i).getCat_id() == selectedCatId) {
                selectedList.add(displayList.get(i));
                String path = buildFilterPath() + ">" + displayList.get(i).getCat_name();
                tvFilterName.setText(path);
                displayList.get(i).setChoose(true);
            } else {
                displayList.get(i).setChoose(false);
            }
        }
    }

    /**
     * Appends ">" after each title, then drops the final one; for example, [All, A] gives "All>A".
     * The size check avoids deleting from an empty builder.
     */
    final String buildFilterPath() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < titles.size(); i++) {
            sb.append(titles.get(i));
            sb.append(">");
        }
        if (titles.size() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Both list endpoints are handled the same way; the account type decides which presenter list
     * is copied into allCategories. Only the children of parentId are shown, and then refreshList
     * marks the selection before the adapter redraws.
     */
    @Override
    public void onResponse(String path, String response, ApiResult result) {
        switch (path) {
            // 分类列表
            case "admin/goods/category":
            case "admin/goods/merchant/category/list":
                if (result.getSucceed() == 1) {
                    displayList.clear();
                    allCategories.clear();
                    if (CartCountNotifier.accountType == 1) {
                        allCategories.addAll(categoryPresenter.merchantCategories);
                    } else {
                        allCategories.addAll(categoryPresenter.categories);
                    }
                    for (int i = 0; i < allCategories.size(); i++) {
                        if (allCategories.get(i).getParent_id() == parentId) {
                            displayList.add(allCategories.get(i));
                        }
                    }
                    refreshList();
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the error is shown and both lists keep their previous contents.
                    MessageToast dialog = new MessageToast(this, result.getErrorDesc());
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }
}
