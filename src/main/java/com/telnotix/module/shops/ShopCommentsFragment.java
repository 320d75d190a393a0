/*
 * Shows a store's comment summary, and hosts one ShopCommentsListFragment per comment type in a
 * shared frame; the summary is a percentage, a star rating and per-type counts on tabs.
 * onCreateView first builds the five child fragments and sends a store/comments request for type
 * all, then looks up the views and has the tab helper select a tab. When that request succeeds,
 * onResult fills in the percent text and the rating, and passes the tab titles and counts to the
 * tab helper. switchFragment keeps child fragments alive by hiding the current one and then adding
 * or showing the target.
 */
package com.telnotix.module.shops;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CommentRequest;
import com.telnotix.module.goods.view.CommentViewPager;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class ShopCommentsFragment extends BaseShopFragment implements AddressResultListener {

    private CommentViewPager commentViewPager;

    private LinearLayout tabLayout;
    private CommentRequest commentManager;
    private String merchantId;
    private TextView commentPercentText;
    private RatingBar ratingBar;
    private ShopCommentsTopBar tabHelper;
    /**
     * Fragment currently shown in the frame; null until the first switchFragment call.
     */
    private Fragment currentFragment;

    /**
     * Types in order all, good, general, low and picture, the same order as the titles and counts
     * built in onResult.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<String> tabCounts = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData runs before initViews, so the summary request is already sent when the text and
        // rating views that onResult writes to are looked up.
        View view = inflater.inflate(R.layout.frag_shop_comments, null);
        initData();
        initViews(view);

        return view;
    }

    private void initData() {
        initFragments();
        loadComments();
    }

    private void initViews(View view) {
        commentViewPager = (CommentViewPager) view.findViewById(R.id.comment_list_vierpager);
        tabLayout = (LinearLayout) view.findViewById(R.id.comment_list_tablayout);
        commentPercentText = (TextView) view.findViewById(R.id.tv_goods_comment_cent);
        ratingBar = (RatingBar) view.findViewById(R.id.shop_ratingbar);
        tabLayout = (LinearLayout) view.findViewById(R.id.comment_list_tablayout);

        initTabs();
        tabHelper.selectTab(1);
    }

    private void initTabs() {
        tabHelper = new ShopCommentsTabSelector(this,this,tabLayout);
    }

    /**
     * 切换Fragment
     *
     * @param targetFragment
     */
    public void switchFragment(Fragment targetFragment, String tag) {

        FragmentTransaction mFragmentTranstion = getFragmentManager().beginTransaction();


        // On the first call nothing is in the frame yet and fragments.get(0) is added. Later calls
        // hide the current fragment and either add the target under the given tag or show it if it
        // was already added, so each list keeps its loaded state.
        if (currentFragment == null) {
            mFragmentTranstion.add(R.id.comment_list_frame, fragments.get(0)).commit();
        } else {

            // Asking for the fragment already shown commits no transaction.
            if (currentFragment != targetFragment) {
                if (!targetFragment.isAdded()) {
                    mFragmentTranstion.hide(currentFragment).add(R.id.comment_list_frame, targetFragment, tag).commit();
                } else {
                    mFragmentTranstion.hide(currentFragment).show(targetFragment).commit();

                }
            }

        }
        currentFragment = targetFragment;

    }

    private void loadComments() {
        commentManager = new CommentRequest(getActivity());
        commentManager.addResponseListener(this);

        // This request is used only for the summary numbers; each list fragment sends its own
        // request for its type.
        commentManager.loadStoreComments(merchantId, "all", false);
    }

    private void initFragments() {
        //获取到传值
        merchantId = shopGoodsActivity.getIntent().getStringExtra("merchant_id");

        // One list fragment per comment type; the type string is what each fragment passes to
        // loadStoreComments.
        fragments.add(new ShopCommentsListFragment("all"));
        fragments.add(new ShopCommentsListFragment("good"));
        fragments.add(new ShopCommentsListFragment("general"));
        fragments.add(new ShopCommentsListFragment("low"));
        fragments.add(new ShopCommentsListFragment("picture"));
    }


    @Override
    public void onPause() {
        // Pending requests are cancelled before the fragment pauses; onResume registers the
        // listener again.
        commentManager.cancelPending();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        commentManager.addResponseListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(String hashCode, String result, ResultStatus resultStatus) {
        if (hashCode.equals("store/comments")) {
            if (resultStatus.getSucceed() == 1) {
                // commentPercent is shown as text and also turned into stars: if
                // PriceUtils.parsePercent returns 80, the rating is 80 / 100f * 5 = 4.0.
                commentPercentText.setText("(" + commentManager.commentPercent + "%)");
                ratingBar.setRating(PriceUtils.parsePercent(commentManager.commentPercent) / 100f * 5);

                // Both lists are cleared and rebuilt so that repeated responses don't append. Five
                // titles and five counts in matching order are then passed to the tab helper
                // together.
                tabTitles.clear();
                tabTitles.add(resources.getString(R.string.comment_type_all));
                tabTitles.add(resources.getString(R.string.comment_type_positive));
                tabTitles.add(resources.getString(R.string.comment_type_moderate));
                tabTitles.add(resources.getString(R.string.comment_type_negative));
                tabTitles.add(resources.getString(R.string.comment_type_showorder));
                tabCounts.clear();
                tabCounts.add("" + commentManager.commentNumber.getAll());
                tabCounts.add("" + commentManager.commentNumber.getPositive());
                tabCounts.add("" + commentManager.commentNumber.getModerate());
                tabCounts.add("" + commentManager.commentNumber.getNegative());
                tabCounts.add("" + commentManager.commentNumber.getShowOrder());
                tabHelper.setCounts(tabTitles, tabCounts);
            }
        }
    }
}
