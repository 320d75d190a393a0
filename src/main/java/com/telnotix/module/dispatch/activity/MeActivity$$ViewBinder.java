/*
 * Wires MeActivity's view fields and click handling to a layout through Butter Knife's Finder, and
 * later undoes that wiring. bind looks up each view by id in source, casts it to the field's type
 * and stores it on the target. Five clickable views also get a listener, and each of those views
 * is kept on the returned ActivityUnbinder. That unbinder's unbind may be called once after bind:
 * it removes the five listeners through the kept views and nulls every field that bind set on the
 * target.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.ScrollView_Main;
import com.telnotix.module.dispatch.view.MyChatView;
import com.telnotix.module.goods.view.xlratingbar.XLHRatingBar;
import com.meltarix.android.fydj.R;

public class MeActivity$$ViewBinder<T extends MeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound; createUnbinder is
    // the hook a subclass can override to supply its own unbinder.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the field's type; the description string names the field in that error message.
    target.userName = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
    target.commentRank = finder.castView(finder.findRequiredView(source, R.id.comment_rank, "field 'commentRank'"), R.id.comment_rank, "field 'commentRank'");
    // Reused for each clickable view, which needs both a typed field on the target and its raw
    // View kept here for removing the listener later.
    View view;
    view = finder.findRequiredView(source, R.id.me_user_image, "field 'meUserImage' and method 'onClick'");
    target.meUserImage = finder.castView(view, R.id.me_user_image, "field 'meUserImage'");
    // Kept so clearFields can take the listener off this view; without it the listener would stay
    // attached after unbind.
    unbinder.userImageView = view;
    view.setOnClickListener(new MeUserImageClickListener(this, target));
    target.meWaitGetNum = finder.castView(finder.findRequiredView(source, R.id.me_wait_get_num, "field 'meWaitGetNum'"), R.id.me_wait_get_num, "field 'meWaitGetNum'");
    view = finder.findRequiredView(source, R.id.me_wait_get, "field 'meWaitGet' and method 'onClick'");
    target.meWaitGet = finder.castView(view, R.id.me_wait_get, "field 'meWaitGet'");
    unbinder.waitGetView = view;
    view.setOnClickListener(new MeWaitGetClickListener(this, target));
    target.meWaitSendNum = finder.castView(finder.findRequiredView(source, R.id.me_wait_send_num, "field 'meWaitSendNum'"), R.id.me_wait_send_num, "field 'meWaitSendNum'");
    view = finder.findRequiredView(source, R.id.me_wait_send, "field 'meWaitSend' and method 'onClick'");
    target.meWaitSend = finder.castView(view, R.id.me_wait_send, "field 'meWaitSend'");
    unbinder.waitSendView = view;
    view.setOnClickListener(new MeWaitSendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.me_dispatch_info, "field 'meDispatchInfo' and method 'onClick'");
    target.meDispatchInfo = finder.castView(view, R.id.me_dispatch_info, "field 'meDispatchInfo'");
    unbinder.dispatchInfoView = view;
    view.setOnClickListener(new MeDispatchInfoClickListener(this, target));
    target.meOrderNumber = finder.castView(finder.findRequiredView(source, R.id.me_order_number, "field 'meOrderNumber'"), R.id.me_order_number, "field 'meOrderNumber'");
    target.meOrderFee = finder.castView(finder.findRequiredView(source, R.id.me_order_fee, "field 'meOrderFee'"), R.id.me_order_fee, "field 'meOrderFee'");
    target.meHistoryNumber = finder.castView(finder.findRequiredView(source, R.id.me_history_number, "field 'meHistoryNumber'"), R.id.me_history_number, "field 'meHistoryNumber'");
    view = finder.findRequiredView(source, R.id.me_dispatch_history, "field 'meDispatchHistory' and method 'onClick'");
    target.meDispatchHistory = finder.castView(view, R.id.me_dispatch_history, "field 'meDispatchHistory'");
    unbinder.dispatchHistoryView = view;
    view.setOnClickListener(new MeDispatchHistoryClickListener(this, target));
    target.meDispatchTable = finder.castView(finder.findRequiredView(source, R.id.me_dispatch_table, "field 'meDispatchTable'"), R.id.me_dispatch_table, "field 'meDispatchTable'");
    target.llMineArea = finder.castView(finder.findRequiredView(source, R.id.ll_mine_area, "field 'llMineArea'"), R.id.ll_mine_area, "field 'llMineArea'");
    target.scvMine = finder.castView(finder.findRequiredView(source, R.id.scv_mine, "field 'scvMine'"), R.id.scv_mine, "field 'scvMine'");
    target.fragMine = finder.castView(finder.findRequiredView(source, R.id.frag_mine, "field 'fragMine'"), R.id.frag_mine, "field 'fragMine'");
    // The caller must hold this to call unbind; each bind call makes a new one tied to that
    // target.
    return unbinder;
  }

  /**
   * Returns a fresh unbinder holding the target.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the five views that carry click listeners.
   */
  protected static class ActivityUnbinder<T extends MeActivity> implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the marker that bindings are gone.
     */
    private T target;

    View userImageView;
    View waitGetView;
    View waitSendView;
    View dispatchInfoView;
    View dispatchHistoryView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and fails here instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears before the reference is dropped, since clearFields works on the target passed in.
      clearFields(target);
      target = null;
    }

    /**
     * Needs all five view fields filled by bind; each listener removal sits next to nulling the
     * field for the same view, in the same order bind used.
     */
    protected void clearFields(T target) {
      target.userName = null;
      target.commentRank = null;
      userImageView.setOnClickListener(null);
      target.meUserImage = null;
      target.meWaitGetNum = null;
      waitGetView.setOnClickListener(null);
      target.meWaitGet = null;
      target.meWaitSendNum = null;
      waitSendView.setOnClickListener(null);
      target.meWaitSend = null;
      dispatchInfoView.setOnClickListener(null);
      target.meDispatchInfo = null;
      target.meOrderNumber = null;
      target.meOrderFee = null;
      target.meHistoryNumber = null;
      dispatchHistoryView.setOnClickListener(null);
      target.meDispatchHistory = null;
      target.meDispatchTable = null;
      target.llMineArea = null;
      target.scvMine = null;
      target.fragMine = null;
    }
  }
}
