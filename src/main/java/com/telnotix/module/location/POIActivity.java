/*
 * Lets the user search places within a city and return one to the caller. The city name comes from
 * the intent; the search runs on every edit of the text box, and results arrive asynchronously in
 * onGetPoiResult, which fills a shared poiList behind the adapter. Past picks are loaded from the
 * location preference store as JSON under address_history and shown when the box is empty. Row
 * listeners in other classes read poiAdapter and historyAdapter, add to historyList, and return
 * the pick through setResult before finish().
 */
package com.telnotix.module.location;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.location.adapter.LocationHistroydapter;
import com.telnotix.module.location.adapter.POIAdapter;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers receive RESULT_OK with address_name and lat/lng extras; see the row listeners for the
 * exact extras each list sets.
 */
public class POIActivity extends BaseActivity implements OnGetPoiSearchResultListener{

    @BindView(R.id.topview_poi)
    TelnoTixTopView topviewPoi;
    @BindView(R.id.et_poi)
    EditText etPoi;
    @BindView(R.id.mlv_history)
    MyListView mlvHistory;
    @BindView(R.id.btn_clean_history)
    Button btnCleanHistory;
    @BindView(R.id.sv_history)
    ScrollView svHistory;
    @BindView(R.id.mlv_poi)
    ListView mlvPoi;
    @BindView(R.id.ll_poi_area)
    LinearLayout llPoiArea;
    @BindView(R.id.history_short_line)
    View historyShortLine;
    @BindView(R.id.history_long_line)
    View historyLongLine;
    @BindView(R.id.ll_history_area)
    LinearLayout llHistoryArea;
    /**
     * The adapter is built over this same list, so results are cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<PoiInfo> poiList = new ArrayList<>();

    PoiSearch poiSearch;
    /**
     * Created on the first non-empty result; before that it is null, and POIItemClickListener
     * reads it on each row tap.
     */
    POIAdapter poiAdapter;
    LocationHistroydapter historyAdapter;
    String cityName;

    /**
     * POIItemClickListener adds each pick to the front of this list and saves the whole list; the
     * clear dialog empties the store.
     */
    ArrayList<ADDRESS> historyList = new ArrayList<>();
    /**
     * Kept in a field so the dialog's cancel and confirm listeners can dismiss it.
     */
    MyDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_poi);
        // Binding must happen before initView and initSearch, since both use the bound views.
        ButterKnife.bind(this);
        cityName = getIntent().getStringExtra("city_name");
        // With no city name in the intent, or an empty one, a fixed default city is used.
        if(TextUtils.isEmpty(cityName))
            cityName = "北京";
        initView();
        initSearch();

        // The first search uses the city name itself as the keyword, so a list of results can
        // appear before the user types; it needs poiSearch, so initSearch must run first.
        poiSearch.searchInCity(new PoiCitySearchOption().city(cityName).keyword(cityName).pageNum(0));
    }

    private void initSearch(){
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        etPoi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-blank entry starts a new city search on every change; onGetPoiResult shows
                // the result area. Blank text hides results and shows the history instead.
                if(!TextUtils.isEmpty(s.toString().trim()))
                    poiSearch.searchInCity(new PoiCitySearchOption().city(cityName).keyword(etPoi.getText().toString().trim()).pageNum(0));
                else{
                    llPoiArea.setVisibility(View.GONE);
                    svHistory.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void initView(){
        topviewPoi.setTitleText(cityName);
        topviewPoi.setLeftType(1);
        topviewPoi.setLeftBackImage(R.drawable.header_back_arrow, new POIBackListener(this));

        etPoi.setFocusable(true);
        etPoi.setFocusableInTouchMode(true);
        etPoi.requestFocus();

        InputMethodManager imm = (InputMethodManager) etPoi.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is requested now and again 400 ms later by POIShowKeyboardTask, which runs
        // on the Timer's background thread.
        imm.showSoftInput(etPoi, 0);

        Timer timer = new Timer();
        timer.schedule(new POIShowKeyboardTask(this), 400);

        mlvPoi.setOnItemClickListener(new POIItemClickListener(this));

        // Expected format is an object with an address_history array of ADDRESS JSON, as
        // POIItemClickListener writes it.
        String history = SpUtils.getString(POIActivity.this, "location", "address_history");
        // An empty string, which the clear dialog writes, is handled the same way as no saved
        // history.
        if (!TextUtils.isEmpty(history)) {
            llHistoryArea.setVisibility(View.VISIBLE);
            historyShortLine.setVisibility(View.VISIBLE);
            historyLongLine.setVisibility(View.GONE);

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(history);
                JSONArray addrs = jsonObject.optJSONArray("address_history");
                historyList.clear();

                // A missing or empty array still shows the history area, with an empty list.
                if (addrs != null && addrs.length() > 0) {
                    for (int i = 0; i < addrs.length(); i++) {
                        ADDRESS address = ADDRESS.fromJson(addrs.getJSONObject(i));
                        historyList.add(address);
                    }
                }

                historyAdapter = new LocationHistroydapter(POIActivity.this, historyList);
                mlvHistory.setAdapter(historyAdapter);

            } catch (JSONException e) {
                e.printStackTrace();

                llHistoryArea.setVisibility(View.GONE);
                historyShortLine.setVisibility(View.GONE);
                historyLongLine.setVisibility(View.VISIBLE);
            }
        } else {
            llHistoryArea.setVisibility(View.GONE);
            historyShortLine.setVisibility(View.GONE);
            historyLongLine.setVisibility(View.VISIBLE);
        }

        // The history listener is attached even when there is no history to show.
        mlvHistory.setOnItemClickListener(new POIHistoryItemClickListener(this));
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or RESULT_NOT_FOUND is only logged, so the previous results stay on
        // screen.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            DebugLog.error("===error===" + poiResult);
            return;
        }
        // Errors other than NO_ERROR and RESULT_NOT_FOUND are ignored without logging.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR){
            // For example, 12 POIs replace the list contents and show the area; zero POIs hide it.
            if(poiResult.getAllPoi().size() > 0){
                poiList.clear();
                poiList.addAll(poiResult.getAllPoi());
                llPoiArea.setVisibility(View.VISIBLE);
                if(poiAdapter == null){
                    poiAdapter = new POIAdapter(this, poiList);
                    mlvPoi.setAdapter(poiAdapter);
                }else{
                    poiAdapter.notifyDataSetChanged();
                }
            }else{
                llPoiArea.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Every exit, including those from the listeners, goes through here and gets the fade
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    protected void onDestroy() {
        // The search object is released before the base class tears down the activity.
        poiSearch.destroy();
        super.onDestroy();
    }

    /**
     * Asks for confirmation before clearing history; the actual clearing happens in
     * POIDialogConfirmListener.
     */
    @OnClick(R.id.btn_clean_history)
    public void onClick() {
        dialog = new MyDialog(POIActivity.this, AppResources.getString(R.string.tips),
                AppResources.getString(R.string.clean_poi_history));
        dialog.setStyle(2);
        dialog.setNegativeListener(new POIDialogCancelListener(this));

        dialog.setPositiveListener(new POIDialogConfirmListener(this));
        dialog.show();

    }
}
