package com.telnotix.module.shopkeeper.hamster.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

/**
 * Bottom tab bar of the shopkeeper main screen. It swaps one of four pages (home, magic cube,
 * service, shop) into R.id.sk_main_container; each tab has an icon and a label that select it.
 */
public class TabsFragment extends Fragment {

    /**
     * Holds the most recently created TabsFragment; null until the first onCreate, so callers of
     * getInstance must handle null.
     */
    private static TabsFragment instance;

    /**
     * Set when the user taps the home tab itself (not when home is shown by other means).
     */
    public boolean tabOneClicked;

    private String currentTab;
    private HomeFragment homeFragment;
    private MagicFragment magicFragment;
    private ServiceFragment serviceFragment;
    private ShopFragment shopFragment;

    /**
     * Index i of tabTexts, tabIcons and TAGS is the same tab; selectTab relies on that to
     * highlight the right pair.
     */
    private TextView[] tabTexts = new TextView[4];
    private View[] tabIcons = new View[4];
    private static final String[] TAGS = {"tab_one", "tab_two", "tab_three", "tab_four"};

    public static TabsFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A later TabsFragment replaces this one as the shared instance.
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sk_tabs, container, false);
        // These id arrays must keep the order of TAGS, tab_one first.
        int[] icons = {R.id.sk_tab_one_icon, R.id.sk_tab_two_icon, R.id.sk_tab_three_icon, R.id.sk_tab_four_icon};
        int[] texts = {R.id.sk_tab_one_text, R.id.sk_tab_two_text, R.id.sk_tab_three_text, R.id.sk_tab_four_text};
        for (int i = 0; i < 4; i++) {
            tabIcons[i] = view.findViewById(icons[i]);
            tabTexts[i] = (TextView) view.findViewById(texts[i]);
        }
        tabIcons[0].setOnClickListener(new TabOneSelectClickListener(this));
        tabTexts[0].setOnClickListener(new TabOneSelectAltClickListener(this));
        tabIcons[1].setOnClickListener(new TabTwoClickListener(this));
        tabTexts[1].setOnClickListener(new TabTwoAltClickListener(this));
        tabIcons[2].setOnClickListener(new TabThreeClickListener(this));
        tabTexts[2].setOnClickListener(new TabThreeAltClickListener(this));
        tabIcons[3].setOnClickListener(new TabFourClickListener(this));
        tabTexts[3].setOnClickListener(new TabFourAltClickListener(this));
        // currentTab is still null here, so the first page is always added.
        selectTab("tab_one");
        return view;
    }

    /**
     * Shows the page of the given tab ("tab_one".."tab_four"); selecting the shown tab again does
     * nothing.
     */
    public void selectTab(String tabTag) {
        // A null currentTab (at start, after refresh or after openPage) never matches, which
        // forces the replace. tabTag must not be null.
        if (tabTag.equals(currentTab)) {
            return;
        }
        Fragment page;
        if ("tab_one".equals(tabTag)) {
            // Pages are built on first use and kept, so going back to a tab reuses the same
            // fragment.
            if (homeFragment == null) homeFragment = new HomeFragment();
            page = homeFragment;
        } else if ("tab_two".equals(tabTag)) {
            if (magicFragment == null) magicFragment = new MagicFragment();
            page = magicFragment;
        } else if ("tab_three".equals(tabTag)) {
            if (serviceFragment == null) serviceFragment = new ServiceFragment();
            page = serviceFragment;
        } else if ("tab_four".equals(tabTag)) {
            if (shopFragment == null) shopFragment = new ShopFragment();
            page = shopFragment;
        } else {
            // An unknown tag changes neither the page nor the highlight.
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.sk_main_container, page, tabTag);
        // Commits even after the activity has saved its state; such a switch may be lost if the
        // activity is restored.
        ft.commitAllowingStateLoss();
        currentTab = tabTag;
        int selected = ContextCompat.getColor(getActivity(), R.color.sk_tab_selected);
        int normal = ContextCompat.getColor(getActivity(), R.color.sk_tab_normal);
        for (int i = 0; i < 4; i++) {
            boolean on = TAGS[i].equals(tabTag);
            tabTexts[i].setTextColor(on ? selected : normal);
            tabIcons[i].setSelected(on);
        }
    }

    /**
     * Selects the tab with the given number (1 to 4).
     */
    public void showTab(int tab, String type) {
        // Numbers outside 1 to 4 are ignored; for example showTab(2, t) selects "tab_two".
        if (tab >= 1 && tab <= 4) {
            selectTab(TAGS[tab - 1]);
        }
    }

    /**
     * The home page's setting entry: goes to the shop page, which holds the shop settings.
     */
    public void handleHomeClick() {
        selectTab("tab_four");
    }

    /**
     * Shows the shop page built anew, so it loads the shop again.
     */
    public void refresh() {
        // Dropping the cached page and clearing currentTab makes selectTab build a new
        // ShopFragment even when the shop tab is already shown.
        shopFragment = null;
        if ("tab_four".equals(currentTab)) {
            currentTab = null;
        }
        selectTab("tab_four");
    }

    /**
     * Opens a page over the tabs: 8 is the feedback list of the given type ("goods", "orders",
     * "anonymity").
     */
    public void openPage(int page, String type) {
        // Any other page number does nothing.
        if (page == 8) {
            FeedBackListFragment fragment = new FeedBackListFragment();
            Bundle args = new Bundle();
            args.putString("type", type);
            fragment.setArguments(args);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.sk_main_container, fragment, "page_" + page);
            // Back returns to the tab page. currentTab is cleared so that selecting any tab, even
            // the one still highlighted, replaces the list.
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            currentTab = null;
        }
    }
}
