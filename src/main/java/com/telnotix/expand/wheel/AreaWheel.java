/*
 * Drives three wheels from one flat list of region nodes, filtering it by level and parent id into
 * province, city and district lists. setRegions fills the provinces, positions each wheel on the
 * given names, and only then registers change listeners. Turning the province wheel rebuilds
 * cities and districts, turning the city wheel rebuilds districts, and each rebuild restarts the
 * lower wheel at row 0. getResult and getResultId read the current row of all three lists.
 */
package com.telnotix.expand.wheel;

import android.view.View;

import com.meltarix.android.fydj.R;
import com.telnotix.base.model.CategoryNode;
import com.telnotix.module.shopkeeper.component.wheel.ListWheelAdapter;
import com.telnotix.module.shopkeeper.component.wheel.WheelChangeListener;
import com.telnotix.module.shopkeeper.component.wheel.WheelTimeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three linked wheels (ids r1, r2, r3): province (level 1), its cities (level 2) and their
 * districts (level 3), all from one flat region list. The result is "Province-City-District" and
 * the ids "p===c===d".
 */
public class AreaWheel {

    /** Base for the text size (the screen width). */
    public int provider;

    private final WheelTimeView provinceWheel;
    private final WheelTimeView cityWheel;
    private final WheelTimeView districtWheel;
    private List<CategoryNode> regions = new ArrayList<CategoryNode>();
    private final List<CategoryNode> provinces = new ArrayList<CategoryNode>();
    private final List<CategoryNode> cities = new ArrayList<CategoryNode>();
    private final List<CategoryNode> districts = new ArrayList<CategoryNode>();

    public AreaWheel(View view) {
        provinceWheel = (WheelTimeView) view.findViewById(R.id.r1);
        cityWheel = (WheelTimeView) view.findViewById(R.id.r2);
        districtWheel = (WheelTimeView) view.findViewById(R.id.r3);
    }

    /**
     * Starts on the given names where they are found, otherwise on the first row.
     */
    public void setRegions(ArrayList<CategoryNode> regions, String province, String city, String district) {
        this.regions = regions;
        // Division happens first in integers: a provider of 1080 gives 1080 / 100 = 10, times 3 =
        // 30, and any provider under 100 gives 0.
        int textSize = provider / 100 * 3;
        provinceWheel.TEXT_SIZE = textSize;
        cityWheel.TEXT_SIZE = textSize;
        districtWheel.TEXT_SIZE = textSize;

        fill(provinces, 1, -1);
        provinceWheel.setAdapter(new ListWheelAdapter<CategoryNode>(provinces, provinces.size()));
        // Order matters here because each lower list is built from the row selected just above it.
        // The province is positioned before the cities are filled, and the city before the
        // districts. The refresh calls reset each lower wheel to row 0, and the setCurrentItem
        // that follows overrides that.
        provinceWheel.setCurrentItem(indexOf(provinces, province));
        refreshCities();
        cityWheel.setCurrentItem(indexOf(cities, city));
        refreshDistricts();
        districtWheel.setCurrentItem(indexOf(districts, district));

        // The listeners are added after the initial positioning, so those setCurrentItem calls do
        // not trigger rebuilds.
        provinceWheel.addChangingListener(new WheelChangeListener() {
            @Override
            public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {
                refreshCities();
                refreshDistricts();
            }
        });
        cityWheel.addChangingListener(new WheelChangeListener() {
            @Override
            public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {
                refreshDistricts();
            }
        });
    }

    private void refreshCities() {
        fill(cities, 2, selectedId(provinces, provinceWheel));
        cityWheel.setAdapter(new ListWheelAdapter<CategoryNode>(cities, cities.size()));
        cityWheel.setCurrentItem(0);
    }

    private void refreshDistricts() {
        fill(districts, 3, selectedId(cities, cityWheel));
        districtWheel.setAdapter(new ListWheelAdapter<CategoryNode>(districts, districts.size()));
        districtWheel.setCurrentItem(0);
    }

    private void fill(List<CategoryNode> target, int level, int parentId) {
        target.clear();
        for (CategoryNode node : regions) {
            // A parentId of -1 skips the parent check, which is how the province level takes every
            // level-1 node.
            if (node.getLevel() == level && (parentId == -1 || node.getParentId() == parentId)) {
                target.add(node);
            }
        }
    }

    private static int selectedId(List<CategoryNode> nodes, WheelTimeView wheel) {
        int index = wheel.getCurrentItem();
        // An empty list, or an index past its end, yields 0, so the next level is then filtered by
        // parent id 0.
        return index < nodes.size() ? nodes.get(index).getCategoryId() : 0;
    }

    private static int indexOf(List<CategoryNode> nodes, String name) {
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).getName().equals(name)) {
                return i;
            }
        }
        // A name that is not found, including null, falls back to the first row.
        return 0;
    }

    private static CategoryNode selected(List<CategoryNode> nodes, WheelTimeView wheel) {
        int index = wheel.getCurrentItem();
        // Returns null when the list has no row at the current index. getResult turns that into an
        // empty name and getResultId into 0.
        return index < nodes.size() ? nodes.get(index) : null;
    }

    public String getResult() {
        CategoryNode p = selected(provinces, provinceWheel);
        CategoryNode c = selected(cities, cityWheel);
        CategoryNode d = selected(districts, districtWheel);
        // For example, a missing district gives the text Province-City- with nothing after the
        // last dash.
        return (p == null ? "" : p.getName()) + "-" + (c == null ? "" : c.getName()) + "-" + (d == null ? "" : d.getName());
    }

    public String getResultId() {
        CategoryNode p = selected(provinces, provinceWheel);
        CategoryNode c = selected(cities, cityWheel);
        CategoryNode d = selected(districts, districtWheel);
        return (p == null ? 0 : p.getCategoryId()) + "===" + (c == null ? 0 : c.getCategoryId()) + "===" + (d == null ? 0 : d.getCategoryId());
    }
}
