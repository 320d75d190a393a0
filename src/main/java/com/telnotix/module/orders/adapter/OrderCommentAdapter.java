/*
 * Lists the goods of an order for commenting, one row per CommentItem, and writes what the user
 * types or rates back into the items of the list it was given. getView recycles rows through a
 * ViewHolder that keeps one text watcher for the row's whole life. Each bind stores the row's
 * position in the tags of the edit box and the rating bar, and the watcher and rating listener
 * find their item through those tags at event time. flag1 swaps the first rating bar for the
 * second bar and the content text, flag3 shows a top label, and every edit sets flag2 on the item.
 * A touch listener remembers the last touched row so the next bind can give its edit box focus
 * back.
 */
package com.telnotix.module.orders.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.CommentItem;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 订单评论
 */
public class OrderCommentAdapter extends BaseAdapter {
    /**
     * Overwritten with the list size on every getCount call.
     */
    private int itemCount = 0;

    private Context context;

    /**
     * The constructor stores the caller's list itself, so edits made by the listeners land in the
     * CommentItem objects the caller still holds.
     */
    public ArrayList<CommentItem> commentItems;

    public OrderCommentAdapter(Context context, ArrayList<CommentItem> commentItems) {
        this.context = context;
        this.commentItems = commentItems;
    }

    @Override
    public int getCount() {
        itemCount = commentItems.size();
        return itemCount;
    }

    public Object getItem(int position) {
        return commentItems.get(position);
    }

    public long getItemId(int position) {
        // The id is the position itself, so ids follow positions rather than items when the list
        // changes.
        return position;
    }

