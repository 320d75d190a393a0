/*
 * Binds the nine views of one comment row to the fields of an OrderCommentAdapter.ViewHolder and
 * clears them again. bind looks up each id in the source through the Finder and casts each view to
 * its field's type, except one that is stored as a plain View. It returns an unbinder that holds
 * the same target. Calling unbind on that unbinder nulls the same nine fields and then drops its
 * own reference, so it can run only once.
 */
package com.telnotix.module.orders.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class OrderCommentAdapter$ViewHolder$$ViewBinder<T extends OrderCommentAdapter.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup; if a required id is absent, findRequiredView
        // throws and the caller never gets an unbinder.
        OrderCommentViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Only this field is declared as plain View, so it skips castView; castView on the other
        // fields turns a view of the wrong class into an error naming the field.
        target.shopgoodsItemTop = finder.findRequiredView(source, R.id.shopgoods_item_top, "field 'shopgoodsItemTop'");
        target.ivCommentGoods = finder.castView(finder.<View>findRequiredView(source, R.id.iv_comment_goods, "field 'ivCommentGoods'"), R.id.iv_comment_goods, "field 'ivCommentGoods'");
        target.tvCommentedTop = finder.castView(finder.<View>findRequiredView(source, R.id.tv_commented_top, "field 'tvCommentedTop'"), R.id.tv_commented_top, "field 'tvCommentedTop'");
        target.tvCommentGoodsName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_comment_goods_name, "field 'tvCommentGoodsName'"), R.id.tv_comment_goods_name, "field 'tvCommentGoodsName'");
        target.tvCommentedContent = finder.castView(finder.<View>findRequiredView(source, R.id.tv_commented_content, "field 'tvCommentedContent'"), R.id.tv_commented_content, "field 'tvCommentedContent'");
        target.commentRatingbar = finder.castView(finder.<View>findRequiredView(source, R.id.comment_ratingbar, "field 'commentRatingbar'"), R.id.comment_ratingbar, "field 'commentRatingbar'");
        target.commentRatingbar2 = finder.castView(finder.<View>findRequiredView(source, R.id.comment_ratingbar2, "field 'commentRatingbar2'"), R.id.comment_ratingbar2, "field 'commentRatingbar2'");
        target.shopgoodsItem = finder.castView(finder.<View>findRequiredView(source, R.id.shopgoods_item, "field 'shopgoodsItem'"), R.id.shopgoods_item, "field 'shopgoodsItem'");
        target.etCommentContent = finder.castView(finder.<View>findRequiredView(source, R.id.et_comment_content, "field 'etCommentContent'"), R.id.et_comment_content, "field 'etCommentContent'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an unbinder whose clearFields also nulls
     * fields of its own.
     */
    protected OrderCommentViewHolderUnbinder<T> createUnbinder(T target) {
        return new OrderCommentViewHolderUnbinder<T>(target);
    }

    protected static class OrderCommentViewHolderUnbinder<T extends OrderCommentAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected OrderCommentViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a second unbind throws
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must null exactly the fields that bind assigns; a field added to bind but not here keeps
         * its view reachable from the holder after unbind.
         */
        protected void clearFields(T target) {
            target.shopgoodsItemTop = null;
            target.ivCommentGoods = null;
            target.tvCommentedTop = null;
            target.tvCommentGoodsName = null;
            target.tvCommentedContent = null;
            target.commentRatingbar = null;
            target.commentRatingbar2 = null;
            target.shopgoodsItem = null;
            target.etCommentContent = null;
        }
    }
}
