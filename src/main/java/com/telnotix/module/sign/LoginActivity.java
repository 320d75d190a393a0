/*
 * Runs a sign-in screen. It supports username and password login, and third-party login on the QQ
 * and WEIXIN platforms through UMShareAPI. Both kinds of request go to a DialogOwnerB presenter,
 * which reports back through onResult keyed by the request url. The activity watches both text
 * fields: it enables the login button once a name is typed and the password has six or more
 * characters, and it tracks whether the typed name matches the one stored in the "userInfo"
 * preferences. After a successful sign-in it posts refresh events on the EventBus, then opens the
 * page named by the "from" extra or returns RESULT_OK with a "signIn" flag. A global layout
 * listener reacts to the soft keyboard, and EventBus messages can close the screen from elsewhere.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.base.BaseActivity3;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.ShopConfig;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.DialogOwnerB;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.invitation.ShareQRCodeActivity;
import com.telnotix.module.location.AddressManageActivity;
import com.telnotix.module.orders.OrderDetailActivity;
import com.telnotix.module.orders.OrderListActivity;
import com.telnotix.module.shopping.ShoppingCartActivity;
import com.telnotix.module.usercenter.AccountActivity;
import com.telnotix.module.usercenter.CustomerCenterActivity;
import com.telnotix.module.usercenter.MyPurseActivity;
import com.telnotix.utils.AvatarCache;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The activity is its own text watcher for both fields, its own click listener for the form's
 * buttons and the presenter's result listener, so all of these callbacks arrive on this instance.
 */
public class LoginActivity extends BaseActivity3 implements TextWatcher,View.OnClickListener,AddressResultListener {
    private TextView forgotPasswordView, registerView;
    EditText nameEdit, passwordEdit;
    private Button loginButton;
    private String userName, password;
    /**
     * Filled from the "from" extra and read only after a successful password sign-in. If the extra
     * is missing it is null, and since every check in onResult is written as
     * constant.equals(fromPage), null falls through to the default branch.
     */
    private String fromPage = "";
    private TextView changeLoginView;
    private CheckBox showPwdCheckBox;
    private CustomProgressDialog loadingDialog;
    /**
     * Sends both the password request and the third-party request; each answer comes back to
     * onResult with "user/signin" or "connect/signin" as the url.
     */
    private DialogOwnerB loginPresenter;

    LinearLayout rootLayout; //根布局
    int scrollOffset; // how far the form is scrolled up above the keyboard
    private View bottomView; //按钮相对底部的距离

    private ImageView qqLoginView;
    private ImageView wxLoginView;
    /**
     * Besides starting authorization, this instance is handed every onActivityResult so the
     * platform SDK can complete its own flow.
     */
    UMShareAPI shareApi;

    /**
     * Read once in onCreate. onTextChanged compares the typed name with savedName, and an empty
     * savedUid keeps isSavedUser false.
     */
    private String savedName,savedUid;

    /**
     * Text colour of the disabled login button; it is white unless themeConfig carries a theme
     * colour string.
     */
    private int  themeColor;
    private ShopConfig themeConfig;

    RelativeLayout userImgLayout;
    private CircleImage userHeadImage;
    LinearLayout outerLayout;
    private LinearLayout loginLayout;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        // Paired with the unregister in onDestroy, so onEvent receives ModelItem messages only
        // while the activity is alive.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        shareApi = UMShareAPI.get(this);


        BitmapDrawable bmapDrawable = new BitmapDrawable(ImageLoader2.getBackgroundBitmap());
        loginLayout= (LinearLayout) findViewById(R.id.login_view);
        if(bmapDrawable!=null){
            loginLayout.setBackgroundDrawable(bmapDrawable);
        }

        TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.login_topview);
        topView.setTitleText(R.string.login_title);
        topView.setBackgroundResource(R.color.translation);
        topView.setLeftType(1);
        // The close image and the register text on the top bar each get a helper listener that
        // holds this activity.
        topView.setLeftBackImage(R.drawable.top_close, new LoginCloseClickListener(this));
        topView.setRightType(11);
        topView.setRightText(R.string.register_title, new LoginGetCodeClickListener(this));

        userImgLayout= (RelativeLayout) findViewById(R.id.user_img_item);

        outerLayout= (LinearLayout) findViewById(R.id.ll_outer_login);


        // The dialog must exist before onPause runs, because onPause calls isShowing on it without
        // a null check.
        if (loadingDialog==null){
            loadingDialog= CustomProgressDialog.create(this);
            loadingDialog.setMessage(AppResources.getString(R.string.loading));
        }

        outerLayout.setVisibility(View.VISIBLE);
        userHeadImage= (CircleImage) findViewById(R.id.user_head_img);
        // The presenter is created and this activity is registered as its listener before any
        // click can reach signin or connectSignin.
        loginPresenter=new DialogOwnerB(this);
        loginPresenter.addResponseListener(this);


        rootLayout = (LinearLayout) findViewById(R.id.root_view);
        bottomView = findViewById(R.id.buttom_view);

        registerView = (TextView) findViewById(R.id.mobileregister_register);
        registerView.setOnClickListener(this);

        Intent intent = this.getIntent();
        fromPage = intent.getStringExtra("from");

        loginButton = (Button) findViewById(R.id.login_login);
        nameEdit = (EditText) findViewById(R.id.login_name);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        nameEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        forgotPasswordView = (TextView) findViewById(R.id.login_getpassword);
        changeLoginView = (TextView) findViewById(R.id.tv_change_login);


        loginButton.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        changeLoginView.setOnClickListener(this);


        qqLoginView= (ImageView) findViewById(R.id.qq_login);
        wxLoginView= (ImageView) findViewById(R.id.wx_login);

        qqLoginView.setOnClickListener(this);
        wxLoginView.setOnClickListener(this);

        // Color.parseColor throws on a malformed string, so only a non-empty theme colour is
        // parsed; otherwise the white fallback is used.
        if (themeConfig !=null&& !TextUtils.isEmpty(themeConfig.getThemeColor())){
            themeColor = Color.parseColor(themeConfig.getThemeColor());
        }else{
            themeColor =Color.parseColor("#ffffffff");
        }

        showPwdCheckBox = (CheckBox) findViewById(R.id.login_show_pwd);
        showPwdCheckBox.setOnCheckedChangeListener(new LoginPasswordVisibilityListener(this));

       // savedName has to be set before nameEdit.setText. The watchers are already attached, so
       // setText runs onTextChanged, which compares the text against savedName and updates the
       // button and isSavedUser at once.
       savedName= SpUtils.getString(context, "userInfo", "name");
       savedUid= SpUtils.getString(context, "userInfo","local_uid");
        nameEdit.setText(savedName);

        observeLayout(rootLayout, bottomView);
        // Receives isSavedUser as set by the setText above. Example: stored name "amy" with a
        // non-empty local_uid gives true, and the cached avatar is shown.
        updateHeadImage(isSavedUser);
    }

    @Override
    public void onClick(View v) {
        String userNamePrompt = AppResources.getString(R.string.register_user_name_cannot_be_empty);
        String passwordPrompt = AppResources.getString(R.string.register_password_cannot_be_empty);
        switch (v.getId()) {
            // Both platform buttons start OAuth through authorizeWithPlatform; the rest of the
            // third-party flow continues in the listener classes.
            case R.id.qq_login:
                authorizeWithPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.wx_login:
                authorizeWithPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.mobileregister_register: // 注册
                // Request code 1 is handled in onActivityResult, which closes this screen whenever
                // that activity returns any data.
                Intent userReg = new Intent(this, GetCodeActivity.class);
                startActivityForResult(userReg, 1);
                break;
            case R.id.login_getpassword: // 忘记密码
                Intent getPassword = new Intent(this, GetPasswordActivity.class);
                startActivity(getPassword);
                break;
            case R.id.login_login:
                userName = nameEdit.getText().toString();
                password = passwordEdit.getText().toString();
                // The button is disabled until both fields qualify, so these checks catch only an
                // exact empty string. A name of spaces passes them.
                if ("".equals(userName)) {
                    MessageToast messageToast = new MessageToast(this,userNamePrompt);
                    messageToast.setGravity(Gravity.CENTER,0,0);
                    messageToast.show();
                    return;

                }
                if ("".equals(password)) {
                    MessageToast messageToast = new MessageToast(this,passwordPrompt);
                    messageToast.setGravity(Gravity.CENTER,0,0);
                    messageToast.show();
                    return;
                }
                // thirdLog false marks a password login. The typed name is stored before the
                // request is sent, so it is saved even when the sign-in fails.
                SpUtils.putBoolean(this, "userInfo", "thirdLog", false);     //判断是否是三方登录
                SpUtils.putString(this, "userInfo", "name", nameEdit.getText().toString());

                // Nothing happens here after the call returns; the outcome arrives in onResult
                // under "user/signin".
                loginPresenter.signin(userName,password);

                hideSoftInput(nameEdit);

                break;
            case R.id.tv_change_login:
                // The screen is finished before the seller login is started, so Back from the
                // seller screen does not return here.
                finish();
                startActivity(new Intent(this,LoginSellerActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Prevents the loading dialog from staying attached while the activity is paused.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded to the share SDK first, so its authorization callbacks
        // run before this screen's own handling.
        shareApi.onActivityResult(requestCode,resultCode,data);
        // For the register screen only the presence of data is checked, not resultCode; any
        // returned intent signs the user in and closes this screen.
        if (requestCode == 1) {// 返回结果
            if (null != data) {// 有数据返回，则关闭该界面
                Intent intent = new Intent();
                intent.putExtra("signIn", true);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
        }else if(requestCode == 1001){
            if (resultCode == RESULT_OK) {
                String signinWelcome = AppResources.getString(R.string.login_welcome);
                MessageToast messageToast = new MessageToast(this,signinWelcome);
                messageToast.setGravity(Gravity.CENTER,0,0);
                messageToast.show();

                // These two events go to other EventBus subscribers so they reload user data and
                // prices after the login.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ModelItem("userinfo_refresh"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new ModelItem("refresh_price"));

                Intent intent1 = new Intent();
                intent1.putExtra("signIn", true);
                setResult(RESULT_OK, intent1);
                finish();

                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }

        }
    }

    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
        // Only Back is consumed; it closes the screen with the slide-up animation and without
        // setting a result. Other keys reach the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further EventBus deliveries to this finishing
        // activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(ModelItem message) {
        // "frommobile" closes the screen as a successful sign-in with a result. "sk_login" only
        // finishes it, with no result set.
        if ("frommobile".equals(message.getName())) {
            Intent intent1 = new Intent();
            intent1.putExtra("signIn", true);
            setResult(RESULT_OK, intent1);
            finish();
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }else if("sk_login".equals(message.getName())){
            finish();
        }
    }


    /**
     *  监听软键盘的显示/隐藏
     * @param scrollToView  要刚好滚动到顶部的按钮
     */
    public void observeLayout(View root, final View scrollToView) {
        // Each call adds one more listener that holds root and scrollToView. It is called once,
        // from onCreate.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new LoginLayoutChangeListener(this, root, scrollToView));
    }

    /**
     * While the keyboard pushes the form up the user head block is hidden, so the fields keep
     * their room; it shows again when the keyboard goes.
     */
    void adjustLayout(LinearLayout layout) {
        // Example: scrollOffset 120 gives GONE and 0 gives VISIBLE. requestLayout starts a new
        // layout pass, so it is called only when the visibility really changes.
        int visibility = scrollOffset > 0 ? View.GONE : View.VISIBLE;
        if (userImgLayout.getVisibility() != visibility) {
            userImgLayout.setVisibility(visibility);
            layout.requestLayout();
        }
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs before the edit is applied, so it judges the old text. Example: with a
        // five-character password, typing the sixth leaves the button disabled here, and
        // onTextChanged then enables it.
        if((nameEdit.getText().toString().length()>0) && (passwordEdit.getText().toString().length()>=6)){
            loginButton.setEnabled(true);
            loginButton.setTextColor(Color.parseColor("#ffffffff"));
            loginButton.setBackgroundResource(R.drawable.selector_login_button);
        }else {
            loginButton.setEnabled(false);
            loginButton.setTextColor(themeColor);
            loginButton.setBackgroundResource(R.drawable.shape_unable);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // isSavedUser is true only when the name is non-empty, equals savedName and savedUid is
        // not empty. Example: stored "amy" with uid "42" and typed "amy" gives true; typed "am"
        // gives false.
        if (nameEdit.getText().toString().length()>0) {
            if(savedName.equals(nameEdit.getText().toString())){
                if(!"".equals(savedUid)){
                isSavedUser=true;
                }else{
                isSavedUser=false;
                }

            }else {
            isSavedUser=false;
            }
        }else{
        isSavedUser=false;
        }
        // The rule is at least one name character and at least six password characters. The
        // enabled style uses white text, and the disabled style uses themeColor on shape_unable.
        if((nameEdit.getText().toString().length()>0) && (passwordEdit.getText().toString().length()>=6)){
            loginButton.setEnabled(true);
            loginButton.setTextColor(Color.parseColor("#ffffffff"));
            loginButton.setBackgroundResource(R.drawable.selector_login_button);
        }else {
            loginButton.setEnabled(false);
            loginButton.setTextColor(themeColor);
            loginButton.setBackgroundResource(R.drawable.shape_unable);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Applies the same rule to the final text, so the button state always matches the fields
        // once an edit completes.
        if((nameEdit.getText().toString().length()>0) && (passwordEdit.getText().toString().length()>=6)){
            loginButton.setEnabled(true);
            loginButton.setTextColor(Color.parseColor("#ffffffff"));
            loginButton.setBackgroundResource(R.drawable.selector_login_button);
        }else {
            loginButton.setEnabled(false);
            loginButton.setTextColor(themeColor);
            loginButton.setBackgroundResource(R.drawable.shape_unable);
        }
    }



    /**
     * Written by onTextChanged on every edit of either field. updateHeadImage receives it only
     * from onCreate.
     */
    boolean isSavedUser=false;
    int  retryCount=0;

    /**
     * The parameter shadows the field. The avatar is looked up in AvatarCache by savedUid only
     * when the flag is true and the uid is non-empty; in every other case the image is cleared.
     */
    final void updateHeadImage(final boolean isSavedUser){
        if(isSavedUser) {
            if(!"".equals(savedUid)) {
            userHeadImage.setImageBitmap(AvatarCache.getInstance().getAvatar(savedUid));
                DebugLog.error("===runuser_head_img===");
            }else{
            userHeadImage.setImageBitmap(null);
            }
        }else{
            userHeadImage.setImageBitmap(null);
        }

    }

    @Override
    public void onResult(String url, String path, ResultStatus status) {

        String loginErrorPrompt = AppResources.getString(R.string.login_invalid_password);
        String signinWelcome = AppResources.getString(R.string.login_welcome);

        // Dispatches on the request url, so url must be non-null; any url other than the two
        // handled here is ignored.
        if (url.equals("user/signin")) {
            if (status.getSucceed() == 1) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ModelItem("userinfo_refresh"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new ModelItem("refresh_price"));


                MessageToast messageToast = new MessageToast(this,signinWelcome);
                messageToast.setGravity(Gravity.CENTER,0,0);
                messageToast.show();

                // Each named origin page is opened in place of this screen with a right-slide
                // transition. Any other value, including null, returns RESULT_OK with "signIn" to
                // the caller.
                if ("cart".equals(fromPage)) {
                    Intent cartIntent = new Intent(this, ShoppingCartActivity.class);
                    startActivity(cartIntent);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }else if("orders_list".equals(fromPage)){
                    Intent orderListIntent = new Intent(this, OrderListActivity.class);
                    startActivity(orderListIntent);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }else if("orders_detail".equals(fromPage)){
                    Intent orderDetailIntent = new Intent(this, OrderDetailActivity.class);
                    // The order id is taken from this screen's "orderid" extra and passed on under
                    // the key "order_id".
                    orderDetailIntent.putExtra("order_id",getIntent().getStringExtra("orderid"));
                    startActivity(orderDetailIntent);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }else if("user_wallet".equals(fromPage)){
                    Intent orderDetailIntent = new Intent(this, MyPurseActivity.class);
                    startActivity(orderDetailIntent);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }else if("user_address".equals(fromPage)){
                    Intent orderDetailIntent = new Intent(this, AddressManageActivity.class);
                    startActivity(orderDetailIntent);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }else if("qrshare".equals(fromPage)){
                    Intent orderDetailIntent = new Intent(this, ShareQRCodeActivity.class);
                    // ShareQRCodeActivity is started with startType set to 1.
                    orderDetailIntent.putExtra("startType",1);
                    startActivity(orderDetailIntent);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }else if("user_account".equals(fromPage)){
                    Intent orderDetailIntent = new Intent(this, AccountActivity.class);
                    startActivity(orderDetailIntent);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }else if("user_password".equals(fromPage)){
                    Intent orderDetailIntent = new Intent(this, ChangePasswordActivity.class);
                    startActivity(orderDetailIntent);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }else if("user_center".equals(fromPage)){
                    Intent orderDetailIntent = new Intent(this, CustomerCenterActivity.class);
                    startActivity(orderDetailIntent);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                } else {
                    Intent intent1 = new Intent();
                    intent1.putExtra("signIn", true);
                    setResult(RESULT_OK, intent1);
                    finish();

                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                }

            } else {
                // Clearing the password makes the watchers disable the button again. The
                // invalid-password prompt is shown for any failure of this request, whatever the
                // server reported.
                passwordEdit.setText("");
                MessageToast messageToast = new MessageToast(this,loginErrorPrompt);
                messageToast.setGravity(Gravity.CENTER,0,0);
                messageToast.show();

            }
        }else if(url.equals("connect/signin")){
            // A successful third-party sign-in ignores fromPage and always returns the "signIn"
            // result to the caller.
            if(status.getSucceed() == 1){
                org.greenrobot.eventbus.EventBus.getDefault().post(new ModelItem("userinfo_refresh"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new ModelItem("refresh_price"));

                MessageToast messageToast = new MessageToast(this,signinWelcome);
                messageToast.setGravity(Gravity.CENTER,0,0);
                messageToast.show();

                Intent intent1 = new Intent();
                intent1.putExtra("signIn", true);
                setResult(RESULT_OK, intent1);
                finish();
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }else{
                // "connect_no_userbind" opens the bind screen under code 1001. Other failures show
                // the server's error description. getErrorCodeText must be non-null for the equals
                // call.
                if(status.getErrorCodeText().equals("connect_no_userbind")){
                    Intent intent = new Intent(this, OuterLoginBindActivity.class);
                    startActivityForResult(intent,1001);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }else{
                    MessageToast messageToast = new MessageToast(this,status.getErrorDesc());
                    messageToast.setGravity(Gravity.CENTER,0,0);
                    messageToast.show();
                }
            }

        }
    }



    /**
     * 授权。如果授权成功，则获取用户信息
     */
    private void authorizeWithPlatform(final SHARE_MEDIA platform) {
        // The result of authorization is handled by LoginAuthListener, which holds this activity.
        shareApi.doOauthVerify(LoginActivity.this, platform, new LoginAuthListener(this));
    }


    /**
     * 获取用户授权信息成功后，用户进行第三方登陆页面
     */
    void signInThirdParty(String userName, String password ,String platform) {


        // thirdLog is set to true before the request is sent, so it stays true even if
        // connect/signin fails.
        SpUtils.putBoolean(this, "userInfo", "thirdLog", true);
        loginPresenter.connectSignin(userName,password,platform);

    }


    /**
     * 获取授权平台用户信息
     */
    void fetchPlatformInfo(final SHARE_MEDIA platform, final String openId) {

        // Platform info is delivered to PlatformInfoListener, which receives the platform and
        // account id passed here.
        shareApi.getPlatformInfo(LoginActivity.this, platform, new PlatformInfoListener(this,platform,openId));

    }









}
