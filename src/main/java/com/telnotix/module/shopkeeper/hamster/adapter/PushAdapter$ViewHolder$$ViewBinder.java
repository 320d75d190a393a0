/*
 * Connects each view field of PushAdapter.ViewHolder to the view with the matching id in a
 * push-message row, and returns an Unbinder that later nulls the same fields. Every field is
 * looked up as required and cast to its declared type. The row layout must therefore contain all
 * 21 ids with matching widget types, or binding throws. unbind may run once after bind; a second
 * call throws because the held target is already cleared.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

/**
 * T is bounded by PushAdapter.ViewHolder so the binder can assign the holder's package-visible
 * fields directly, even though that holder is an inner class of the adapter.
 */
public class PushAdapter$ViewHolder$$ViewBinder<T extends PushAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup, and the holder is written field by field. An
   * exception partway through therefore leaves the earlier fields set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // The description string, passed twice, names the field in the error raised when the id is
    // missing or the view has another type.
    target.tvTime = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvMessageType = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_message_type, "field 'tvMessageType'"), R.id.tv_message_type, "field 'tvMessageType'");
    target.tvMessageTime = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_message_time, "field 'tvMessageTime'"), R.id.tv_message_time, "field 'tvMessageTime'");
    target.tvDesc = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    // Text fields and their LinearLayout containers are bound as separate fields, such as
    // tvOrderMoney with llOrderMoney. A caller can then set the text and show or hide the whole
    // block independently.
    target.tvOrderMoney = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'"), R.id.tv_order_money, "field 'tvOrderMoney'");
    target.llOrderMoney = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_order_money, "field 'llOrderMoney'"), R.id.ll_order_money, "field 'llOrderMoney'");
    target.llDesc = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_desc, "field 'llDesc'"), R.id.ll_desc, "field 'llDesc'");
    target.tvPayType = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.llPayType = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_pay_type, "field 'llPayType'"), R.id.ll_pay_type, "field 'llPayType'");
    target.tvOrderType = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'"), R.id.tv_order_type, "field 'tvOrderType'");
    target.llOrderType = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_order_type, "field 'llOrderType'"), R.id.ll_order_type, "field 'llOrderType'");
    target.tvPickAddress = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_pick_address, "field 'tvPickAddress'"), R.id.tv_pick_address, "field 'tvPickAddress'");
    target.llPickAddress = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_pick_address, "field 'llPickAddress'"), R.id.ll_pick_address, "field 'llPickAddress'");
    target.tvConsigneeAddress = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'"), R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    target.llConsigneeAddress = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_consignee_address, "field 'llConsigneeAddress'"), R.id.ll_consignee_address, "field 'llConsigneeAddress'");
    target.tvConsigneeNameAndPhone = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_consignee_name_and_phone, "field 'tvConsigneeNameAndPhone'"), R.id.tv_consignee_name_and_phone, "field 'tvConsigneeNameAndPhone'");
    target.llConsigneeNameAndPhone = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_consignee_name_and_phone, "field 'llConsigneeNameAndPhone'"), R.id.ll_consignee_name_and_phone, "field 'llConsigneeNameAndPhone'");
    // llOrderInfo is a container with no text field of its own.
    target.llOrderInfo = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_order_info, "field 'llOrderInfo'"), R.id.ll_order_info, "field 'llOrderInfo'");
    target.tvToRead = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_to_read, "field 'tvToRead'"), R.id.tv_to_read, "field 'tvToRead'");
    // ivIsread is the only ImageView in the row.
    target.ivIsread = finder.castView(finder.<ImageView>findRequiredView(source, R.id.iv_isread, "field 'ivIsread'"), R.id.iv_isread, "field 'ivIsread'");
    target.llToRead = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_to_read, "field 'llToRead'"), R.id.ll_to_read, "field 'llToRead'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder supply its own BindingUnbinder.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends PushAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. After that, null acts as the already-used
     * flag.
     */
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference lets the holder and its views be collected even while the unbinder
      // itself is still held.
      target = null;
    }

    protected void unbindViews(T target) {
      // Nulls every field set in bind, in the same order.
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
