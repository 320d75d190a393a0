/*
 * Lets the user choose a delivery date and a time slot from the "shipping_date" extra, shown as
 * two lists. ButterKnife.bind fills the view fields before anything uses them, and the top bar
 * gets back and save actions. The date list shows every date, while the time list starts with the
 * times of the first date. Taps on each list go to their own listener classes built with this
 * activity. dateIndex and timeIndex start at 0, the first entry of each list.
 */
package com.telnotix.module.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.SHIPPINGDATE;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopping.adapter.ShippingDateAdapter;
import com.telnotix.module.shopping.adapter.ShippingTimeAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ShippingDateActivity extends BaseActivity {

    @BindView(R.id.shipping_date_topview)
    TelnoTixTopView shippingDateTopview;
    @BindView(R.id.lv_shipping_date)
    ListView lvShippingDate;
    @BindView(R.id.ll_shipping_date)
    LinearLayout llShippingDate;
    @BindView(R.id.lv_shipping_time)
    ListView lvShippingTime;
    @BindView(R.id.ll_shipping_time)
    LinearLayout llShippingTime;
    ShippingDateAdapter dateAdapter;
    ShippingTimeAdapter timeAdapter;
    ArrayList<SHIPPINGDATE> shippingDates = new ArrayList<SHIPPINGDATE>();
    int dateIndex = 0;
    int timeIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shipping_date);
        // Must run after setContentView and before any view field is used, since the fields are
        // null until then.
        ButterKnife.bind(this);

        ArrayList<SHIPPINGDATE> dateExtra = (ArrayList<SHIPPINGDATE>) getIntent().getSerializableExtra("shipping_date");

        // A missing extra leaves shippingDates empty, which hides the time section below.
        if (dateExtra != null) {
            shippingDates.clear();
            shippingDates.addAll(dateExtra);
        }

        shippingDateTopview.setTitleText(AppResources.getString(R.string.balance_shipping_date));
        shippingDateTopview.setLeftType(1);
        shippingDateTopview.setLeftBackImage(R.drawable.header_back_arrow, new ShippingDateBackClickListener(this));
        shippingDateTopview.setRightType(11);
        shippingDateTopview.setRightText(R.string.save, new ShippingDateConfirmClickListener(this));

        // The date adapter is created even for an empty list, so the date list always has an
        // adapter.
        dateAdapter = new ShippingDateAdapter(ShippingDateActivity.this, shippingDates);
        lvShippingDate.setAdapter(dateAdapter);

        // With no dates, timeAdapter is never created and stays null while the time section is
        // hidden.
        if (shippingDates.size() > 0) {
            llShippingDate.setVisibility(View.VISIBLE);
            timeAdapter = new ShippingTimeAdapter(ShippingDateActivity.this, shippingDates.get(0).getTime());
            lvShippingTime.setAdapter(timeAdapter);
        } else {
            llShippingTime.setVisibility(View.GONE);
        }

        lvShippingDate.setOnItemClickListener(new ShippingDateItemClickListener(this));

        lvShippingTime.setOnItemClickListener(new ShippingTimeItemClickListener(this));
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

}
