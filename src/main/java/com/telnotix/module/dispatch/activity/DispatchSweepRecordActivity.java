/*
 * Shows the locally stored scan history with in-memory paging and a clear action. initViews wires
 * the views, creates the handler, reads every ScanHistory row into recordList via loadRecords, and
 * then calls loadPage(0). loadPage copies up to pageSize rows of one page from recordList into
 * displayedList and posts a message to handler. Refresh and load-more only change pageIndex and
 * post a delayed message without calling loadPage. The clear action opens a ConfirmDialog whose
 * buttons are handled by separate listener classes that receive this activity. The database is
 * closed after reading and again in onPause.
 */
package com.telnotix.module.dispatch.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.StringTriple;
import com.telnotix.module.dispatch.adapter.SweepRecordAdapter;
import com.telnotix.module.other.adapter.ScanHistory;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class DispatchSweepRecordActivity extends BaseActivity implements XListView.XListViewListener {

    private ImageView backView;
    private TextView titleView;
    /**
     * Right-hand top action that opens the clear dialog; hidden when there is no history.
     */
    TextView clearTextView;
    XListView listView;
    View emptyView;

    /**
     * Created anew on each showClearDialog call; its confirm and cancel buttons get their own
     * listeners.
     */
    ConfirmDialog clearDialog;

    ScanHistory sweepDb;

    /**
     * displayedList collects the pages copied so far, while recordList holds every row read from
     * the database.
     */
    ArrayList<StringTriple> displayedList = new ArrayList<>();
    ArrayList<StringTriple> recordList = new ArrayList<>();

    SweepRecordAdapter recordAdapter;

    /**
     * Page counter: reset to 0 by refresh and incremented by load-more.
     */
    int pageIndex = 0;

    /**
     * Rows per page used by loadPage to compute each slice.
     */
    int pageSize = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_sweep_record);
        initViews();
    }

    private void initViews() {

        //返回键
        backView = (ImageView) findViewById(R.id.top_view_back);
        backView.setOnClickListener(new SweepRecordFinishListener(this));

        // Must be assigned before loadPage(0) below, which posts to this handler.
        handler = new SweepRecordHandler(this);

        //标题
        titleView = (TextView) findViewById(R.id.top_view_text);
        titleView.setText(AppResources.getString(R.string.sweep_history));
        //清空
        clearTextView = (TextView) findViewById(R.id.top_right_tv);
        clearTextView.setText(AppResources.getString(R.string.top_clean));
        clearTextView.setVisibility(View.VISIBLE);
        clearTextView.setOnClickListener(new SweepRecordActionClickListener(this));
        //历史记录
        listView = (XListView) findViewById(R.id.sweep_record_list);
        listView.setXListViewListener(this, 1);
        listView.setRefreshTime();
        //不能上拉加载
        listView.setPullLoadEnable(false);
        //可下拉刷新
        listView.setPullRefreshEnable(true);

        emptyView = findViewById(R.id.null_pager);

        // Shared ScanHistory instance; its db is closed after loading and in onPause.
        sweepDb = ScanHistory.getInstance(this);

        // Has to run before loadPage, because loadPage slices recordList.
        loadRecords();

        loadPage(0);
    }

    private void loadRecords(){
        // Reads columns 1, 2 and 3 of each row into first, second and third; column 0 is not used.
        Cursor myRet = sweepDb.queryAll();
        while (myRet.moveToNext()) {
            StringTriple stringTriple = new StringTriple();
            stringTriple.setFirst(myRet.getString(1));
            stringTriple.setSecond(myRet.getString(2));
            stringTriple.setThird(myRet.getString(3));

            recordList.add(stringTriple);
        }
        // Closed as soon as the rows are copied, so the list works from memory afterwards.
        sweepDb.db.close();

        // With any rows present the list is shown and load-more is enabled.
        if (recordList.size() > 0){
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (recordList.size() > 0) {
                listView.setPullLoadEnable(true);
                listView.setRefreshTime();
            } else {
                listView.setPullLoadEnable(false);
            }
        }else {
            // With no rows the empty view replaces the list and the clear action is hidden as
            // well.
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            clearTextView.setVisibility(View.GONE);
        }
    }

    private void loadPage(int pageIdx){
        // Page 2 with pageSize 8 gives start 16 and end 24, so rows 16 to 23 are copied.
        int start = pageSize * pageIdx;
        int end = pageSize * pageIdx + pageSize;

        for (;start < end; ++start){
            // Stops early at the end of recordList; with 20 rows, page 2 copies only rows 16 to
            // 19.
            if (recordList.size() <= start)
                break;
            displayedList.add(recordList.get(start));
        }

        // A message with arg1 set to 1 is posted right away after the copy.
        Message message = new Message();
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    private void scheduleLoad(){
        Message message = new Message();
        message.arg1 = 1;
        // Posts the same kind of message as loadPage, but after 1000 ms.
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * 显示dialog 点击清除时
     */
    final void showClearDialog() {
        // Title and message texts come from string resources; the dialog is shown immediately.
        clearDialog = new ConfirmDialog(this, AppResources.getString(R.string.qr_clear), AppResources.getString(R.string.sure_clear));
        clearDialog.confirmButton.setOnClickListener(new SweepRecordClearClickListener(this));
        clearDialog.cancelButton.setOnClickListener(new SweepRecordRetryClickListener(this));
        clearDialog.show();
    }

    @Override
    public void onRefresh(int i) {
        // Refresh goes back to the first page and only schedules the delayed message.
        pageIndex = 0;
        scheduleLoad();
    }

    @Override
    public void onLoadMore(int i) {
        // Advances to the next page index before scheduling the delayed message.
        pageIndex += 1;
        scheduleLoad();
    }


    /**
     * Assigned in initViews as a SweepRecordHandler bound to this activity.
     */
    public Handler handler;

    @Override
    protected void onPause() {
        // Closes the database each time the screen pauses, in addition to the close in
        // loadRecords.
        sweepDb.db.close();
        super.onPause();
    }
}
