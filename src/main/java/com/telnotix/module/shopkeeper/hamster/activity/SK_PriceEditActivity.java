/*
 * Fills the price form from the "goods" extra and wires each section header, date field, add
 * control and row delete to its own listener class built with this activity;
 * SubmitPriceClickListener sits on the save text. The activity is registered with EventBus from
 * onCreate to onDestroy, so dates picked on another screen reach onEvent only while it lives.
 * GoodsRequest reports back through onResponse: a successful price update returns RESULT_OK and
 * closes the screen, and a failure shows the server's error text.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.GoodsRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.hamster.adapter.VolumeAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.hamster.model.USERRANK;
import com.telnotix.module.shopkeeper.hamster.model.VOLUME;
import com.telnotix.module.shopkeeper.util.PriceUtil;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Price editing of one goods ("goods"): shop and market price, an optional promotion price with
 * its dates (picked on SK_DateActivity, codes 110/111), the points, and volume prices. Sent
 * through admin/goods/updatePrice.
 */
public class SK_PriceEditActivity extends BaseActivity implements ResponseListener {

    /**
     * Responses from this request reach onResponse because this activity is added as its listener.
     */
    GoodsRequest presenter;
    GOODS goods;
    String goodsId;
    /**
     * Copied from the inherited session and sid in onCreate.
     */
    Session userId;
    String sessionId;
    int selectedRankId;
    /**
     * These fields are package-visible, so classes in this package that get this activity can read
     * and change the form state.
     */
    int priceCheck, volumeCheck;
    String priceText, markupText, costText, startDate, endDate, extraText1, extraText2, extraText3;
    EditText priceInput, markupInput, costInput, extraInput1, extraInput2, extraInput3;
    TextView startDateInput, endDateInput, priceSummary, rankSummary, volumeSummary;
    CheckBox priceToggle;
    Spinner rankSpinner;
    LinearLayout priceContainer, rankContainer, volumeContainer;
    ImageView priceArrow, rankArrow, volumeArrow;
    ArrayList<USERRANK> rankSource = new ArrayList<USERRANK>();
    ArrayList<USERRANK> rankPrices;
    /**
     * volumeSource is the adapter's backing list, so rows must be added to or removed from it in
     * place.
     */
    ArrayList<VOLUME> volumeSource = new ArrayList<VOLUME>();
    ArrayList<VOLUME> volumePrices;
    VolumeAdapter volumeAdapter;
    ListView volumeList;
    ConfirmDialog confirmDialog, deleteDialog;

    @Override
    public void readIntent() {
        // Without the extra, goods stays null: onCreate then uses an empty id and leaves the
        // fields blank.
        goods = (GOODS) getIntent().getSerializableExtra("goods");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_price_edit);
        // Paired with the unregister in onDestroy; EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
        userId = session;
        sessionId = sid;
        // An empty id when no goods was passed keeps goodsId non-null.
        goodsId = goods == null ? "" : goods.getId();
        presenter = new GoodsRequest(this);
        presenter.addListener(this);

        ((TextView) findViewById(R.id.top_view_text)).setText(R.string.sk_price_edit_title);
        findViewById(R.id.top_view_back).setOnClickListener(new PriceEditFinishListener(this));
        TextView saveText = (TextView) findViewById(R.id.top_right_tv);
        saveText.setText(R.string.sk_save);
        saveText.setOnClickListener(new SubmitPriceClickListener(this));

