/*
 * Shows the comments already left on an order: the seller name, the delivery-speed and service
 * ratings as read-only bars, and the commented goods in a list. onCreate reads the order id and
 * seller name from the intent, builds the header and asks CommentRequest for the order's goods.
 * The "order/comment" reply in onResult fills both bars and sets an OrderCommentedAdapter over
 * commentedItems. Nothing is sent back from this screen.
 */
package com.telnotix.module.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CommentRequest;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.orders.adapter.OrderCommentedAdapter;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

public class OrderCommentedActivity extends BaseActivity implements AddressResultListener {
    @BindView(R.id.order_comment_topview)
    TelnoTixTopView orderCommentTopview;
    @BindView(R.id.lv_comment_goods)
    ListView lvCommentGoods;

    private TextView sellerNameView;
    private RatingBar speedRatingBar;
    private RatingBar serviceRatingBar;

    private LinearLayout headerView;

    private CommentRequest orderRequest;
    private int orderId;
    private String sellerName;

    private OrderCommentedAdapter commentedAdapter;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_commented);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        orderRequest = new CommentRequest(this);
        orderRequest.addResponseListener(this);

        // Parsed from the string extra "order_id" through PriceUtils.toInt.
        orderId = PriceUtils.toInt(intent.getStringExtra("order_id"));
        sellerName = intent.getStringExtra("seller_name");

        initHeaderView();

        orderRequest.loadOrderGoods(orderId);
    }

    public void initHeaderView() {
        // 头部公共部分初始化
        orderCommentTopview.setTitleText(R.string.look_commented);
        orderCommentTopview.setLeftType(1);
        orderCommentTopview.setLeftBackImage(R.drawable.header_back_arrow, new OrderCommentedFinishListener(OrderCommentedActivity.this));

        // The same header layout as the comment-creation screen, with its title text replaced
        // below.
        headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_order_comment_head, null);

        sellerNameView = (TextView) ButterKnife.findById(headerView, R.id.tv_seller_name);
        titleView = (TextView) ButterKnife.findById(headerView, R.id.tv_comment_title);
        titleView.setText(AppResources.getString(R.string.comment_goods_commented));
        speedRatingBar = (RatingBar) ButterKnife.findById(headerView, R.id.ratingbar_send_speed);
        // Made read-only so the user cannot change ratings on this screen.
        speedRatingBar.setIsIndicator(true);
        serviceRatingBar = (RatingBar) ButterKnife.findById(headerView, R.id.ratingbar_send_service);
        serviceRatingBar.setIsIndicator(true);
        sellerNameView.setText(sellerName);

        // Added before the adapter is set in onResult, so the header sits above the goods rows.
        lvCommentGoods.addHeaderView(headerView);
    }

    @Override
    public void onResult(String method, String path, ResultStatus resultStatus) {
        if (method.equals("order/comment")) {
            // On failure nothing changes: the bars stay at their initial value and the list gets
            // no adapter.
            if (resultStatus.getSucceed() == 1) {
                // Ranks are set as given, zero included, because there is no input to keep here.
                // They pass through a string to reach PriceUtils.parsePrice.
                speedRatingBar.setRating(PriceUtils.parsePrice("" + orderRequest.orderCommentInfo.getDeliveryRating()));
                serviceRatingBar.setRating(PriceUtils.parsePrice("" + orderRequest.orderCommentInfo.getServerRating()));
                // Built from commentedItems, not the allItems list used when creating comments.
                commentedAdapter = new OrderCommentedAdapter(OrderCommentedActivity.this, orderRequest.commentedItems);
                lvCommentGoods.setAdapter(commentedAdapter);
            }
        }
    }
}
