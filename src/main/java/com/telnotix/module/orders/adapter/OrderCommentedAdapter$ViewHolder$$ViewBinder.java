/*
 * Binds the six views of one finished-comment row into the fields of an
 * OrderCommentedAdapter.ViewHolder and clears them again. bind finds each id in the source through
 * the Finder and casts all but one to the field's type. It returns an unbinder holding the target.
 * That unbinder's unbind nulls the same six fields and then its own reference, so it can run only
 * once.
 */
package com.telnotix.module.orders.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class OrderCommentedAdapter$ViewHolder$$ViewBinder<T extends OrderCommentedAdapter.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made before the lookups; a missing required view ends bind with an exception and no
        // unbinder reaches the caller.
        OrderCommentedViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // The only field declared as plain View, so it is stored without castView.
        target.shopgoodsItemTop = finder.findRequiredView(source, R.id.shopgoods_item_top, "field 'shopgoodsItemTop'");
        target.ivCommentGoods = finder.castView(finder.<View>findRequiredView(source, R.id.iv_comment_goods, "field 'ivCommentGoods'"), R.id.iv_comment_goods, "field 'ivCommentGoods'");
        target.tvCommentGoodsName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_comment_goods_name, "field 'tvCommentGoodsName'"), R.id.tv_comment_goods_name, "field 'tvCommentGoodsName'");
        target.tvCommentedContent = finder.castView(finder.<View>findRequiredView(source, R.id.tv_commented_content, "field 'tvCommentedContent'"), R.id.tv_commented_content, "field 'tvCommentedContent'");
        target.commentRatingbar2 = finder.castView(finder.<View>findRequiredView(source, R.id.comment_ratingbar2, "field 'commentRatingbar2'"), R.id.comment_ratingbar2, "field 'commentRatingbar2'");
        target.shopgoodsItem = finder.castView(finder.<View>findRequiredView(source, R.id.shopgoods_item, "field 'shopgoodsItem'"), R.id.shopgoods_item, "field 'shopgoodsItem'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an unbinder that also clears fields of its
     * own.
     */
    protected OrderCommentedViewHolderUnbinder<T> createUnbinder(T target) {
        return new OrderCommentedViewHolderUnbinder<T>(target);
    }

    protected static class OrderCommentedViewHolderUnbinder<T extends OrderCommentedAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected OrderCommentedViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null target marks an unbinder that already ran; a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Mirrors the six assignments in bind; both lists must change together when a field is
         * added.
         */
        protected void clearFields(T target) {
            target.shopgoodsItemTop = null;
            target.ivCommentGoods = null;
            target.tvCommentGoodsName = null;
            target.tvCommentedContent = null;
            target.commentRatingbar2 = null;
            target.shopgoodsItem = null;
        }
    }
}
