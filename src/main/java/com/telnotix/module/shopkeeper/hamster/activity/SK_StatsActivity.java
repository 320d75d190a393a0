/*
 * Shows three totals and a paged details list for the chosen date range. onCreate wires the views
 * and the handler, then loads the last seven days. The two range buttons reload the screen with a
 * different day count. loadRange fires four requests through StatsHandler, which reports each
 * finished request to onResponse with that request's path. The totals are read from the handler's
 * stats fields, and the detail rows are rebuilt from its salesDetails list. Pull-to-refresh
 * reloads the details for the stored range, and load-more asks the handler for the next page.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.StatsHandler;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.ReportItem;
import com.meltarix.android.fydj.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shop statistics over a date range (the last 7 or 30 days, ending today): sales, orders and
 * visitors, and the sales details 20 rows a page.
 */
public class SK_StatsActivity extends BaseActivity implements ResponseListener, XListView.XListViewListener,
        View.OnClickListener {

    private StatsHandler statsHandler;
    private TextView salesText, ordersText, visitorsText, rangeText;
    private XListView detailsList;
    private ArrayAdapter<String> detailsAdapter;
    /**
     * Backs detailsAdapter directly, so onResponse clears and refills this same list object and
     * then notifies the adapter. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private final ArrayList<String> detailRows = new ArrayList<String>();
    /**
     * Set by loadRange and reused by onRefresh and onLoadMore, so refreshes and further pages stay
     * within the last chosen range.
     */
    String startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_stats);
        ((TextView) findViewById(R.id.top_view_text)).setText(R.string.sk_stats_title);
        findViewById(R.id.top_view_back).setOnClickListener(this);
        findViewById(R.id.tv_stats_week).setOnClickListener(this);
        findViewById(R.id.tv_stats_month).setOnClickListener(this);
        salesText = (TextView) findViewById(R.id.tv_stats_sales);
        ordersText = (TextView) findViewById(R.id.tv_stats_orders);
        visitorsText = (TextView) findViewById(R.id.tv_stats_visitors);
        rangeText = (TextView) findViewById(R.id.tv_stats_range);
        detailsList = (XListView) findViewById(R.id.lv_stats_details);
        detailsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, detailRows);
        detailsList.setAdapter(detailsAdapter);
        detailsList.setPullRefreshEnable(true);
        // Load-more stays off until a details response says that more pages exist.
        detailsList.setPullLoadEnable(false);
        detailsList.setXListViewListener(this, 0);

        statsHandler = new StatsHandler(this);
        // The listener must be registered before loadRange sends its first requests, or their
        // responses would reach no one.
        statsHandler.addListener(this);
        loadRange(7);
    }

    private void loadRange(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        endDate = format.format(calendar.getTime());
        // Moves back one day less than the count so that the range includes today. For 7 it
        // subtracts 6, giving today and the six days before it; for 30 it subtracts 29.
        calendar.add(Calendar.DAY_OF_YEAR, 1 - days);
        startDate = format.format(calendar.getTime());
        rangeText.setText(startDate + " ~ " + endDate);
        statsHandler.loadSales(session, startDate, endDate, sid);
        statsHandler.loadOrders(session, startDate, endDate, sid);
        statsHandler.loadVisitors(session, startDate, endDate, sid);
        // Only this request's response rebuilds the list and decides whether load-more is offered.
        statsHandler.loadSalesDetails(session, startDate, endDate, sid, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_view_back) {
            finish();
        } else if (id == R.id.tv_stats_week) {
            loadRange(7);
        } else if (id == R.id.tv_stats_month) {
            loadRange(30);
        }
    }

    @Override
    public void onRefresh(int id) {
        statsHandler.loadSalesDetails(session, startDate, endDate, sid, false);
    }

    @Override
    public void onLoadMore(int id) {
        statsHandler.loadNextSalesDetails(session, startDate, endDate, sid);
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // A failed total leaves the previous value on screen. A failed details request must still
        // stop the list's refresh and load-more indicators, which would otherwise keep running.
        if (result.getSucceed() != 1) {
            if (path == "admin/stats/sales_details") {
                detailsList.stopRefresh();
                detailsList.stopLoadMore();
            }
            return;
        }
        if (path == "admin/stats/sales") {
            salesText.setText(statsHandler.salesStats.getTotal());
        } else if (path == "admin/stats/orders") {
            ordersText.setText(statsHandler.orderStats.getTotal());
        } else if (path == "admin/stats/visitor") {
            visitorsText.setText(statsHandler.visitorStats.getTotal());
        } else if (path == "admin/stats/sales_details") {
            // Rows are rebuilt from the handler's salesDetails on every details response rather
            // than appended, so that list alone decides what the screen shows.
            detailRows.clear();
            for (ReportItem item : statsHandler.salesDetails) {
                // Each row is the formatted time and the value, separated by four spaces.
                detailRows.add(item.getFormattedTime() + "    " + item.getValue());
            }
            detailsAdapter.notifyDataSetChanged();
            detailsList.stopRefresh();
            detailsList.stopLoadMore();
            // A null paging, or a more flag other than 1, turns load-more off.
            detailsList.setPullLoadEnable(statsHandler.paging != null && statsHandler.paging.getMore() == 1);
        }
    }
}
