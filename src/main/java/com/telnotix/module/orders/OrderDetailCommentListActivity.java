/*
 * Lists the comments of one order, whose id comes as the "order_id" string extra. The list's pull
 * refresh and load-more are both off, so the only loads are the ones onResume starts each time the
 * screen comes to the foreground. The "orders/comment" reply refreshes the adapter, which holds
 * the requester's list itself, and shows the empty view when that list is empty.
 */
package com.telnotix.module.orders;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.request.CommentRequest;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.orders.adapter.CommentListAdapter;
import com.meltarix.android.fydj.R;

public class OrderDetailCommentListActivity extends BaseActivity implements AddressResultListener,XListView.XListViewListener{

	private XListView commentListView;
	
	private CommentListAdapter commentAdapter;
	private CommentRequest commentManager;
	
	private ImageView topBackView;
	private TextView titleText;
	
	private String orderId;
	private View emptyView;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderdetail_comment);
		// Runs before the list is looked up; it hides the empty view until the first reply decides
		// it.
		initViews();
		commentListView = (XListView)findViewById(R.id.orderdetail_comment_list);
		//评价列表
		commentListView.setPullRefreshEnable(false);//true刷新//下拉的刷新设置
		commentListView.setRefreshTime();
		commentListView.setPullLoadEnable(false);
		// Both callbacks below are empty because pulling and loading more are disabled above.
		commentListView.setXListViewListener(this,0);
		
		orderId = getIntent().getStringExtra("order_id");
		
		commentManager = new CommentRequest(this);
		commentManager.addResponseListener(this);
		
		commentAdapter = new CommentListAdapter(this, commentManager.orderCommentList);
		commentListView.setAdapter(commentAdapter);
		
	}
	
	
	@Override
	public void onRefresh(int position) {
		
	}


	@Override
	public void onLoadMore(int position) {
		
	}

	public void initViews() {
		emptyView = findViewById(R.id.null_pager);
		emptyView.setVisibility(View.GONE);
		topBackView = (ImageView) findViewById(R.id.top_view_back);
		titleText = (TextView) findViewById(R.id.top_view_text);
		titleText.setText(R.string.order_to_comment);
		topBackView.setOnClickListener(new OrderDetailCommentListFinishListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Reloads on every resume, so returning from another screen shows the current comments.
		commentManager.loadOrderCommentList(orderId);
	}

	@Override
	public void onResult(String methodName, String flag, ResultStatus result) {
		// Any reply ends the list's refresh or load-more state, whatever method it came from.
		commentListView.stopRefresh();
        commentListView.stopLoadMore();
        
        if(methodName.equals("orders/comment")){
        	if (result.getSucceed() == 1) {
        		// Shown only after a successful reply with zero comments; a failed reply leaves
        		// the view and the list as they were.
        		if(commentManager.orderCommentList.size()==0){
        			emptyView.setVisibility(View.VISIBLE);
        		}else{
        			emptyView.setVisibility(View.GONE);
        		}
        		
        		commentAdapter.notifyDataSetChanged();
        	}
        }
	}

}
