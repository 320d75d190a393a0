/*
 * Displays a read-only profile of the customer currently stored in AppSession: avatar, name,
 * level, balance, order and coupon counts, points, mobile, email and sex. All of the work happens
 * once, in initViews, which onCreate calls after setting the layout. The views therefore show the
 * session value at launch and are not refreshed afterwards.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.AppSession;
import com.telnotix.module.shopkeeper.hamster.model.CustomerInfo;
import com.telnotix.module.shopkeeper.util.ImageDisplayHelper;
import com.meltarix.android.fydj.R;

public class SK_CustomerDetailActivity extends BaseActivity {

	// 标题
	private TextView titleText;

	// 返回按钮
	private ImageView backButton;

	// 用户头像
	private ImageView userImg;

	// 性别
	private ImageView userSex;

	// 姓名
	private TextView userName;

	// 用户等级
	private TextView userLevel;

	// 用户余额
	private TextView userBalance;

	// 消费订单数
	private TextView ordersNum;

	// 优惠券数
	private TextView redPagerNum;

	// 用户积分
	private TextView integralNum;

	// 用户手机号码
	private TextView mobileNum;

	// 用户邮箱
	private TextView userEmail;

	// 用户自定义类
	private CustomerInfo customer;

	// 网络图片加载类
	private ImageDisplayHelper imageDisplayHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_customer_detail);

		// 初始化页面视图
		initViews();
	}

	/**
	 * 初始化视图
	 */
    private void initViews() {
        // The caller must place a CustomerInfo in AppSession before starting this screen. If
        // customerInfo is null, the first getter call below throws NullPointerException.
        customer = AppSession.getInstance().customerInfo;
        imageDisplayHelper=ImageDisplayHelper.getInstance(this);

        titleText = (TextView) findViewById(R.id.top_view_text);
        titleText.setText(resources.getString(R.string.sk_user_detail));

        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

		// 用户头像
		userImg = (ImageView) findViewById(R.id.user_img);

		// 用户性别
		userSex = (ImageView) findViewById(R.id.user_sex);

		// 用户姓名
		userName = (TextView) findViewById(R.id.user_name);

		// 用户等级
		userLevel = (TextView) findViewById(R.id.user_level);

		// 用户余额
		userBalance = (TextView) findViewById(R.id.user_balance);

		// 购买订单数
		ordersNum = (TextView) findViewById(R.id.orders_num);

		// 购买优惠券
		redPagerNum = (TextView) findViewById(R.id.red_pager_num);

		// 用户积分
		integralNum = (TextView) findViewById(R.id.integral_num);

		// 用户手机号码
		mobileNum = (TextView) findViewById(R.id.mobile_num);

		// 用户邮箱
		userEmail = (TextView) findViewById(R.id.user_email);

		imageDisplayHelper.displayImageWithOptions(userImg, customer.getAvatar());
		userName.setText(customer.getName());
		userLevel.setText(customer.getLevel());
		userBalance.setText(customer.getBalance());
		// Appending "" converts the counts to String, so the CharSequence form of setText is the
		// one called.
		ordersNum.setText(customer.getOrdersNum() + "");
		redPagerNum.setText(customer.getRedPagerNum() + "");
		integralNum.setText(customer.getIntegral());

		// An empty or null mobile shows the sk_is_null text in its place.
		if (TextUtils.isEmpty(customer.getMobile()))
			mobileNum.setText(resources.getString(R.string.sk_is_null));
		else
			mobileNum.setText(customer.getMobile());

		userEmail.setText(customer.getEmail());
		// Sex "1" and "2" select the two sex icons. Any other value, including null, hides the
		// icon altogether.
		if ("1".equals(customer.getSex())) {
			userSex.setBackgroundResource(R.drawable.sk_sex1);
		} else if ("2".equals(customer.getSex())) {
			userSex.setBackgroundResource(R.drawable.sk_sex0);
		} else {
			userSex.setVisibility(View.GONE);
		}
	}

}
