/*
 * Runs a keyword search against two server lists, goods and shops with their goods, and lets the
 * user switch between them with two tabs that share one ListView. The inner SearchHelper owns both
 * request models and an adapter over each model's list. It is registered as both models' response
 * listener and refreshes the matching adapter when a response arrives. A keyword passed in is
 * shown in the input, saved to the search history and searched at once. Without one, the keyboard
 * is brought up after a short delay.
 */
package com.telnotix.module.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity2;
import com.telnotix.base.model.PriceRange;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.GoodsListLoader;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.module.goods.adapter.GoodsListAdapter;
import com.telnotix.module.shops.adapter.ShoplistAdapter;
import com.telnotix.utils.SearchHistoryManager;
import com.meltarix.android.fydj.R;

import java.util.Timer;

/**
 * Search results of a keyword (extra "keywords"): matching goods (goods/list) and matching shops
 * with their goods (goods/seller/list), one tab each.
 */
public class SearchAllActivity extends BaseActivity2 {

    EditText searchInput;
    TextView goodsTab, sellerTab;
    ListView resultList;
    String keyword;
    SearchHelper searchHelper;

    /**
     * Runs both searches for a keyword and shows the chosen tab's results.
     */
    class SearchHelper implements AddressResultListener {
        /**
         * Both models stay alive for the life of the screen, so switching tabs only swaps adapters
         * and never runs the search again.
         */
        final GoodsListLoader goodsModel;
        final MerchantHomeManager sellerModel;
        final GoodsListAdapter goodsAdapter;
        final ShoplistAdapter sellerAdapter;
        boolean showingSellers;

        SearchHelper() {
            goodsModel = new GoodsListLoader(SearchAllActivity.this);
            goodsModel.addResponseListener(this);
            sellerModel = new MerchantHomeManager(SearchAllActivity.this);
            sellerModel.addResponseListener(this);
            // The adapters are given the models' goods and sellerGoodsList lists, and onResult
            // only notifies them without passing new data, so the adapters show whatever those
            // lists hold.
            goodsAdapter = new GoodsListAdapter(SearchAllActivity.this, goodsModel.goods);
            sellerAdapter = new ShoplistAdapter(SearchAllActivity.this, sellerModel.sellerGoodsList);
        }

        void search(String keyword) {
            // Both requests start together, and each tab fills in whenever its own response comes
            // back.
            goodsModel.requestGoodsList(0, 0, new PriceRange(), keyword, "", true);
            sellerModel.getSellerGoods("", keyword, false);
        }

        /**
         * The two tabs' selected states are always opposites, and the list gets the adapter of the
         * chosen tab.
         */
        void showSellers(boolean sellers) {
            showingSellers = sellers;
            goodsTab.setSelected(!sellers);
            sellerTab.setSelected(sellers);
            resultList.setAdapter(sellers ? sellerAdapter : goodsAdapter);
        }

        @Override
        public void onResult(String url, String raw, ResultStatus status) {
            // Responses are told apart by their request path. Any other path is ignored, and a
            // response for the hidden tab still updates that tab's adapter, ready for when it is
            // shown.
            if ("goods/list".equals(url)) {
                goodsAdapter.notifyDataSetChanged();
            } else if ("goods/seller/list".equals(url)) {
                sellerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_all);
        searchInput = (EditText) findViewById(R.id.search_all_input);
        goodsTab = (TextView) findViewById(R.id.search_all_goods_tab);
        sellerTab = (TextView) findViewById(R.id.search_all_seller_tab);
        resultList = (ListView) findViewById(R.id.search_all_list);

        searchInput.setOnEditorActionListener(new SearchAllEditorActionListener(this));
        searchInput.setOnClickListener(new SearchAllFocusClickListener(this));
        goodsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHelper.showSellers(false);
            }
        });
        sellerTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHelper.showSellers(true);
            }
        });
        findViewById(R.id.search_all_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });

        searchHelper = new SearchHelper();
        // The goods tab is chosen before any search starts, so the list has an adapter when
        // results arrive.
        searchHelper.showSellers(false);
        keyword = getIntent().getStringExtra("keywords");
        // The keyword is saved to the history before the search is sent, whether or not the search
        // succeeds.
        if (keyword != null) {
            searchInput.setText(keyword);
            SearchHistoryManager.getInstance().saveKeyword(this, keyword);
            searchHelper.search(keyword);
        } else {
            // Runs once, 400 ms later, on the Timer's own thread, through
            // SearchAllShowKeyboardTask.
            new Timer().schedule(new SearchAllShowKeyboardTask(this), 400);
        }
    }

    public void hideKeyboard() {
        // Hides the cursor as well as the keyboard. hideSoftInputFromWindow needs the input's
        // window token, not a view.
        searchInput.setCursorVisible(false);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }
}
