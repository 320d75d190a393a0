/*
 * Shows a titled page with discount and promotion entries. onCreateView inflates the layout and
 * calls initViews, which hides the back button, sets the title, sizes the item row from the screen
 * and attaches the two click listeners.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

public class MagicFragment extends Fragment {

    private LinearLayout discountLayout;
    private LinearLayout promotionLayout;
    private LinearLayout magicItemLayout;
    private ImageView backButton;
    private TextView titleText;

    private View magicView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated anew on every call, so initViews looks up the views and attaches the listeners
        // again each time.
        magicView = inflater.inflate(R.layout.sk_fragment_magic, null);
        initViews();
        return magicView;
    }

    private void initViews() {
        titleText = (TextView) magicView.findViewById(R.id.top_view_text);
        backButton = (ImageView) magicView.findViewById(R.id.top_view_back);
        // INVISIBLE hides the back button but keeps its space in the title bar.
        backButton.setVisibility(View.INVISIBLE);
        titleText.setText(getActivity().getResources().getString(R.string.sk_magic_cube));

        magicItemLayout = (LinearLayout) magicView.findViewById(R.id.ll_magic_item);
        discountLayout = (LinearLayout) magicView.findViewById(R.id.ll_discount_item);
        promotionLayout = (LinearLayout) magicView.findViewById(R.id.ll_promotion_item);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        // The item row spans the shorter screen side, with a height of one third of it; on a
        // 720x1280 screen that is 720 by 240.
        params.width = getScreenSide();
        params.height = getScreenSide() / 3;
        magicItemLayout.setLayoutParams(params);

        discountLayout.setOnClickListener(new DiscountListClickListener(this));
        promotionLayout.setOnClickListener(new PromotionListClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public int getScreenSide() {
        return Math.min(getActivity().getWindowManager().getDefaultDisplay().getWidth(),
            getActivity().getWindowManager().getDefaultDisplay().getHeight());
    }
}
