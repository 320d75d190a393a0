/*
 * Runs a five-tab bottom bar. Selecting a tab swaps a lazily created content fragment into
 * R.id.fragment_container and restyles all five icons, highlight backgrounds and label colors,
 * while five boolean flags record which tab is showing so reselecting it does nothing. Views are
 * bound in onCreateView, which then selects tab one, and are unbound in onDestroyView, so
 * selectTab and refreshCartCount only work in between. A result with request code 2 and non-null
 * data switches to the cart tab, and every resume hides the cart count badge.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

public class TabsFragment extends BaseHomeFragment {

    /**
     * At most one of these five flags is true. Each selectTab branch sets exactly one and clears
     * the rest, and all start false until onCreateView selects tab one. The flags live on the
     * fragment object, not on the views, so a selectTab call whose flag is already set changes
     * nothing, even on freshly bound views.
     */
    public boolean homeTabSelected;
    public boolean searchTabSelected;
    public boolean foundTabSelected;
    public boolean cartTabSelected;
    public boolean mineTabSelected;
    /**
     * The cart count badge, bound by TabsFragment$$ViewBinder; refreshCartCount sets it to GONE.
     */
    @BindView(R.id.shopping_cart_num)
    TextView shopping_cart_num;
    @BindView(R.id.toolbar_tabonebg)
    ImageView tab_onebg;
    @BindView(R.id.toolbar_tabone)
    ImageView tab_one;
    @BindView(R.id.toolbar_textone)
    TextView textone;
    @BindView(R.id.tabitemone)
    FrameLayout itemone;
    @BindView(R.id.toolbar_tabtwobg)
    ImageView tab_twobg;
    @BindView(R.id.toolbar_tabtwo)
    ImageView tab_two;
    @BindView(R.id.toolbar_texttwo)
    TextView texttwo;
    @BindView(R.id.tabitemtwo)
    FrameLayout itemtwo;
    @BindView(R.id.toolbar_tabthreebg)
    ImageView tab_threebg;
    @BindView(R.id.toolbar_tabthree)
    ImageView tab_three;
    @BindView(R.id.toolbar_textthree)
    TextView textthree;
    @BindView(R.id.tabitemthree)
    FrameLayout itemthree;
    @BindView(R.id.toolbar_tabfourbg)
    ImageView tab_fourbg;
    @BindView(R.id.toolbar_tabfour)
    ImageView tab_four;
    @BindView(R.id.toolbar_textfour)
    TextView textfour;
    @BindView(R.id.tabitemfour)
    FrameLayout itemfour;
    @BindView(R.id.toolbar_tabfivebg)
    ImageView tab_fivebg;
    @BindView(R.id.toolbar_tabfive)
    ImageView tab_five;
    @BindView(R.id.toolbar_textfive)
    TextView textfive;
    @BindView(R.id.tabitemfive)
    FrameLayout itemfive;
    /**
     * Content fragments are built on first selection and then kept, so switching back to a tab
     * replaces the container with the same instance it used before.
     */
    private HomeFragment homeFragment;
    private SearchFragment searchFragment;
    private FoundFragment foundFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private MineFragment mineFragment;
    /**
     * Resolved once in onCreateView and applied to the five labels. The selected label gets the
     * theme color and all others get the filter text color.
     */
    private int selectedColor;
    private int unselectedColor;
    private Unbinder unbinder;
    /**
     * Read in onCreateView from the "userInfo" preferences under the "uid" key.
     */
    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        View contentView = inflater.inflate(R.layout.toolbar, container, false);
        userId = SpUtils.getString(activity, "userInfo", "uid");
        // Binding must come before selectTab below, since selectTab writes to every bound icon,
        // background and label field.
        unbinder = ButterKnife.bind(this, contentView);
        // Both colors are resolved before the first selectTab because the label colors are set
        // from them.
        selectedColor = ContextCompat.getColor(activity, R.color.public_theme_color_normal);
        unselectedColor = ContextCompat.getColor(activity, R.color.filter_text_color);
        // Shows HomeFragment as the starting tab and styles the bar to match.
        selectTab("tab_one");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps the selection flags and the cached content fragments across
        // activity recreation instead of building a new TabsFragment.
        setRetainInstance(true);
    }

    /**
     * Invoked through the debounced listeners TabsFragment$$ViewBinder sets on the five tab
     * containers, each passing its own literal tag to selectTab.
     */
    @OnClick(R.id.tabitemone)
    void onClickOne() {
        selectTab("tab_one");
    }

    @OnClick(R.id.tabitemtwo)
    void onClickTwo() {
        selectTab("tab_two");
    }

    @OnClick(R.id.tabitemthree)
    void onClickThree() {
        selectTab("tab_three");
    }

    @OnClick(R.id.tabitemfour)
    void onClickFour() {
        selectTab("tab_four");
    }

    @OnClick(R.id.tabitemfive)
    void onClickFive() {
        selectTab("tab_five");
    }


    /**
     * 选择点击的标签
     *
     * @param tabTag 标签内容
     */
    public void selectTab(String tabTag) {
        // Tags are compared by reference, so only the string literals used in this class, which
        // Java interns to the same instance, match. Any other tag, or the tag of the tab already
        // showing, falls through every branch and nothing happens.
        if (tabTag == "tab_one" && !homeTabSelected) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            // replace removes whatever fragment is in the container and adds this one under the
            // tag. commitAllowingStateLoss lets the commit go through even after the activity has
            // saved its state, in which case the switch may not be restored.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, homeFragment, "tab_one");
            ft.commitAllowingStateLoss();
            // Exactly one flag is set to true here, which is what makes a later tap on the same
            // tab a no-op.
            homeTabSelected = true;
            searchTabSelected = false;
            foundTabSelected = false;
            cartTabSelected = false;
            mineTabSelected = false;

            // Every branch sets all five icons, so the result does not depend on which tab was
            // showing before; only the chosen tab gets its active drawable.
            tab_one.setBackgroundResource(R.drawable.footer_home_active_icon);
            tab_two.setBackgroundResource(R.drawable.footer_category_icon);
            tab_three.setBackgroundResource(R.drawable.footer_discover_icon);
            tab_four.setBackgroundResource(R.drawable.footer_shoppingcart_icon);
            tab_five.setBackgroundResource(R.drawable.footer_mine_icon);


            // INVISIBLE rather than GONE keeps each highlight's layout space, so hiding a
            // highlight does not shift the other tab items.
            tab_onebg.setVisibility(View.VISIBLE);
            tab_twobg.setVisibility(View.INVISIBLE);
            tab_threebg.setVisibility(View.INVISIBLE);
            tab_fourbg.setVisibility(View.INVISIBLE);
            tab_fivebg.setVisibility(View.INVISIBLE);


            // Only the chosen tab's label takes selectedColor and the other four take
            // unselectedColor.
            textone.setTextColor(selectedColor);
            texttwo.setTextColor(unselectedColor);
            textthree.setTextColor(unselectedColor);
            textfour.setTextColor(unselectedColor);
            textfive.setTextColor(unselectedColor);
        } else if (tabTag == "tab_two" && !searchTabSelected) {
            // Tab two shows SearchFragment, created on its first selection and reused afterwards.
            if (searchFragment == null) {
                searchFragment = new SearchFragment();
            }
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, searchFragment, "tab_two");
            ft.commitAllowingStateLoss();
            homeTabSelected = false;
            searchTabSelected = true;
            foundTabSelected = false;
            cartTabSelected = false;
            mineTabSelected = false;

            tab_one.setBackgroundResource(R.drawable.footer_home_icon);
            tab_two.setBackgroundResource(R.drawable.footer_category_active_icon);
            tab_three.setBackgroundResource(R.drawable.footer_discover_icon);
            tab_four.setBackgroundResource(R.drawable.footer_shoppingcart_icon);
            tab_five.setBackgroundResource(R.drawable.footer_mine_icon);

            tab_onebg.setVisibility(View.INVISIBLE);
            tab_twobg.setVisibility(View.VISIBLE);
            tab_threebg.setVisibility(View.INVISIBLE);
            tab_fourbg.setVisibility(View.INVISIBLE);
            tab_fivebg.setVisibility(View.INVISIBLE);

            textone.setTextColor(unselectedColor);
            texttwo.setTextColor(selectedColor);
            textthree.setTextColor(unselectedColor);
            textfour.setTextColor(unselectedColor);
            textfive.setTextColor(unselectedColor);
        } else if (tabTag == "tab_three" && !foundTabSelected) {
            // Tab three shows FoundFragment, created on its first selection and reused afterwards.
            if (foundFragment == null) {
                foundFragment = new FoundFragment();
            }
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, foundFragment, "tab_three");
            ft.commitAllowingStateLoss();
            homeTabSelected = false;
            searchTabSelected = false;
            foundTabSelected = true;
            cartTabSelected = false;
            mineTabSelected = false;

            tab_one.setBackgroundResource(R.drawable.footer_home_icon);
            tab_two.setBackgroundResource(R.drawable.footer_category_icon);
            tab_three.setBackgroundResource(R.drawable.footer_discover_active_icon);
            tab_four.setBackgroundResource(R.drawable.footer_shoppingcart_icon);
            tab_five.setBackgroundResource(R.drawable.footer_mine_icon);

            tab_onebg.setVisibility(View.INVISIBLE);
            tab_twobg.setVisibility(View.INVISIBLE);
            tab_threebg.setVisibility(View.VISIBLE);
            tab_fourbg.setVisibility(View.INVISIBLE);
            tab_fivebg.setVisibility(View.INVISIBLE);


            textone.setTextColor(unselectedColor);
            texttwo.setTextColor(unselectedColor);
            textthree.setTextColor(selectedColor);
            textfour.setTextColor(unselectedColor);
            textfive.setTextColor(unselectedColor);
        } else if (tabTag == "tab_four" && !cartTabSelected) {
            // Tab four shows ShoppingCartFragment. onActivityResult may already have created it,
            // and in that case this branch reuses that instance.
            if (shoppingCartFragment == null) {
                shoppingCartFragment = new ShoppingCartFragment();
            }
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, shoppingCartFragment, "tab_four");
            ft.commitAllowingStateLoss();
            homeTabSelected = false;
            searchTabSelected = false;
            foundTabSelected = false;
            cartTabSelected = true;
            mineTabSelected = false;

            tab_one.setBackgroundResource(R.drawable.footer_home_icon);
            tab_two.setBackgroundResource(R.drawable.footer_category_icon);
            tab_three.setBackgroundResource(R.drawable.footer_discover_icon);
            tab_four.setBackgroundResource(R.drawable.footer_shoppingcart_active_icon);
            tab_five.setBackgroundResource(R.drawable.footer_mine_icon);

            tab_onebg.setVisibility(View.INVISIBLE);
            tab_twobg.setVisibility(View.INVISIBLE);
            tab_threebg.setVisibility(View.INVISIBLE);
            tab_fourbg.setVisibility(View.VISIBLE);
            tab_fivebg.setVisibility(View.INVISIBLE);


            textone.setTextColor(unselectedColor);
            texttwo.setTextColor(unselectedColor);
            textthree.setTextColor(unselectedColor);
            textfour.setTextColor(selectedColor);
            textfive.setTextColor(unselectedColor);
            if(!TextUtils.isEmpty(userId)){
            }
        } else if (tabTag == "tab_five" && !mineTabSelected) {

            // Tab five shows MineFragment, created on its first selection and reused afterwards.
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, mineFragment, "tab_five");
            ft.commitAllowingStateLoss();
            homeTabSelected = false;
            searchTabSelected = false;
            foundTabSelected = false;
            cartTabSelected = false;
            mineTabSelected = true;

            tab_one.setBackgroundResource(R.drawable.footer_home_icon);
            tab_two.setBackgroundResource(R.drawable.footer_category_icon);
            tab_three.setBackgroundResource(R.drawable.footer_discover_icon);
            tab_four.setBackgroundResource(R.drawable.footer_shoppingcart_icon);
            tab_five.setBackgroundResource(R.drawable.footer_mine_active_icon);

            tab_onebg.setVisibility(View.INVISIBLE);
            tab_twobg.setVisibility(View.INVISIBLE);
            tab_threebg.setVisibility(View.INVISIBLE);
            tab_fourbg.setVisibility(View.INVISIBLE);
            tab_fivebg.setVisibility(View.VISIBLE);

            textone.setTextColor(unselectedColor);
            texttwo.setTextColor(unselectedColor);
            textthree.setTextColor(unselectedColor);
            textfour.setTextColor(unselectedColor);
            textfive.setTextColor(selectedColor);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.info("被调用");
        // Only request code 2 with non-null data acts. Request code 1 and any other code return
        // after the log line with no effect.
        switch (requestCode) {
            case 1:
                break;
            case 2:
                if (data != null) {
                    // This can create the cart fragment before tab four has ever been tapped;
                    // selectTab then reuses this same instance.
                    if (shoppingCartFragment == null) {
                        shoppingCartFragment = new ShoppingCartFragment();
                    }
                    // This path replaces the container directly instead of calling selectTab, and
                    // sets the selection flags and label colors itself.
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    // Unlike the tab_four branch of selectTab, this does not check
                    // cartTabSelected, so it commits a replace even when the cart is already
                    // showing.
                    ft.replace(R.id.fragment_container, shoppingCartFragment, "tab_four");
                    ft.commitAllowingStateLoss();
                    // Leaves the flags in the same state selectTab("tab_four") would, so a later
                    // tap on tab four is a no-op.
                    homeTabSelected = false;
                    searchTabSelected = false;
                    foundTabSelected = false;
                    cartTabSelected = true;
                    mineTabSelected = false;

                    tab_one.setBackgroundResource(R.drawable.footer_home_icon);
                    tab_two.setBackgroundResource(R.drawable.footer_category_icon);
                    tab_three.setBackgroundResource(R.drawable.footer_discover_icon);
                    tab_four.setBackgroundResource(R.drawable.footer_shoppingcart_active_icon);
                    tab_five.setBackgroundResource(R.drawable.footer_mine_icon);

                    tab_onebg.setVisibility(View.INVISIBLE);
                    tab_twobg.setVisibility(View.INVISIBLE);
                    tab_threebg.setVisibility(View.INVISIBLE);
                    tab_fourbg.setVisibility(View.VISIBLE);
                    tab_fivebg.setVisibility(View.INVISIBLE);

                    textone.setTextColor(unselectedColor);
                    texttwo.setTextColor(unselectedColor);
                    textthree.setTextColor(unselectedColor);
                    textfour.setTextColor(selectedColor);
                    textfive.setTextColor(unselectedColor);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badge is hidden again whenever the fragment returns to the
        // foreground.
        refreshCartCount();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super nulls every bound view and removes the tab listeners. Any
        // selectTab or refreshCartCount call after this point would dereference a null view, and a
        // second unbind throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Logs the call and hides the cart count badge with GONE, so it also gives up its layout
     * space.
     */
    public void refreshCartCount() {
        DebugLog.error("tabsfragment更新购物车数量");
        shopping_cart_num.setVisibility(View.GONE);
    }
}
