/*
 * A title bar that inflates one layout into itself and keeps six of its child views: a title shown
 * as text or image, plus a left slot and a right slot, each shown as image or text. The setters
 * that take content and a listener fill the slot and attach the click handler, then call
 * setLeftType or setRightType so that only the filled view stays visible. The back-image overloads
 * adapt the bar's own listener interfaces to View.OnClickListener and all end in one method.
 * Getters hand out the title and right text views for direct styling.
 */
package com.telnotix.expand.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

/**
 * Title bar: a left slot (back image or text), a title (text or image) and a right slot (text or
 * image). Left types: 1 image, 3 text, 4 nothing. Right types: 11 text, 12 image, 13 nothing.
 */
public class TelnoTixTopView extends RelativeLayout {

    public enum TitleType {
        TEXT, IMAGE, NONE
    }

    public interface TelnoTixTopViewClickListener {
        void onTopViewClick(int id);
    }

    public interface HandleBackListener {
        void onback();
    }

    public interface TitleAnimationListener {
        void onStartAnimation();

        void onEndAnimation();
    }

    Context mContext;
    TextView titleTextView;
    TitleAnimationListener mAnimationListener;

    private ImageView titleImageView;
    private ImageView leftImageView;
    private TextView leftTextView;
    private ImageView rightImageView;
    private TextView rightTextView;

    public TelnoTixTopView(Context context) {
        this(context, null);
    }

    public TelnoTixTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Passing true attaches the inflated children to this layout, which is why findViewById on
        // this view finds them in the lines below.
        LayoutInflater.from(context).inflate(R.layout.telnotix_topview, this, true);
        titleTextView = (TextView) findViewById(R.id.topview_title_text);
        titleImageView = (ImageView) findViewById(R.id.topview_title_image);
        leftImageView = (ImageView) findViewById(R.id.topview_left_image);
        leftTextView = (TextView) findViewById(R.id.topview_left_text);
        rightImageView = (ImageView) findViewById(R.id.topview_right_image);
        rightTextView = (TextView) findViewById(R.id.topview_right_text);
    }

    public void setTitleText(String text) {
        titleTextView.setText(text);
    }

    public void setTitleText(int resId) {
        titleTextView.setText(resId);
    }

    /**
     * NONE hides both the title text and the title image.
     */
    public void setTitleType(TitleType type) {
        titleTextView.setVisibility(type == TitleType.TEXT ? View.VISIBLE : View.GONE);
        titleImageView.setVisibility(type == TitleType.IMAGE ? View.VISIBLE : View.GONE);
    }

    /**
     * Any value other than 1 or 3, such as 4, hides both left views.
     */
    public void setLeftType(int type) {
        leftImageView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        leftTextView.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * The right slot uses its own codes: 11 shows the text, 12 shows the image, and anything else,
     * such as 13, hides both.
     */
    public void setRightType(int type) {
        rightTextView.setVisibility(type == 11 ? View.VISIBLE : View.GONE);
        rightImageView.setVisibility(type == 12 ? View.VISIBLE : View.GONE);
    }

    public void setLeftBackImage(int resId, View.OnClickListener listener) {
        leftImageView.setImageResource(resId);
        leftImageView.setOnClickListener(listener);
        setLeftType(1);
    }

    /**
     * The listener receives the id of the left image view. It must be non-null, or the click
     * throws NullPointerException.
     */
    public void setLeftBackImage(int resId, final TelnoTixTopViewClickListener listener) {
        setLeftBackImage(resId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTopViewClick(v.getId());
            }
        });
    }

    public void setLeftBackImage(int resId, final HandleBackListener listener) {
        setLeftBackImage(resId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onback();
            }
        });
    }

    public void setLeftText(String text, View.OnClickListener listener) {
        leftTextView.setText(text);
        leftTextView.setOnClickListener(listener);
        setLeftType(3);
    }

    public void setLeftText(int resId, View.OnClickListener listener) {
        setLeftText(mContext.getString(resId), listener);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        rightTextView.setText(text);
        rightTextView.setOnClickListener(listener);
        setRightType(11);
    }

    public void setRightText(int resId, View.OnClickListener listener) {
        setRightText(mContext.getString(resId), listener);
    }

    /**
     * Only the text changes here. Unlike the two-argument setRightText, this leaves visibility
     * alone, so the text shows only if the right type is already 11.
     */
    public void setRightText(int resId) {
        rightTextView.setText(resId);
    }

    public void setRightImage(int resId, View.OnClickListener listener) {
        rightImageView.setImageResource(resId);
        rightImageView.setOnClickListener(listener);
        setRightType(12);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
