/*
 * Shows a read-only list of action log entries passed in as JSON under the "data" extra. onCreate
 * parses the "action_logs" array into ACTION objects; then initViews shows the list, or a
 * placeholder when the array is empty. The list is filled once and never refreshed afterwards.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.adapter.ActionAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ACTION;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SK_ActionLogActivity extends BaseActivity {
    private TextView titleView;
    private ImageView backButton;
    private ListView listView;
    private ActionAdapter adapter;
    private ArrayList<ACTION> actionLogs;
    private FrameLayout nullLayout;
    private FrameLayout notNullLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sk_act_action_log);
        titleView = (TextView) findViewById(R.id.top_view_text);
        titleView.setText(resources.getString(R.string.sk_action_log));
        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(new ActionLogFinishListener(this));

        actionLogs = new ArrayList<>();

        // A missing or empty extra leaves actionLogs empty, so the placeholder shows.
        String dataString = this.getIntent().getStringExtra("data");
        if(dataString != null && dataString.length() > 0)
        {
            // If one element fails to parse, the entries parsed before it stay and the rest are
            // dropped.
            try {
                JSONObject dataObj = new JSONObject(dataString);
                JSONArray array = dataObj.optJSONArray("action_logs");

                actionLogs.clear();
                if (array!= null && array.length() > 0)
                {
                    for (int i=0; i<array.length(); i++)
                    {
                        ACTION action = ACTION.fromJson(array.getJSONObject(i));
                        actionLogs.add(action);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        initViews();
    }

    /**
     * Must run after parsing, because the visibility depends on how many entries were parsed.
     */
    private void initViews() {
        nullLayout = (FrameLayout) findViewById(R.id.fl_null);
        notNullLayout = (FrameLayout) findViewById(R.id.fl_notnull);

        // Visibility is decided once here. For example, a three-entry array shows the list, and an
        // empty array shows the placeholder.
        if (actionLogs.size() > 0)
        {
            notNullLayout.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        }
        else
        {
            nullLayout.setVisibility(View.VISIBLE);
            notNullLayout.setVisibility(View.GONE);
        }

        listView = (ListView) findViewById(R.id.listView);
        adapter = new ActionAdapter(this, actionLogs);
        listView.setAdapter(adapter);
    }
}
