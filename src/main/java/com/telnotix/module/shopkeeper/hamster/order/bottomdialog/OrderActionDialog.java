/*
 * Bottom sheet of order actions chosen by the order's status code. The constructor pins the dialog
 * window to the bottom-left corner and then adds two groups of items: some that depend on the
 * status, and four that appear for every status. Each item carries a view id, and onClick maps
 * that id to a callback, filling in data from the order detail. Each callback forwards to the
 * hosting context when it implements OrderDialogListener and then dismisses the dialog; without
 * such a context item clicks do nothing, and only the cancel button closes the sheet.
 */
package com.telnotix.module.shopkeeper.hamster.order.bottomdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telnotix.module.shopkeeper.component.view.dialog.BaseDialog;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;
import com.telnotix.module.goods.view.DisplayUtils;
import com.meltarix.android.fydj.R;

public class OrderActionDialog extends BaseDialog implements View.OnClickListener, OrderDialogListener {
    /**
     * The order shown by the sheet. It supplies the status code for choosing items and the ids,
     * fee, address and phone passed to callbacks.
     */
    ORDER_DETAIL orderDetail;
    /**
     * Left null unless the context passed in implements OrderDialogListener, and every forwarding
     * method checks it.
     */
    OrderDialogListener listener;

    LinearLayout notNullLayout;
    LinearLayout commonActionsLayout;
    LinearLayout specificActionsLayout;
    Button cancelButton;

    public OrderActionDialog(Context context, ORDER_DETAIL order) {
        super(context, R.layout.sk_dialog_order_bottom, R.style.ActionSheetDialogStyle);
        this.orderDetail = order;
        if (context instanceof OrderDialogListener) {
            listener = (OrderDialogListener) context;
        }

        Window win = dialog.getWindow();
        // Bottom-left gravity with x and y at 0 puts the sheet flush against the bottom-left
        // corner. initView's minimum width of the screen width lets it span the whole bottom edge.
        win.setGravity(Gravity.BOTTOM | Gravity.LEFT); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = 0;// 设置x坐标
        params.y = 0;// 设置y坐标
        win.setAttributes(params);

        // This status code picks the status-specific items. A null code would make the string
        // switch in setupActions throw NullPointerException.
        String actionState = order.getOrder_status_code();

        // This reads notNullLayout and commonActionsLayout after super returns, so initView must
        // have set them by then. Status items go into notNullLayout, passed as specificLayout,
        // while the switch only toggles the visibility of specificActionsLayout.
        setupActions(notNullLayout, commonActionsLayout, actionState);
    }

    @Override
    public void initView(View view) {
        // A minimum width equal to the screen width stretches the sheet across the display.
        view.setMinimumWidth(DisplayUtils.getScreenWidth(context));

        notNullLayout = view.findViewById(R.id.fl_notnull);
        commonActionsLayout = view.findViewById(R.id.common_actions);
        specificActionsLayout = view.findViewById(R.id.specific_actions);

        cancelButton = view.findViewById(R.id.dialog_cancel);
        cancelButton.setOnClickListener(this);
    }


    /**
     * Adds items in display order. For example, "await_ship" adds ship, edit address and close
     * order, then the four common items. "closed" and any unknown code hide the specific section
     * and add only the common items.
     */
    public void setupActions(ViewGroup specificLayout,
                             ViewGroup common_actionsLayout, String actionState) {
        switch (actionState) {
            case "await_pay":
                specificActionsLayout.setVisibility(View.VISIBLE);
                addActionItem(specificLayout, R.drawable.sk_icon_dialog_changefee, context.getString(R.string.widgets_goods_price), R.id.dialog_change_fee, this);
                addActionItem(specificLayout, R.drawable.sk_icon_dialog_changeaddress, context.getString(R.string.sk_edit_address), R.id.dialog_change_address, this);
                addActionItem(specificLayout, R.drawable.sk_icon_dialog_closeorder, context.getString(R.string.widgets_order_close), R.id.dialog_order_cancel, this);
                break;
            case "payed":
                specificActionsLayout.setVisibility(View.VISIBLE);
                addActionItem(specificLayout, R.drawable.sk_icon_dialog_closeorder, context.getString(R.string.widgets_order_close), R.id.dialog_order_cancel, this);
                break;
            case "await_ship":
                specificActionsLayout.setVisibility(View.VISIBLE);
                addActionItem(specificLayout, R.drawable.sk_icon_dialog_toship, context.getString(R.string.widgets_order_send), R.id.dialog_order_ship, this);
                addActionItem(specificLayout, R.drawable.sk_icon_dialog_changeaddress, context.getString(R.string.sk_edit_address), R.id.dialog_change_address, this);
                addActionItem(specificLayout, R.drawable.sk_icon_dialog_closeorder, context.getString(R.string.widgets_order_close), R.id.dialog_order_cancel, this);
                break;
            case "shipped":
                specificActionsLayout.setVisibility(View.VISIBLE);
                addActionItem(specificLayout, R.drawable.sk_icon_dialog_express, context.getString(R.string.widgets_order_logistic), R.id.dialog_express, this);
                break;
            case "finished":
                specificActionsLayout.setVisibility(View.VISIBLE);
                addActionItem(specificLayout, R.drawable.sk_icon_dialog_express, context.getString(R.string.widgets_order_logistic), R.id.dialog_express, this);
                break;
            case "closed":
                specificActionsLayout.setVisibility(View.GONE);
                break;
            default:
                specificActionsLayout.setVisibility(View.GONE);
                break;
        }

        // The common items are appended for every status, after any status-specific ones.
        addActionItem(common_actionsLayout, R.drawable.sk_icon_dialog_actionlist, context.getString(R.string.widgets_order_log), R.id.dialog_remark, this);
        addActionItem(common_actionsLayout, R.drawable.sk_icon_dialog_connectbuyer, context.getString(R.string.sk_label_ll_contact_customer), R.id.dialog_connect_buyer, this);
        addActionItem(common_actionsLayout, R.drawable.sk_icon_dialog_consigneedetail, context.getString(R.string.sk_user_detail), R.id.dialog_consignee_detail, this);
        addActionItem(common_actionsLayout, R.drawable.sk_icon_dialog_refreshorder, context.getString(R.string.sk_order_refresh), R.id.dialog_refresh, this);
    }

