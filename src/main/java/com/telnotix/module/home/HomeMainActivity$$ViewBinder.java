/*
 * Binds HomeMainActivity's layout views to the activity's fields and attaches its click and touch
 * listeners. It then returns an unbinder that undoes this work. bind finds each view by resource
 * id in the source, casts it to the field's declared type and assigns it to the target. For every
 * view that gets a listener, bind also stores the view on the unbinder so the listener can be
 * removed later. createUnbinder supplies that unbinder. Calls must pair: bind once, then unbind
 * once, because a second unbind throws.
 */
package com.telnotix.module.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.CircleImage;
import com.telnotix.module.shopkeeper.component.dragLayout.DragLayout;
import com.telnotix.expand.common.ScrollView_Main;
import com.meltarix.android.fydj.R;

/**
 * Generic on T so a subclass of HomeMainActivity is bound through the same code, with every field
 * reached through the HomeMainActivity type.
 */
public class HomeMainActivity$$ViewBinder<T extends HomeMainActivity> implements ViewBinder<T> {
  /**
   * Steps run in a fixed order, and each findRequiredView throws as soon as an id is missing from
   * the layout. The description string names the field, plus onClick or onTouch where a listener
   * is wired, so the error points to the binding at fault. The unbinder is created first so each
   * view that gets a listener can be stored on it as it is found.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_below_background, "field 'mainBelowBackground'");
    target.mainBelowBackground = view;
    view = finder.findRequiredView(source, R.id.main_top_empty, "field 'mainTopEmpty'");
    target.mainTopEmpty = view;
    // The raw view is saved on the unbinder so that unbindViews can later detach the listener from
    // this exact instance, even after the target field has been nulled.
    view = finder.findRequiredView(source, R.id.main_home_item, "field 'mainHomeItem' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, and the message names this field.
    // The uncast view stays in view for storing and for the listener.
    target.mainHomeItem = (LinearLayout) finder.castView(view, R.id.main_home_item, "field 'mainHomeItem'");
    unbinder.mainHomeItemView = view;
    // Each clickable view gets its own forwarder object built from this binder and the target.
    // Fifteen forwarders are attached in all, one per click id, and unbindViews clears each of
    // them.
    view.setOnClickListener(new ClickForwarder1(this, target));
    view = finder.findRequiredView(source, R.id.main_promotion_item, "field 'mainPromotionItem' and method 'onClick'");
    target.mainPromotionItem = (LinearLayout) finder.castView(view, R.id.main_promotion_item, "field 'mainPromotionItem'");
    unbinder.promotionItemView = view;
    view.setOnClickListener(new ClickForwarder2(this, target));
    view = finder.findRequiredView(source, R.id.main_newgoods_item, "field 'mainNewgoodsItem' and method 'onClick'");
    target.mainNewgoodsItem = (LinearLayout) finder.castView(view, R.id.main_newgoods_item, "field 'mainNewgoodsItem'");
    unbinder.newgoodsItemView = view;
    view.setOnClickListener(new ClickForwarder3(this, target));
    view = finder.findRequiredView(source, R.id.main_push_item, "field 'mainPushItem' and method 'onClick'");
    target.mainPushItem = (LinearLayout) finder.castView(view, R.id.main_push_item, "field 'mainPushItem'");
    unbinder.pushItemView = view;
    view.setOnClickListener(new ClickForwarder4(this, target));
    view = finder.findRequiredView(source, R.id.main_consult_item, "field 'mainConsultItem' and method 'onClick'");
    target.mainConsultItem = (LinearLayout) finder.castView(view, R.id.main_consult_item, "field 'mainConsultItem'");
    unbinder.consultItemView = view;
    view.setOnClickListener(new ClickForwarder5(this, target));
    view = finder.findRequiredView(source, R.id.main_zxing_item, "field 'mainZxingItem' and method 'onClick'");
    target.mainZxingItem = (LinearLayout) finder.castView(view, R.id.main_zxing_item, "field 'mainZxingItem'");
    unbinder.zxingItemView = view;
    view.setOnClickListener(new ClickForwarder6(this, target));
    view = finder.findRequiredView(source, R.id.main_shareQR_item, "field 'mainShareQRItem' and method 'onClick'");
    target.mainShareQRItem = (LinearLayout) finder.castView(view, R.id.main_shareQR_item, "field 'mainShareQRItem'");
    unbinder.shareQrItemView = view;
    view.setOnClickListener(new ClickForwarder7(this, target));
    view = finder.findRequiredView(source, R.id.main_map_item, "field 'mainMapItem' and method 'onClick'");
    target.mainMapItem = (LinearLayout) finder.castView(view, R.id.main_map_item, "field 'mainMapItem'");
    unbinder.mapItemView = view;
    view.setOnClickListener(new ClickForwarder8(this, target));
    view = finder.findRequiredView(source, R.id.main_lastbrowse_item, "field 'mainLastbrowseItem' and method 'onClick'");
    target.mainLastbrowseItem = (LinearLayout) finder.castView(view, R.id.main_lastbrowse_item, "field 'mainLastbrowseItem'");
    unbinder.lastbrowseItemView = view;
    view.setOnClickListener(new ClickForwarder9(this, target));
    view = finder.findRequiredView(source, R.id.main_help, "field 'mainHelp' and method 'onClick'");
    target.mainHelp = (LinearLayout) finder.castView(view, R.id.main_help, "field 'mainHelp'");
    unbinder.helpView = view;
    view.setOnClickListener(new ClickForwarder10(this, target));
    view = finder.findRequiredView(source, R.id.main_new_user_bonus, "field 'mainNewUserBonus' and method 'onClick'");
    target.mainNewUserBonus = (LinearLayout) finder.castView(view, R.id.main_new_user_bonus, "field 'mainNewUserBonus'");
    unbinder.newUserBonusView = view;
    view.setOnClickListener(new ClickForwarder11(this, target));
    // Views without a listener, like this one, are only cast and assigned. Nothing about them is
    // kept on the unbinder, so unbind reaches them only through the target's fields.
    view = finder.findRequiredView(source, R.id.scorllview_ll, "field 'scorllviewLl'");
    target.scorllviewLl = (LinearLayout) finder.castView(view, R.id.scorllview_ll, "field 'scorllviewLl'");
    view = finder.findRequiredView(source, R.id.main_sv, "field 'mainSv'");
    target.mainSv = (ScrollView_Main) finder.castView(view, R.id.main_sv, "field 'mainSv'");
    view = finder.findRequiredView(source, R.id.profile_newuser_img, "field 'profileNewuserImg'");
    target.profileNewuserImg = (CircleImage) finder.castView(view, R.id.profile_newuser_img, "field 'profileNewuserImg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_level, "field 'userLevel'");
    target.userLevel = (TextView) finder.castView(view, R.id.user_level, "field 'userLevel'");
    view = finder.findRequiredView(source, R.id.no_login, "field 'noLogin'");
    target.noLogin = (TextView) finder.castView(view, R.id.no_login, "field 'noLogin'");
    view = finder.findRequiredView(source, R.id.profile_head_text, "field 'profileHeadText'");
    target.profileHeadText = (FrameLayout) finder.castView(view, R.id.profile_head_text, "field 'profileHeadText'");
    view = finder.findRequiredView(source, R.id.profile_head, "field 'profileHead' and method 'onClick'");
    target.profileHead = (LinearLayout) finder.castView(view, R.id.profile_head, "field 'profileHead'");
    unbinder.profileHeadView = view;
    view.setOnClickListener(new ClickForwarder12(this, target));
    view = finder.findRequiredView(source, R.id.ll_padding, "field 'll_padding'");
    target.ll_padding = (LinearLayout) finder.castView(view, R.id.ll_padding, "field 'll_padding'");
    view = finder.findRequiredView(source, R.id.iv_main_setting, "field 'ivMainSetting' and method 'onClick'");
    target.ivMainSetting = (ImageView) finder.castView(view, R.id.iv_main_setting, "field 'ivMainSetting'");
    unbinder.settingIconView = view;
    view.setOnClickListener(new ClickForwarder13(this, target));
    view = finder.findRequiredView(source, R.id.profile_newset, "field 'profileNewset' and method 'onClick'");
    target.profileNewset = (TextView) finder.castView(view, R.id.profile_newset, "field 'profileNewset'");
    unbinder.profileNewsetView = view;
    view.setOnClickListener(new ClickForwarder14(this, target));
    view = finder.findRequiredView(source, R.id.main_setting_tiem, "field 'mainSettingTiem' and method 'onClick'");
    target.mainSettingTiem = (LinearLayout) finder.castView(view, R.id.main_setting_tiem, "field 'mainSettingTiem'");
    unbinder.settingItemView = view;
    view.setOnClickListener(new ClickForwarder15(this, target));
    view = finder.findRequiredView(source, R.id.ll_home_bottom, "field 'llHomeBottom'");
    target.llHomeBottom = (LinearLayout) finder.castView(view, R.id.ll_home_bottom, "field 'llHomeBottom'");
    // The fragment container is the one view that gets a touch listener instead of a click
    // listener. It is stored as fragmentContainerView so its touch listener can be cleared later.
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer' and method 'onTouch'");
    target.fragmentContainer = (FrameLayout) finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    unbinder.fragmentContainerView = view;
    view.setOnTouchListener(new TouchForwarder(this, target));
    view = finder.findRequiredView(source, R.id.dl, "field 'dl'");
    target.dl = (DragLayout) finder.castView(view, R.id.dl, "field 'dl'");
    // The returned unbinder keeps a reference to the target until unbind is called.
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder. bind calls it before any view lookup, so a
   * subclass's unbinder receives every stored view.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target plus the sixteen views that carry listeners. bind writes these
   * package-visible fields directly while it runs.
   */
  protected static class ViewUnbinder<T extends HomeMainActivity> implements Unbinder {
    View mainHomeItemView;
    View promotionItemView;
    View newgoodsItemView;
    View pushItemView;
    View consultItemView;
    View zxingItemView;
    View shareQrItemView;
    View mapItemView;
    View lastbrowseItemView;
    View helpView;
    View newUserBonusView;
    View profileHeadView;
    View settingIconView;
    View profileNewsetView;
    View settingItemView;
    View fragmentContainerView;
    /**
     * Doubles as the marker that bindings are gone: unbind sets it to null after clearing
     * everything.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the already-cleared check before unbindViews and the nulling of target
     * after it cannot be skipped by a subclass.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Because target is cleared only after unbindViews finishes, a second unbind call throws
      // IllegalStateException instead of touching the views again.
      target = null;
    }

    /**
     * Nulls every target field that bind assigned. Each listener is detached through the view
     * stored here, not through the target field, because that field is nulled on the next line.
     */
    protected void unbindViews(T target) {
      target.mainBelowBackground = null;
      target.mainTopEmpty = null;
      // Each listener is removed before its field is nulled, mirroring the order of the pairs set
      // up in bind.
      mainHomeItemView.setOnClickListener(null);
      target.mainHomeItem = null;
      promotionItemView.setOnClickListener(null);
      target.mainPromotionItem = null;
      newgoodsItemView.setOnClickListener(null);
      target.mainNewgoodsItem = null;
      pushItemView.setOnClickListener(null);
      target.mainPushItem = null;
      consultItemView.setOnClickListener(null);
      target.mainConsultItem = null;
      zxingItemView.setOnClickListener(null);
      target.mainZxingItem = null;
      shareQrItemView.setOnClickListener(null);
      target.mainShareQRItem = null;
      mapItemView.setOnClickListener(null);
      target.mainMapItem = null;
      lastbrowseItemView.setOnClickListener(null);
      target.mainLastbrowseItem = null;
      helpView.setOnClickListener(null);
      target.mainHelp = null;
      newUserBonusView.setOnClickListener(null);
      target.mainNewUserBonus = null;
      target.scorllviewLl = null;
      target.mainSv = null;
      target.profileNewuserImg = null;
      target.userName = null;
      target.userLevel = null;
      target.noLogin = null;
      target.profileHeadText = null;
      profileHeadView.setOnClickListener(null);
      target.profileHead = null;
      target.ll_padding = null;
      settingIconView.setOnClickListener(null);
      target.ivMainSetting = null;
      profileNewsetView.setOnClickListener(null);
      target.profileNewset = null;
      settingItemView.setOnClickListener(null);
      target.mainSettingTiem = null;
      target.llHomeBottom = null;
      // This view received a touch listener in bind, so it is cleared with setOnTouchListener
      // rather than setOnClickListener.
      fragmentContainerView.setOnTouchListener(null);
      target.fragmentContainer = null;
      target.dl = null;
    }
  }
}