        priceInput = (EditText) findViewById(R.id.et_price_shop);
        markupInput = (EditText) findViewById(R.id.et_price_market);
        costInput = (EditText) findViewById(R.id.et_price_promote);
        startDateInput = (TextView) findViewById(R.id.tv_price_start);
        endDateInput = (TextView) findViewById(R.id.tv_price_end);
        extraInput1 = (EditText) findViewById(R.id.et_price_give_integral);
        extraInput2 = (EditText) findViewById(R.id.et_price_rank_integral);
        extraInput3 = (EditText) findViewById(R.id.et_price_integral);
        priceToggle = (CheckBox) findViewById(R.id.cb_price_promote);
        priceToggle.setOnCheckedChangeListener(new CheckedChangeNoOpListener(this));
        rankSpinner = (Spinner) findViewById(R.id.sp_price_rank);
        priceContainer = (LinearLayout) findViewById(R.id.ll_price_container);
        rankContainer = (LinearLayout) findViewById(R.id.ll_rank_container);
        volumeContainer = (LinearLayout) findViewById(R.id.ll_volume_container);
        priceSummary = (TextView) findViewById(R.id.tv_price_summary);
        rankSummary = (TextView) findViewById(R.id.tv_rank_summary);
        volumeSummary = (TextView) findViewById(R.id.tv_volume_summary);
        priceArrow = (ImageView) findViewById(R.id.iv_price_arrow);
        rankArrow = (ImageView) findViewById(R.id.iv_rank_arrow);
        volumeArrow = (ImageView) findViewById(R.id.iv_volume_arrow);
        findViewById(R.id.rl_price_title).setOnClickListener(new TogglePriceClickListener(this));
        findViewById(R.id.rl_rank_title).setOnClickListener(new ToggleRowsClickListener(this));
        findViewById(R.id.rl_volume_title).setOnClickListener(new ToggleVolumeClickListener(this));
        findViewById(R.id.tv_price_markup).setOnClickListener(new PriceMarkupClickListener(this));
        startDateInput.setOnClickListener(new OpenStartDateClickListener(this));
        endDateInput.setOnClickListener(new OpenEndDateClickListener(this));
        findViewById(R.id.tv_volume_add).setOnClickListener(new AddVolumeClickListener(this));

        volumeList = (ListView) findViewById(R.id.lv_volume);
        volumeAdapter = new VolumeAdapter(volumeSource, this);
        volumeAdapter.setListener(new DeleteVolumeItemListener(this));
        volumeList.setAdapter(volumeAdapter);

        if (goods != null) {
            // Price strings go through PriceUtil.stripCurrencyUnits before they reach the editable
            // fields, while the point fields are set as received.
            priceInput.setText(PriceUtil.stripCurrencyUnits(goods.getShop_price()));
            markupInput.setText(PriceUtil.stripCurrencyUnits(goods.getMarket_price()));
            extraInput1.setText(goods.getGive_integral());
            extraInput2.setText(goods.getRank_integral());
            extraInput3.setText(goods.getIntegral());
            costInput.setText(PriceUtil.stripCurrencyUnits(goods.getPromote_price()));
            // The promotion box starts checked only when the goods has a promote price;
            // TextUtils.isEmpty treats null as empty.
            priceToggle.setChecked(!TextUtils.isEmpty(goods.getPromote_price()));
            startDateInput.setText(goods.getFormatted_promote_start_date());
            endDateInput.setText(goods.getFormatted_promote_end_date());
        }
    }

    /**
     * Gives a list inside the scrolling page the height of all its rows.
     */
    final void refreshListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each measurement.
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both sides, so each row reports its
            // natural height.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n - 1 dividers: 3 rows of 60 px with 2 px dividers give 180 + 2 * 2 = 184;
        // Math.max keeps an empty list at 0 instead of -2.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * Dates picked on SK_DateActivity: code 110 the promotion start, 111 its end.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        // The message text goes into the date field as received, and events with other codes are
        // ignored.
        if (event.getCode() == 110) {
            startDateInput.setText(event.getMessage());
        } else if (event.getCode() == 111) {
            endDateInput.setText(event.getMessage());
        }
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // Only the price-update response is handled here.
        if (path == "admin/goods/updatePrice") {
            if (result.getSucceed() == 1) {
                // The caller sees RESULT_OK only after the server confirms; on failure the screen
                // stays open with the entered values.
                setResult(RESULT_OK);
                finish();
            } else {
                showMessage(result.getErrorDesc());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no date event reaches views that are being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
