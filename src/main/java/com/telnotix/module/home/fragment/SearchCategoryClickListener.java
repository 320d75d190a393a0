/*
 * Handles taps on the left category list in SearchFragment. The tapped category becomes the only
 * chosen one, and its children fill a new right-hand adapter. The top banner takes the category's
 * first ad, and the left list scrolls the tapped row to the top. A category without children also
 * opens ShopsListActivity.
 */
package com.telnotix.module.home.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.telnotix.module.home.adapter.CategoryAdapter;
import com.telnotix.module.home.adapter.CategoryLeftAdapter;
import com.telnotix.module.shops.ShopsListActivity;
import com.meltarix.android.fydj.R;
import com.telnotix.utils.ImageLoader2;

/**
 * CategoryLeftAdapter.OnItemClickListener adapter in SearchFragment
 */
class SearchCategoryClickListener implements CategoryLeftAdapter.OnItemClickListener {
    final SearchFragment fragment;

    SearchCategoryClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onItemClick(View v, int position) {
		// Only taps whose view id is ll_item are handled; every other id is ignored.
		switch (v.getId()) {
		case R.id.ll_item:
			if (fragment.categoryAdapter.categories.size() > 0) {
				// Opening ShopsListActivity does not end the method, so the selection below is
				// still updated for a leaf category.
				if (fragment.categoryAdapter.categories.get(position).getChildren().size() == 0) {
                    Intent intent = new Intent(fragment.getActivity(), ShopsListActivity.class);
                    intent.putExtra("category_id", "" +fragment.categoryAdapter.categories.get(position).getId());
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
				// Every category is cleared before the tapped one is set, so exactly one stays
				// chosen.
				for (int i = 0; i < fragment.categoryAdapter.categories.size(); i++) {
					fragment.categoryAdapter.categories.get(i).setChoose(false);
				}
				fragment.categoryAdapter.categories.get(position).setChoose(true);
				// A new CategoryAdapter is built for each tap, and the right list scrolls back to
				// the top.
				fragment.rightAdapter = new CategoryAdapter(fragment.activity, fragment.categoryAdapter.categories.get(position).getChildren());
				fragment.rightListView.setAdapter(fragment.rightAdapter);
				fragment.scrollView.scrollTo(0, 0);
				fragment.topCategoryName = fragment.categoryAdapter.categories.get(position).getName();
				fragment.categoryTopLayout.setVisibility(View.VISIBLE);
				// The top image changes only when the category has ads. Otherwise, topAd and the
				// image keep their earlier values.
				if (fragment.categoryAdapter.categories.get(position).getAd().size() > 0) {
					fragment.topAd = fragment.categoryAdapter.categories.get(position).getAd().get(0);
					ImageLoader2.getInstance(fragment.activity).displayImage(fragment.categoryTopImage, fragment.topAd.getImage(), 9001);
				}
				
				fragment.selectedCategoryName = fragment.categoryAdapter.categories.get(position).getName();
			} else {
				// With no categories loaded, only the top layout is hidden, and the adapters are
				// refreshed below.
				fragment.categoryTopLayout.setVisibility(View.GONE);
			}
			fragment.categoryAdapter.notifyDataSetChanged();
			fragment.rightAdapter.notifyDataSetChanged();
			fragment.categoryListView.smoothScrollToPositionFromTop(position, 0);
			break;
		default:
			break;
		}
	}
}
