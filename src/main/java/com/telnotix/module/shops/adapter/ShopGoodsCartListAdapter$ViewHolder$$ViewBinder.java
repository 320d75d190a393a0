/*
 * Binds each field of a cart row's ViewHolder to a view found by resource id in the given source,
 * and returns an Unbinder that later nulls those same fields. bind looks up all twelve views with
 * findRequiredView. Typed fields pass through castView, while the plain View fields (goods_item,
 * bottom_line, disable_view) take the found view directly. The unbinder holds the target only
 * until unbind clears it.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class ShopGoodsCartListAdapter$ViewHolder$$ViewBinder<T extends ShopGoodsCartListAdapter.ViewHolder>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup through the overridable createUnbinder, so a subclass
    // can return its own ViewUnbinder with a wider clearFields.
    ShopGoodsCartListAdapter$ViewHolder$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field for ButterKnife's error message if this id is not found in
    // the source.
    view = finder.findRequiredView(source, R.id.goods_item, "field 'goods_item'");
    target.goods_item = view;
    view = finder.findRequiredView(source, R.id.goods_image, "field 'goods_image'");
    target.goods_image = finder.castView(view, R.id.goods_image, "field 'goods_image'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = finder.castView(view, R.id.spec, "field 'spec'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goods_price'");
    target.goods_price = finder.castView(view, R.id.goods_price, "field 'goods_price'");
    view = finder.findRequiredView(source, R.id.goods_edit_delete, "field 'goods_edit_delete'");
    target.goods_edit_delete = finder.castView(view, R.id.goods_edit_delete, "field 'goods_edit_delete'");
    view = finder.findRequiredView(source, R.id.goods_edit_add, "field 'goods_edit_add'");
    target.goods_edit_add = finder.castView(view, R.id.goods_edit_add, "field 'goods_edit_add'");
    view = finder.findRequiredView(source, R.id.goods_number, "field 'goods_number'");
    target.goods_number = finder.castView(view, R.id.goods_number, "field 'goods_number'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.bottom_line = view;
    view = finder.findRequiredView(source, R.id.item_check, "field 'item_check'");
    target.item_check = finder.castView(view, R.id.item_check, "field 'item_check'");
    view = finder.findRequiredView(source, R.id.disable_view, "field 'disable_view'");
    target.disable_view = view;
    view = finder.findRequiredView(source, R.id.disable_label, "field 'disable_label'");
    target.disable_label = finder.castView(view, R.id.disable_label, "field 'disable_label'");
    return unbinder;
  }

  /**
   * This is a protected hook so subclasses can change which fields get cleared, without changing
   * bind.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the bound target so unbind can clear its fields; the reference is dropped after the
   * first unbind.
   */
  protected static class ViewUnbinder<T extends ShopGoodsCartListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the call is one-shot: a second call finds target null and throws
     * IllegalStateException instead of clearing anything.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This must list the same twelve fields that bind assigns; a field added to bind but left out
     * here keeps its view after unbind.
     */
    protected void clearFields(T target) {
      target.goods_item = null;
      target.goods_image = null;
      target.name = null;
      target.spec = null;
      target.goods_price = null;
      target.goods_edit_delete = null;
      target.goods_edit_add = null;
      target.goods_number = null;
      target.bottom_line = null;
      target.item_check = null;
      target.disable_view = null;
      target.disable_label = null;
    }
  }
}
