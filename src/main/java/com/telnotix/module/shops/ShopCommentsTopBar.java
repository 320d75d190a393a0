/*
 * Builds the five-tab header of a shop comments screen and tracks which tab is selected. The
 * constructor inflates the layout, binds its labels and counters, and adds it to the given
 * container. A tab click goes through a small listener to selectTab, which recolours the tabs and
 * then calls showTabFragment for a subclass to swap content. Tabs are numbered 1 to 5: count,
 * positive, moderate, negative and show-order.
 */
package com.telnotix.module.shops;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnotix.base.callback.BaseCallback;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public abstract class ShopCommentsTopBar implements View.OnClickListener, BaseCallback{

    private final Context context;

    /**
     * currentTab starts at -1 so that the first selection has no earlier tab to reset; the two
     * colours are loaded in bindViews.
     */
    private int currentTab = -1, selectedColor, normalColor;

    private View countLayout;
    private View positiveLayout;
    private View moderateLayout;
    private View negativeLayout;
    private View showorderLayout;
    private TextView countLabel;
    private TextView positiveLabel;
    private TextView moderateLabel;
    private TextView negativeLabel;
    private TextView showorderLabel;
    private TextView countText;
    private TextView positiveText;
    private TextView moderateText;
    private TextView negativeText;
    private TextView showorderText;

    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<String> titles=new ArrayList<>();

    public ShopCommentsTopBar(ShopCommentsFragment fragment, ViewGroup group) {
        // context must be set before bindViews, because bindViews reads both colours from it.
        this.context = fragment.getActivity();
        // The layout is inflated with no parent and then added to group explicitly.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_goods_comment_top, null);
        bindViews(view);
        group.addView(view);
    }

    private void bindViews(View view) {
        selectedColor = context.getResources().getColor(R.color.my_red);
        normalColor = context.getResources().getColor(R.color.my_dark);
        countLayout=view.findViewById(R.id.comment_count_ll);
        positiveLayout = view.findViewById(R.id.comment_positive_ll);
        moderateLayout = view.findViewById(R.id.comment_moderate_ll);
        negativeLayout = view.findViewById(R.id.comment_negative_ll);
        showorderLayout =view.findViewById(R.id.comment_showorder_ll);
        countLabel= (TextView) view.findViewById(R.id.comment_count_name);
        positiveLabel = (TextView) view.findViewById(R.id.comment_positive_name);
        moderateLabel = (TextView) view.findViewById(R.id.comment_moderate_name);
        negativeLabel = (TextView) view.findViewById(R.id.comment_negative_name);
        showorderLabel = (TextView) view.findViewById(R.id.comment_showorder_name);
        countText = (TextView) view.findViewById(R.id.comment_count);
        positiveText = (TextView) view.findViewById(R.id.comment_positive);
        moderateText = (TextView) view.findViewById(R.id.comment_moderate);
        negativeText = (TextView) view.findViewById(R.id.comment_negative);
        showorderText = (TextView) view.findViewById(R.id.comment_showorder);

        // Each area gets its own listener that calls selectTab with a fixed number, so the numbers
        // 1 to 5 here must match the cases in updateTabColor.
        countLayout.setOnClickListener(new ShopCommentsCountClickListener(this));
        positiveLayout.setOnClickListener(new ShopCommentsPositiveClickListener(this));
        moderateLayout.setOnClickListener(new ShopCommentsModerateClickListener(this));
        negativeLayout.setOnClickListener(new ShopCommentsNegativeClickListener(this));
        showorderLayout.setOnClickListener(new ShopCommentsShowOrderClickListener(this));
    }


    /**
     * Both lists must hold at least five entries in tab order; a shorter list throws
     * IndexOutOfBoundsException partway through, leaving earlier tabs already updated.
     */
    public void setCounts(ArrayList<String> titles,ArrayList<String> counts){
        countLabel.setText(titles.get(0));
        positiveLabel.setText(titles.get(1));
        moderateLabel.setText(titles.get(2));
        negativeLabel.setText(titles.get(3));
        showorderLabel.setText(titles.get(4));
        countText.setText(counts.get(0));
        positiveText.setText(counts.get(1));
        moderateText.setText(counts.get(2));
        negativeText.setText(counts.get(3));
        showorderText.setText(counts.get(4));

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Colours are updated before showTabFragment runs, so the highlight changes even if the
     * content switch fails.
     */
    public void selectTab(int position) {
        updateTabColor(position);
        showTabFragment(position);

    }

    /**
     * 恢复上一个标签的颜色并高亮选中的标签
     */
    public void updateTabColor(int num) {
        // Example: with currentTab 2 and num 4, positive goes back to normalColor, negative
        // becomes selectedColor, and currentTab becomes 4. Choosing the current tab again skips
        // both switches.
        if (num != currentTab) {
            switch (currentTab) {
                case 1:
                    countLabel.setTextColor(normalColor);
                    countText.setTextColor(normalColor);
                    break;
                case 2:
                    positiveLabel.setTextColor(normalColor);
                    positiveText.setTextColor(normalColor);
                    break;
                case 3:
                    moderateLabel.setTextColor(normalColor);
                    moderateText.setTextColor(normalColor);
                    break;
                case 4:
                    negativeLabel.setTextColor(normalColor);
                    negativeText.setTextColor(normalColor);
                    break;
                case 5:
                    showorderLabel.setTextColor(normalColor);
                    showorderText.setTextColor(normalColor);
                    break;
                default:
                    break;
            }
            switch (num) {
                case 1:
                    countLabel.setTextColor(selectedColor);
                    countText.setTextColor(selectedColor);
                    break;
                case 2:
                    positiveLabel.setTextColor(selectedColor);
                    positiveText.setTextColor(selectedColor);
                    break;
                case 3:
                    moderateLabel.setTextColor(selectedColor);
                    moderateText.setTextColor(selectedColor);
                    break;
                case 4:
                    negativeLabel.setTextColor(selectedColor);
                    negativeText.setTextColor(selectedColor);
                    break;
                case 5:
                    showorderLabel.setTextColor(selectedColor);
                    showorderText.setTextColor(selectedColor);
                    break;
                default:
                    break;
            }
        }
        // This is stored even when num matches no case, so a later selection resets nothing.
        currentTab = num;
    }

}
