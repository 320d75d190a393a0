/*
 * Binds the send-goods screen's views into the activity's fields and attaches click listeners,
 * then returns an unbinder that can undo all of it. bind looks up each required view in source by
 * id, casts it to the field's type and writes it onto the target. For the nine clickable views it
 * also records the view on the unbinder and sets a listener built with this binder and the target.
 * The unbinder holds the target until unbind, which nulls the fields, removes the listeners and
 * then drops the target, so bind must come first and unbind may run only once.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MyListView;
import com.meltarix.android.fydj.R;

/**
 * Generic over the activity type, so subclasses of SK_SendGoodsActivity reuse the same bindings;
 * each lookup writes straight into the target's package-visible fields.
 */
public class SK_SendGoodsActivity$$ViewBinder<T extends SK_SendGoodsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as that view is
    // bound.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.sendGoodsTopview = (TelnoTixTopView) finder.castView((View) finder.findRequiredView(source, R.id.send_goods_topview, "field 'sendGoodsTopview'"), R.id.send_goods_topview, "field 'sendGoodsTopview'");
    target.tvConsigneeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_consignee_name, "field 'tvConsigneeName'"), R.id.tv_consignee_name, "field 'tvConsigneeName'");
    target.tvConsigneePhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'"), R.id.tv_consignee_phone, "field 'tvConsigneePhone'");
    target.tvConsigneeAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'"), R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    // Each clickable view is looked up once into this shared local, which is then used for the
    // field cast, stored on the unbinder and given a listener; the local is reassigned for each of
    // the nine clickable ids.
    View view = (View) finder.findRequiredView(source, R.id.ll_contact_customer, "field 'llContactCustomer' and method 'onClick'");
    target.llContactCustomer = (LinearLayout) finder.castView(view, R.id.ll_contact_customer, "field 'llContactCustomer'");
    // The unbinder keeps its own reference because the target's field is nulled during unbinding,
    // while the listener still has to be removed from this same view.
    unbinder.contactCustomerView = view;
    // Each clickable id gets its own listener class, constructed with this binder and the target.
    view.setOnClickListener(new SendGoodsFirstClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_edit_address, "field 'llEditAddress' and method 'onClick'");
    target.llEditAddress = (LinearLayout) finder.castView(view, R.id.ll_edit_address, "field 'llEditAddress'");
    unbinder.editAddressView = view;
    view.setOnClickListener(new SendGoodsSecondClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_send_by_logistic, "field 'tvSendByLogistic' and method 'onClick'");
    target.tvSendByLogistic = (TextView) finder.castView(view, R.id.tv_send_by_logistic, "field 'tvSendByLogistic'");
    unbinder.sendByLogisticView = view;
    view.setOnClickListener(new SendGoodsThirdClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_send_by_not_logistic, "field 'tvSendByNotLogistic' and method 'onClick'");
    target.tvSendByNotLogistic = (TextView) finder.castView(view, R.id.tv_send_by_not_logistic, "field 'tvSendByNotLogistic'");
    unbinder.sendByNotLogisticView = view;
    view.setOnClickListener(new SendGoodsFourthClickListener(this, target));
    // Display-only views like this one get no listener and are not recorded on the unbinder;
    // unbinding only nulls their field.
    target.tvChooseShippment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_shippment, "field 'tvChooseShippment'"), R.id.tv_choose_shippment, "field 'tvChooseShippment'");
    view = (View) finder.findRequiredView(source, R.id.ll_choose_shippment, "field 'llChooseShippment' and method 'onClick'");
    target.llChooseShippment = (LinearLayout) finder.castView(view, R.id.ll_choose_shippment, "field 'llChooseShippment'");
    unbinder.chooseShippmentView = view;
    view.setOnClickListener(new SendGoodsFifthClickListener(this, target));
    target.etShippmentNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_shippment_num, "field 'etShippmentNum'"), R.id.et_shippment_num, "field 'etShippmentNum'");
    view = (View) finder.findRequiredView(source, R.id.iv_scan_shippment_num, "field 'ivScanShippmentNum' and method 'onClick'");
    target.ivScanShippmentNum = (ImageView) finder.castView(view, R.id.iv_scan_shippment_num, "field 'ivScanShippmentNum'");
    unbinder.scanShippmentView = view;
    view.setOnClickListener(new SendGoodsSixthClickListener(this, target));
    target.llSendByLogistic = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_send_by_logistic, "field 'llSendByLogistic'"), R.id.ll_send_by_logistic, "field 'llSendByLogistic'");
    target.ivSelectAll = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'"), R.id.iv_select_all, "field 'ivSelectAll'");
    view = (View) finder.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onClick'");
    target.llSelectAll = (LinearLayout) finder.castView(view, R.id.ll_select_all, "field 'llSelectAll'");
    unbinder.selectAllView = view;
    view.setOnClickListener(new SendGoodsSeventhClickListener(this, target));
    target.tvSelectedNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_selected_num, "field 'tvSelectedNum'"), R.id.tv_selected_num, "field 'tvSelectedNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_send_sure, "field 'tvSendSure' and method 'onClick'");
    target.tvSendSure = (TextView) finder.castView(view, R.id.tv_send_sure, "field 'tvSendSure'");
    unbinder.sendSureView = view;
    view.setOnClickListener(new SendGoodsEighthClickListener(this, target));
    target.llConsignee = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_consignee, "field 'llConsignee'"), R.id.ll_consignee, "field 'llConsignee'");
    target.orderGoodsListview = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.order_goods_listview, "field 'orderGoodsListview'"), R.id.order_goods_listview, "field 'orderGoodsListview'");
    target.orderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'"), R.id.order_number, "field 'orderNumber'");
    target.orderCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_create_time, "field 'orderCreateTime'"), R.id.order_create_time, "field 'orderCreateTime'");
    target.orderPayTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_pay_time, "field 'orderPayTime'"), R.id.order_pay_time, "field 'orderPayTime'");
    target.tvSendedOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sended_order_num, "field 'tvSendedOrderNum'"), R.id.tv_sended_order_num, "field 'tvSendedOrderNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_sended_order, "field 'llSendedOrder' and method 'onClick'");
    target.llSendedOrder = (LinearLayout) finder.castView(view, R.id.ll_sended_order, "field 'llSendedOrder'");
    unbinder.sendedOrderView = view;
    view.setOnClickListener(new SendGoodsNinthClickListener(this, target));
    // The returned unbinder is the only handle for undoing these bindings later.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds, between bind and unbind, the target and the nine clickable views recorded during bind.
   */
  protected static class ActivityUnbinder<T extends SK_SendGoodsActivity> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null, which also marks the bindings as
     * cleared.
     */
    private T target;

    View contactCustomerView;

    View editAddressView;

    View sendByLogisticView;

    View sendByNotLogisticView;

    View chooseShippmentView;

    View scanShippmentView;

    View selectAllView;

    View sendSureView;

    View sendedOrderView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws IllegalStateException, so call this at most once.
     * Fields and listeners are cleared through unbindViews before the target reference is dropped.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Releases the unbinder's hold on the activity and arms the already-cleared check above.
      target = null;
    }

    /**
     * Nulls every bound field on the target and detaches the listener from each of the nine
     * recorded views, so those views stop referencing the listener objects that were built with
     * the target.
     */
    protected void unbindViews(T target) {
      target.sendGoodsTopview = null;

      target.tvConsigneeName = null;
      target.tvConsigneePhone = null;
      target.tvConsigneeAddress = null;
      contactCustomerView.setOnClickListener(null);
      target.llContactCustomer = null;
      editAddressView.setOnClickListener(null);
      target.llEditAddress = null;
      sendByLogisticView.setOnClickListener(null);
      target.tvSendByLogistic = null;
      sendByNotLogisticView.setOnClickListener(null);
      target.tvSendByNotLogistic = null;
      target.tvChooseShippment = null;
      chooseShippmentView.setOnClickListener(null);
      target.llChooseShippment = null;
      target.etShippmentNum = null;
      scanShippmentView.setOnClickListener(null);
      target.ivScanShippmentNum = null;
      target.llSendByLogistic = null;
      target.ivSelectAll = null;
      selectAllView.setOnClickListener(null);
      target.llSelectAll = null;
      target.tvSelectedNum = null;
      sendSureView.setOnClickListener(null);
      target.tvSendSure = null;
      target.llConsignee = null;
      target.orderGoodsListview = null;
      target.orderNumber = null;
      target.orderCreateTime = null;
      target.orderPayTime = null;
      target.tvSendedOrderNum = null;
      sendedOrderView.setOnClickListener(null);
      target.llSendedOrder = null;
    }
  }
}