    public void addActionItem(ViewGroup layout, int imageId, String title,
                              int id, View.OnClickListener listener) {
        OrderDialogItemLayout itemLayout = new OrderDialogItemLayout(context);
        // The view id set here is what onClick switches on to pick the callback.
        itemLayout.setId(id);
        itemLayout.bindData(imageId, title);
        itemLayout.setOnClickListener(listener);
        // Each item is appended, so calling this again for the same layout adds duplicate rows
        // instead of replacing them.
        layout.addView(itemLayout);
    }

    /**
     * 订单付款
     */
    @Override
    public void payOrder(String orderId) {
        // Every forwarding method follows this pattern: it passes the call to the host and then
        // closes the sheet. With no listener nothing happens and the sheet stays open.
        if (listener != null) {
            listener.payOrder(orderId);
            dismissIfShowing();
        }
    }

    /**
     * 修改费用信息
     */
    @Override
    public void changeFee(String orderId, String changeFeeData) {
        if (listener != null) {
            listener.changeFee(orderId, changeFeeData);
            dismissIfShowing();
        }
    }

    /**
     * 修改地址信息
     */
    @Override
    public void changeAddress(String orderId, ADDRESS data) {
        if (listener != null) {
            listener.changeAddress(orderId, data);
            dismissIfShowing();
        }
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder(String orderId) {
        if (listener != null) {
            listener.cancelOrder(orderId);
            dismissIfShowing();
        }
    }

    /**
     * 联系买家
     */
    @Override
    public void connectBuyer(String userId) {
        if (listener != null) {
            listener.connectBuyer(userId);
            dismissIfShowing();
        }
    }

    /**
     * 收货人详细信息
     */
    @Override
    public void showConsigneeDetail(String userId, String orderId) {
        if (listener != null) {
            listener.showConsigneeDetail(userId, orderId);
            dismissIfShowing();
        }
    }

    @Override
    public void addRemark(String remarkData) {
        if (listener != null) {
            listener.addRemark(remarkData);
            dismissIfShowing();
        }
    }

    @Override
    public void refreshOrder(String orderId) {
        if (listener != null) {
            listener.refreshOrder(orderId);
            dismissIfShowing();
        }
    }

    @Override
    public void shipOrder(String orderId) {
        if (listener != null) {
            listener.shipOrder(orderId);
            dismissIfShowing();
        }
    }

    @Override
    public void dispatchOrder(String orderId) {
        if (listener != null) {
            listener.dispatchOrder(orderId);
            dismissIfShowing();
        }
    }

    @Override
    public void cancelDispatch(String orderId) {
        if (listener != null) {
            listener.cancelDispatch(orderId);
            dismissIfShowing();
        }
    }

    @Override
    public void viewExpress(String orderId) {
        if (listener != null) {
            listener.viewExpress(orderId);
            dismissIfShowing();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes a tapped item by the id that addActionItem gave it. Ids that match no case are
        // ignored.
        switch (v.getId()) {
            case R.id.dialog_order_dispatch:
                dispatchOrder(orderDetail.getOrder_id());
                break;
            case R.id.dialog_order_dispatch_cancel:
                cancelDispatch(orderDetail.getOrder_id());
                break;
            case R.id.dialog_order_ship:
                shipOrder(orderDetail.getOrder_id());
                break;
            case R.id.dialog_order_pay:
                payOrder(orderDetail.getOrder_id());
                break;
            case R.id.dialog_change_address:
                changeAddress(orderDetail.getOrder_id(), orderDetail.getConsignee_detail());
                break;
            case R.id.dialog_change_fee:
                // String concatenation turns the order's total fee into the text the change-fee
                // callback expects.
                changeFee(orderDetail.getOrder_id(), "" + orderDetail.getTotal_fee());
                break;
            case R.id.dialog_consignee_detail:
                showConsigneeDetail(orderDetail.getUser_id(), orderDetail.getOrder_id());
                break;
            case R.id.dialog_connect_buyer:
                // connectBuyer is given the consignee's mobile number, so the consignee detail
                // must not be null when this item is tapped.
                connectBuyer(orderDetail.getConsignee_detail().getMobile());
                break;
            case R.id.dialog_express:
                viewExpress(orderDetail.getOrder_id());
                break;
            case R.id.dialog_refresh:
                refreshOrder(orderDetail.getOrder_id());
                break;
            case R.id.dialog_order_cancel:
                cancelOrder(orderDetail.getOrder_id());
                break;
            case R.id.dialog_remark:
                // addRemark receives the order id as its only argument.
                addRemark(orderDetail.getOrder_id());
                break;
            case R.id.dialog_cancel:
                // The cancel button is wired in initView and closes the sheet whether or not a
                // listener exists.
                dismissIfShowing();
                break;

            default:
                break;
        }
    }
}
