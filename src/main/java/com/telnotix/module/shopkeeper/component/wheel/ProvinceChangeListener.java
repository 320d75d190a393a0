/*
 * When the province wheel changes, refills the shared currentCities list with the cities whose
 * parent id equals the new province's id, resets the city wheel to its first row and rewrites the
 * address text.
 */
package com.telnotix.module.shopkeeper.component.wheel;

class ProvinceChangeListener implements WheelChangeListener{
    final WheelView picker;
    ProvinceChangeListener(WheelView wheelView) {
        picker = wheelView;
    }

    @Override
    public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {

        picker.currentCities.clear();
        for (int i = 0; i < picker.allCities.size(); i++) {
            if (picker.allCities.get(i).getParentId() == picker.provinces.get(newValue).getCategoryId()) {
                picker.currentCities.add(picker.allCities.get(i));
            }
        }

        // The row count here is exactly the city count, with no padding to five.
        picker.cityWheel.setAdapter(new ListWheelAdapter<>(picker.currentCities, picker.currentCities.size()));
        picker.cityWheel.setCurrentItem(0);
        picker.addressText.setText(picker.buildAddress());
    }
}
