/*
 * Shows promoted goods in a horizontal list header with a live countdown for each item. setData
 * fills in missing end dates, binds the adapter, records the current time and makes sure a
 * CountdownThread is running. That thread posts a tick every second to CountdownHandler. On the
 * thread that built the section, the handler advances nowTime, updates the item texts and sets
 * finished once all items have ended. The adapter, nowTime, the label texts and finished are
 * package-visible so the handler can use them.
 */
package com.telnotix.module.home.section;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.base.model.GoodsItem;
import com.telnotix.module.home.adapter.PromoteGoodsAdapter;
import com.meltarix.android.fydj.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PromoteGoodsSection extends BaseSection<GoodsItem> {

    private LinearLayout rootView;
    private LinearLayout goodsLayout;
    private RecyclerView recyclerView;
    private TextView moreButton;

    /**
     * Created with no Looper argument, so it is bound to the thread that builds the section, and
     * tick handling runs on that thread.
     */
    private Handler handler = new CountdownHandler(PromoteGoodsSection.this);
    PromoteGoodsAdapter adapter;
    private SimpleDateFormat dateFormat;
    /**
     * Volatile because the worker thread reads it in its loop condition. Replacing or clearing it
     * makes the old thread leave its loop.
     */
    private volatile CountdownThread countdownThread;

    String nowTime;
    String promoteLeftText = "";
    String promoteDayText = "";
    boolean finished = false;


    public PromoteGoodsSection(Activity activity) {
        super(activity);

        // The label texts are read after super returns, because initViews has already run inside
        // the base constructor.
        Resources resource = activity.getResources();
        promoteLeftText = resource.getString(R.string.promotion_notify_left);
        promoteDayText = resource.getString(R.string.promotion_notify_day);
    }

    @Override
    protected void initViews() {
        super.initViews();

        rootView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.home_promote_goods, null);
        goodsLayout = (LinearLayout) rootView.findViewById(R.id.ll_promote_goods);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rlv_promote_goods);
        moreButton = (TextView) rootView.findViewById(R.id.tv_promote_goods_more);
        moreButton.setOnClickListener(new PromoteMoreClickListener(PromoteGoodsSection.this));

        LinearLayoutManager grManager = new LinearLayoutManager(activity);
        grManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(grManager);
    }

    public void addHeaderView(ListView listView) {
        listView.addHeaderView(rootView);
    }

    public void setData(ArrayList<GoodsItem> data) {
        if (data == null || data.size() == 0) {
            goodsLayout.setVisibility(View.GONE);

            // Interrupting wakes the thread from its sleep. Clearing the field then fails the
            // thread's countdownThread == this check, so it stops.
            if (countdownThread != null) {
                countdownThread.interrupt();
                countdownThread = null;
            }

            return;
        } else {
            goodsLayout.setVisibility(View.VISIBLE);
            this.data = data;

            // Default end dates are filled for every list.
            try {
                fillDefaultTimes();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (adapter == null) {
                adapter = new PromoteGoodsAdapter(activity, data);
            } else {
                adapter.notifyDataSetChanged();
            }

            // The adapter is set again on every call, including when it already existed.
            recyclerView.setAdapter(adapter);

            dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // nowTime starts from the device clock. After that, the handler advances it one second
            // per tick instead of reading the clock again.
            nowTime = dateFormat.format(new Date());
            finished = false;
            // A running thread is kept and only interrupted. This cuts its current sleep short and
            // gives an immediate extra tick.
            if (countdownThread != null && countdownThread.isAlive()) {
                countdownThread.interrupt();
            } else {
                countdownThread = new CountdownThread();
            }

            // A thread that already ended cannot be started again, so a fresh one is created in
            // its place.
            if (!countdownThread.isAlive()) {
                countdownThread.start();
            }
        }
    }

    public View getView() {
        return recyclerView;
    }

    /**
     * Posts one tick message per second until finished is set or the thread is replaced.
     */
    private class CountdownThread extends Thread {
        @Override
        public void run() {
            // Stops once finished is set or countdownThread no longer points at this thread.
            while (!finished && countdownThread == this) {
                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessage(msg);

                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            System.out.println("结束");
        }
    }


    /*
    空倒计时跳过
    @throws InterruptedException
     */
    private void fillDefaultTimes() throws InterruptedException {
        // Replaces each empty end date, in place on the caller's items, with a fixed past date so
        // the countdown always has a date to work from.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(data.get(i).getPromoteEndDate())) {
                data.get(i).setPromoteEndDate("2000-01-01 00:00:00");
            }
        }
    }
}
