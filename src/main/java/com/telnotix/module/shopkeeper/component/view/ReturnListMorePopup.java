/*
 * Builds a drop-down menu of actions for a return or after-sales request and shows it beside an
 * anchor view. The constructor inflates the layout and exposes each action row as a public field
 * for callers to attach click handlers. It then shows rows chosen by the pair of order type and
 * status string and measures the content once for its width. toggle places the popup left of the
 * anchor using that width, or dismisses it if it is showing.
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

public class ReturnListMorePopup extends PopupWindow{
    Context context;
    /**
     * Status string from the caller. It must be non-null whenever orderType is RETURN or SERVICE,
     * because equals is called on it.
     */
    String status;
    OrderType orderType;

    private View rootView;

    /**
     * Public so callers can set listeners. Rows not set VISIBLE below keep the layout's own
     * visibility.
     */
    public LinearLayout moreLayout;
    public LinearLayout agreeLayout;
    public LinearLayout refundLayout;
    public LinearLayout receivedLayout;
    public LinearLayout sendLayout;
    public LinearLayout logLayout;
    public LinearLayout closeLayout;
    public LinearLayout finishedLayout;


    int contentWidth;

    public ReturnListMorePopup(Context context, OrderType orderType, String status) {
        this.context = context;
        this.status = status;
        this.orderType = orderType;

        //实例化根布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.sk_layout_returnlist_more, null);
        setContentView(rootView);

        moreLayout = (LinearLayout) rootView.findViewById(R.id.ll_returnlist_more);

        agreeLayout = (LinearLayout) rootView.findViewById(R.id.ll_returnlist_more_agree);
        refundLayout = (LinearLayout) rootView.findViewById(R.id.ll_returnlist_more_refund);
        receivedLayout = (LinearLayout) rootView.findViewById(R.id.ll_returnlist_more_received);
        sendLayout = (LinearLayout) rootView.findViewById(R.id.ll_returnlist_more_send);
        logLayout = (LinearLayout) rootView.findViewById(R.id.ll_returnlist_more_log);
        closeLayout = (LinearLayout) rootView.findViewById(R.id.ll_returnlist_more_close);
        finishedLayout = (LinearLayout) rootView.findViewById(R.id.ll_returnlist_more_finished);

        // Status strings are matched exactly and case-sensitively. An unmatched status, an empty
        // branch, or any orderType other than RETURN and SERVICE leaves every row as the layout
        // defines it.
        if (orderType == OrderType.RETURN) {
            //退货，
            if (status.equals("wait_check")) {
                //待审核
                agreeLayout.setVisibility(View.VISIBLE);
                refundLayout.setVisibility(View.VISIBLE);
                logLayout.setVisibility(View.VISIBLE);
            } else if (status.equals("checked")) {
                // 已审核,待收货
                receivedLayout.setVisibility(View.VISIBLE);
                refundLayout.setVisibility(View.VISIBLE);
                logLayout.setVisibility(View.VISIBLE);
            } else if (status.equals("received")) {
                // After goods are received, a return shows only refund and log; the receive row is
                // gone.
                refundLayout.setVisibility(View.VISIBLE);
                logLayout.setVisibility(View.VISIBLE);
            } else if (status.equals("refunded")) {
                //已退款
            } else if (status.equals("finished")) {
                //已完成
            }

        } else if (orderType == OrderType.SERVICE) {
            //售后，维修
            if (status.equals("wait_check")) {
                //待审核
                agreeLayout.setVisibility(View.VISIBLE);
                // In every service status the refund row stays as the layout defines it, unlike
                // RETURN, whose first three statuses all show it.
                logLayout.setVisibility(View.VISIBLE);
            } else if (status.equals("checked")) {
                // 已审核,待收货
                receivedLayout.setVisibility(View.VISIBLE);
                logLayout.setVisibility(View.VISIBLE);
            } else if (status.equals("received")) {
                //待维修
                //已经收货了，安排维修
                sendLayout.setVisibility(View.VISIBLE);
                // For a service request, "received" shows the send row instead of refund, and
                // "shipped" next shows the finished row.
                logLayout.setVisibility(View.VISIBLE);
            } else if (status.equals("shipped")) {
                //已维修
                finishedLayout.setVisibility(View.VISIBLE);
                logLayout.setVisibility(View.VISIBLE);
            } else if (status.equals("finished")) {
                //已完成
            }
        }



        //设置宽高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured after the status-based visibility changes so the width reflects only the rows
        // now shown.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        contentWidth = getContentView().getMeasuredWidth();

        // 设置弹窗外可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // 设置背景透明
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 设置动画
        this.setAnimationStyle(R.style.PopupAnimation);

        this.update();
    }

    /**
     * Shows the popup if it is hidden, otherwise dismisses it. Example: with the anchor at x=500,
     * a content width of 180 and dip2px giving 12, the popup's left edge is at 332.
     */
    public void toggle(View parentView) {
        if (!isShowing()) {
            int[] loc = new int[2];
            parentView.getLocationOnScreen(loc);
            // The y offset of 10 is in raw pixels, while the x nudge goes through dip2px.
            showAtLocation(parentView, Gravity.NO_GRAVITY, loc[0] - contentWidth
                    + DisplayUtils.dip2px(context, 6), loc[1] - 10);
        } else {
            dismiss();
        }
    }
}
