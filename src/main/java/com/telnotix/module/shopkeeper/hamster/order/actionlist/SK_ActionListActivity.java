/*
 * Shows an order's action log as a numbered list. onCreate sets the layout, binds the views, sets
 * up the top bar and reads the order id from the intent extra order_id. It then builds the
 * presenter and asks it to load that order. The presenter calls back showActions, which switches
 * between an error view when there are no entries and the list container when there are, creating
 * the list adapter on the first non-empty result.
 */
package com.telnotix.module.shopkeeper.hamster.order.actionlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.model.ACTION;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_ActionListActivity extends BaseActivity implements ActionListView {
    /**
     * Created in onCreate after the views are bound and the id is read, and used once to start
     * loading.
     */
    ActionListPresenter presenter;
    ActionListAdapter adapter;

    @BindView(R.id.actionlist_topview)
    TelnoTixTopView actionListTopview;
    @BindView(R.id.errorview)
    ErrorView errorview;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.listview_ll)
    LinearLayout listviewLl;

    /**
     * Read from the intent extra order_id; it stays null when the extra is missing, and the
     * presenter then shows its error.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_actionlist_act_actionlist);
        // Binding must come before initTopView, which calls methods on actionListTopview.
        ButterKnife.bind(this);

        initTopView();
        // readIntent has to run before loadActions so orderId is set when the request starts.
        readIntent();

        presenter = new ActionListPresenterImpl(this, this);
        presenter.loadActions(orderId);
    }

    @Override
    public void readIntent() {
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void initTopView() {
        super.initTopView();
        actionListTopview.setLeftBackImage(R.drawable.header_back_arrow, new FinishClickListener(this));
        actionListTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        actionListTopview.setTitleText("");
    }

    @Override
    public void showActions(ArrayList<ACTION> list) {
        // A null list and an empty list are handled alike: the error view is shown and the list
        // container is hidden.
        if (list == null || list.size() == 0) {
            errorview.setVisibility(View.VISIBLE);
            listviewLl.setVisibility(View.GONE);
        } else {
            errorview.setVisibility(View.GONE);
            listviewLl.setVisibility(View.VISIBLE);
            // The adapter is built once, from the first non-empty list. Later calls only notify
            // it, and it goes on reading the list object it was built with.
            if (adapter == null) {
                adapter = new ActionListAdapter(list);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Adapter over the action list. Each row shows its one-based number, the action time and the
     * log text.
     */
    class ActionListAdapter extends BaseAdapter {
        ArrayList<ACTION> actions;

        public ActionListAdapter(ArrayList<ACTION> al) {
            this.actions = al;
        }

        @Override
        public int getCount() {
            return actions.size();
        }

        @Override
        public Object getItem(int position) {
            return actions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row gets a ViewHolder stored as its tag, and a reused row
            // fetches that holder back instead of binding again.
            if (convertView == null) {
                convertView = LayoutInflater.from(SK_ActionListActivity.this).inflate(R.layout.sk_item_actionlist, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // position + 1 is added as numbers before the string is joined, so position 0 shows
            // "1." and position 4 shows "5.".
            holder.tvPostion.setText(position + 1 + ".");
            holder.tvActionTime.setText(actions.get(position).getAction_time());
            holder.tvActionLog.setText(actions.get(position).getLog_description());
            // Only the last row hides its divider. With three actions, positions 0 and 1 show the
            // line and position 2 hides it.
            if (actions.size() == 1 || position == actions.size() - 1) {
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                // A recycled row may have been the last row earlier, so the divider is set visible
                // again here.
                holder.bottomLine.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_postion)
            TextView tvPostion;
            @BindView(R.id.tv_action_time)
            TextView tvActionTime;
            @BindView(R.id.tv_action_log)
            TextView tvActionLog;
            @BindView(R.id.bottom_line)
            View bottomLine;

            ViewHolder(View view) {
                // Runs the generated row binder, which fills the four fields below from this row
                // view.
                ButterKnife.bind(this, view);
            }
        }
    }


}
