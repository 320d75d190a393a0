/*
 * Binds the views of SearchActivity's layout into the activity's fields, wires three click
 * handlers, and can undo all of it once. bind looks up each required view by id from the source
 * through the Finder, casts it into the matching target field, and for the three clickable views
 * also stores the View in the unbinder and attaches a listener. The returned unbinder holds the
 * target and those three views. unbind detaches the listeners and nulls every bound field, and
 * works only once, because a second call finds the target null and throws.
 */
package com.telnotix.module.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it as soon as it
        // is found; releaseViews later relies on all three of those references being set.
        ViewsUnbinder<T> unbinder = createUnbinder(target);

        // The quoted description names the field and the click method, so a failed lookup for this
        // id can say which binding was missing.
        View view0 = finder.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onClick'");
        target.searchBack = finder.castView(view0, R.id.search_back, "field 'searchBack'");
        unbinder.searchBackView = view0;
        // Each listener receives both this binder and the target; the cancel text and the
        // clear-history row below get their own listener classes.
        view0.setOnClickListener(new SearchBackClickListener(this, target));
        target.etSearchInput = finder.castView(finder.findRequiredView(source, R.id.et_search_input, "field 'etSearchInput'"), R.id.et_search_input, "field 'etSearchInput'");
        View view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onClick'");
        target.tvSearchCancel = finder.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
        unbinder.cancelView = view;
        view.setOnClickListener(new SearchActivityViewClickListener(this, target));
        target.flSearchTop = finder.castView(finder.findRequiredView(source, R.id.fl_search_top, "field 'flSearchTop'"), R.id.fl_search_top, "field 'flSearchTop'");
        target.searchNull = finder.castView(finder.findRequiredView(source, R.id.search_null, "field 'searchNull'"), R.id.search_null, "field 'searchNull'");
        target.tvFirst1 = finder.castView(finder.findRequiredView(source, R.id.tv_first1, "field 'tvFirst1'"), R.id.tv_first1, "field 'tvFirst1'");
        target.tvSellerHistory = finder.castView(finder.findRequiredView(source, R.id.tv_seller_history, "field 'tvSellerHistory'"), R.id.tv_seller_history, "field 'tvSellerHistory'");
        View view1 = finder.findRequiredView(source, R.id.clean_seller_history, "field 'cleanSellerHistory' and method 'onClick'");
        target.cleanSellerHistory = finder.castView(view1, R.id.clean_seller_history, "field 'cleanSellerHistory'");
        unbinder.cleanHistoryView = view1;
        view1.setOnClickListener(new SearchActivityButtonClickListener(this, target));
        target.lvSellerHistory = finder.castView(finder.findRequiredView(source, R.id.lv_seller_history, "field 'lvSellerHistory'"), R.id.lv_seller_history, "field 'lvSellerHistory'");
        target.llShop = finder.castView(finder.findRequiredView(source, R.id.ll_shop, "field 'llShop'"), R.id.ll_shop, "field 'llShop'");
        target.flSearchNotnull = finder.castView(finder.findRequiredView(source, R.id.fl_search_notnull, "field 'flSearchNotnull'"), R.id.fl_search_notnull, "field 'flSearchNotnull'");
        target.rlSearch = finder.castView(finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder, for example one that overrides
     * releaseViews to release more views.
     */
    protected ViewsUnbinder<T> createUnbinder(T target) {
        return new ViewsUnbinder<T>(target);
    }

    /**
     * Keeps the three clickable views separately from the target's fields, so their listeners can
     * still be detached while those fields are being nulled.
     */
    protected static class ViewsUnbinder<T extends SearchActivity> implements Unbinder {
        private T target;
        View searchBackView;
        View cancelView;
        View cleanHistoryView;

        protected ViewsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run; throwing here stops
            // releaseViews from being reached with a null target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            // Dropped after release so the unbinder no longer holds the activity, and any later
            // unbind call throws.
            target = null;
        }

        protected void releaseViews(T target) {
            // Listeners are detached through the saved View references, so it does not matter that
            // the matching target fields are nulled on the next lines.
            searchBackView.setOnClickListener(null);
            target.searchBack = null;
            target.etSearchInput = null;
            cancelView.setOnClickListener(null);
            target.tvSearchCancel = null;
            target.flSearchTop = null;
            target.searchNull = null;
            target.tvFirst1 = null;
            target.tvSellerHistory = null;
            cleanHistoryView.setOnClickListener(null);
            target.cleanSellerHistory = null;
            target.lvSellerHistory = null;
            target.llShop = null;
            target.flSearchNotnull = null;
            target.rlSearch = null;
        }
    }
}
