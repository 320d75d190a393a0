/*
 * Lets the signed-in user top up their account balance: it shows the user's name, an amount field
 * and a list of payment methods, then runs a chain of server calls that ends on a payment screen.
 * Payment methods come from sessionManager's cache or, when that cache is empty, from a
 * ShopRequest load whose reply lands in onResult. A successful deposit reply from userRequest
 * makes onResult call RechargeRequest.requestPayment, and the pay reply calls startPay, which
 * chooses the Alipay helper, WxPayHelper or PayWebActivity by payment code. A success reported
 * through onPaySucceed opens DepositSuccessActivity and closes this screen.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.PAYMENT;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.RechargeRequest;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.base.request.UserRequest;
import com.telnotix.base.request.UserRequest2;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.paycenter.alipay.AlipayPayHelper;
import com.telnotix.module.paycenter.base.OnPaySucceedListener;
import com.telnotix.module.paycenter.params.WxPayHelper;
import com.telnotix.module.shopping.PayWebActivity;
import com.telnotix.module.usercenter.adapter.PaymentAdapter;
import com.telnotix.utils.DebugLog;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.Timer;

public class DepositActivity extends BaseActivity implements AddressResultListener, OnPaySucceedListener {
    private ShopRequest paymentListRequest;
    UserRequest userRequest;
    private ImageView backImage;
    private TextView titleView;
    private TextView usernameView;
    /**
     * Created in initViews and given to every PaymentAdapter, both through its constructor and its
     * handler field, so it must exist before any adapter is built.
     */
    public Handler handler;
    EditText moneyInput;
    private ListView paymentList;
    PaymentAdapter adapter;
    private Button submitButton;
    private RechargeRequest rechargeRequest;
    private AlipayPayHelper alipayHelper;
    private WxPayHelper wxPayHelper;
    int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {//每个继承activity的类中都有此方法。在此方法中，必须调用setContentView(int )方法。
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_yue_rechange);
        // Kept as a field because onResult later reads its paymentId and accountId once the
        // deposit reply has arrived.
        userRequest = new UserRequest(this);
        userRequest.addResponseListener(this);
        // Must run before the payment branch below, because it assigns handler and paymentList,
        // which the adapter code uses.
        initViews();
        // With an empty cache the list has no adapter until the shop/payment reply in onResult
        // builds one.
        if (sessionManager.payments.size() == 0) { //判断是否已缓存支付方式
            paymentListRequest = new ShopRequest(this);  //将ShopRequest将派发一个请求到后台得到payments集合。
            paymentListRequest.addResponseListener(this);
            paymentListRequest.loadPayments();
        } else {
            // The cached PAYMENT objects themselves go into the new list, so clearing and setting
            // isSelected also changes the cached entries; only the first ends up selected, and
            // get(0) is safe because the size is non-zero here.
            ArrayList<PAYMENT> temp = new ArrayList<PAYMENT>();
            for (PAYMENT payment : sessionManager.payments) {
                payment.setIsSelected(false);
                temp.add(payment);
            }
            temp.get(0).setIsSelected(true);
            adapter = new PaymentAdapter(this, temp, handler);
            adapter.handler = handler;
            paymentList.setAdapter(adapter);
        }
    }

    void initViews() {
        handler = new DepositPaymentHandler(this);  //专门处理支付方式
        titleView = (TextView) findViewById(R.id.top_view_text);// 顶部headview
        backImage = (ImageView) findViewById(R.id.top_view_back);//  顶部关闭按钮
        usernameView = (TextView) findViewById(R.id.yue_username);//  用户昵称
        submitButton = (Button) findViewById(R.id.rechange_ok);//  提交按钮
        moneyInput = (EditText) findViewById(R.id.yue_money);//  和用户提交钱挂钩的编辑框
        moneyInput.setFocusable(true);  // 设置 View 是否可以获则焦点。
        moneyInput.setFocusableInTouchMode(true);  //当使用触屏时。View要获得焦点，必须设置 true。
        moneyInput.requestFocus();  //强制焦点在此处。
        // The task runs once, 300 ms after scheduling and after the input has requested focus, on
        // the Timer's own background thread rather than the UI thread.
        Timer timer = new Timer();  // 实现一个执行某一特定任务的时间。
        timer.schedule(new DepositShowKeyboardTask(this), 300); // 时间设置为300ms
        paymentList = (ListView) findViewById(R.id.yue_listview);//  支付方式列表
        // Without a current user the name view keeps its layout text.
        if (sessionManager.getCurrentUser() != null) {
            usernameView.setText(sessionManager.getCurrentUser().getName());//  显示用户昵称
        }
        backImage.setOnClickListener(new DepositCloseListener(this));//  给关闭按钮添加关闭功能
        titleView.setText(AppResources.getString(R.string.yue_rechange));
        submitButton.setOnClickListener(new DepositSubmitListener(this));
    }

    @Override
    public void onResult(String resultCode, String apiName, ResultStatus resultStatus) {
        if (resultCode == "shop/payment") { //根据requestMethodName判断返回的是否是支付方式
            // A failed payment-list load changes nothing, and the list keeps whatever it showed.
            if (resultStatus.getSucceed() == 1) {
                if (sessionManager.payments.size() != 0 && sessionManager.payments != null) { //判断返回的session是否为空
                    ArrayList<PAYMENT> temp = new ArrayList<PAYMENT>();
                    for (PAYMENT payment : sessionManager.payments) {  //遍历sessionManager中的支付
                        payment.setIsSelected(false);      // 设置为未选择状态
                        temp.add(payment);               //添加到temp中
                    }
                    temp.get(0).setIsSelected(true);        //选择第一个单选框选中
                    adapter = new PaymentAdapter(this, temp, handler);   //创建一个paymentAdapter
                    adapter.handler = handler;              //将处理器传给adapter
                    paymentList.setAdapter(adapter);               //给支付列表设置adapter
                } else {
                    DebugLog.info("被调用");
                }
                // Runs in both branches, so an adapter built earlier is also refreshed when the
                // cache turned out empty.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();     //通知adapter数据已改变
                }
            }
        } else if (resultCode.equals("user/account/deposit")) {
            // A failed deposit ends the chain here, so no payment request is sent.
            if (resultStatus.getSucceed() != 1) {
                new MessageToast(this, getResources().getString(R.string.choosepay_network_problem)).show();
                return;
            }
            if (rechargeRequest == null) {  //判断rechargeRequest是否为null
                rechargeRequest = new RechargeRequest(this);   //创建一个充值请求
                rechargeRequest.addResponseListener(this);     //设置结果监听
            }
            // The reply comes back to this method under user/account/pay, which then calls
            // startPay.
            rechargeRequest.requestPayment(userRequest.paymentId, userRequest.accountId);
        } else if (resultCode.equals("user/account/pay")) {
            if (resultStatus.getSucceed() == 1) {
                startPay();
            } else {
                // A failed pay request only shows a centered network-problem toast, and the screen
                // stays open.
                String msg = getResources().getString(R.string.choosepay_network_problem);
                MessageToast toast = new MessageToast(this, msg);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Needs rechargeRequest to hold a successful pay reply, since it is only called from that
     * branch. Dispatch by paymentCode: pay_alipay with a non-empty sign uses the native helper and
     * otherwise falls back to the web page; pay_upmp only shows msg1; pay_wxpay pays through
     * WxPayHelper when it is available and otherwise shows msg2; any other code opens
     * PayWebActivity with the server's html.
     */
    private void startPay() {
        Resources res = getResources();
        String msg1 = res.getString(R.string.choosepay_no_unionpay);
        String msg2 = res.getString(R.string.not_install_wxpay);
        if (rechargeRequest.paymentCode.equals("pay_alipay")) {
            DebugLog.info(rechargeRequest.paymentCode + "这是paycod");
            if (!TextUtils.isEmpty(rechargeRequest.alipayParams.getSign())) {
                rechargeRequest.alipayParams.setSubject("余额充值");
                // Built once per activity and registered with this activity as result listener, so
                // a completed payment comes back through onPaySucceed.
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
            Intent intent = new Intent(DepositActivity.this, PayWebActivity.class);
            intent.putExtra("code", rechargeRequest.paymentCode);
            intent.putExtra("html", rechargeRequest.html);
            startActivity(intent);
        }
    }

    /**
     * Refreshes the cached user info through UserRequest2, then passes the payment code as
     * pay_code, which DepositSuccessActivity turns into an icon; the push_right animations apply
     * to the switch away from this finished screen.
     */
    @Override
    public void onPaySucceed(PaymentType paymentType, String code) {
        if (code.equals(code)) {
            new UserRequest2(this).getUserInfo();
            Intent intent = new Intent(DepositActivity.this, DepositSuccessActivity.class);
            intent.putExtra("pay_code", rechargeRequest.paymentCode);
            startActivity(intent);
            finish();
            this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

}