    /**
     * -1 until a row is touched; PositionTouchListener sets it on ACTION_UP and getView reads it
     * to give that row focus again after rows are rebound.
     */
    int focusPosition = -1;

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // New row only: the holder and its single watcher are created once and kept in the
            // view tag, so a recycled row reuses both.
            convertView = View.inflate(context, R.layout.order_comment_item, null);
            holder = new ViewHolder(convertView);
            holder.textWatcher = new CommentTextWatcher(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The tags are reset on every bind because a recycled row moves to another position; the
        // listeners read them when an event fires, so a row rebound from position 2 to 7 writes
        // into item 7.
        holder.etCommentContent.setTag(position);
        holder.commentRatingbar.setTag(position);

        // flag3 shows the label and always hides the top view; without it the top view shows on
        // every row but the first, e.g. position 0 shows neither and position 3 shows only the top
        // view.
        if (commentItems.get(position).getFlag3()) {
            holder.tvCommentedTop.setVisibility(View.VISIBLE);
            holder.shopgoodsItemTop.setVisibility(View.GONE);
        } else {
            holder.tvCommentedTop.setVisibility(View.GONE);

            if (position == 0) {
                holder.shopgoodsItemTop.setVisibility(View.GONE);
            } else {
                holder.shopgoodsItemTop.setVisibility(View.VISIBLE);
            }
        }

        // flag1 shows the second rating bar and the stored text in place of the first rating bar,
        // which is the one with a change listener.
        if (commentItems.get(position).getFlag1()) {
            holder.commentRatingbar.setVisibility(View.GONE);
            holder.commentRatingbar2.setVisibility(View.VISIBLE);
            holder.tvCommentedContent.setVisibility(View.VISIBLE);
        } else {
            holder.commentRatingbar.setVisibility(View.VISIBLE);
            holder.commentRatingbar2.setVisibility(View.GONE);
            holder.tvCommentedContent.setVisibility(View.GONE);
        }

        // The rank goes onto the second bar on every bind, whether or not flag1 makes that bar
        // visible.
        holder.commentRatingbar2.setRating(Float.valueOf(commentItems.get(position).getCommentRank()));

        ImageLoader2.getInstance(context).displayImage(holder.ivCommentGoods, commentItems.get(position).getImg().getThumb());
        holder.tvCommentGoodsName.setText(commentItems.get(position).getGoodsName());

        holder.tvCommentedContent.setText(commentItems.get(position).getContent());

        // Touch and rating listeners are replaced on every bind; the row's single text watcher is
        // detached while the item's text is loaded into the edit box.
        holder.etCommentContent.setOnTouchListener(new PositionTouchListener(position));
        holder.commentRatingbar.setOnRatingBarChangeListener(new CommentRatingListener(holder));
        // Removing the watcher first matters: setText fires afterTextChanged, which would
        // otherwise write the text back and set flag2 just because the row was shown.
        holder.etCommentContent.removeTextChangedListener(holder.textWatcher);
        holder.etCommentContent.setText(commentItems.get(position).getContent());
        holder.etCommentContent.addTextChangedListener(holder.textWatcher);

        // Focus is cleared on every bind so a recycled edit box does not carry focus from its old
        // position; only the row matching focusPosition asks for it back.
        holder.etCommentContent.clearFocus();

        if (focusPosition != -1 && focusPosition == position) {
            holder.etCommentContent.requestFocus();
        }

        return convertView;
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor; textWatcher is set by
     * getView right after the holder is made and stays with the row.
     */
    class ViewHolder {
        @BindView(R.id.shopgoods_item_top) View shopgoodsItemTop;
        @BindView(R.id.iv_comment_goods) ImageView ivCommentGoods;
        @BindView(R.id.tv_commented_top) TextView tvCommentedTop;
        @BindView(R.id.tv_comment_goods_name) TextView tvCommentGoodsName;
        @BindView(R.id.tv_commented_content) TextView tvCommentedContent;
        @BindView(R.id.comment_ratingbar) RatingBar commentRatingbar;
        @BindView(R.id.comment_ratingbar2) RatingBar commentRatingbar2;
        @BindView(R.id.shopgoods_item) LinearLayout shopgoodsItem;
        @BindView(R.id.et_comment_content) EditText etCommentContent;
        CommentTextWatcher textWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 评论编辑框的文本改变监听
     */
    abstract class HolderTextWatcher implements TextWatcher {
        /**
         * The holder is fixed for the watcher's life; the item it edits is found through the
         * holder's edit box tag, which getView updates on each bind.
         */
        private ViewHolder holder;

        public HolderTextWatcher(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only this callback does work; the two above are left empty.
            onCommentEdited(editable, holder);
        }

        public abstract void onCommentEdited(Editable editable, ViewHolder holder);
    }

    /**
     * Writes the edited text into the item at the edit box's tag position and sets flag2 on it;
     * getView sets that tag before attaching the watcher, so the cast always sees an Integer.
     */
    private class CommentTextWatcher extends HolderTextWatcher {

        public CommentTextWatcher(ViewHolder holder) {
            super(holder);
        }

        @Override
        public void onCommentEdited(Editable editable, ViewHolder holder) {
            ((CommentItem) getItem((Integer) holder.etCommentContent.getTag())).setContent(editable.toString());
            ((CommentItem) getItem((Integer) holder.etCommentContent.getTag())).setFlag2(true);
        }
    }

    // 记录触摸的位置，以便刷新后重新获取焦点
    class PositionTouchListener implements View.OnTouchListener {

        /**
         * Captured at bind time; getView installs a new listener on every bind, so this position
         * always matches the row's current item.
         */
        private int position;

        public PositionTouchListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Each touch makes the edit box focusable again before the event reaches it.
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            // Only the finger lifting records the row: touching row 4 sets focusPosition to 4, and
            // the next getView for position 4 requests focus.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                focusPosition = position;
            }
            // Returning false leaves the event unconsumed, so the edit box still handles the touch
            // itself.
            return false;
        }
    }

    abstract class HolderRatingListener implements RatingBar.OnRatingBarChangeListener {
        /**
         * A new listener is made per bind, but it still finds its item through the rating bar's
         * tag rather than a stored position.
         */
        private ViewHolder holder;

        public HolderRatingListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
            onStarChanged(ratingBar, v, b, holder);
        }

        public abstract void onStarChanged(RatingBar ratingBar, float v, boolean b, ViewHolder holder);
    }

    /**
     * The cast (int) v drops half stars, e.g. a rating of 3.5 is stored as 3; flag2 is set
     * whatever the fromUser argument b says.
     */
    private class CommentRatingListener extends HolderRatingListener {

        public CommentRatingListener(ViewHolder holder) {
            super(holder);
        }

        @Override
        public void onStarChanged(RatingBar ratingBar, float v, boolean b, ViewHolder holder) {
            ((CommentItem) getItem((Integer) holder.commentRatingbar.getTag())).setCommentRank((int) v);
            ((CommentItem) getItem((Integer) holder.commentRatingbar.getTag())).setFlag2(true);
        }
    }
}
