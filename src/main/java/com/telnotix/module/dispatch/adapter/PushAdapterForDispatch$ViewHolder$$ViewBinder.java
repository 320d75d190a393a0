/*
 * Connects the 21 view fields of a PushAdapterForDispatch.ViewHolder to the views of one row and
 * later clears them. bind looks up each id under the source, converts each view to its field's
 * type and stores it on the holder. It then returns an unbinder made by createUnbinder. That
 * unbinder keeps the holder until unbind sets every field to null, and a second unbind throws.
 */
package com.telnotix.module.dispatch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class PushAdapterForDispatch$ViewHolder$$ViewBinder<T extends PushAdapterForDispatch.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every required view is
    // found; a failed lookup ends bind with an exception.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when the id is absent under source. castView then
    // converts the view to the field's declared type and uses the same description text in its
    // error message.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_message_type, "field 'tvMessageType'");
    target.tvMessageType = (TextView) finder.castView(view, R.id.tv_message_type, "field 'tvMessageType'");
    view = finder.findRequiredView(source, R.id.tv_message_time, "field 'tvMessageTime'");
    target.tvMessageTime = (TextView) finder.castView(view, R.id.tv_message_time, "field 'tvMessageTime'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvOrderMoney = (TextView) finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
    // Ids starting with ll_ are held as LinearLayout, so those layout nodes must be LinearLayouts
    // or the conversion fails.
    view = finder.findRequiredView(source, R.id.ll_order_money, "field 'llOrderMoney'");
    target.llOrderMoney = (LinearLayout) finder.castView(view, R.id.ll_order_money, "field 'llOrderMoney'");
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'llDesc'");
    target.llDesc = (LinearLayout) finder.castView(view, R.id.ll_desc, "field 'llDesc'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = (TextView) finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType'");
    target.llPayType = (LinearLayout) finder.castView(view, R.id.ll_pay_type, "field 'llPayType'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = (TextView) finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.ll_order_type, "field 'llOrderType'");
    target.llOrderType = (LinearLayout) finder.castView(view, R.id.ll_order_type, "field 'llOrderType'");
    view = finder.findRequiredView(source, R.id.tv_pick_address, "field 'tvPickAddress'");
    target.tvPickAddress = (TextView) finder.castView(view, R.id.tv_pick_address, "field 'tvPickAddress'");
    view = finder.findRequiredView(source, R.id.ll_pick_address, "field 'llPickAddress'");
    target.llPickAddress = (LinearLayout) finder.castView(view, R.id.ll_pick_address, "field 'llPickAddress'");
    view = finder.findRequiredView(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    target.tvConsigneeAddress = (TextView) finder.castView(view, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    view = finder.findRequiredView(source, R.id.ll_consignee_address, "field 'llConsigneeAddress'");
    target.llConsigneeAddress = (LinearLayout) finder.castView(view, R.id.ll_consignee_address, "field 'llConsigneeAddress'");
    view = finder.findRequiredView(source, R.id.tv_consignee_name_and_phone, "field 'tvConsigneeNameAndPhone'");
    target.tvConsigneeNameAndPhone = (TextView) finder.castView(view, R.id.tv_consignee_name_and_phone, "field 'tvConsigneeNameAndPhone'");
    view = finder.findRequiredView(source, R.id.ll_consignee_name_and_phone, "field 'llConsigneeNameAndPhone'");
    target.llConsigneeNameAndPhone = (LinearLayout) finder.castView(view, R.id.ll_consignee_name_and_phone, "field 'llConsigneeNameAndPhone'");
    view = finder.findRequiredView(source, R.id.ll_order_info, "field 'llOrderInfo'");
    target.llOrderInfo = (LinearLayout) finder.castView(view, R.id.ll_order_info, "field 'llOrderInfo'");
    view = finder.findRequiredView(source, R.id.tv_to_read, "field 'tvToRead'");
    target.tvToRead = (TextView) finder.castView(view, R.id.tv_to_read, "field 'tvToRead'");
    // iv_isread is the only view held as an ImageView.
    view = finder.findRequiredView(source, R.id.iv_isread, "field 'ivIsread'");
    target.ivIsread = (ImageView) finder.castView(view, R.id.iv_isread, "field 'ivIsread'");
    view = finder.findRequiredView(source, R.id.ll_to_read, "field 'llToRead'");
    target.llToRead = (LinearLayout) finder.castView(view, R.id.ll_to_read, "field 'llToRead'");
    // Reaching this point means all 21 lookups succeeded and every holder field is set.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply an unbinder that releases additional fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  /**
   * Keeps one holder as its only state and drops it once unbinding is done.
   */
  protected static class ViewHolderUnbinder<T extends PushAdapterForDispatch.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an earlier unbind, so calling unbind twice throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // releaseViews receives the holder before target is cleared, so it can still reach the
      // holder's fields.
      releaseViews(target);
      target = null;
    }

    /**
     * Sets each of the 21 fields that bind filled back to null, so the holder keeps no reference
     * to the row's views. It is protected so a subclass unbinder can extend it.
     */
    protected void releaseViews(T target) {
      target.tvTime = null;
      target.tvMessageType = null;
      target.tvMessageTime = null;
      target.tvDesc = null;
      target.tvOrderMoney = null;
      target.llOrderMoney = null;
      target.llDesc = null;
      target.tvPayType = null;
      target.llPayType = null;
      target.tvOrderType = null;
      target.llOrderType = null;
      target.tvPickAddress = null;
      target.llPickAddress = null;
      target.tvConsigneeAddress = null;
      target.llConsigneeAddress = null;
      target.tvConsigneeNameAndPhone = null;
      target.llConsigneeNameAndPhone = null;
      target.llOrderInfo = null;
      target.tvToRead = null;
      target.ivIsread = null;
      target.llToRead = null;
    }
  }
}
