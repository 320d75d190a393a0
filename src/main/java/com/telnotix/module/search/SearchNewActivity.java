/*
 * Offers one typed keyword as either a goods search or a shop search, and keeps a separate history
 * for each. Each history is a single preference string under one key, with its keywords joined by
 * a newline, in its own preferences file. Starting a search saves the keyword to that history,
 * hides the keyboard and opens the matching result screen. The histories are read back into their
 * list adapters on create and again on every resume. The clear buttons open a confirm dialog whose
 * buttons get listener objects built with this activity.
 */
package com.telnotix.module.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.GoodsFilter;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.goods.GoodsListActivity;
import com.telnotix.module.search.adapter.SearchHistoryAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * Search with two histories: typed text can be searched as goods (goods list) or as shops (shops
 * with their goods); the search key searches both. Goods keywords are kept in "my_good_shared",
 * shop keywords in "my_seller_shared".
 */
public class SearchNewActivity extends BaseActivity {

    /**
     * The two files keep the histories apart, so both can use the same key.
     */
    static final String GOODS_FILE = "my_good_shared";
    static final String SELLER_FILE = "my_seller_shared";
    static final String KEY = "search_history";
    /**
     * Keywords are joined with this separator, so saveHistory replaces it inside a keyword before
     * storing.
     */
    static final String SEPARATOR = "\n";

    EditText searchInput;
    ImageView clearButton;
    TextView goodsSearchText, sellerSearchText;
    ListView goodsHistoryList, sellerHistoryList;
    SearchHistoryAdapter goodsHistoryAdapter, sellerHistoryAdapter;
    MyDialog clearDialog;
    GoodsFilter filterBuilder = new GoodsFilter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_new);
        searchInput = (EditText) findViewById(R.id.search_new_input);
        clearButton = (ImageView) findViewById(R.id.search_new_clear);
        goodsSearchText = (TextView) findViewById(R.id.search_new_goods);
        sellerSearchText = (TextView) findViewById(R.id.search_new_seller);
        goodsHistoryList = (ListView) findViewById(R.id.search_new_goods_history);
        sellerHistoryList = (ListView) findViewById(R.id.search_new_seller_history);

        searchInput.addTextChangedListener(new SearchNewTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchNewEditorActionListener(this));
        searchInput.setOnClickListener(new SearchNewFocusClickListener(this));
        // Shows the keyboard once, 400 ms after create, through SearchNewShowKeyboardTask on the
        // Timer's thread.
        new Timer().schedule(new SearchNewShowKeyboardTask(this), 400);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
            }
        });
        goodsSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchGoods(searchInput.getText().toString());
            }
        });
        sellerSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSellers(searchInput.getText().toString());
            }
        });
        findViewById(R.id.search_new_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });
        findViewById(R.id.search_new_clear_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog(new SearchNewClearGoodsHistoryListener(SearchNewActivity.this), new SearchNewCloseClickListener(SearchNewActivity.this));
            }
        });
        findViewById(R.id.search_new_clear_seller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog(new SearchNewClearHistoryListener(SearchNewActivity.this), new SearchNewDismissClickListener(SearchNewActivity.this));
            }
        });

        // Each history list gets its own adapter and item listener. onResume loads both again
        // straight after this.
        goodsHistoryAdapter = new SearchHistoryAdapter(loadHistory(GOODS_FILE), this);
        goodsHistoryList.setAdapter(goodsHistoryAdapter);
        goodsHistoryList.setOnItemClickListener(new SearchNewGoodsItemClickListener(this));
        sellerHistoryAdapter = new SearchHistoryAdapter(loadHistory(SELLER_FILE), this);
        sellerHistoryList.setAdapter(sellerHistoryAdapter);
        sellerHistoryList.setOnItemClickListener(new SearchNewSellerItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads both histories, so keywords saved while starting a search show up when the user
        // comes back from the result screen.
        refreshHistory();
    }

    /**
     * Builds a fresh dialog on each call and keeps it in clearDialog, so the field always holds
     * the most recently shown dialog.
     */
    void showClearDialog(View.OnClickListener confirm, View.OnClickListener cancel) {
        clearDialog = new MyDialog(this, getString(R.string.lastbrowse_delete), getString(R.string.lasebrowse_delete_sure2));
        clearDialog.show();
        // The buttons are reached through the dialog's positiveButton and negativeButton fields
        // after show. Confirm and cancel are supplied by the caller, one pair per history.
        clearDialog.positiveButton.setOnClickListener(confirm);
        clearDialog.negativeButton.setOnClickListener(cancel);
    }

    void searchGoods(String keyword) {
        // An empty input does nothing: nothing is saved and no screen opens.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        saveHistory(GOODS_FILE, keyword);
        hideKeyboard();
        Intent intent = new Intent(this, GoodsListActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    void searchSellers(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        saveHistory(SELLER_FILE, keyword);
        hideKeyboard();
        Intent intent = new Intent(this, SearchSellerGoodsActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("searchseller", true);
        startActivity(intent);
    }

    final void refreshHistory() {
        goodsHistoryAdapter.setItems(loadHistory(GOODS_FILE));
        goodsHistoryAdapter.notifyDataSetChanged();
        sellerHistoryAdapter.setItems(loadHistory(SELLER_FILE));
        sellerHistoryAdapter.notifyDataSetChanged();
    }

    List<String> loadHistory(String file) {
        String saved = getSharedPreferences(file, Context.MODE_PRIVATE).getString(KEY, "");
        // This check is needed because "".split would return one empty element and show a blank
        // keyword in the list.
        if (TextUtils.isEmpty(saved)) {
            return new ArrayList<String>();
        }
        // The list from Arrays.asList is copied into an ArrayList because a fixed-size list would
        // throw on the remove and add that saveHistory makes.
        return new ArrayList<String>(Arrays.asList(saved.split(SEPARATOR)));
    }

    /**
     * Newest first, each keyword once.
     */
    void saveHistory(String file, String keyword) {
        // A newline inside a keyword would split it into two entries on the next load, so it is
        // turned into a space. For example, "red\nshoes " is stored as "red shoes".
        keyword = keyword.replace(SEPARATOR, " ").trim();
        List<String> history = loadHistory(file);
        // Removing any earlier copy before inserting at the front moves a repeated keyword to the
        // top. For example, searching "b" turns [a, b, c] into [b, a, c].
        history.remove(keyword);
        history.add(0, keyword);
        SharedPreferences.Editor editor = getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putString(KEY, TextUtils.join(SEPARATOR, history));
        // commit writes synchronously, so the history is on disk before the result screen opens
        // and onResume reads it back.
        editor.commit();
    }

    public void hideKeyboard() {
        searchInput.setCursorVisible(false);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }
}
