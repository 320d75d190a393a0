/*
 * A vertical ticker that cycles through tag/content pairs. setData stores the list and calls
 * startPlay, which resets the index, fills the text views from the first two items and posts
 * MarqueeRunnable. Each run advances currentOfTopline with wrap-around and calls changData, which
 * shows that item and the next one and starts the upward slide. The run then re-posts itself after
 * mDuration, and onStopPlay drops the pending run. Clicks on the data row report currentOfTopline
 * to the ItemClickListener.
 */
package com.telnotix.module.shops.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.goods.view.DisplayUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class UpMarqueeView extends LinearLayout implements View.OnClickListener {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Null until setMarqueeViewItemClickListener is called, and clicks are ignored until then.
     */
    ItemClickListener itemClick;
    private static final int ANIMATION_DURATION = 800;
    private static final String TAG = "UpMarqueeTextView";
    /**
     * setData replaces this with the caller's list itself, so later changes to that list reach the
     * runnable's size check and changData.
     */
    ArrayList<MarqueeData> datas = new ArrayList<MarqueeData>();
    /**
     * Built with no looper argument, so the steps run on the thread that created the view.
     */
    Handler handler = new Handler();
    TextView tvMainTag1, tvMainContent1;

    LinearLayout dataItem;

    TextView tvFirstTag1, tvFirstContent1;
    TextView tvSecondTag1, tvSecondContent1;

    LinearLayout animotionItem;

    com.nineoldandroids.animation.AnimatorSet mAnimatorEndSet;
    private com.nineoldandroids.animation.AnimatorSet mAnimatorStartSet;

    /**
     * -1 means no step has run yet.
     */
    int currentOfTopline = -1;

    /**
     * Default and lower bound for the step delay in milliseconds.
     */
    private final long DURATION = 3000;
    long mDuration = DURATION;
    /**
     * 是否正在滚动
     */
    private boolean isAutoPlay = true;

    private float height;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public UpMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout to the view and returns the view, so v and
        // this reach the same children.
        View v = mInflater.inflate(R.layout.layout_shop_events, this);
        tvMainTag1 = (TextView) v.findViewById(R.id.tv_favour_type);
        tvMainContent1 = (TextView) v.findViewById(R.id.tv_favour_name);
        dataItem = (LinearLayout) v.findViewById(R.id.data_item);
        dataItem.setOnClickListener(this);

        tvFirstTag1 = (TextView) v.findViewById(R.id.tv_favour_type1);
        tvFirstContent1 = (TextView) v.findViewById(R.id.tv_favour_name1);

        tvSecondTag1 = (TextView) v.findViewById(R.id.tv_favour_type2);
        tvSecondContent1 = (TextView) v.findViewById(R.id.tv_favour_name2);

        animotionItem = (LinearLayout) v.findViewById(R.id.animotion_item);
        height = DisplayUtils.dip2px(context, 35);

    }

    public UpMarqueeView(Context context) {
        this(context, null);
    }

    public UpMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.w(TAG, "--- onDraw ---");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void initStartAnimation() {
        com.nineoldandroids.animation.ObjectAnimator xt = com.nineoldandroids.animation.ObjectAnimator.ofFloat(animotionItem, "translationY",
                new float[]{0, -height});
        mAnimatorStartSet = new com.nineoldandroids.animation.AnimatorSet();
        mAnimatorStartSet.setInterpolator(new AccelerateInterpolator());
        mAnimatorStartSet.addListener(new MarqueeStartAnimatorListener(this));
        mAnimatorStartSet.setDuration(ANIMATION_DURATION);
        mAnimatorStartSet.play(xt);
    }

    final void initEndAnimation() {
        com.nineoldandroids.animation.ObjectAnimator xt = com.nineoldandroids.animation.ObjectAnimator.ofFloat(animotionItem, "translationY",
                new float[]{height, 0});
        mAnimatorEndSet = new com.nineoldandroids.animation.AnimatorSet();
        mAnimatorEndSet.addListener(new MarqueeEndAnimatorListener(this));
        mAnimatorEndSet.play(xt);
    }

    public void setData(ArrayList<MarqueeData> datas) {
        this.datas = datas;
        startPlay();
    }

    private void updateData() {
        // A null or empty list stops autoplay and leaves mMainData and mSecondData as they were,
        // so updateUI keeps showing the earlier items.
        if (datas == null || datas.size() == 0) {
            isAutoPlay = false;
            return;
        } else if (datas != null && datas.size() == 1) {
            mMainData = datas.get(0);
            mSecondData = datas.get(0);
        } else if (datas.size() > 1) {
            mMainData = datas.get(0);
            mSecondData = datas.get(1);
        }

    }

    /*
     * 放前1、2个数据
     */
    MarqueeData mMainData, mSecondData;

    void updateUI() {
        if (mMainData != null) {
            tvMainTag1.setText(mMainData.getTag());
            // A null or empty tag hides the tag view as INVISIBLE, which keeps its space in the
            // layout.
            if (TextUtils.isEmpty(mMainData.getTag())) {
                tvMainTag1.setVisibility(View.INVISIBLE);

            } else {
                tvMainTag1.setVisibility(View.VISIBLE);
            }

            tvMainContent1.setText(mMainData.getContent());

            // The first row repeats the main item, and the second row shows the following item.
            tvFirstTag1.setText(mMainData.getTag());
            if (TextUtils.isEmpty(mMainData.getTag())) {
                tvFirstTag1.setVisibility(View.INVISIBLE);

            } else {
                tvFirstTag1.setVisibility(View.VISIBLE);
            }
            tvFirstContent1.setText(mMainData.getContent());

        }

        if (mSecondData != null) {
            tvSecondTag1.setText(mSecondData.getTag());
            if (TextUtils.isEmpty(mSecondData.getTag())) {
                tvSecondTag1.setVisibility(View.INVISIBLE);

            } else {
                tvSecondTag1.setVisibility(View.VISIBLE);
            }
            tvSecondContent1.setText(mSecondData.getContent());

        }

    }

    final void changData(int index) {
        // A null entry skips the whole step, so neither text nor animation changes, though
        // MarqueeRunnable still schedules the next run.
        if (datas.get(index) != null) {
            mMainData = datas.get(index);
            // 设置第二个TextView的内容
            if (index == datas.size() - 1) {
                mSecondData = datas.get(0);
            } else {
                mSecondData = datas.get(index + 1);
            }
            updateUI();
            // Built lazily on the first step, after the constructor has set height.
            if (mAnimatorStartSet == null) {
                initStartAnimation();
            }
            mAnimatorStartSet.start();

        }
    }

    public static class MarqueeData {
        public String getTag() {
            return tag;
        }

        String tag, content;

        public String getContent() {
            return content;
        }

        public MarqueeData(String tag, String content) {
            this.tag = tag;
            this.content = content;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.data_item:
            if (itemClick != null) {
                // Before the first step the index is still -1, so the callback receives -1.
                itemClick.onItemClick(currentOfTopline);
            }
            break;

        }

    }

    /**
     * 设置播放间隔
     * 
     * @param duration
     *            Millisecond
     */
    public void setTime(long duration) {
        // Shorter delays are ignored: setTime(5000) applies but setTime(1000) keeps the current
        // value. A new value takes effect from the next post.
        if (duration >= DURATION) {
            mDuration = duration;
        }
    }

    public void setMarqueeViewItemClickListener(ItemClickListener itemClick2) {
        this.itemClick = itemClick2;
    }

    public enum PlayState {
        STOP, PLAY,
    }

    private void setPlayState(PlayState state) {
        if (state == PlayState.STOP) {
            isAutoPlay = false;
        }
        if (state == PlayState.PLAY) {
            isAutoPlay = true;
        }
    }

    /**
     * 是否可以自动播放
     *
     * @return
     *         <ul>
     *         <li>true：可以播放</li>
     *         <li>false：停止播放</li>
     *         </ul>
     */
    public boolean isAutoPlay() {
        return this.isAutoPlay;
    }

    public void onStopPlay() {
        // Only drops the pending step; an animation already running is not cancelled.
        handler.removeCallbacks(mRunnable);
    }

    /**
     * A single shared instance, so removeCallbacks in startPlay and onStopPlay can find the queued
     * post.
     */
    Runnable mRunnable = new MarqueeRunnable(this);

    public void startPlay() {
        currentOfTopline = -1;
        // Removing the queued step first stops repeated setData calls from running parallel
        // cycles.
        handler.removeCallbacks(mRunnable);
        updateData();
        updateUI();
        if (datas == null || datas.size() == 0) {
            isAutoPlay = false;
        } else {
            isAutoPlay = true;
        }
        if (isAutoPlay) {
            handler.postDelayed(mRunnable, mDuration); // 每隔mDuration毫秒执行一次runnable
        }
    }
}
