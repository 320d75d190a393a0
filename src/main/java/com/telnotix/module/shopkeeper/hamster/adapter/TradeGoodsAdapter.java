/*
 * RecyclerView adapter that shows goods thumbnails in slots, with at least four slots. The
 * constructor pads the caller's list in place with empty GOODS items. An item with an empty id,
 * padding included, keeps its slot but hides its image. The first and last slots show extra side
 * views, and a tap on a slot goes through a TradeGoodsClickListener built with this adapter and
 * the slot position.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class TradeGoodsAdapter extends RecyclerView.Adapter {

    private ArrayList<GOODS> goodsList;
    private Context context;

    /**
     * Package-private and null until setClickListener is called; each call replaces the previous
     * listener.
     */
    OnItemClickListener clickListener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder type.
        bindViewHolder((ViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createGoodsViewHolder(viewGroup, i);
    }

    public TradeGoodsAdapter(Context context, ArrayList<GOODS> goodslist) {
        this.context = context;

        // pad the list with empty goods so that at least four slots are shown
        int goodsCount = goodslist.size();
        // For 1 goods, needCount is 3 and the list grows to 4. For 6 goods, needCount is -2 and
        // the guard skips padding. The caller's own list object is modified.
        int needCount = 4 - goodsCount;
        if (goodsCount < 4) {
            for (int i = 0; i < needCount; i++) {
                GOODS g = new GOODS();
                goodslist.add(g);
            }
        }
        this.goodsList = goodslist;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_side)
        View firstSide;
        @BindView(R.id.iv_trade_goods)
        ImageView ivTradeGoods;
        @BindView(R.id.last_side)
        View lastSide;
        @BindView(R.id.trade_goods_item)
        FrameLayout tradeGoodsItem;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated item view.
            ButterKnife.bind(this, view);
        }


    }

    public ViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the item the RecyclerView's layout
        // params, while leaving attachment to the RecyclerView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.sk_item_orderlist_goods, parent, false);
        return new ViewHolder(contentView);
    }

    public void bindViewHolder(ViewHolder viewHolder, int position) {
        GOODS goods = goodsList.get(position);
        // With four slots, position 0 shows firstSide, position 3 shows lastSide, and positions 1
        // and 2 show neither.
        if (position == 0) {
            viewHolder.firstSide.setVisibility(View.VISIBLE);
        } else {
            viewHolder.firstSide.setVisibility(View.GONE);
        }
        if (position == goodsList.size() -1) {
            viewHolder.lastSide.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lastSide.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps an empty slot the same size as a filled one. The image
        // is fetched only when the id is non-empty.
        if (TextUtils.isEmpty(goods.getId())) {
            viewHolder.ivTradeGoods.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivTradeGoods.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().displayImage2(viewHolder.ivTradeGoods, goods.getImg().getThumb());
        }

        // A listener is created per bind so a recycled holder reports its current position.
        viewHolder.tradeGoodsItem.setOnClickListener(new TradeGoodsClickListener(this,position));
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
