/*
 * Toggles select-all on the album screen. The shared isDefault flag is flipped, the checkbox image
 * follows it, and every picture item is set to the new value. The grid and the count label are
 * then refreshed.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import com.meltarix.android.fydj.R;

class AlbumSelectAllClickListener implements View.OnClickListener {

    final SK_AlbumActivity activity;

    AlbumSelectAllClickListener(SK_AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The toggle reads only isDefault, never the items. Taps on single items leave isDefault
        // unchanged, so this press may select or clear everything regardless of what is shown.
        if (activity.isDefault) {
            activity.sk_album_img.setBackgroundResource(R.drawable.sk_goods_cb_unchecked);
            activity.isDefault = false;
            for (int index = 0; index < activity.pictureItems.size(); index++) {
                activity.pictureItems.get(index).setSelected(activity.isDefault);
            }
        } else {
            activity.sk_album_img.setBackgroundResource(R.drawable.sk_goods_cb_checked);
            activity.isDefault = true;
            for (int index = 0; index < activity.pictureItems.size(); index++) {
                activity.pictureItems.get(index).setSelected(activity.isDefault);
            }
        }

        activity.albumAdapter.notifyDataSetChanged();
        // After the loops the count is either the list size or zero. With four items, checking
        // gives 4 and unchecking gives 0.
        int selectedCount=0;
        for (int i = 0; i <  activity.pictureItems.size(); i++) {
            if (activity.pictureItems.get(i).isSelected()){
                selectedCount+=1;
            }
        }
        activity.sk_sumu.setText("(已选：" + selectedCount + ")");
    }
}
