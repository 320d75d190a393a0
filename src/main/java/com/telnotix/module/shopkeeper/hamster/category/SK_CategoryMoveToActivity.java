/*
 * Lets the user walk a category tree level by level and choose a target category for the goods
 * picked on the previous screen. When accountType is 1 the merchant category list is used,
 * otherwise the general one. The list is fetched once, and every deeper level is filtered locally
 * by parent id. filterNames and parentIds form a parallel stack that starts at the root label with
 * parent id 0: going down pushes, going back pops, and buildFilterPath renders the names. Tapping
 * a category name requests the move. On success the screen sets RESULT_OK and finishes, which in
 * turn closes the goods screen.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import com.telnotix.module.shopkeeper.consts.CartCountNotifier;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.CategoryRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.CategoryAdapter;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.utils.LayoutAnimUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_CategoryMoveToActivity extends BaseActivity implements ResponseListener {
    @BindView(R.id.goodscategory_topview)
    TelnoTixTopView goodscategoryTopview;
    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;
    @BindView(R.id.lv_category)
    ListView lvCategory;
    CategoryRequest categoryRequest;
    CategoryAdapter categoryAdapter;
    ArrayList<CATEGORY> displayList = new ArrayList<>();
    ArrayList<String> filterNames = new ArrayList<>();
    ArrayList<Integer> parentIds = new ArrayList<>();
    int categoryId;
    String goodsIds;
    ConfirmDialog filterPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_category_parents);
        ButterKnife.bind(this);

        // The adapter starts over an empty displayList. It is filled once onResponse receives the
        // top level.
        initTopView();
        initList();

        categoryRequest = new CategoryRequest(this);
        categoryRequest.addListener(this);

        // The same accountType test selects the list in every filter loop, so filtering always
        // uses the list that was fetched.
        if (CartCountNotifier.accountType == 1) {
            categoryRequest.requestMerchantCategoryList();
        } else {
            //从服务端拉取分类列表
            categoryRequest.requestCategory(session, shopApi);
        }
    }

    private void initList() {
        // The root entry keeps both stacks non-empty. goBack treats a size of 1 as being at the
        // root.
        filterNames.add(resources.getString(R.string.sk_filter_all));
        parentIds.add(0);

        categoryAdapter = new CategoryAdapter(displayList, this);
        lvCategory.setAdapter(categoryAdapter);
        lvCategory.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(this, LayoutAnimUtils.FORWARD));
        categoryAdapter.setListener(new CategoryAdapter.CategoryItemListener() {
            @Override
            public void onItemClick(View view, int position) {
              // A row has two tap targets: ll_right_filter goes down into the subcategories, and
              // filter_name moves the goods into that category.
              CATEGORY category = categoryAdapter.getCategory(position);
              if (view.getId() == R.id.ll_right_filter) {
                // 进入所选分类的子分类列表
                filterNames.add(category.getCat_name());
                // Pushing a level: at the root, tapping a category with id 12 makes parentIds [0,
                // 12], and the path becomes the root label, ">", then that category's name.
                parentIds.add(category.getCat_id());

                tvFilterName.setText(buildFilterPath());
                displayList.clear();
                if (CartCountNotifier.accountType == 1) {
                    for (int i = 0; i < categoryRequest.merchantCategories.size(); i++) {
                        // Children are found by matching parent_id against the tapped cat_id in
                        // the list already loaded, with no new request.
                        if (categoryRequest.merchantCategories.get(i).getParent_id() == category.getCat_id()) {
                            displayList.add(categoryRequest.merchantCategories.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < categoryRequest.categories.size(); i++) {
                        if (categoryRequest.categories.get(i).getParent_id() == category.getCat_id()) {
                            displayList.add(categoryRequest.categories.get(i));
                        }
                    }
                }
                lvCategory.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(SK_CategoryMoveToActivity.this, LayoutAnimUtils.FORWARD));
                categoryAdapter.notifyDataSetChanged();
              } else if (view.getId() == R.id.filter_name) {
                // 将所选商品移动到该分类
                categoryRequest.moveCategory(categoryId, goodsIds, category.getCat_id());
              }
            }
        });
    }

    @Override
    public void readIntent() {
        Intent intent = getIntent();
        // goodsIds is the comma-joined id string from the goods screen, and categoryId is the
        // category the goods are being moved out of.
        categoryId = intent.getIntExtra("category_id", 0);
        goodsIds = intent.getStringExtra("goods_id");
    }

    @Override
    public void initTopView() {
        super.initTopView();
        goodscategoryTopview.setLeftBackImage(R.drawable.header_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        goodscategoryTopview.setTitleText(R.string.sk_category_move_goods_to);
    }

    /**
     * At the root the screen closes. Otherwise both stacks are popped and the list is rebuilt from
     * the new top id; for example, parentIds [0, 12, 30] becomes [0, 12] and shows the children of
     * 12. Popping back to id 0 shows the top level again.
     */
    final void goBack() {
        if (parentIds.size() == 1) {
            finish();
        } else {
            filterNames.remove(filterNames.size() - 1);
            parentIds.remove(parentIds.size() - 1);
            tvFilterName.setText(buildFilterPath());
            displayList.clear();
            if (CartCountNotifier.accountType == 1) {
                for (int i = 0; i < categoryRequest.merchantCategories.size(); i++) {
                    if (categoryRequest.merchantCategories.get(i).getParent_id() == parentIds.get(parentIds.size() - 1)) {
                        displayList.add(categoryRequest.merchantCategories.get(i));
                    }
                }
            } else {
                for (int i = 0; i < categoryRequest.categories.size(); i++) {
                    if (categoryRequest.categories.get(i).getParent_id() == parentIds.get(parentIds.size() - 1)) {
                        displayList.add(categoryRequest.categories.get(i));
                    }
                }
            }
            // BACK is passed for going back and FORWARD for going down, so each direction gets its
            // own list animation.
            lvCategory.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(SK_CategoryMoveToActivity.this, LayoutAnimUtils.BACK));
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through goBack as well, and returning true stops the system
        // from closing the screen while at a deeper level.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Joins the stacked names with ">", so [A, B] gives "A>B". The trailing ">" is removed only
     * when at least one name exists, so an empty stack gives "".
     */
    final String buildFilterPath() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < filterNames.size(); i++) {
            sb.append(filterNames.get(i));
            sb.append(">");
        }
        if (filterNames.size() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResponse(String url, String content, ApiResult out) {
        // Both category endpoints are handled the same way. A success rebuilds the top level, that
        // is the categories whose parent_id is 0.
        switch (url) {
            case "admin/goods/category":
            case "admin/goods/merchant/category/list":
                if (out.getSucceed() == 1) {
                    displayList.clear();
                    if (CartCountNotifier.accountType == 1) {
                        for (int i = 0; i < categoryRequest.merchantCategories.size(); i++) {
                            if (categoryRequest.merchantCategories.get(i).getParent_id() == 0) {
                                displayList.add(categoryRequest.merchantCategories.get(i));
                            }
                        }
                    } else {
                        for (int i = 0; i < categoryRequest.categories.size(); i++) {
                            if (categoryRequest.categories.get(i).getParent_id() == 0) {
                                displayList.add(categoryRequest.categories.get(i));
                            }
                        }
                    }
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    // A failed fetch shows the server's error text and leaves the displayed list
                    // as it was.
                    MessageToast msg = new MessageToast(this, out.getErrorDesc());
                    msg.show();
                }
                break;
            // A successful move shows a toast, sets RESULT_OK and finishes. The goods screen's
            // onActivityResult for 10001 then closes that screen too.
            case "admin/goods/move/category":
                if (out.getSucceed() == 1) {
                    MessageToast msg = new MessageToast(this, R.string.sk_category_move_goods_success);
                    msg.show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MessageToast msg = new MessageToast(this, out.getErrorDesc());
                    msg.show();
                }
                break;
            default:
                break;
        }
    }
}
