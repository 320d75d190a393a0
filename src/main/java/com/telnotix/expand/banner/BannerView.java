/*
 * Holds a copy of the caller's items and shows them as ViewPager pages that BannerAdapter builds
 * through createPage, with a dot row that the page-change listener keeps in step with the current
 * page. setItems rebuilds the dots and installs a fresh adapter, so it must run before pages show
 * anything. Auto play is a runnable on this view's handler that reposts itself after each turn
 * while playing is set; isAutoPlay cancels any pending post before deciding again. Subclasses such
 * as GrabBannerView override createPage and read items and viewPager directly.
 */
package com.telnotix.expand.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged banner of pictures. The caller loads each picture through the image listener, hears taps
 * through the click listener, and may let it turn pages by itself every delay ms. Style 1 shows a
 * row of dots for the pages.
 */
public class BannerView<T> extends FrameLayout {

    public interface OnBannerClickListener {
        void onBannerClick(View view, int position);
    }

    public interface OnBannerImageListener<T> {
        void onDisplayImage(ImageView imageView, T item);
    }

    /**
     * Protected so subclasses can inflate pages against it and reach its adapter.
     */
    protected final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * A private copy: later changes to the list passed to setItems do not reach the pager.
     */
    protected final List<T> items = new ArrayList<T>();
    private OnBannerClickListener clickListener;
    private OnBannerImageListener<T> imageListener;
    private final Handler handler = new Handler();
    /**
     * Read at every post, so a new delay takes effect from the next turn; in milliseconds, as
     * Handler.postDelayed takes it.
     */
    private int delayTime = 3000;
    private boolean autoPlayEnable;
    /**
     * True only while play was requested and auto play is enabled; turnPage checks it before each
     * turn.
     */
    private boolean playing;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With fewer than two items there is nothing to turn to, and the runnable stops
            // reposting itself until isAutoPlay(true) is called again.
            if (playing && items.size() > 1) {
                // Wraps to the first page after the last, e.g. 3 items on page 2 gives (2 + 1) % 3
                // = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        // Stays hidden until setBannerStyle(1).
        indicator.setVisibility(View.GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with swipes and with auto-play turns alike.
                selectDot(position);
            }
        });
    }

    /**
     * 1 shows the page dots; anything else hides them.
     */
    public void setBannerStyle(int style) {
        indicator.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setAutoPlayEnable(boolean enable) {
        // Enabling alone does not start playback; isAutoPlay(true) is still needed.
        autoPlayEnable = enable;
        if (!enable) {
            isAutoPlay(false);
        }
    }

    /**
     * Starts (true) or stops (false) turning pages; starting needs auto play to be enabled.
     */
    public void isAutoPlay(boolean play) {
        // Cancelling first keeps repeated calls from stacking several runnables, which would turn
        // pages faster than delayTime.
        handler.removeCallbacks(turnPage);
        playing = play && autoPlayEnable;
        if (playing) {
            handler.postDelayed(turnPage, delayTime);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
    }

    public void setOnBannerImageListener(OnBannerImageListener<T> listener) {
        imageListener = listener;
    }

    public void setImages(List<T> images) {
        setItems(images);
    }

    protected void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        indicator.removeAllViews();
        // 8 dp in pixels: at density 2 each dot is 16 px square, with 8 px on each side and 16 px
        // above and below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, lp);
        }
        // A new adapter each time makes the pager read the new count and build every page again.
        viewPager.setAdapter(new BannerAdapter());
        // On an empty list there are no dots and this does nothing.
        selectDot(0);
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // A position outside the dots leaves every dot normal.
            indicator.getChildAt(i).setBackgroundResource(i == position
                    ? R.drawable.widgets_dot_selected : R.drawable.widgets_dot_normal);
        }
    }

    /**
     * One picture page; a tap reports its position.
     */
    protected View createPage(final int position) {
        ImageView imageView = new ImageView(getContext());
        // Fills the page, cutting off whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Without an image listener the page stays empty, though still clickable.
        if (imageListener != null) {
            imageListener.onDisplayImage(imageView, items.get(position));
        }
        // The page position is captured here, so a tap reports the page's index in items.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onBannerClick(v, position);
                }
            }
        });
        return imageView;
    }

    /**
     * Builds each page anew through createPage and throws it away on destroy; no page is reused.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = createPage(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
