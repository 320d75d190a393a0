/*
 * Builds a province and city picker from a flat list of region nodes and shows the choice as text.
 * Level 1 nodes are provinces, and level 2 nodes are cities linked to a province by parent id.
 * setData must run before buildAddress or buildIds, because it fills the lists and finds the
 * views. The package's listeners then read and rewrite currentCities, cityWheel and addressText
 * directly to keep the city list and the text in step with the wheels.
 */
package com.telnotix.module.shopkeeper.component.wheel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.model.CategoryNode;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class WheelView {
    /**
     * When setData finds no matching name, each index keeps its earlier value, which is 0 for a
     * new object.
     */
    public int provinceIndex;
    public int cityIndex;

    private WheelTimeView provinceWheel;
    TextView addressText;
    private ImageView clearButton;

    WheelTimeView cityWheel;
    ArrayList<CategoryNode> provinces;
    ArrayList<CategoryNode> currentCities;
    ArrayList<CategoryNode> allCities;
    private ArrayList<CategoryNode> allEntries;


    // 判断文字是否改变
    boolean modified = false;
    private View rootView;

    public int textSizeBase;

    public WheelView(View view){
        rootView = view;
        setView(view);
    }
    public void setView(View view) {
        rootView = view;
    }

    public void setData(ArrayList<CategoryNode> regions, String provinceName, String cityname) {

        allEntries = new ArrayList<CategoryNode>();
        provinces = new ArrayList<CategoryNode>();
        currentCities = new ArrayList<CategoryNode>();
        allCities = new ArrayList<CategoryNode>();
        allEntries.clear();
        allEntries.addAll(regions);

        // Nodes of any other level are dropped.
        for (int i = 0; i < allEntries.size(); i++) {
            if (allEntries.get(i).getLevel() == 1) {
                provinces.add(allEntries.get(i));
            }
            if (allEntries.get(i).getLevel() == 2) {
                allCities.add(allEntries.get(i));
            }
        }
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getName().equals(provinceName)) {
                provinceIndex = i;
                break;
            }
        }

        addressText = (TextView) rootView.findViewById(R.id.tv_address);
        clearButton = (ImageView) rootView.findViewById(R.id.iv_del_address);
        provinceWheel = (WheelTimeView) rootView.findViewById(R.id.r1);

        // The province wheel wraps around; the city wheel below does not.
        provinceWheel.setAdapter(new ListWheelAdapter<>(provinces, provinces.size()));
        provinceWheel.setCyclic(true);
        provinceWheel.setCurrentItem(provinceIndex);

        cityWheel = (WheelTimeView) rootView.findViewById(R.id.r2);
        cityWheel.setCyclic(false);

        // Cities are matched to the selected province when their parent id equals its category id.
        for (int i = 0; i < allCities.size(); i++) {
            if (allCities.get(i).getParentId() == provinces.get(provinceWheel.getCurrentItem()).getCategoryId()) {
                currentCities.add(allCities.get(i));
            }
        }
        for (int j = 0; j < currentCities.size(); j++) {
            if (currentCities.get(j).getName().equals(cityname)) {
                cityIndex = j;
                break;
            }
        }
        // The city wheel gets at least five rows, so with two cities rows 2 to 4 are blank, and
        // buildAddress then gives the province alone.
        int cityNums = currentCities.size();
        if (cityNums < 5) {
            cityNums = 5;
        }
        cityWheel.setCurrentItem(cityIndex);
        cityWheel.setAdapter(new ListWheelAdapter(currentCities, cityNums));

        ProvinceChangeListener provinceChangeListener = new ProvinceChangeListener(this);
        CityChangeListener cityChangeListener = new CityChangeListener(this);


        provinceWheel.addChangingListener(provinceChangeListener);
        cityWheel.addChangingListener(cityChangeListener);



        // Text already in the field is kept; only an empty field is filled and marked modified.
        if (TextUtils.isEmpty(addressText.getText().toString())) {
            addressText.setText(buildAddress());
            modified = true;
        }

        clearButton.setOnClickListener(new ClearAddressListener(this));

        // Integer division comes first, so a base of 1080 gives 30.
        int leftsize =  textSizeBase/100*3;
        provinceWheel.TEXT_SIZE = leftsize;
        cityWheel.TEXT_SIZE = leftsize;
    }



    /**
     * Gives "Province-City", or only "Province" while the city wheel is on no city (a province
     * without cities, or a blank row).
     */
    public String buildAddress() {
        StringBuffer sb = new StringBuffer();
        int city = cityWheel.getCurrentItem();
        // city can point past currentCities because of the blank rows that setData adds.
        sb.append(provinces.get(provinceWheel.getCurrentItem()).getName()).append(city < currentCities.size() ? "-" + currentCities.get(city).getName() : "");
        return sb.toString();
    }

    /**
     * Joins the ids with "===", so 12 and 345 give "12===345"; with no city the city id is 0.
     */
    public String buildIds() {
        StringBuffer sb = new StringBuffer();
        int city = cityWheel.getCurrentItem();
        sb.append(provinces.get(provinceWheel.getCurrentItem()).getCategoryId()).append("===").append(city < currentCities.size() ? currentCities.get(city).getCategoryId() : 0);
        return sb.toString();
    }
}
