/*
 * Handles a tap on a region in the address list. It records the tapped region's id and name for
 * the current level and shows the name in that level's label. It then asks the region loader for
 * the child regions of the tapped id. The loading dialog is shown and the list disabled before the
 * load starts.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final SK_AddressChooseActivity activity;

    AddressItemClickListener(SK_AddressChooseActivity sK_AddressChooseActivity) {
        this.activity = sK_AddressChooseActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.loadingDialog.show();
        this.activity.addressList.setEnabled(false);
        // Levels 1 to 4 fill the country, province, city and county fields and labels in turn. Any
        // other level, such as 0, stores nothing but still loads children.
        if (this.activity.level == 1) {
            // Appending "" turns the numeric category id into a string, so a region with id 12 at
            // level 1 sets countryId to "12".
            this.activity.countryId = this.activity.regionLoader.regions.get(i).getCategoryId() + "";
            this.activity.countryName = this.activity.regionLoader.regions.get(i).getName();
            this.activity.selectedAreaView.setText(this.activity.regionLoader.regions.get(i).getName());
        } else if (this.activity.level == 2) {
            this.activity.provinceId = this.activity.regionLoader.regions.get(i).getCategoryId() + "";
            this.activity.provinceName = this.activity.regionLoader.regions.get(i).getName();
            this.activity.selectedAreaView1.setText(this.activity.regionLoader.regions.get(i).getName());
        } else if (this.activity.level == 3) {
            this.activity.cityId = this.activity.regionLoader.regions.get(i).getCategoryId() + "";
            this.activity.cityName = this.activity.regionLoader.regions.get(i).getName();
            this.activity.selectedAreaView2.setText(this.activity.regionLoader.regions.get(i).getName());
        } else if (this.activity.level == 4) {
            this.activity.countyId = this.activity.regionLoader.regions.get(i).getCategoryId() + "";
            this.activity.countyName = this.activity.regionLoader.regions.get(i).getName();
            this.activity.selectedAreaView3.setText(this.activity.regionLoader.regions.get(i).getName());
        }
        // Passes the current level unchanged, since this listener never advances level itself.
        this.activity.regionLoader.loadChildRegions(this.activity.regionLoader.regions.get(i).getCategoryId() + "", this.activity.level);
    }
}
