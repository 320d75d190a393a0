/*
 * A cart panel with a goods list, a promotions list, a select-all checkbox, a clear button and a
 * selected-count label, which sizes itself to fit them. init() picks up listeners from the Context
 * when the Context implements them, finds the children, caps the cart list height and sets the
 * panel height. setShopGoodsCartListAdapter links the adapter back to this view. Check events are
 * then passed on to the Context, and the adapter's height callback runs updateViewHeight.
 * updateViewTopMargin places the panel relative to the screen bottom according to isAppear.
 */
package com.telnotix.module.shops.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shops.adapter.NewShopGoodsCartListAdapter;
import com.telnotix.module.shops.adapter.PromotionsAdapter;
import com.telnotix.module.shops.interfaces.CartNumberChangeListener;
import com.telnotix.module.shops.interfaces.GoodsCheckListener;
import com.telnotix.module.shops.interfaces.ViewHeightListener;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import com.meltarix.android.fydj.R;

public class NewShopGoodsCartListView extends LinearLayout implements OnClickListener,GoodsCheckListener,ViewHeightListener{
	
	Context mContext;
	private ImageView checkbox;
	private ListView listView;
	private LinearLayout clear_cart_btn;
	private ListView shop_active;
	private TextView selectedGoodsNumber;
	NewShopGoodsCartListAdapter mAdapter;
	/**
	 * Height cap in px for the cart list, computed in init(); 0 before that.
	 */
	int listViewMaxHeight=0;
	/**
	 * Matches the checkbox image chosen when the adapter is set.
	 */
	boolean isSelectedAll=false;
	/**
	 * Chooses the top-margin formula in updateViewTopMargin: the full panel height shows when
	 * true, only a 48dp strip when false.
	 */
	boolean isAppear=false;


	public NewShopGoodsCartListView(Context context) {
		this(context,null);
	}

	public NewShopGoodsCartListView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public NewShopGoodsCartListView(Context context, AttributeSet attrs,
			int defaultStyle) {
		super(context, attrs, defaultStyle);
		this.mContext=context;
	}

	public void init(){
		// Each listener is taken only if the Context implements it; otherwise it stays null and
		// those events are dropped.
		if(mContext  instanceof CartNumberChangeListener){
			cartNumberChangeListener =(CartNumberChangeListener) mContext;
		}
		
		if(mContext  instanceof GoodsCheckListener){
			checkChangeListener =(GoodsCheckListener) mContext;
		}
		checkbox=(ImageView) findViewById(R.id.checkbox);
		listView=(ListView) findViewById(com.meltarix.android.fydj.R.id.cart_list);
		clear_cart_btn=(LinearLayout) findViewById(com.meltarix.android.fydj.R.id.clear_cart_btn);
		selectedGoodsNumber=(TextView) findViewById(com.meltarix.android.fydj.R.id.cart_goods_number);
		
		shop_active=(ListView) findViewById(com.meltarix.android.fydj.R.id.shop_active);
		// Example: on a 1920 px screen where 70dp is 210 px, the cap is 1920*3/5 = 1152 minus 210
		// = 942 px.
		listViewMaxHeight=DisplayUtils.getScreenHeight(mContext)*3/5-DisplayUtils.dip2px(mContext, 70);
		ListViewHeightUtils.setListViewHeight(listView,listViewMaxHeight);
		// The cast needs FrameLayout params already attached, so the panel must sit in a
		// FrameLayout; here the height is written into those params in place, without
		// setLayoutParams.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		// Panel height = capped cart list height + 70dp + promotions list height.
		params.height=listView.getLayoutParams().height+DisplayUtils.dip2px(mContext, 70)+getActiveHeight();
		initOnClick();
	}

	
	private void initOnClick() {
		clear_cart_btn.setOnClickListener(new NewShopGoodsClearListener(this));
		checkbox.setOnClickListener(new NewShopGoodsSelectAllListener(this));
	}
	
