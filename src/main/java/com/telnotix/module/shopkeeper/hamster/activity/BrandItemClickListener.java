/*
 * Toggles the checked flag of the tapped brand in brandAdapter.brands, keeps the activity's
 * checkedCount in step, then refreshes the count display and redraws the list.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.AdapterView;

//品牌列表项点击事件
class BrandItemClickListener implements AdapterView.OnItemClickListener{
    final SK_BrandChooseActivity activity;

    BrandItemClickListener(SK_BrandChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The list position is shifted down by one before indexing brands; for example position 3
        // reads brands index 2.
        int choosePo = position;
        if(choosePo>0){
            choosePo -= 1;
        }
        if(activity.brandAdapter.brands.get(choosePo).isChecked()){
            activity.brandAdapter.brands.get(choosePo).setChecked(false);
            activity.checkedCount -= 1;
        }else{
            activity.brandAdapter.brands.get(choosePo).setChecked(true);
            activity.checkedCount += 1;
        }
        activity.updateCheckedState();
        activity.brandAdapter.notifyDataSetChanged();

    }
}
