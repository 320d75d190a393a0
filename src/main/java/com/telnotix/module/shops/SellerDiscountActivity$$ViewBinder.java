/*
 * Binds the five views of SellerDiscountActivity's layout by id into the activity's fields, and
 * returns an unbinder that clears them again. bind() looks up each view as required and casts it
 * to its field type. For the two tab labels it also installs click listeners and stores the views
 * on the unbinder so those listeners can be removed later. The unbinder holds the target until
 * unbind() runs once.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class SellerDiscountActivity$$ViewBinder<T extends SellerDiscountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the two clickable views can be recorded on it
    // as they are bound.
    SellerDiscountUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.seller_discount_topview, "field 'sellerDiscountTopview'");
    target.sellerDiscountTopview = finder.castView(view, R.id.seller_discount_topview, "field 'sellerDiscountTopview'");
    view = finder.findRequiredView(source, R.id.tv_seller_discount_redpacket, "field 'tvSellerDiscountRedpacket' and method 'onClick'");
    target.tvSellerDiscountRedpacket = finder.castView(view, R.id.tv_seller_discount_redpacket, "field 'tvSellerDiscountRedpacket'");
    // Kept on the unbinder only so unbindViews can detach this click listener; the activity's own
    // field is nulled separately.
    unbinder.redPacketView = view;
    view.setOnClickListener(new SellerDiscountViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_seller_discount_event, "field 'tvSellerDiscountEvent' and method 'onClick'");
    target.tvSellerDiscountEvent = finder.castView(view, R.id.tv_seller_discount_event, "field 'tvSellerDiscountEvent'");
    unbinder.eventView = view;
    view.setOnClickListener(new SellerDiscountActionClickListener(this, target));
    target.xlvDiscount = finder.castView(finder.findRequiredView(source, R.id.xlv_discount, "field 'xlvDiscount'"), R.id.xlv_discount, "field 'xlvDiscount'");
    target.nullPager = finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
    return unbinder;
  }

  protected SellerDiscountUnbinder<T> createUnbinder(T target) {
    return new SellerDiscountUnbinder<>(target);
  }

  protected static class SellerDiscountUnbinder<T extends SellerDiscountActivity> implements Unbinder {
    private T target;

    /**
     * Raw references to the two clickable tabs, needed only to clear their click listeners during
     * unbind.
     */
    View redPacketView;

    View eventView;

    protected SellerDiscountUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind is one-shot: the target is nulled after the first call, so a second call reaches
      // this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Overridable hook called by unbind before the target reference is dropped.
     */
    protected void unbindViews(T target) {
      target.sellerDiscountTopview = null;
      redPacketView.setOnClickListener(null);
      target.tvSellerDiscountRedpacket = null;
      eventView.setOnClickListener(null);
      target.tvSellerDiscountEvent = null;
      target.xlvDiscount = null;
      target.nullPager = null;
    }
  }
}
