/*
 * ButterKnife binder for the shipping-record screen. bind looks up each view by id in the source,
 * casts it to the field's type and assigns it to the activity, then returns an unbinder that later
 * clears those fields. The description strings name each field, so a missing view or wrong type
 * reports which field failed. The fields set in bind, those nulled in unbindFields and the
 * activity's @BindView fields must stay in step.
 */
package com.telnotix.module.shopkeeper.hamster.order.expressinfo;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.TelnoTixGapView;
import com.telnotix.expand.common.MyListView;
import com.meltarix.android.fydj.R;

public class SK_ExpressInfoActivity$$ViewBinder<T extends SK_ExpressInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds only the target, so it is ready to
    // return once every field is set.
    ExpressInfoUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from the layout, and castView fails if the view
    // is not the field's type. Each failure names the field in its message.
    target.actionListTopview = (TelnoTixTopView) finder.castView((View) finder.findRequiredView(source, R.id.actionlist_topview, "field 'actionListTopview'"), R.id.actionlist_topview, "field 'actionListTopview'");
    target.errorview = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.errorview, "field 'errorview'"), R.id.errorview, "field 'errorview'");
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.listviewLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.listview_ll, "field 'listviewLl'"), R.id.listview_ll, "field 'listviewLl'");
    target.expressTablayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.express_tablayout, "field 'expressTablayout'"), R.id.express_tablayout, "field 'expressTablayout'");
    target.goodsListview = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.goods_listview, "field 'goodsListview'"), R.id.goods_listview, "field 'goodsListview'");
    target.goodsNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_number, "field 'goodsNumber'"), R.id.goods_number, "field 'goodsNumber'");
    target.expressName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.express_name, "field 'expressName'"), R.id.express_name, "field 'expressName'");
    target.expressNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.express_number, "field 'expressNumber'"), R.id.express_number, "field 'expressNumber'");
    target.expressStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.express_status, "field 'expressStatus'"), R.id.express_status, "field 'expressStatus'");
    target.express_info_sc = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.express_info_sc, "field 'express_info_sc'"), R.id.express_info_sc, "field 'express_info_sc'");
    target.bottomGap = (TelnoTixGapView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_gap, "field 'bottomGap'"), R.id.bottom_gap, "field 'bottomGap'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected ExpressInfoUnbinder<T> createUnbinder(T target) {
    return new ExpressInfoUnbinder<T>(target);
  }

  protected static class ExpressInfoUnbinder<T extends SK_ExpressInfoActivity> implements Unbinder {
    private T target;

    protected ExpressInfoUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls each view reference set in bind, so the activity no longer holds those views after
     * unbinding.
     */
    protected void unbindFields(T target) {
      target.actionListTopview = null;
      target.errorview = null;
      target.listView = null;
      target.listviewLl = null;
      target.expressTablayout = null;
      target.goodsListview = null;
      target.goodsNumber = null;
      target.expressName = null;
      target.expressNumber = null;
      target.expressStatus = null;
      target.express_info_sc = null;
      target.bottomGap = null;
    }
  }
}
