/*
 * Shows the comments already given on an order as a read-only list, one row per CommentItem.
 * getView recycles rows through a ViewHolder kept in the row's tag and fills the rank, thumbnail,
 * goods name and text from the item at that position. Unlike the editing adapter, it attaches no
 * listeners and never writes back to the items.
 */
package com.telnotix.module.orders.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
 * 已完成订单评论
 */
public class OrderCommentedAdapter extends BaseAdapter {
    /**
     * Overwritten with the list size on every getCount call.
     */
    private int itemCount = 0;

    private Context context;

    public ArrayList<CommentItem> commentItems;

    public OrderCommentedAdapter(Context context, ArrayList<CommentItem> commentItems) {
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
        return position;
    }

    private int focusPosition = -1;

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated once per new row; the holder goes into the tag so recycled rows skip the id
            // lookups.
            convertView = View.inflate(context, R.layout.order_commented_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The top view is hidden only on the first row, so with three items it shows on positions
        // 1 and 2.
        if (position == 0) {
            holder.shopgoodsItemTop.setVisibility(View.GONE);
        } else {
            holder.shopgoodsItemTop.setVisibility(View.VISIBLE);
        }

        // Every shown field is set on each bind, so a recycled row never keeps the rank, image or
        // text of its earlier position.
        holder.commentRatingbar2.setRating(Float.valueOf(commentItems.get(position).getCommentRank()));
        ImageLoader2.getInstance(context).displayImage(holder.ivCommentGoods, commentItems.get(position).getImg().getThumb());
        holder.tvCommentGoodsName.setText(commentItems.get(position).getGoodsName());
        holder.tvCommentedContent.setText(commentItems.get(position).getContent());

        return convertView;
    }

    /**
     * ButterKnife.bind fills all six fields in the constructor and fails if any id is missing from
     * the row layout.
     */
    class ViewHolder {
        @BindView(R.id.shopgoods_item_top) View shopgoodsItemTop;
        @BindView(R.id.iv_comment_goods) ImageView ivCommentGoods;
        @BindView(R.id.tv_comment_goods_name) TextView tvCommentGoodsName;
        @BindView(R.id.tv_commented_content) TextView tvCommentedContent;
        @BindView(R.id.comment_ratingbar2) RatingBar commentRatingbar2;
        @BindView(R.id.shopgoods_item) LinearLayout shopgoodsItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
