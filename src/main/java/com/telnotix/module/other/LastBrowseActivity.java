/*
 * Reads the browse history rows from the local database and turns each row's JSON into a
 * BrowseItem. It shows them in a list or, when there are none, an empty page with a toast.
 * onCreate loads once, and the refresh callback loads again into the same list. refreshEmptyState
 * builds the adapter the first time and afterwards hands it the list and redraws. A top-right
 * button leads to a confirm dialog whose button listeners live in separate classes, and the
 * database is closed in onPause.
 */
package com.telnotix.module.other;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.BrowseDbHelper;
import com.telnotix.base.model.BrowseItem;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.other.adapter.LastBrowseAdapter;
import com.meltarix.android.fydj.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最近浏览历史界面
 */
public class LastBrowseActivity extends Activity implements XListView.XListViewListener {
    private TextView titleView; // 顶部标题
    private ImageView backView;// 顶部返回箭头
    private XListView listView;// 主ListView
    private View emptyView;// 空的view
    private LastBrowseAdapter adapter;
    TextView clearRecordView;
    MyDialog clearDialog;
    ProgressDialog progressDialog;
    /**
     * Holds one entry per database row, in cursor order; refreshEmptyState passes this same list
     * to the adapter.
     */
    ArrayList<BrowseItem> browseItems = new ArrayList<BrowseItem>();
    BrowseDbHelper dbHelper;
    private ImageView errorImage;

    /**
     * 在Activity被建立的时候使用
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_last_browse);

        titleView = (TextView) findViewById(R.id.top_view_text);
        titleView.setText(R.string.lastbrowse);
        clearRecordView = (TextView) findViewById(R.id.top_view_removebrowse);
        clearRecordView.setVisibility(View.VISIBLE);

        backView = (ImageView) findViewById(R.id.top_view_back);
        backView.setOnClickListener(new LastBrowseBackListener(this));

        // null日志状态页面
        emptyView = findViewById(R.id.null_pager);
        // 主listView
        listView = (XListView) findViewById(R.id.trade_list);
        listView.setPullLoadEnable(false);// 非上拉页面
        listView.setPullRefreshEnable(false);// 不可下拉
        listView.setRefreshTime();
        // Listener id 1 is passed back to onRefresh and onLoadMore, and both ignore it.
        listView.setXListViewListener(this, 1);// 注册上拉 下拉监听
        errorImage = (ImageView) findViewById(R.id.error_image);

        loadBrowseHistory();
    }

    /**
     * 加载浏览历史
     */
    private void loadBrowseHistory() {
        BrowseItem browseItem;
        dbHelper = new BrowseDbHelper(this);
        Cursor c = dbHelper.queryAll();
        // Column 2 of each row holds the item as JSON; column 1 is read but not used.
        while (c.moveToNext()) {

            @SuppressWarnings("unused")
            int id = c.getInt(1);
            String jsonString = c.getString(2);
            // Reset for each row, so a row with empty or unparseable JSON adds null instead of
            // repeating the previous row's item.
            browseItem = null;
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    browseItem = BrowseItem.fromJson(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            browseItems.add(browseItem);
        }

        // Set here rather than in onCreate, so the listener is attached again each time the
        // history is loaded.
        clearRecordView.setOnClickListener(new LastBrowseCloseListener(this));
        refreshEmptyState();
    }

    /**
     * 刷新空的状态
     */
    public void refreshEmptyState() {
        String string = getBaseContext().getResources().getString(
                R.string.lastbrowse_no_browse);
        // With no rows, the list and the clear button are hidden and only the empty page and the
        // toast remain. The else branch does not make the clear button visible again.
        if (browseItems.size() == 0) {
            MessageToast mToast = new MessageToast(this, string);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();

            emptyView.setVisibility(View.VISIBLE);
            clearRecordView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // The adapter is built on the first non-empty load. Later calls reuse it, point its
            // goods at the list and ask it to redraw.
            if (adapter == null) {
                adapter = new LastBrowseAdapter(this, browseItems);
                listView.setAdapter(adapter);
            } else {
                adapter.goods = browseItems;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh(int id) {
        loadBrowseHistory();
    }

    @Override
    public void onLoadMore(int id) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the shared static database handle every time the screen is paused.
        BrowseDbHelper.database.close();// 关闭数据库
        MobclickAgent.onPause(this);
    }

    /**
     * 弹出清空历史浏览记录的确认框
     */
    final void showClearDialog() {
        Resources resources = getBaseContext().getResources();
        String title = resources.getString(R.string.lastbrowse_delete);
        String message = resources.getString(R.string.lasebrowse_delete_sure);
        clearDialog = new MyDialog(this, title, message);
        clearDialog.setStyle(2);
        clearDialog.setPositiveListener(new LastBrowseClearListener(this));
        clearDialog.setNegativeListener(new LastBrowseDialogCancelListener(this));
        clearDialog.show();
    }

    /**
     * 监听按下手机back按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
        // Returns true for the back key, which consumes it after finishing with the slide-out
        // animation; other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
