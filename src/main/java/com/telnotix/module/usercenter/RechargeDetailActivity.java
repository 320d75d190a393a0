/*
 * Shows one account record passed in the data extra, either a deposit or a withdrawal (type
 * raply), and offers the actions that fit its paid state. For an unpaid deposit, onClick asks
 * RechargeRequest for payment details, the user/account/pay reply calls startPay, and a success
 * reported to onPaySucceed opens DepositSuccessActivity. Cancel buttons go to their own dialog
 * listeners, and a successful user/account/cancel reply posts a recharge_cancel event on EventBus
 * and closes the screen. The activity stays registered on EventBus from onCreate to onDestroy.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.RECHARGE_INFO;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.RechargeRequest;
import com.telnotix.base.request.UserRequest;
import com.telnotix.base.request.UserRequest2;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.paycenter.alipay.AlipayPayHelper;
import com.telnotix.module.paycenter.base.OnPaySucceedListener;
import com.telnotix.module.paycenter.params.WxPayHelper;
import com.telnotix.module.shopping.PayWebActivity;
import com.telnotix.utils.AvatarCache;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.event.BaseItem;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeDetailActivity extends BaseActivity implements View.OnClickListener, AddressResultListener, OnPaySucceedListener {

    private TextView titleView;
    private CircleImage avatarView;
    private Bitmap avatarBitmap;
    private RechargeRequest rechargeRequest;
    private WxPayHelper wxPayHelper;
    private AlipayPayHelper alipayHelper;
    SharedPreferences userPrefs;
    UserRequest userRequest;
    MyDialog loadingDialog;
    Resources resources;
    /**
     * The record to show, read once from the data extra in initViews; every later step reads it
     * and assumes it is non-null.
     */
    RECHARGE_INFO rechargeInfo;
    private TextView nameView;
    private TextView typeView;
    private TextView amountView;
    private TextView paymentNameView;
    private TextView paymentTypeView;
    private TextView addTimeView;
    private TextView numberView;
    private Button cancelButton;
    private Button okButton;
    private Button replyCancelButton;
    private LinearLayout successItem;
    private LinearLayout needPayItem;
    private LinearLayout needCancelItem;
    private TextView successText;
    private ImageView backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recharge_detail);
        // Paired with unregister in onDestroy, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        resources = getResources();
        rechargeInfo = (RECHARGE_INFO) getIntent().getSerializableExtra("data");
        titleView = (TextView) findViewById(R.id.top_view_text);
        backImage = (ImageView) findViewById(R.id.top_view_back);
        avatarView = (CircleImage) findViewById(R.id.recharge_profilephoto);
        titleView.setText(getResources().getString(R.string.accoubt_record_detail));
        backImage.setOnClickListener(new RechargeDetailBackClickListener(this));
        nameView = (TextView) findViewById(R.id.tv_name);
        typeView = (TextView) findViewById(R.id.tv_type);
        amountView = (TextView) findViewById(R.id.tv_amount);
        paymentNameView = (TextView) findViewById(R.id.payment_name);
        paymentTypeView = (TextView) findViewById(R.id.payment_type);
        addTimeView = (TextView) findViewById(R.id.add_time);
        numberView = (TextView) findViewById(R.id.tv_number);
        successText = (TextView) findViewById(R.id.success_text);
        cancelButton = (Button) findViewById(R.id.btn_cancle);
        okButton = (Button) findViewById(R.id.btn_ok);
        replyCancelButton = (Button) findViewById(R.id.raply_cancel);
        successItem = (LinearLayout) findViewById(R.id.success_item);
        needPayItem = (LinearLayout) findViewById(R.id.needpay_item);
        needCancelItem = (LinearLayout) findViewById(R.id.needcancel_item);

        // The avatar is looked up by the uid stored in the userInfo preferences, with the
        // getString default used when none is stored; a missing bitmap falls back to the default
        // profile drawable.
        userPrefs = getSharedPreferences("userInfo", MODE_PRIVATE);
        String uid = userPrefs.getString("uid", "");
        avatarBitmap = AvatarCache.getInstance().getAvatar(uid);
        if (avatarBitmap != null) {
            avatarView.setImageBitmap(avatarBitmap);
        } else {
            avatarView.setImageResource(R.drawable.profile_no_avarta_icon_light);
        }

        // This assumes a logged-in user; getCurrentUser() is dereferenced without a null check.
        nameView.setText(sessionManager.getCurrentUser().getName());
        amountView.setText(PriceUtils.formatPrice(rechargeInfo.getAmount()));
        // is_paid is compared as the strings 0 and 1, and 0 later brings up the pay or cancel
        // panel; any other value leaves the type label at its layout text.
        if ("0".equals(rechargeInfo.getIs_paid())) {
            typeView.setText(resources.getString(R.string.deposit_transactions));
        } else if ("1".equals(rechargeInfo.getIs_paid())) {
            typeView.setText(resources.getString(R.string.deposit_complete));
        }
        // Type deposit shows the record's own payment name, while raply shows fixed account and
        // withdraw labels.
        if ("deposit".equals(rechargeInfo.getType())) {
            paymentNameView.setText(rechargeInfo.getPayment_name());
            paymentTypeView.setText(resources.getString(R.string.rec_recharge));
        } else if ("raply".equals(rechargeInfo.getType())) {
            paymentNameView.setText(resources.getString(R.string.user_account));
            paymentTypeView.setText(resources.getString(R.string.withdraw));
        }
        addTimeView.setText(rechargeInfo.getAdd_time());
        numberView.setText(rechargeInfo.getAccount_id());

        // Panel choice: deposit with 0 shows the pay panel with cancel and ok; deposit with 1
        // shows the success panel with pay_status; raply with 0 shows only the cancel panel; raply
        // with any other value shows the success panel. A deposit with another is_paid value only
        // hides the cancel panel, and other types keep the layout's visibility.
        if ("deposit".equals(rechargeInfo.getType())) {
            needCancelItem.setVisibility(View.GONE);
            if ("0".equals(rechargeInfo.getIs_paid())) {
                successItem.setVisibility(View.GONE);
                needPayItem.setVisibility(View.VISIBLE);
                cancelButton.setOnClickListener(new RechargeDetailFirstDialogClickListener(this));
                // Ok goes to this activity's onClick, while cancel has its own listener.
                okButton.setOnClickListener(this);
            } else if ("1".equals(rechargeInfo.getIs_paid())) {
                successItem.setVisibility(View.VISIBLE);
                needPayItem.setVisibility(View.GONE);
                successText.setText(rechargeInfo.getPay_status());
            }
        } else if ("raply".equals(rechargeInfo.getType())) {
            needPayItem.setVisibility(View.GONE);
            if ("0".equals(rechargeInfo.getIs_paid())) {
                needCancelItem.setVisibility(View.VISIBLE);
                successItem.setVisibility(View.GONE);
                needPayItem.setVisibility(View.GONE);
                replyCancelButton.setOnClickListener(new RechargeDetailSecondDialogClickListener(this));
            } else {
                successItem.setVisibility(View.VISIBLE);
                successText.setText(rechargeInfo.getPay_status());
            }
        }

        // Created with this activity as listener, so its replies arrive in onResult.
        userRequest = new UserRequest(this);
        userRequest.addResponseListener(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(BaseItem item) {

    }

    @Override
    public void onResult(String resultCode, String apiName, ResultStatus resultStatus) {
        // Only a successful cancel posts recharge_cancel and closes; a failed cancel leaves the
        // screen as it is and shows no message.
        if (resultCode == "user/account/cancel") {
            if (resultStatus.getSucceed() == 1) {
                EventBus.getDefault().post(new ModelItem("recharge_cancel"));
                finish();
            }
        } else if (resultCode.equals("user/account/pay")) {
            // A successful pay reply has filled rechargeRequest with the payment code and
            // parameters that startPay reads; a failure shows a centered network-problem toast.
            if (resultStatus.getSucceed() == 1) {
                startPay();
            } else {
                String msg = getResources().getString(R.string.choosepay_network_problem);
                MessageToast toast = new MessageToast(this, msg);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Same dispatch by paymentCode as the deposit screen: pay_alipay uses the native helper when a
     * sign is present and the web page when it is not, pay_upmp only shows msg1, pay_wxpay needs
     * an available WxPayHelper or shows msg2, and any other code opens PayWebActivity with the
     * returned html.
     */
    private void startPay() {
        Resources res = getResources();
        String msg1 = res.getString(R.string.choosepay_no_unionpay);
        String msg2 = res.getString(R.string.not_install_wxpay);
        if (rechargeRequest.paymentCode.equals("pay_alipay")) {
            DebugLog.info(rechargeRequest.paymentCode + "这是paycod");
            if (!TextUtils.isEmpty(rechargeRequest.alipayParams.getSign())) {
                rechargeRequest.alipayParams.setSubject("余额充值");
                // Built once and registered with this activity as listener, so a completed payment
                // reaches onPaySucceed.
                if (alipayHelper == null) {
                    alipayHelper = new AlipayPayHelper(this);
                    alipayHelper.setResultListener(this);
                }
                alipayHelper.pay(rechargeRequest.alipayParams);
            } else {
                Intent intent = new Intent(this, PayWebActivity.class);
                intent.putExtra("code", rechargeRequest.paymentCode);
                intent.putExtra("html", rechargeRequest.html);
                startActivity(intent);
            }
        } else if (rechargeRequest.paymentCode.equals("pay_upmp")) {
            new MessageToast(this, msg1).show();
        } else if (rechargeRequest.paymentCode.equals("pay_wxpay")) {
            if (wxPayHelper == null) {
                wxPayHelper = new WxPayHelper(this);
            }
            if (wxPayHelper.isAvailable()) {
                wxPayHelper.pay(rechargeRequest.wxPayParams);
            } else {
                new MessageToast(this, msg2).show();
            }
        } else {
            Intent intent = new Intent(this, PayWebActivity.class);
            intent.putExtra("code", rechargeRequest.paymentCode);
            intent.putExtra("html", rechargeRequest.html);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            // Created on the first tap and reused on later taps, with this activity as listener,
            // so the reply comes back through onResult.
            if (rechargeRequest == null) {
                rechargeRequest = new RechargeRequest(this);  //创建充值请求
                rechargeRequest.addResponseListener(this);
            }
            rechargeRequest.requestPayment(rechargeInfo.getPayment_id(), rechargeInfo.getAccount_id());  //按支付方式ID和记录ID请求支付
        }
    }

    @Override
    public void onPaySucceed(PaymentType paymentType, String code) {  //支付成功后跳转到充值成功界面

        if (code.equals(code)) {
            // Refreshes the cached user info first, then passes paymentCode as pay_code so
            // DepositSuccessActivity can pick its icon, and finishes this record screen.
            new UserRequest2(this).getUserInfo();
            Intent intent = new Intent(RechargeDetailActivity.this, DepositSuccessActivity.class);
            intent.putExtra("pay_code", rechargeRequest.paymentCode);
            startActivity(intent);
            finish();
            this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }
}
