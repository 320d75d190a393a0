/*
 * onCreate parses the order detail passed in "data" and reads its "suborderses" array. It turns
 * each entry into a SubOrder and shows them through SubOrderAdapter. The only click handled is the
 * back button, which closes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.adapter.SubOrderAdapter;
import com.telnotix.module.shopkeeper.hamster.model.SubOrder;
import com.meltarix.android.fydj.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The sub-orders of an order split by seller ("data": the order detail as JSON text); a row opens
 * that sub-order's detail.
 */
public class SK_SubOrderActivity extends BaseActivity implements View.OnClickListener {

    private final ArrayList<SubOrder> subOrders = new ArrayList<SubOrder>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_suborder);
        ((TextView) findViewById(R.id.top_view_text)).setText(R.string.sk_suborder_title);
        findViewById(R.id.top_view_back).setOnClickListener(this);
        String data = getIntent().getStringExtra("data");
        // Without "data" the list is shown empty.
        if (data != null) {
            try {
                // optJSONArray gives null when the key is missing or is not an array. The loop
                // condition then stops at once, leaving the list empty.
                JSONArray array = new JSONObject(data).optJSONArray("suborderses");
                for (int i = 0; array != null && i < array.length(); i++) {
                    subOrders.add(SubOrder.fromJson(array.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ((ListView) findViewById(R.id.lv_suborders)).setAdapter(new SubOrderAdapter(this, subOrders, 0));
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
