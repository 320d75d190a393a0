/*
 * Lists the delivery entries passed in by the caller, reusing the sk_act_action_log layout under a
 * different title. onCreate reads the list from the Intent. initViews then shows either the list,
 * backed by DeliveryListAdapter, or the empty-state frame.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.adapter.DeliveryListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.DELIVERY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_DeliveryListActivity extends BaseActivity{

    private ImageView backButton;
    private TextView titleText;
    private FrameLayout emptyLayout;
    private FrameLayout notEmptyLayout;

    private ListView listView;

    /**
     * Replaced in onCreate by the list from the Intent extras, so this empty default is never what
     * gets shown.
     */
    private ArrayList<DELIVERY> deliveries=new ArrayList<DELIVERY>();

    private DeliveryListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_action_log);

        titleText = (TextView) findViewById(R.id.top_view_text);
        titleText.setText(resources.getString(R.string.sk_my_shipment_ticket));

        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The caller must put an ArrayList of DELIVERY under "data". With no extras at all, bundle
        // is null; a missing key makes deliveries null. Either case throws before anything is
        // shown.
        deliveries = (ArrayList<DELIVERY>) bundle.getSerializable("data");
        initViews();
    }

    private void initViews() {
        emptyLayout = (FrameLayout) findViewById(R.id.fl_null);
        notEmptyLayout = (FrameLayout) findViewById(R.id.fl_notnull);

        listView = (ListView) findViewById(R.id.listView);

        // Exactly one of the two frames is visible. An empty list shows emptyLayout, and no
        // adapter is created.
        if(deliveries.size()>0){
            notEmptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            adapter=new DeliveryListAdapter(this,deliveries);
            listView.setAdapter(adapter);
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
            notEmptyLayout.setVisibility(View.GONE);
        }
    }
}
