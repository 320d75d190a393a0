/*
 * Binds TabsFragment's view fields by finding each required view in the source by resource id and
 * casting it to the field's type. It then gives the five tab item containers debounced click
 * listeners that call onClickOne through onClickFive. bind returns a FragmentUnbinder that keeps
 * those five containers. Its unbind must run once, after bind, and it nulls every bound field and
 * removes each listener; a second call throws.
 */
package com.telnotix.module.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class TabsFragment$$ViewBinder<T extends TabsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable container can be recorded on it
    // as soon as it is found; createUnbinder is the overridable hook that supplies it.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each of the five tab containers, because the same reference must be cast into the
    // field, stored on the unbinder and given a listener.
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent from the
    // source, and castView fails the same way if the view is not an ImageView. A layout missing
    // any of these ids therefore stops binding at the first missing one.
    target.tab_onebg = finder.castView(finder.findRequiredView(source, R.id.toolbar_tabonebg, "field 'tab_onebg'"), R.id.toolbar_tabonebg, "field 'tab_onebg'");
    target.tab_one = finder.castView(finder.findRequiredView(source, R.id.toolbar_tabone, "field 'tab_one'"), R.id.toolbar_tabone, "field 'tab_one'");
    target.textone = finder.castView(finder.findRequiredView(source, R.id.toolbar_textone, "field 'textone'"), R.id.toolbar_textone, "field 'textone'");
    view = finder.findRequiredView(source, R.id.tabitemone, "field 'itemone' and method 'onClickOne'");
    target.itemone = finder.castView(view, R.id.tabitemone, "field 'itemone'");
    // The container is kept on the unbinder rather than read back from the fragment later, so
    // clearViews can still reach it to detach the listener.
    unbinder.itemOneView = view;
    // The debounced listener drops repeat taps that arrive before the previous click has been
    // handled. It captures the final target, so it holds a reference to the fragment until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne();
      }
    });
    target.tab_twobg = finder.castView(finder.findRequiredView(source, R.id.toolbar_tabtwobg, "field 'tab_twobg'"), R.id.toolbar_tabtwobg, "field 'tab_twobg'");
    target.tab_two = finder.castView(finder.findRequiredView(source, R.id.toolbar_tabtwo, "field 'tab_two'"), R.id.toolbar_tabtwo, "field 'tab_two'");
    target.texttwo = finder.castView(finder.findRequiredView(source, R.id.toolbar_texttwo, "field 'texttwo'"), R.id.toolbar_texttwo, "field 'texttwo'");
    view = finder.findRequiredView(source, R.id.tabitemtwo, "field 'itemtwo' and method 'onClickTwo'");
    target.itemtwo = finder.castView(view, R.id.tabitemtwo, "field 'itemtwo'");
    unbinder.itemTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo();
      }
    });
    target.tab_threebg = finder.castView(finder.findRequiredView(source, R.id.toolbar_tabthreebg, "field 'tab_threebg'"), R.id.toolbar_tabthreebg, "field 'tab_threebg'");
    target.tab_three = finder.castView(finder.findRequiredView(source, R.id.toolbar_tabthree, "field 'tab_three'"), R.id.toolbar_tabthree, "field 'tab_three'");
    target.textthree = finder.castView(finder.findRequiredView(source, R.id.toolbar_textthree, "field 'textthree'"), R.id.toolbar_textthree, "field 'textthree'");
    view = finder.findRequiredView(source, R.id.tabitemthree, "field 'itemthree' and method 'onClickThree'");
    target.itemthree = finder.castView(view, R.id.tabitemthree, "field 'itemthree'");
    unbinder.itemThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThree();
      }
    });
    target.tab_fourbg = finder.castView(finder.findRequiredView(source, R.id.toolbar_tabfourbg, "field 'tab_fourbg'"), R.id.toolbar_tabfourbg, "field 'tab_fourbg'");
    target.tab_four = finder.castView(finder.findRequiredView(source, R.id.toolbar_tabfour, "field 'tab_four'"), R.id.toolbar_tabfour, "field 'tab_four'");
    target.textfour = finder.castView(finder.findRequiredView(source, R.id.toolbar_textfour, "field 'textfour'"), R.id.toolbar_textfour, "field 'textfour'");
    view = finder.findRequiredView(source, R.id.tabitemfour, "field 'itemfour' and method 'onClickFour'");
    target.itemfour = finder.castView(view, R.id.tabitemfour, "field 'itemfour'");
    unbinder.itemFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFour();
      }
    });
    // The cart count badge has no click handler; it is only looked up, cast to TextView and
    // stored.
    target.shopping_cart_num = finder.castView(finder.findRequiredView(source, R.id.shopping_cart_num, "field 'shopping_cart_num'"), R.id.shopping_cart_num, "field 'shopping_cart_num'");
    target.tab_fivebg = finder.castView(finder.findRequiredView(source, R.id.toolbar_tabfivebg, "field 'tab_fivebg'"), R.id.toolbar_tabfivebg, "field 'tab_fivebg'");
    target.tab_five = finder.castView(finder.findRequiredView(source, R.id.toolbar_tabfive, "field 'tab_five'"), R.id.toolbar_tabfive, "field 'tab_five'");
    target.textfive = finder.castView(finder.findRequiredView(source, R.id.toolbar_textfive, "field 'textfive'"), R.id.toolbar_textfive, "field 'textfive'");
    view = finder.findRequiredView(source, R.id.tabitemfive, "field 'itemfive' and method 'onClickFive'");
    target.itemfive = finder.castView(view, R.id.tabitemfive, "field 'itemfive'");
    unbinder.itemFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFive();
      }
    });
    // TabsFragment keeps this unbinder and calls unbind on it in onDestroyView.
    return unbinder;
  }

  /**
   * Subclasses may override this to return a FragmentUnbinder subclass that clears additional
   * views through clearViews.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind, plus the five tab containers whose listeners must be
   * removed; those package-visible fields are filled in by bind.
   */
  protected static class FragmentUnbinder<T extends TabsFragment> implements Unbinder {
    private T fragment;

    View itemOneView;

    View itemTwoView;

    View itemThreeView;

    View itemFourView;

    View itemFiveView;

    protected FragmentUnbinder(T target) {
      this.fragment = target;
    }

    @Override
    public final void unbind() {
      T target = this.fragment;
      // A null fragment marks bindings as already cleared, so calling unbind a second time throws
      // instead of repeating the clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before the reference is dropped because clearViews needs the target passed
      // in.
      clearViews(target);
      this.fragment = null;
    }

    /**
     * Requires that bind stored all five item views, because each setOnClickListener call
     * dereferences one of them.
     */
    protected void clearViews(T target) {
      target.tab_onebg = null;
      target.tab_one = null;
      target.textone = null;
      // Removing the listener releases the anonymous listener's hold on the fragment before the
      // field itself is nulled.
      itemOneView.setOnClickListener(null);
      target.itemone = null;
      target.tab_twobg = null;
      target.tab_two = null;
      target.texttwo = null;
      itemTwoView.setOnClickListener(null);
      target.itemtwo = null;
      target.tab_threebg = null;
      target.tab_three = null;
      target.textthree = null;
      itemThreeView.setOnClickListener(null);
      target.itemthree = null;
      target.tab_fourbg = null;
      target.tab_four = null;
      target.textfour = null;
      itemFourView.setOnClickListener(null);
      target.itemfour = null;
      target.shopping_cart_num = null;
      target.tab_fivebg = null;
      target.tab_five = null;
      target.textfive = null;
      itemFiveView.setOnClickListener(null);
      target.itemfive = null;
    }
  }
}
