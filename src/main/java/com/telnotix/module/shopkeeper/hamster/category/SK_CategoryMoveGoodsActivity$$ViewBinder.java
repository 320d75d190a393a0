/*
 * Looks up each required view of the move-goods screen in the source, casts it to its declared
 * type and stores it in the matching activity field. Three of those views also get click listeners
 * that forward to the activity's onClick. The returned unbinder keeps those three views so that
 * unbind can detach their listeners and null every field that bind set. An unbinder can be used
 * once: after the first unbind its target is null, and a second call throws.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class SK_CategoryMoveGoodsActivity$$ViewBinder<T extends SK_CategoryMoveGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    GoodsActivityUnbinder<T> unbinder = createUnbinder(target);
    target.goodscategoryTopview = (TelnoTixTopView) finder.castView((View) finder.findRequiredView(source, R.id.goodscategory_topview, "field 'goodscategoryTopview'"), R.id.goodscategory_topview, "field 'goodscategoryTopview'");
    target.flNull = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_null, "field 'flNull'"), R.id.fl_null, "field 'flNull'");
    target.lvMoveGoods = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_move_goods, "field 'lvMoveGoods'"), R.id.lv_move_goods, "field 'lvMoveGoods'");
    target.flNotnull = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_notnull, "field 'flNotnull'"), R.id.fl_notnull, "field 'flNotnull'");
    // The description names both the field and the click method, so a lookup failure for this view
    // reports both of its uses.
    unbinder.checkView = (View) finder.findRequiredView(source, R.id.iv_goods_check, "field 'ivGoodsCheck' and method 'onClick'");
    target.ivGoodsCheck = (ImageView) finder.castView(unbinder.checkView, R.id.iv_goods_check, "field 'ivGoodsCheck'");
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, which hands
    // the view to the activity's single onClick switch.
    unbinder.checkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvChooseNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_num, "field 'tvChooseNum'"), R.id.tv_choose_num, "field 'tvChooseNum'");
    unbinder.chooseView = (View) finder.findRequiredView(source, R.id.ll_choose_part, "field 'llChoosePart' and method 'onClick'");
    target.llChoosePart = (LinearLayout) finder.castView(unbinder.chooseView, R.id.ll_choose_part, "field 'llChoosePart'");
    unbinder.chooseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // btn_add_choice has a listener but no activity field, so the unbinder's reference is the only
    // one kept for it.
    unbinder.addChoiceView = (View) finder.findRequiredView(source, R.id.btn_add_choice, "method 'onClick'");
    unbinder.addChoiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected GoodsActivityUnbinder<T> createUnbinder(T target) {
    return new GoodsActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind. The three View fields are package-visible so that bind
   * can fill them directly.
   */
  protected static class GoodsActivityUnbinder<T extends SK_CategoryMoveGoodsActivity> implements Unbinder {
    private T target;

    View checkView;

    View chooseView;

    View addChoiceView;

    protected GoodsActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an unbinder that has already run, so repeated unbinding fails loudly
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.goodscategoryTopview = null;
      target.flNull = null;
      target.lvMoveGoods = null;
      target.flNotnull = null;
      // Listeners are removed through the unbinder's own view references, because the activity has
      // no field for btn_add_choice.
      checkView.setOnClickListener(null);
      target.ivGoodsCheck = null;
      target.tvChooseNum = null;
      chooseView.setOnClickListener(null);
      target.llChoosePart = null;
      addChoiceView.setOnClickListener(null);
    }
  }
}
