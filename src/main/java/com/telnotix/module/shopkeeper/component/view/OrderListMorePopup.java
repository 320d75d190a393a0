/*
 * Builds a drop-down menu of actions for one order and shows it beside an anchor view. The
 * constructor inflates the layout and stores each action row in a public field so the opening
 * screen can attach click handlers. It then makes visible the rows that fit the order type and
 * measures the content once to learn its width. toggle uses that stored width to place the popup
 * to the left of the anchor, or dismisses the popup if it is already showing.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telnotix.module.shopkeeper.consts.OrderType;
import com.telnotix.module.goods.view.DisplayUtils;
import com.meltarix.android.fydj.R;

public class OrderListMorePopup extends PopupWindow{
    Context context;
    OrderType orderType;

    private View rootView;

    /**
     * Public so callers can set listeners. Only rows the constructor sets VISIBLE are sure to be
     * shown; every other row keeps the visibility its layout gives it.
     */
    public LinearLayout payLayout;
    public LinearLayout changePriceLayout;
    public LinearLayout logisticLayout;
    public LinearLayout logLayout;
    public LinearLayout sendLayout;
    public LinearLayout dispatchLayout;
    public LinearLayout cancelDispatchLayout;
    public LinearLayout closeLayout;
    public LinearLayout moreLayout;

    /**
     * Content width in pixels, measured once in the constructor; toggle subtracts it from the
     * anchor's x to shift the popup left.
     */
    int contentWidth;

    public OrderListMorePopup(Context context, OrderType orderType, int position) {
        this.context = context;
        this.orderType = orderType;

        //实例化根布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.sk_layout_orderlist_more, null);
        setContentView(rootView);

        payLayout = (LinearLayout) rootView.findViewById(R.id.ll_orderlist_more_pay);
        changePriceLayout = (LinearLayout) rootView.findViewById(R.id.ll_orderlist_more_changeprice);
        logisticLayout = (LinearLayout) rootView.findViewById(R.id.ll_orderlist_more_logistic);
        logLayout = (LinearLayout) rootView.findViewById(R.id.ll_orderlist_more_log);
        sendLayout = (LinearLayout) rootView.findViewById(R.id.ll_orderlist_more_send);
        dispatchLayout = (LinearLayout) rootView.findViewById(R.id.ll_orderlist_more_dispatch);
        cancelDispatchLayout = (LinearLayout) rootView.findViewById(R.id.ll_orderlist_more_canceldispatch);
        closeLayout = (LinearLayout) rootView.findViewById(R.id.ll_orderlist_more_close);
        moreLayout = (LinearLayout) rootView.findViewById(R.id.ll_orderlist_more);

        // Only the matching type's rows are switched on. The close row is shown only for the three
        // pre-shipment types. CLOSED, and any type not listed, leaves every row as the layout
        // defines it.
        if (orderType == OrderType.AWAIT_PAY) {
            //待付款
            changePriceLayout.setVisibility(View.VISIBLE);
            closeLayout.setVisibility(View.VISIBLE);
        } else if (orderType == OrderType.PAYED) {
            //待发货
            logLayout.setVisibility(View.VISIBLE);

            closeLayout.setVisibility(View.VISIBLE);

        } else if (orderType == OrderType.AWAIT_SHIP) {
            sendLayout.setVisibility(View.VISIBLE);

            closeLayout.setVisibility(View.VISIBLE);

        } else if (orderType == OrderType.SHIPPED) {
            logisticLayout.setVisibility(View.VISIBLE);
            logLayout.setVisibility(View.VISIBLE);

        } else if (orderType == OrderType.FINISHED) {
            //已完成
            logisticLayout.setVisibility(View.VISIBLE);
            logLayout.setVisibility(View.VISIBLE);

        } else if (orderType == OrderType.CLOSED) {
            //已关闭
        }


        //设置宽高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring must follow the visibility changes so the width counts only the rows now
        // shown; the popup is not laid out yet, so this call is what gives getMeasuredWidth a
        // value.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        contentWidth = getContentView().getMeasuredWidth();

        // 设置弹窗外可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // PopupWindow needs a background drawable to dismiss on outside touches, which is why a
        // transparent ColorDrawable is set next.
        this.setOutsideTouchable(true);

        // 设置背景透明
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 设置动画
        this.setAnimationStyle(R.style.PopupAnimation);

        this.update();
    }

    /**
     * Shows the popup if it is hidden, otherwise dismisses it, so one button both opens and closes
     * it. Example: the anchor is at screen (500, 300), the content is 200px wide, and dip2px
     * returns 12 for 6. The popup's left edge then lands at 500 - 200 + 12 = 312 and its top at
     * 290.
     */
    public void toggle(View parentView) {
        if (!isShowing()) {
            int[] loc = new int[2];
            parentView.getLocationOnScreen(loc);
            // The horizontal nudge passes through dip2px, while the 10 subtracted from y is raw
            // pixels, so the vertical offset covers a different number of dp on each screen
            // density.
            showAtLocation(parentView, Gravity.NO_GRAVITY, loc[0] - contentWidth
                    + DisplayUtils.dip2px(context, 6), loc[1] - 10);
        } else {
            dismiss();
        }
    }
}
