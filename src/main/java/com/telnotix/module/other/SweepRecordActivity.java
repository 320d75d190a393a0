/*
 * Scan record screen that shows stored scan history in a paged XListView. initViews reads every
 * row from ScanHistory into allRecords once. SweepRecordHandler then copies pages of pageSize
 * entries into displayedRecords whenever a message with arg1 1 arrives. Pull-to-refresh resets
 * pageIndex to 0 and load-more advances it; both only post a delayed message, so paging always
 * works on the in-memory allRecords without querying the database again.
 */
package com.telnotix.module.other;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.StringTriple;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.component.view.XListView.XListViewListener;
import com.telnotix.module.other.adapter.ScanHistory;
import com.telnotix.module.dispatch.adapter.SweepRecordAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 扫描记录
 *
 */
public class SweepRecordActivity extends BaseActivity implements XListViewListener
{
	private ImageView backButton;
	private TextView titleView;
	TextView clearButton;
	XListView recordList;
	View emptyView;
	MyDialog clearDialog;
	public Handler refreshHandler;
	ScanHistory dbHelper;
	SweepRecordAdapter adapter;
	/**
	 * The page list the adapter is built from; allRecords holds every row read from the database.
	 */
	ArrayList<StringTriple> displayedRecords = new ArrayList<>();
	ArrayList<StringTriple> allRecords = new ArrayList<>();
	/**
	 * pageIndex is the page shown last; with pageSize 8, page 2 covers allRecords entries 16 to
	 * 23.
	 */
	int pageIndex = 0;
	int pageSize = 8;

	protected void onCreate(android.os.Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sweep_record);
		initViews();
	}

	/**
	 * 初始化视图
	 */
	private void initViews()
	{
		backButton = (ImageView) this.findViewById(R.id.top_view_back);
		backButton.setOnClickListener(new SweepBackListener(this));

		// The handler must be created before loadPage posts its first message, because loadPage
		// sends through refreshHandler.
		refreshHandler = new SweepRecordHandler(this);

		titleView = (TextView) this.findViewById(R.id.top_view_text);
		titleView.setText(AppResources.getString(R.string.sweep_history));

		clearButton = (TextView) this.findViewById(R.id.top_right_save);
		clearButton.setText(AppResources.getString(R.string.top_clean));
		clearButton.setVisibility(View.VISIBLE);

		clearButton.setOnClickListener(new SweepClearListener(this));

		recordList = (XListView) this.findViewById(R.id.sweep_record_list);
		recordList.setXListViewListener(this, 1);
		recordList.setRefreshTime();
		recordList.setPullLoadEnable(false);
		recordList.setPullRefreshEnable(true);

		emptyView = findViewById(R.id.null_pager);

		dbHelper = ScanHistory.getInstance(this);
		loadRecords();
		loadPage(0);
	}

	private void loadRecords()
	{
		Cursor cursor = dbHelper.queryAll();
		while (cursor.moveToNext())
		{
			StringTriple record = new StringTriple();
			// Columns 1 to 3 fill the triple in order; column 0 is not read.
			record.setFirst(cursor.getString(1));
			record.setSecond(cursor.getString(2));
			record.setThird(cursor.getString(3));
			allRecords.add(record);
		}
		// The database is closed once all rows are copied; from here on, paging reads only
		// allRecords.
		dbHelper.db.close();

		if (allRecords.size() > 0)
		{
			recordList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			if (allRecords.size() > 0)
			{
				recordList.setPullLoadEnable(true);
				recordList.setRefreshTime();
			} else
			{
				recordList.setPullLoadEnable(false);
			}
		} else
		{
			recordList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.GONE);
		}
	}



	private void loadPage(int pageIndex)
	{
		// The parameter shadows the pageIndex field. For example, page 1 copies entries 8 to 15,
		// stopping early at the end of allRecords.
		int startIndex = pageSize * pageIndex;
		int endIndex = pageSize * pageIndex + pageSize;
		for (int i = startIndex; i < endIndex; i++)
		{
			if (allRecords.size() <= i)
			{
				break;
			}
			displayedRecords.add(allRecords.get(i));
		}

		// Seeing field pageIndex 0, the handler clears displayedRecords, copies page 0 again and
		// builds the adapter.
		Message msg = new Message();
		msg.arg1 = 1;
		refreshHandler.sendMessage(msg);


	}

	private void refreshDelayed()
	{
		Message msg = new Message();
		msg.arg1 = 1;
		// The message is delivered after 1000 ms; the handler then stops both pull indicators and
		// rebuilds the page.
		refreshHandler.sendMessageDelayed(msg, 1000);
	}

	final void showClearDialog()
	{
		clearDialog = new MyDialog(this, AppResources.getString(R.string.qr_clear), AppResources.getString(R.string.sure_clear));
		clearDialog.setStyle(2);
		clearDialog.setPositiveListener(new SweepConfirmClearListener(this));

		clearDialog.setNegativeListener(new SweepRecordClickListener(this));

		clearDialog.show();
	}
	/**
	 * 刷新回调
	 */
	@Override
	public void onRefresh(int id)
	{
		pageIndex = 0;
		refreshDelayed();
	}

	/**
	 * 上拉回调
	 */
	@Override
	public void onLoadMore(int id)
	{
		// Only the page number changes here; the handler appends the next slice when the delayed
		// message arrives.
		pageIndex++;
		refreshDelayed();
	}


    protected void onPause()
    {
        dbHelper.db.close();
        super.onPause();
    }


}
