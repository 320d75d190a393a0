/*
 * Binds MineFragment's layout to its fields and click handlers through ButterKnife. bind looks up
 * each required view by resource ID in the source and casts it into the matching field on the
 * target. Views that take clicks are also recorded in the returned unbinder and given a listener
 * object built from this binder and the target. unbind later uses those recorded views to detach
 * the listeners and then sets every bound target field back to null. Each binding can be unbound
 * once; a second unbind throws.
 */
package com.telnotix.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.MyListView;
import com.meltarix.android.fydj.R;

/**
 * The binder holds no fields of its own, so one instance can bind any number of MineFragment
 * targets, including subclasses, since T is only bounded by MineFragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded in
        // it as soon as it is found. If a later required view is missing, bind throws and this
        // unbinder is never returned, which leaves the target with only some fields set.
        MineFragmentUnbinder<T> unbinder = createUnbinder(target);
        // Reused for every view that needs both a field and a listener, so the same reference can
        // be cast, stored in the unbinder and given its listener.
        View view;
        // findRequiredView fails when no view with this ID exists in the source, and castView
        // fails when the view is not the field's type; the quoted description is what the
        // resulting error message names.
        target.tvMineName = finder.castView(finder.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName'"), R.id.tv_mine_name, "field 'tvMineName'");
        target.ivMineName = finder.castView(finder.findRequiredView(source, R.id.iv_mine_name, "field 'ivMineName'"), R.id.iv_mine_name, "field 'ivMineName'");
        // For a view that has both a field and a click handler, the description names both, so a
        // missing view reports everything that depended on it.
        view = finder.findRequiredView(source, R.id.ll_mine_name, "field 'llMineName' and method 'onClick'");
        target.llMineName = finder.castView(view, R.id.ll_mine_name, "field 'llMineName'");
        // The unbinder keeps its own reference so releaseViews can clear this listener; the target
        // field is nulled separately during release.
        unbinder.llMineNameView = view;
        // Each clickable view gets its own listener instance holding this binder and the target;
        // the fragment's onClick is the handler named in the description for this view.
        view.setOnClickListener(new MineClickListenerOne(this, target));
        view = finder.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onClick'");
        target.topViewBack = finder.castView(view, R.id.top_view_back, "field 'topViewBack'");
        unbinder.topViewBackView = view;
        view.setOnClickListener(new MineClickListener6(this, target));
        view = finder.findRequiredView(source, R.id.top_view_setting, "field 'topViewSetting' and method 'onClick'");
        target.topViewSetting = finder.castView(view, R.id.top_view_setting, "field 'topViewSetting'");
        unbinder.topViewSettingView = view;
        view.setOnClickListener(new MineDebouncedClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.mine_user_image, "field 'mineUserImage' and method 'onClick'");
        target.mineUserImage = finder.castView(view, R.id.mine_user_image, "field 'mineUserImage'");
        unbinder.mineUserImageView = view;
        view.setOnClickListener(new MineDebouncedClickListener3(this, target));
        view = finder.findRequiredView(source, R.id.mine_user_image2, "field 'mineUserImage2' and method 'onClick'");
        target.mineUserImage2 = finder.castView(view, R.id.mine_user_image2, "field 'mineUserImage2'");
        unbinder.mineUserImage2View = view;
        view.setOnClickListener(new MineDebouncedClickListener4(this, target));
        // Views that only display text or images are cast straight into the field and not recorded
        // in the unbinder, because they have no listener that needs clearing later.
        target.mineUserLevel = finder.castView(finder.findRequiredView(source, R.id.mine_user_level, "field 'mineUserLevel'"), R.id.mine_user_level, "field 'mineUserLevel'");
        view = finder.findRequiredView(source, R.id.mine_login, "field 'mineLogin' and method 'onClick'");
        target.mineLogin = finder.castView(view, R.id.mine_login, "field 'mineLogin'");
        unbinder.mineLoginView = view;
        view.setOnClickListener(new MineDebouncedClickListener5(this, target));
        target.mineHead = finder.castView(finder.findRequiredView(source, R.id.mine_head, "field 'mineHead'"), R.id.mine_head, "field 'mineHead'");
        view = finder.findRequiredView(source, R.id.mine_wallet, "field 'mineWallet' and method 'onClick'");
        target.mineWallet = finder.castView(view, R.id.mine_wallet, "field 'mineWallet'");
        unbinder.mineWalletView = view;
        view.setOnClickListener(new MineDebouncedClickListener6(this, target));
        target.mineWalletBalance = finder.castView(finder.findRequiredView(source, R.id.mine_wallet_balance, "field 'mineWalletBalance'"), R.id.mine_wallet_balance, "field 'mineWalletBalance'");
        view = finder.findRequiredView(source, R.id.mine_wallet_balance_ll, "field 'mineWalletBalanceLl' and method 'onClick'");
        target.mineWalletBalanceLl = finder.castView(view, R.id.mine_wallet_balance_ll, "field 'mineWalletBalanceLl'");
        unbinder.walletBalanceLlView = view;
        view.setOnClickListener(new MineDebouncedClickListener7(this, target));
        target.mineWalletRedpaper = finder.castView(finder.findRequiredView(source, R.id.mine_wallet_redpaper, "field 'mineWalletRedpaper'"), R.id.mine_wallet_redpaper, "field 'mineWalletRedpaper'");
        view = finder.findRequiredView(source, R.id.mine_wallet_redpaper_ll, "field 'mineWalletRedpaperLl' and method 'onClick'");
        target.mineWalletRedpaperLl = finder.castView(view, R.id.mine_wallet_redpaper_ll, "field 'mineWalletRedpaperLl'");
        unbinder.walletRedpaperLlView = view;
        view.setOnClickListener(new MineDebouncedClickListener8(this, target));
        target.mineWalletIntegral = finder.castView(finder.findRequiredView(source, R.id.mine_wallet_integral, "field 'mineWalletIntegral'"), R.id.mine_wallet_integral, "field 'mineWalletIntegral'");
        view = finder.findRequiredView(source, R.id.mine_wallet_integral_ll, "field 'mineWalletIntegralLl' and method 'onClick'");
        target.mineWalletIntegralLl = finder.castView(view, R.id.mine_wallet_integral_ll, "field 'mineWalletIntegralLl'");
        unbinder.walletIntegralLlView = view;
        view.setOnClickListener(new MineClickListenerTwo(this, target));
        view = finder.findRequiredView(source, R.id.mine_order, "field 'mineOrder' and method 'onClick'");
        target.mineOrder = finder.castView(view, R.id.mine_order, "field 'mineOrder'");
        unbinder.mineOrderView = view;
        view.setOnClickListener(new MineClickListenerThree(this, target));
        view = finder.findRequiredView(source, R.id.mine_help, "field 'mineHelp' and method 'onClick'");
        target.mineHelp = finder.castView(view, R.id.mine_help, "field 'mineHelp'");
        unbinder.mineHelpView = view;
        view.setOnClickListener(new MineClickListenerFour(this, target));
        view = finder.findRequiredView(source, R.id.mine_new_user_bonus, "field 'mineNewUserBonus' and method 'onClick'");
        target.mineNewUserBonus = finder.castView(view, R.id.mine_new_user_bonus, "field 'mineNewUserBonus'");
        unbinder.newUserBonusView = view;
        view.setOnClickListener(new MineClickListenerFive(this, target));
        view = finder.findRequiredView(source, R.id.mine_address, "field 'mineAddress' and method 'onClick'");
        target.mineAddress = finder.castView(view, R.id.mine_address, "field 'mineAddress'");
        unbinder.mineAddressView = view;
        view.setOnClickListener(new MineClickListenerSix(this, target));
        view = finder.findRequiredView(source, R.id.myfind_suggest, "field 'myfindSuggest' and method 'onClick'");
        target.myfindSuggest = finder.castView(view, R.id.myfind_suggest, "field 'myfindSuggest'");
        unbinder.myfindSuggestView = view;
        view.setOnClickListener(new MineClickListener1(this, target));
        target.mineOfficialPhone = finder.castView(finder.findRequiredView(source, R.id.mine_official_phone, "field 'mineOfficialPhone'"), R.id.mine_official_phone, "field 'mineOfficialPhone'");
        view = finder.findRequiredView(source, R.id.mine_official_service, "field 'mineOfficialService' and method 'onClick'");
        target.mineOfficialService = finder.castView(view, R.id.mine_official_service, "field 'mineOfficialService'");
        unbinder.officialServiceView = view;
        view.setOnClickListener(new MineClickListener2(this, target));
        target.mineOfficialSiteurl = finder.castView(finder.findRequiredView(source, R.id.mine_official_siteurl, "field 'mineOfficialSiteurl'"), R.id.mine_official_siteurl, "field 'mineOfficialSiteurl'");
        view = finder.findRequiredView(source, R.id.mine_official_website, "field 'mineOfficialWebsite' and method 'onClick'");
        target.mineOfficialWebsite = finder.castView(view, R.id.mine_official_website, "field 'mineOfficialWebsite'");
        unbinder.officialWebsiteView = view;
        view.setOnClickListener(new MineClickListener3(this, target));
        // The list, its container and the area layouts are bound as plain fields; the fragment
        // toggles their visibility and animates them but never registers clicks on them.
        target.mlvMineExpand = finder.castView(finder.findRequiredView(source, R.id.mlv_mine_expand, "field 'mlvMineExpand'"), R.id.mlv_mine_expand, "field 'mlvMineExpand'");
        target.llMineExpand = finder.castView(finder.findRequiredView(source, R.id.ll_mine_expand, "field 'llMineExpand'"), R.id.ll_mine_expand, "field 'llMineExpand'");
        target.llMineArea = finder.castView(finder.findRequiredView(source, R.id.ll_mine_area, "field 'llMineArea'"), R.id.ll_mine_area, "field 'llMineArea'");
        target.customercenterUsername = finder.castView(finder.findRequiredView(source, R.id.customercenter_username, "field 'customercenterUsername'"), R.id.customercenter_username, "field 'customercenterUsername'");
        target.customercenterLevel = finder.castView(finder.findRequiredView(source, R.id.customercenter_level, "field 'customercenterLevel'"), R.id.customercenter_level, "field 'customercenterLevel'");
        view = finder.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onClick'");
        target.changePassword = finder.castView(view, R.id.change_password, "field 'changePassword'");
        unbinder.changePasswordView = view;
        view.setOnClickListener(new MineClickListener4(this, target));
        view = finder.findRequiredView(source, R.id.setting_exitLogin, "field 'settingExitLogin' and method 'onClick'");
        target.settingExitLogin = finder.castView(view, R.id.setting_exitLogin, "field 'settingExitLogin'");
        unbinder.settingExitLoginView = view;
        view.setOnClickListener(new MineClickListener5(this, target));
        view = finder.findRequiredView(source, R.id.tv_quick_settle_in, "field 'tvQuickSettleIn' and method 'onClick'");
        target.tvQuickSettleIn = finder.castView(view, R.id.tv_quick_settle_in, "field 'tvQuickSettleIn'");
        unbinder.quickSettleInView = view;
        view.setOnClickListener(new MineClickListener7(this, target));
        target.scvMine = finder.castView(finder.findRequiredView(source, R.id.scv_mine, "field 'scvMine'"), R.id.scv_mine, "field 'scvMine'");
        view = finder.findRequiredView(source, R.id.mine_sk_manager, "field 'mineSkManager' and method 'onClick'");
        target.mineSkManager = finder.castView(view, R.id.mine_sk_manager, "field 'mineSkManager'");
        unbinder.skManagerView = view;
        view.setOnClickListener(new MineClickListener8(this, target));
        view = finder.findRequiredView(source, R.id.mine_sk_search, "field 'mineSkSearch' and method 'onClick'");
        target.mineSkSearch = finder.castView(view, R.id.mine_sk_search, "field 'mineSkSearch'");
        unbinder.skSearchView = view;
        view.setOnClickListener(new MineClickListener9(this, target));
        target.llUsercenterArea = finder.castView(finder.findRequiredView(source, R.id.ll_usercenter_area, "field 'llUsercenterArea'"), R.id.ll_usercenter_area, "field 'llUsercenterArea'");
        view = finder.findRequiredView(source, R.id.ll_usercenter_username, "field 'llUsercenterUsername' and method 'onClick'");
        target.llUsercenterUsername = finder.castView(view, R.id.ll_usercenter_username, "field 'llUsercenterUsername'");
        unbinder.usercenterUsernameView = view;
        view.setOnClickListener(new MineClickListener10(this, target));
        target.customercenter_phone = finder.castView(finder.findRequiredView(source, R.id.customercenter_phone, "field 'customercenter_phone'"), R.id.customercenter_phone, "field 'customercenter_phone'");
        target.customercenter_email = finder.castView(finder.findRequiredView(source, R.id.customercenter_email, "field 'customercenter_email'"), R.id.customercenter_email, "field 'customercenter_email'");
        // ll_phone and ll_email have no field on the fragment, so the description names only the
        // method, and the unbinder's reference is the only hold on these views after bind.
        view = finder.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        unbinder.phoneView = view;
        view.setOnClickListener(new MineClickListener11(this, target));
        view = finder.findRequiredView(source, R.id.ll_email, "method 'onClick'");
        unbinder.emailView = view;
        view.setOnClickListener(new MineDebouncedClickListener1(this, target));
        // The fragment stores this unbinder and calls unbind on it when its view is destroyed.
        return unbinder;
    }

    /**
     * Protected so a binder for a MineFragment subclass can return its own unbinder subclass that
     * releases extra views.
     */
    protected MineFragmentUnbinder<T> createUnbinder(T target) {
        return new MineFragmentUnbinder<T>(target);
    }

    /**
     * Holds the bound target plus one View per view that received a click listener in bind. The
     * View fields are package-private so the enclosing binder can fill them directly.
     */
    protected static class MineFragmentUnbinder<T extends MineFragment> implements Unbinder {
        /**
         * Set by the constructor and cleared by unbind; null here means the bindings have already
         * been released.
         */
        private T target;

        View llMineNameView;

        View topViewBackView;

        View topViewSettingView;

        View mineUserImageView;

        View mineUserImage2View;

        View mineLoginView;

        View mineWalletView;

        View walletBalanceLlView;

        View walletRedpaperLlView;

        View walletIntegralLlView;

        View mineOrderView;

        View mineHelpView;

        View newUserBonusView;

        View mineAddressView;

        View myfindSuggestView;

        View officialServiceView;

        View officialWebsiteView;

        View changePasswordView;

        View settingExitLoginView;

        View quickSettleInView;

        View skManagerView;

        View skSearchView;

        View usercenterUsernameView;

        View phoneView;

        View emailView;

        /**
         * The target is stored as given; nothing is released until unbind is called.
         */
        protected MineFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Checking the target first turns a repeated unbind into a clear
            // IllegalStateException, instead of a NullPointerException partway through
            // releaseViews.
            if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
            // Release runs before the target is cleared, and the target is passed in as a
            // parameter, so an overriding releaseViews always receives a non-null target.
            releaseViews(target);
            target = null;
        }

        /**
         * For each clickable view, the listener is cleared through the unbinder's own reference
         * and then the target's field is nulled. Display-only fields are just nulled. The views
         * stay in their hierarchy; only the links from the target and the listeners are dropped.
         */
        protected void releaseViews(T target) {
            target.tvMineName = null;
            target.ivMineName = null;
            llMineNameView.setOnClickListener(null);
            target.llMineName = null;
            topViewBackView.setOnClickListener(null);
            target.topViewBack = null;
            topViewSettingView.setOnClickListener(null);
            target.topViewSetting = null;
            mineUserImageView.setOnClickListener(null);
            target.mineUserImage = null;
            mineUserImage2View.setOnClickListener(null);
            target.mineUserImage2 = null;
            target.mineUserLevel = null;
            mineLoginView.setOnClickListener(null);
            target.mineLogin = null;
            target.mineHead = null;
            mineWalletView.setOnClickListener(null);
            target.mineWallet = null;
            target.mineWalletBalance = null;
            walletBalanceLlView.setOnClickListener(null);
            target.mineWalletBalanceLl = null;
            target.mineWalletRedpaper = null;
            walletRedpaperLlView.setOnClickListener(null);
            target.mineWalletRedpaperLl = null;
            target.mineWalletIntegral = null;
            walletIntegralLlView.setOnClickListener(null);
            target.mineWalletIntegralLl = null;
            mineOrderView.setOnClickListener(null);
            target.mineOrder = null;
            mineHelpView.setOnClickListener(null);
            target.mineHelp = null;
            newUserBonusView.setOnClickListener(null);
            target.mineNewUserBonus = null;
            mineAddressView.setOnClickListener(null);
            target.mineAddress = null;
            myfindSuggestView.setOnClickListener(null);
            target.myfindSuggest = null;
            target.mineOfficialPhone = null;
            officialServiceView.setOnClickListener(null);
            target.mineOfficialService = null;
            target.mineOfficialSiteurl = null;
            officialWebsiteView.setOnClickListener(null);
            target.mineOfficialWebsite = null;
            target.mlvMineExpand = null;
            target.llMineExpand = null;
            target.llMineArea = null;
            target.customercenterUsername = null;
            target.customercenterLevel = null;
            changePasswordView.setOnClickListener(null);
            target.changePassword = null;
            settingExitLoginView.setOnClickListener(null);
            target.settingExitLogin = null;
            quickSettleInView.setOnClickListener(null);
            target.tvQuickSettleIn = null;
            target.scvMine = null;
            skManagerView.setOnClickListener(null);
            target.mineSkManager = null;
            skSearchView.setOnClickListener(null);
            target.mineSkSearch = null;
            target.llUsercenterArea = null;
            usercenterUsernameView.setOnClickListener(null);
            target.llUsercenterUsername = null;
            target.customercenter_phone = null;
            target.customercenter_email = null;
            // These two views have no target field, so clearing their listeners is all that
            // release does for them.
            phoneView.setOnClickListener(null);
            emailView.setOnClickListener(null);
        }
    }
}
