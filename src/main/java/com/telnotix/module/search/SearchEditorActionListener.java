/*
 * Handles the search field's keyboard action: any action hides the keyboard and cursor, and action
 * id 3, the IME search action, copies the typed text into the activity's keyword and reruns the
 * seller goods query.
 */
package com.telnotix.module.search;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final SearchSellerGoodsActivity activity;

  SearchEditorActionListener(SearchSellerGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    this.activity.hideKeyboard(this.activity.etSearchInput);
    this.activity.etSearchInput.setCursorVisible(false);
    if (actionId == 3) {
      this.activity.keyword = this.activity.etSearchInput.getText().toString();
      this.activity.etSearchInput.setText(this.activity.keyword);
      this.activity.goodsModel.getSellerGoods(this.activity.categoryId,this.activity.keyword,true);
    }

    // Returning true consumes every action id.
    return true;
  }
}
