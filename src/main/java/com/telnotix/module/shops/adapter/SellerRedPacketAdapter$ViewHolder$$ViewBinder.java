/*
 * Wires the ten views of a red-packet row, found by resource id in the given source, into the
 * matching ViewHolder fields, including a LinearLayout container. It returns an Unbinder that
 * later nulls the same ten fields. Each lookup goes through the Finder, which rejects an id
 * missing from the layout and a view whose type does not match the field. createUnbinder decides
 * which Unbinder object is handed back, and that object keeps the holder until its one allowed
 * unbind. Every field listed in clearFields is one that bind assigned, so the two lists must
 * change together.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

/**
 * <p>
 * GENERATED CODE Do not modify!
 * </p>
 */
public class SellerRedPacketAdapter$ViewHolder$$ViewBinder<T extends SellerRedPacketAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups, so the unbinder and the assignments refer to the same target; if
    // one lookup throws, the fields before it stay set and no unbinder is returned.
    SellerRedPacketUnbinder<T> unbinder = createUnbinder(target);
    target.ivRedPacket = finder.castView(finder.<View>findRequiredView(source, R.id.iv_red_packet, "field 'ivRedPacket'"), R.id.iv_red_packet, "field 'ivRedPacket'");
    target.tvRedPacketType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_red_packet_type, "field 'tvRedPacketType'"), R.id.tv_red_packet_type, "field 'tvRedPacketType'");
    target.tvSellerName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName'"), R.id.tv_seller_name, "field 'tvSellerName'");
    target.tvSellerDiscount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_seller_discount, "field 'tvSellerDiscount'"), R.id.tv_seller_discount, "field 'tvSellerDiscount'");
    target.tvSellerTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_seller_time, "field 'tvSellerTime'"), R.id.tv_seller_time, "field 'tvSellerTime'");
    target.tvSellerDetail = finder.castView(finder.<View>findRequiredView(source, R.id.tv_seller_detail, "field 'tvSellerDetail'"), R.id.tv_seller_detail, "field 'tvSellerDetail'");
    target.ivFillLine = finder.castView(finder.<View>findRequiredView(source, R.id.iv_fill_line, "field 'ivFillLine'"), R.id.iv_fill_line, "field 'ivFillLine'");
    target.tvReceivePacket = finder.castView(finder.<View>findRequiredView(source, R.id.tv_receive_packet, "field 'tvReceivePacket'"), R.id.tv_receive_packet, "field 'tvReceivePacket'");
    target.tvRedPacketAmount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_red_packet_amount, "field 'tvRedPacketAmount'"), R.id.tv_red_packet_amount, "field 'tvRedPacketAmount'");
    // llReceivePacket goes through castView like the others, so the view behind this id must be a
    // LinearLayout or binding fails.
    target.llReceivePacket = finder.castView(finder.<View>findRequiredView(source, R.id.ll_receive_packet, "field 'llReceivePacket'"), R.id.ll_receive_packet, "field 'llReceivePacket'");
    return unbinder;
  }

  /**
   * Protected so a subclass can swap in an Unbinder that clears more fields than these ten.
   */
  protected SellerRedPacketUnbinder<T> createUnbinder(T target) {
    return new SellerRedPacketUnbinder<T>(target);
  }

  protected static class SellerRedPacketUnbinder<T extends SellerRedPacketAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected SellerRedPacketUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target becomes null after the first call, so a repeated unbind throws
      // IllegalStateException rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Keep this in step with bind: any field assigned there but missing here would keep its view
     * reachable after unbinding.
     */
    protected void clearFields(T target) {
      target.ivRedPacket = null;
      target.tvRedPacketType = null;
      target.tvSellerName = null;
      target.tvSellerDiscount = null;
      target.tvSellerTime = null;
      target.tvSellerDetail = null;
      target.ivFillLine = null;
      target.tvReceivePacket = null;
      target.tvRedPacketAmount = null;
      target.llReceivePacket = null;
    }
  }
}