	public void setShopGoodsCartListAdapter(NewShopGoodsCartListAdapter adapter){
		this.mAdapter=adapter;
		// The cart listener is passed only if init() found one, so init() must run before this.
		if(cartNumberChangeListener!=null){
			mAdapter.setCartListener(cartNumberChangeListener);
		}
		mAdapter.setCheckAllListener(this);
		mAdapter.setHeightListener(this);
		listView.setAdapter(mAdapter);
		//全部选中时显示已选图标
		if(mAdapter.isAllChecked()){
			// The checkbox and isSelectedAll show the adapter's state only as it was when the
			// adapter was set.
			checkbox.setImageResource(com.meltarix.android.fydj.R.drawable.selected);
			isSelectedAll=true;
		}else{
			checkbox.setImageResource(com.meltarix.android.fydj.R.drawable.unselected);
			isSelectedAll=false;
		}
	}
	
	public void setPromotionsAdapter(PromotionsAdapter adapter){
		shop_active.setAdapter(adapter);
		// Unlike the cart list, the promotions list is sized without a cap.
		ListViewHeightUtils.setListViewHeight(shop_active);
	}
	
	/**
	 * Re-applies the cap to the cart list only; the panel height is not recomputed
	 * (updateViewHeight does that).
	 */
	public void setCartListLayoutParams(){
		ListViewHeightUtils.setListViewHeight(listView,listViewMaxHeight);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
	}

	CartNumberChangeListener cartNumberChangeListener;
	GoodsCheckListener checkChangeListener;

	/**
	 * Passes the event to the Context listener, if there is one.
	 */
	@Override
	public void checkGoods(boolean isCheck,String recId) {
		if(checkChangeListener!=null){
			checkChangeListener.checkGoods(isCheck,recId);
		}
	}

	@Override
	public void checkAllGoods(boolean isCheckedAll,ArrayList<String> valueArray) {
		DebugLog.error("===2===");
		if(checkChangeListener!=null){
			checkChangeListener.checkAllGoods(isCheckedAll,valueArray);
		}
	}

	/**
	 * Label text is the two string resources around the count, for example prefix + 3 + suffix.
	 */
	public void setGoodsNumber(int size) {
		selectedGoodsNumber.setText(mContext.getResources().getString(com.meltarix.android.fydj.R.string.shopcart_have_selected)+size+mContext.getResources().getString(com.meltarix.android.fydj.R.string.shopcart_have_selected2));
	}

	/**
	 * Always returns true, so touches on the panel are consumed and do not reach views behind it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		
		return true;
	}
	
	/**
	 * Resizes the promotions list as a side effect, then reads the height that call set.
	 */
	public int getActiveHeight(){
		ListViewHeightUtils.setListViewHeight(shop_active);
		return shop_active.getLayoutParams().height;
	}

	@Override
	public void updateViewHeight() {
		ListViewHeightUtils.setListViewHeight(listView,listViewMaxHeight);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		params.height=listView.getLayoutParams().height+DisplayUtils.dip2px(mContext, 70)+getActiveHeight();
		AppLogger.info("updateViewHeight  params.height "+params.height);
		setLayoutParams(params);
	}

	public void getDelHeight() {
	}
	
	/**
	 * Builds new params, so any margins set earlier are replaced. Example: screen 1920, status bar
	 * 72, panel 1200 and translation 0 give topMargin 648 when shown; hidden with 48dp = 144 px,
	 * it is 1704.
	 */
	public void updateViewTopMargin() {
		FrameLayout.LayoutParams params = 
				new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		
		params.height=listView.getLayoutParams().height+DisplayUtils.dip2px(mContext, 70)+getActiveHeight();
		
		if(isAppear){
			params.topMargin=DisplayUtils.getScreenHeight(mContext)-DisplayUtils.getStatusBarHeight(mContext)-params.height-(int)getTranslationY();
		}else{
			params.topMargin=DisplayUtils.getScreenHeight(mContext)-DisplayUtils.getStatusBarHeight(mContext)-DisplayUtils.dip2px(mContext, 48)-(int)getTranslationY();
		}
		AppLogger.info("params.getTranslationY "+getTranslationY());
		AppLogger.info("params.bottomMargin "+params.bottomMargin);
		AppLogger.info("params.topMargin "+params.topMargin);
		setLayoutParams(params);
	}
	
	public boolean isAppear() {
		return isAppear;
	}

	/**
	 * Only records the flag; updateViewTopMargin applies it.
	 */
	public void setAppear(boolean isAppear) {
		this.isAppear = isAppear;
	}
	
}
