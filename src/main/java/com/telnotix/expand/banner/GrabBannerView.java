package com.telnotix.expand.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.dispatch.model.OrderInfo;

import java.util.List;

/**
 * Paged banner of open orders for couriers: each page shows the order's pickup and delivery
 * addresses and has a grab button whose tag is the page's order, handed to the grab click listener.
 */
public class GrabBannerView<T extends OrderInfo> extends BannerView<T> {

    public interface BannerClickListener {
        void onBannerClick(View view, Object item);
    }

    /**
     * One listener serves every page; the button's tag says which order was tapped.
     */
    private OnClickListener grabClickListener;

    public GrabBannerView(Context context) {
        this(context, null);
    }

    public GrabBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<T> dataList) {
        setItems(dataList);
    }

    /**
     * Applies to the pages built from now on, so it is set right after setDataList.
     */
    public void setOnGrabClickListener(OnClickListener listener) {
        grabClickListener = listener;
        // BannerAdapter keeps the default item position, so pages already built keep the listener
        // they had; this only refreshes the pager.
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected View createPage(int position) {
        // The pager is passed only to supply layout params; the adapter adds the page itself.
        View page = LayoutInflater.from(getContext()).inflate(R.layout.grab_banner_item, viewPager, false);
        // OrderInfo keeps the delivery address under getMobile (see its factory methods)
        ((TextView) page.findViewById(R.id.grab_banner_text)).setText(
                items.get(position).getAddressDetail() + "\n" + items.get(position).getMobile());
        View grabButton = page.findViewById(R.id.grab_banner_button);
        // The listener reads the order from the clicked view's tag.
        grabButton.setTag(items.get(position));
        // With no grab listener set, the button does nothing.
        grabButton.setOnClickListener(grabClickListener);
        return page;
    }
}
