/*
 * Shows one shop's detail page from a SHOPDATA object passed in the launching intent under
 * "shopHomeData". onCreate reads that object, bindViews looks up every widget, and fillData copies
 * the shop's counts, scores, contact fields, distance and trade time into them, so the object must
 * be read before fillData runs. Tapping the contact phone row opens a confirmation dialog with the
 * shown number, and the back arrow closes the page. The activity is registered on the default
 * EventBus from onCreate until onDestroy.
 */
package com.telnotix.module.shops;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.SHOPDATA;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.event.BaseItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleText, shopNameText, allGoodsText, newGoodsText, promoteText, newsText, goodsScoreText,
			logisticsScoreText, serviceScoreText,
			companyPhoneText, companyNameText, companyAreaText, companyNoticeText;
	private TextView manageTimeText, distanceText;
	private View manageModeView;

	private RatingBar    ratingBar;
	private ImageView    backImage;
	private CircleImage  shopImage;
	private LinearLayout companyPhoneLayout;

	private SHOPDATA shopData;
	MyDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_shop_detail);
		EventBus.getDefault().register(this);
		// fillData reads this object without a null check, so the launching intent must carry it
		// under this key.
		shopData = (SHOPDATA) getIntent().getSerializableExtra("shopHomeData");
		bindViews();
		fillData();
	}

	/**
	 * Only looks widgets up and attaches click listeners and fills no data, so it must run after
	 * setContentView and before fillData.
	 */
	private void bindViews() {
		titleText = (TextView) findViewById(R.id.top_view_text);
		titleText.setText(AppResources.getString(R.string.shop_detail));
		shopNameText = (TextView) findViewById(R.id.shopdetail_shop_name);
		allGoodsText = (TextView) findViewById(R.id.tv_allgoods);
		newGoodsText = (TextView) findViewById(R.id.tv_newgoods);
		promoteText = (TextView) findViewById(R.id.tv_promote);
		newsText = (TextView) findViewById(R.id.tv_news);
		goodsScoreText = (TextView) findViewById(R.id.tv_goodsscore);
		logisticsScoreText = (TextView) findViewById(R.id.tv_logisticsscore);
		serviceScoreText = (TextView) findViewById(R.id.tv_servicescore);
		companyPhoneText = (TextView) findViewById(R.id.tv_company_phone);
		companyNameText = (TextView) findViewById(R.id.tv_company_name);
		companyAreaText = (TextView) findViewById(R.id.tv_company_area);
		companyNoticeText = (TextView) findViewById(R.id.tv_company_notice);
		ratingBar = (RatingBar) findViewById(R.id.shop_ratingbar);
		backImage = (ImageView) findViewById(R.id.top_view_back);
		backImage.setOnClickListener(this);
		shopImage = (CircleImage) findViewById(R.id.shopdetail_shop_img);
		companyPhoneLayout = (LinearLayout) findViewById(R.id.ll_company_phone);
		companyPhoneLayout.setOnClickListener(this);
		manageTimeText = (TextView) findViewById(R.id.tv_shop_manage_time);
		distanceText = (TextView) findViewById(R.id.tv_shop_distance);
		manageModeView = findViewById(R.id.tv_shop_manage_mode);


	}

	/**
	 * Copies shopData into the bound widgets. The goods score text also drives the stars: "90%"
	 * loses its percent sign, is parsed by PriceUtils.parsePrice and divided by 20, giving 4.5 of
	 * five stars.
	 */
	private void fillData() {
		ImageLoader2.getInstance(this).displayImage(shopImage, shopData.getSeller_logo());
		shopNameText.setText(shopData.getSeller_name());
		// Concatenating with an empty string turns each count into text before setText.
		allGoodsText.setText("" + shopData.getGoods_count().getCount());
		newGoodsText.setText("" + shopData.getGoods_count().getNew_goods());
		promoteText.setText("" + shopData.getGoods_count().getBest_goods());
		newsText.setText("" + shopData.getGoods_count().getHot_goods());
		goodsScoreText.setText(shopData.getComment().getComment_goods());
		logisticsScoreText.setText(shopData.getComment().getComment_delivery());
		serviceScoreText.setText(shopData.getComment().getComment_server());
		// equals is called on the mode value itself, so getManage_mode must not return null; only
		// the exact value "self" shows the marker view.
		if (shopData.getManage_mode().equals("self")) {
			manageModeView.setVisibility(View.VISIBLE);
		} else {
			manageModeView.setVisibility(View.GONE);
		}


		// Each contact field falls back to the localized "none" string when empty or null, and
		// onClick later compares the phone text against that same string to decide whether a
		// number exists.
		if (!TextUtils.isEmpty(shopData.getTelephone())) {
			companyPhoneText.setText(shopData.getTelephone());
		} else {
			companyPhoneText.setText(AppResources.getString(R.string.none));
		}

		if (!TextUtils.isEmpty(shopData.getShop_name())) {
			companyNameText.setText(shopData.getShop_name());
		} else {
			companyNameText.setText(AppResources.getString(R.string.none));
		}

		if (!TextUtils.isEmpty(shopData.getShop_address())) {
			companyAreaText.setText(shopData.getShop_address());
		} else {
			companyAreaText.setText(AppResources.getString(R.string.none));
		}

		if (!TextUtils.isEmpty(shopData.getSeller_description())) {
			companyNoticeText.setText(shopData.getSeller_description());
		} else {
			companyNoticeText.setText(AppResources.getString(R.string.none));
		}

		// score is a percentage, the rating bar has five stars
		ratingBar.setRating(PriceUtils.parsePrice(shopData.getComment().getComment_goods().replace("%", "")) / 20.0F);

		// The distance is turned into text first and then handed to GeoUtil.formatDistance for
		// display.
		distanceText.setText(GeoUtil.formatDistance("" + shopData.getDistance()));

		manageTimeText.setText(shopData.getLabel_trade_time());



	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_view_back:
				finish();
				break;
			case R.id.ll_company_phone:
				// Reads the number back from the label that fillData wrote; when it holds the
				// "none" placeholder no dialog opens.
				String telNum = companyPhoneText.getText().toString();
				String setting_call_or_not = AppResources.getString(R.string.setting_call_or_not);
				if (!telNum.equals(AppResources.getString(R.string.none))) {

					// The dialog is kept in a field and its buttons are wired only after show():
					// the positive button gets a listener built from this activity and the number,
					// the negative one a listener built from this activity.
					dialog = new MyDialog(ShopDetailActivity.this, setting_call_or_not, telNum);

					dialog.show();

					dialog.positiveButton.setOnClickListener(new ShopDetailCallClickListener2(ShopDetailActivity.this, telNum));
					dialog.negativeButton.setOnClickListener(new ShopDetailCloseClickListener(ShopDetailActivity.this));

				}

				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Unregisters before the superclass teardown so the default EventBus no longer holds this
		// destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe
	public void onEvent(BaseItem event) {
	}

}
