/*
 * Lets the user rate an order's seller on delivery speed and service and rank each of its goods,
 * then sends one comment request per ranked item, one at a time. onCreate reads the order id and
 * seller name from the intent, builds the list header holding the two rating bars, and asks
 * CommentRequest for the goods. The "order/comment" reply in onResult creates the adapter and
 * locks any seller ratings already given. On send, submitComments records which goods have a rank
 * and submits the first one. Each "comment/create" reply then submits the next, finishing with
 * RESULT_OK once all are sent.
 */
package com.telnotix.module.orders;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CommentRequest;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.orders.adapter.OrderCommentAdapter;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class OrderCommentCreateActivity extends BaseActivity implements AddressResultListener {
    @BindView(R.id.order_comment_topview)
    TelnoTixTopView orderCommentTopview;
    @BindView(R.id.lv_comment_goods)
    ListView lvCommentGoods;
    @BindView(R.id.comment_checkbox)
    Button commentCheckbox;
    @BindView(R.id.comment_send)
    TextView commentSend;
    private CommentRequest orderRequest;
    /**
     * Parsed from the string extra "order_id" through PriceUtils.toInt.
     */
    private int orderId;
    /**
     * Stays null when no user is signed in or the user's id is empty, and is then passed as null
     * in every request.
     */
    private String userName;

    /**
     * Read as whole stars at send time, and reused unchanged for every request in one chain.
     */
    private int speedScore;
    private int serviceScore;

    private TextView sellerNameView;
    private RatingBar speedRatingBar;
    private RatingBar serviceRatingBar;

    private LinearLayout headerView;
    private OrderCommentAdapter commentAdapter;

    private String sellerName;

    /**
     * True from the first request until a reply fails; while set, further taps on send are
     * ignored.
     */
    private boolean isSubmitting;
    /**
     * selectedPositions holds adapter indexes of ranked goods, selectedCount is its size, and
     * currentIndex is the entry whose reply is awaited.
     */
    private int selectedCount;
    private int currentIndex;
    private ArrayList<Integer> selectedPositions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_comment_create);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        orderRequest = new CommentRequest(this);
        orderRequest.addResponseListener(this);

        orderId = PriceUtils.toInt(intent.getStringExtra("order_id"));
        sellerName = intent.getStringExtra("seller_name");

        if (sessionManager.getCurrentUser() != null && !TextUtils.isEmpty(sessionManager.getCurrentUser().getId())) {
              userName = sessionManager.getCurrentUser().getName();
        }

        initHeaderView();

        // The goods list comes back as "order/comment" in onResult. commentAdapter stays null
        // until then, and submitComments does nothing before it is set.
        orderRequest.loadOrderGoods(orderId);
    }

    public void initHeaderView() {
        // 头部公共部分初始化
        orderCommentTopview.setTitleText(R.string.create_comment);
        orderCommentTopview.setLeftType(1);
        // The back arrow gets a listener bound to this activity; its behaviour is defined in that
        // class.
        orderCommentTopview.setLeftBackImage(R.drawable.header_back_arrow, new OrderCommentCreateFinishListener(OrderCommentCreateActivity.this));

        // Inflated without a parent because it is attached to the list below as a header, not to
        // the window.
        headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_order_comment_head, null);

        sellerNameView = (TextView) ButterKnife.findById(headerView, R.id.tv_seller_name);
        speedRatingBar = (RatingBar) ButterKnife.findById(headerView, R.id.ratingbar_send_speed);
        serviceRatingBar = (RatingBar) ButterKnife.findById(headerView, R.id.ratingbar_send_service);
        sellerNameView.setText(sellerName);

        // Added here, before onResult sets the adapter, so the header sits above the goods rows.
        lvCommentGoods.addHeaderView(headerView);
    }

    @OnClick(R.id.comment_send)
    public void onClick() {
        submitComments();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void submitComments() {
        // Returns before the goods have loaded, or while a chain is still running, so repeated
        // taps cannot start a second chain.
        if (commentAdapter == null || isSubmitting) {
            return;
        }
        // The cast drops fractional stars: 3.5 becomes 3, and 0.5 becomes 0, which counts as
        // unrated.
        speedScore = (int) speedRatingBar.getRating();
        serviceScore = (int) serviceRatingBar.getRating();

        // Both seller ratings must be at least one star; otherwise the comment_seller_null toast
        // is shown and nothing is sent.
        if (speedScore != 0 && serviceScore != 0) {

            // collect the positions of the goods the user has rated
            selectedPositions.clear();
            // Only goods with a rank above zero are sent. For example, ranks [0, 4, 0, 5] give
            // selectedPositions [1, 3] and selectedCount 2.
            for (int i = 0; i < commentAdapter.commentItems.size(); i++) {
                if (commentAdapter.commentItems.get(i).getCommentRank() > 0) {
                    selectedPositions.add(i);
                }
            }

            selectedCount = selectedPositions.size();
            currentIndex = 0;

            if (selectedCount > 0) {
                // Set before the request so that onResult treats the reply as part of this chain.
                isSubmitting = true;

                // Sends the first ranked item. The seller speed and service scores travel with
                // every item's request.
                orderRequest.submitOrderComment(commentAdapter.commentItems.get(selectedPositions.get(currentIndex)).getGoodsId(),
                        "goods",
                        orderId,
                        userName,
                        commentAdapter.commentItems.get(selectedPositions.get(currentIndex)).getContent(),
                        commentAdapter.commentItems.get(selectedPositions.get(currentIndex)).getCommentRank(),
                        serviceScore,
                        speedScore);
            } else {
                // At least one item was needed, but no goods were ranked.
                MessageToast toast = new MessageToast(this, R.string.comment_goods_null);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else {
            MessageToast toast = new MessageToast(this, R.string.comment_seller_null);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onResult(String method, String path, ResultStatus resultStatus) {
        if (method.equals("comment/create")) {
            // Advanced before the status check, so currentIndex now names the next item. With
            // selectedCount 2, the first reply gives 1 and sends position [1]; the second gives 2
            // and finishes.
            currentIndex++;
            // A failed reply, or one arriving while isSubmitting is false, stops the chain. The
            // next tap rebuilds selectedPositions and starts again from currentIndex 0.
            if (resultStatus.getSucceed() == 1 && isSubmitting) {
                if (currentIndex < this.selectedCount) {
                    orderRequest.submitOrderComment(commentAdapter.commentItems.get(selectedPositions.get(currentIndex)).getGoodsId(),
                            "goods",
                            orderId,
                            userName,
                            commentAdapter.commentItems.get(selectedPositions.get(currentIndex)).getContent(),
                            commentAdapter.commentItems.get(selectedPositions.get(currentIndex)).getCommentRank(),
                            serviceScore,
                            speedScore);
                } else {
                    MessageToast toast = new MessageToast(this, R.string.comment_create_succeed);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Set before finish so the calling screen receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                isSubmitting = false;
                MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else if (method.equals("order/comment")) {
            if (resultStatus.getSucceed() == 1) {
                // A delivery rating already on the order is shown and made read-only. A value of
                // zero leaves the bar editable for the user.
                if (orderRequest.orderCommentInfo.getDeliveryRating() > 0) {
                    speedRatingBar.setRating(PriceUtils.parsePrice("" + orderRequest.orderCommentInfo.getDeliveryRating()));
                    speedRatingBar.setIsIndicator(true);
                }

                if (orderRequest.orderCommentInfo.getServerRating() > 0) {
                    serviceRatingBar.setRating(PriceUtils.parsePrice("" + orderRequest.orderCommentInfo.getServerRating()));
                    serviceRatingBar.setIsIndicator(true);
                }
                // Once the adapter exists, submitComments no longer returns early.
                commentAdapter = new OrderCommentAdapter(OrderCommentCreateActivity.this, orderRequest.allItems);
                lvCommentGoods.setAdapter(commentAdapter);
            }
        }
    }
}
