/*
 * Shows the merchant's shop profile and lets the user change its category, area and logo. When the
 * view is created, it reads uid, sid and shopapi from the sk_userInfo preferences into a Session,
 * wires the click listeners, and sends two requests: shop info through ShopInfoHandler and account
 * info through MerchantRequest. Both report to onResponse, which dispatches on the path. Text
 * fields from a successful info response are cached, so each later updateShopInfo call resends
 * phone, address, description and notice unchanged. Category and area changes arrive as EventBus
 * events. A logo change goes through pick or camera, crop, downsample and upload in
 * onActivityResult, and a successful update reloads the shop info.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.EditPictureDialog;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.module.shopkeeper.component.request.MerchantRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ShopInfoHandler;
import com.telnotix.module.shopkeeper.component.view.CYTextView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.hamster.model.TRADE_TIME;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.telnotix.utils.UriUtils;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

public class ShopFragment extends Fragment implements ResponseListener {

    private View rootView;

    private Resources resources;

    //从配置文件中读取信息
    private SharedPreferences preferences;

    /**
     * Re-read from preferences each time the view is created; each is an empty string when its key
     * is missing.
     */
    private String userId;
    private String sessionId;
    private String shopApi;

    /**
     * Built from uid and sid, and passed to every shop info load and update.
     */
    private Session session;

    //top view
    private TextView titleText;
    private TextView rightText;
    private ImageView backView;

    //店铺信息
    private TextView nameText;
    private TextView manageModeText;
    private TextView apiText;
    private TextView tradeTimeText;
    private TextView phoneText;
    private TextView addressText;
    private TextView areaText;
    private CircleImage logoImage;
    private EditText introductionEdit;
    private EditText tradeTimeEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private EditText noticeEdit;

    //保存临时数据
    private Bitmap logoBitmap;//缓存BitMap对象
    /**
     * Start and end of trading hours from the last info response. When a response carries no trade
     * time, the previous values are kept.
     */
    String startTime;
    String endTime;
    String telephone;//缓存店铺电话
    String address;//缓存店铺地址
    String description;//缓存店铺介绍
    String notice;//缓存店铺通知
    private String category;//缓存经营类目
    private String province;//缓存省id
    private String city;//缓存市id

    //获取信息和更新信息
    ShopInfoHandler shopInfoManager;
    /**
     * Like shopInfoManager, this is built only while null, so it outlives view recreation and gets
     * this fragment as a listener only once.
     */
    private MerchantRequest accountManager;

    //对话框
    CustomProgressDialog loadingDialog;
    EditPictureDialog progressDialog;


    private LinearLayout tradeTimeEditLayout;
    private LinearLayout phoneLayout;
    private LinearLayout addressLayout;
    private LinearLayout introductionLayout;
    private LinearLayout noticeLayout;
    private LinearLayout qrCodeLayout;
    private LinearLayout settingLayout;
    private LinearLayout categoryLayout;
    private LinearLayout areaLayout;
    private LinearLayout locationLayout; //联系地址
    private LinearLayout contactLayout;//联系电话
    private LinearLayout tradeTimeLayout;//营业时间
    private LinearLayout customerCenterLayout;

    private TextView categoryText;

    /* 图片名称 */
    private static final String IMAGE_FILE_NAME = "sk_shop_logo_temp.jpg";
    /**
     * Crop output location. startCrop sets it before launching, and onActivityResult reads it when
     * request 3 returns.
     */
    private Uri imageUri;
    private boolean merchantLoaded = false;
    private boolean accountLoaded = false;
    private boolean updateInProgress = false;

    /**
     * Copied from shopInfoManager.privilege on each successful info response; 0 shows the empty
     * layout instead of the shop details.
     */
    int merchantStatus = 1;

    private LinearLayout identifyLayout;
    private TextView identifyText;

    private CYTextView introductionText;
    private CYTextView noticeText;
    private TextView validateTypeText;
    private TextView keywordsText;
    private FrameLayout nullLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.sk_shop, null);

        // Mode 0 is Context.MODE_PRIVATE.
        preferences = getActivity().getSharedPreferences("sk_userInfo", 0);
        resources = getActivity().getResources();


        // Registered in onCreateView but unregistered in onDestroy. If the view is recreated
        // without the fragment being destroyed, the existing registration is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        userId = preferences.getString("uid", "");
        sessionId = preferences.getString("sid", "");
        shopApi = preferences.getString("shopapi", "");
        session = new Session();
        session.setUid(userId);
        session.setSid(sessionId);

        if (shopInfoManager == null) {
            shopInfoManager = new ShopInfoHandler(getActivity());
            shopInfoManager.addListener(this);
        }

        if(accountManager == null){
            accountManager = new MerchantRequest(getActivity());
            accountManager.addListener(this);
        }
        initViews();
        // Both requests start after initViews, because onResponse writes into the views it looks
        // up.
        shopInfoManager.loadShopInfo(session, shopApi);
        accountManager.requestAccountInfo(session.sid);
        return rootView;


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {

        titleText = (TextView) rootView.findViewById(R.id.top_view_text);
        rightText = (TextView) rootView.findViewById(R.id.top_right_tv);
        backView = (ImageView) rootView.findViewById(R.id.top_view_back);
        logoImage = (CircleImage) rootView.findViewById(R.id.iv_logo);


        tradeTimeEditLayout = (LinearLayout) rootView.findViewById(R.id.edit_trade_time);
        phoneLayout = (LinearLayout) rootView.findViewById(R.id.edit_phone);
        addressLayout = (LinearLayout) rootView.findViewById(R.id.edit_address);
        introductionLayout = (LinearLayout) rootView.findViewById(R.id.edit_introduction);
        noticeLayout = (LinearLayout) rootView.findViewById(R.id.edit_notice);

        introductionText = (CYTextView) rootView.findViewById(R.id.tv_shop_introduction);
        noticeText = (CYTextView) rootView.findViewById(R.id.tv_shop_notice);

        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        manageModeText = (TextView) rootView.findViewById(R.id.tv_shop_manage_mode);
        validateTypeText = (TextView) rootView.findViewById(R.id.tv_validate_type);
        keywordsText = (TextView) rootView.findViewById(R.id.tv_shop_keywords);
        apiText = (TextView) rootView.findViewById(R.id.tv_api);

        categoryText = (TextView) rootView.findViewById(R.id.tv_shop_category);
        tradeTimeText = (TextView) rootView.findViewById(R.id.tv_trade_time);
        phoneText = (TextView) rootView.findViewById(R.id.tv_phone);
        areaText = (TextView) rootView.findViewById(R.id.tv_shop_area);
        addressText = (TextView) rootView.findViewById(R.id.tv_shop_address);
        phoneEdit = (EditText) rootView.findViewById(R.id.et_phone);
        tradeTimeEdit = (EditText) rootView.findViewById(R.id.et_trade_time);
        addressEdit = (EditText) rootView.findViewById(R.id.et_shop_adress);

        introductionEdit = (EditText) rootView.findViewById(R.id.et_shop_introduction);
        noticeEdit = (EditText) rootView.findViewById(R.id.et_shop_notice);

        qrCodeLayout = (LinearLayout) rootView.findViewById(R.id.shop_zxing);
        settingLayout = (LinearLayout) rootView.findViewById(R.id.setting);

        categoryLayout = (LinearLayout) rootView.findViewById(R.id.ll_shop_category);
        areaLayout = (LinearLayout) rootView.findViewById(R.id.ll_shop_area);
        locationLayout = (LinearLayout) rootView.findViewById(R.id.ll_address);
        contactLayout = (LinearLayout)rootView.findViewById(R.id.ll_phone);
        tradeTimeLayout = (LinearLayout)rootView.findViewById(R.id.ll_trade_time);
        customerCenterLayout = (LinearLayout)rootView.findViewById(R.id.ll_customer_center);

        identifyLayout = (LinearLayout)rootView.findViewById(R.id.ll_shop_identify);
        identifyText = (TextView)rootView.findViewById(R.id.tv_shop_identify);

        nullLayout = (FrameLayout) rootView.findViewById(R.id.fl_shopinfo_null);

        titleText.setText(resources.getText(R.string.sk_my_shop_setting));
        rightText.setVisibility(View.GONE);
        // The right text is hidden, but it still gets its text and click listener below.
        rightText.setText(resources.getText(R.string.sk_shop_top_right));


        backView.setOnClickListener(new ShopOpenTabClickListener(this));

        customerCenterLayout.setOnClickListener(new ShopCustomerCenterClickListener(this));

        //设置按钮点击事件
        settingLayout.setOnClickListener(new ShopSettingClickListener(this));
        rootView.findViewById(R.id.ll_change_shop).setOnClickListener(new ShopChangeClickListener(this));

        //进入设置二维码页面
        qrCodeLayout.setOnClickListener(new ShopQRCodeClickListener(this));


        identifyLayout.setOnClickListener(new ShopIdentifyClickListener(this));

        rightText.setOnClickListener(new ShopMoreDialogClickListener(this));

        //进入修改电话页面
        phoneLayout.setOnClickListener(new ShopEditPhoneClickListener(this));

        addressLayout.setOnClickListener(new ShopEditAddressClickListener(this));

        //进入修改营业时间页面
        tradeTimeEditLayout.setOnClickListener(new ShopTradeTimeClickListener(this));

        //进入修改商铺介绍页面
        introductionLayout.setOnClickListener(new ShopEditDescriptionClickListener(this));

        //进入修改通知页面
        noticeLayout.setOnClickListener(new ShopEditBusinessClickListener(this));
    }

    @Override
    public void onResponse(String path, String response, ApiResult serverResult) {
        switch (path) {
            case "admin/merchant/info":
                if (serverResult.getSucceed() == 1) {

                    merchantStatus = shopInfoManager.privilege;
                    if(merchantStatus == 0){
                        nullLayout.setVisibility(View.VISIBLE);

                    }else{
                        nullLayout.setVisibility(View.GONE);

                        // The category row is hidden while the shop id is 0.
                        if (shopInfoManager.shopInfo.getId() == 0) {
                            categoryLayout.setVisibility(View.GONE);
                        } else {
                            categoryLayout.setVisibility(View.VISIBLE);
                        }
                        //店铺信息
                        nameText.setText(shopInfoManager.shopInfo.getSeller_name());
                        apiText.setText(resources.getString(R.string.sk_settle_in_time_with_colon) + shopInfoManager.shopInfo.getOpen_time());

                        //管理模式
                        if ("self".equals(shopInfoManager.shopInfo.getManage_mode())) {

                            manageModeText.setVisibility(View.VISIBLE);
                        } else {
                            manageModeText.setVisibility(View.GONE);
                        }
                        //营业关键词
                        keywordsText.setText(shopInfoManager.shopInfo.getSeller_keyword());

                        //店铺logo
                        ImageHelper.getInstance(getActivity()).displayImage2(logoImage, shopInfoManager.shopInfo.getSeller_logo());
                        //我的店铺信息
                        telephone = shopInfoManager.shopInfo.getSeller_telephone();
                        // Together with telephone above, these cached values are what onEvent and
                        // compressAndUploadLogo resend in updateShopInfo.
                        province = shopInfoManager.shopInfo.getSeller_province();
                        city = shopInfoManager.shopInfo.getSeller_city();

                        address = shopInfoManager.shopInfo.getSeller_address();
                        category = shopInfoManager.shopInfo.getSeller_category();
                        description = shopInfoManager.shopInfo.getSeller_description();
                        notice = shopInfoManager.shopInfo.getSeller_notice();
                        TRADE_TIME tradeTime = shopInfoManager.shopInfo.getTrade_time();
                        if (tradeTime != null) {
                            startTime = tradeTime.getStart();
                            endTime = tradeTime.getEnd();
                        }

                        tradeTimeText.setText(startTime+" - "+endTime);
                        phoneText.setText(telephone);
                        addressText.setText(address);
                        categoryText.setText(category);
                        // City comes first, separated by one space: city "A" and province "B" show
                        // as "A B".
                        areaText.setText(city + " " + province);

                        // Status values 0 to 3 each map to a label; any other value leaves the
                        // previous text.
                        switch (shopInfoManager.shopInfo.getValidated_status()){
                            case 0:
                                identifyText.setText(R.string.sk_not_identify_shop);
                                break;
                            case 1:
                                identifyText.setText(R.string.sk_identifying_shop);
                                break;
                            case 2:
                                identifyText.setText(R.string.sk_is_identify_shop);
                                break;
                            case 3:
                                identifyText.setText(R.string.sk_identify_fail);
                                break;
                            default:
                                break;
                        }


                        // An empty description or notice hides its view and clears it, so a value
                        // removed on the server does not leave old text showing.
                        if(!TextUtils.isEmpty(description)){
                            introductionText.setVisibility(View.VISIBLE);
                            introductionText.SetText(description);
                        } else{
                            introductionText.setVisibility(View.GONE);
                            introductionText.SetText("");
                        }
                        if(!TextUtils.isEmpty(notice)){
                            noticeText.setVisibility(View.VISIBLE);
                            noticeText.SetText(notice);
                        }else{
                            noticeText.setVisibility(View.GONE);
                            noticeText.SetText("");
                        }
                    }

                }
                break;
        case "admin/merchant/account/info":
                if (serverResult.getSucceed() == 1) {
                   // Validate types 1 and 2 have labels; any other type leaves the label as it
                   // was.
                   switch (accountManager.accountInfo.getValidate_type()){
                       case 1:
                           validateTypeText.setText(R.string.sk_validate_type1);
                            break;
                       case 2:
                           validateTypeText.setText(R.string.sk_validate_type2);
                           break;
                       default:
                           break;
                   }
                }
                break;
            case "admin/merchant/update":
                // The dialog is dismissed before the result is checked, so the non-cancelable
                // dialog shown for a logo upload closes on both success and failure. The null
                // check covers updates sent before any upload has created it.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (serverResult.getSucceed() == 1) {
                    // Reloading makes the views and cached fields show the server's values after
                    // the change.
                    shopInfoManager.loadShopInfo(session, shopApi);
                } else {
                    MessageToast messageDialog = new MessageToast(getActivity(), resources.getString(R.string
                            .sk_edit_shop_failed));
                    messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    messageDialog.setDuration(200);
                    messageDialog.show();
                    return;
                }
                break;
            default:
                break;
        }
    }


    @Subscribe
    public void onEvent(MessageEvent event) {
        // An EDITSHOP message only triggers a reload; the checks below run for every event
        // independently.
        if ("EDITSHOP".equals(event.getMessage())) {
            shopInfoManager.loadShopInfo(session, shopApi);
        }

        // Code 52 carries a category id as its message, and parseInt throws NumberFormatException
        // for non-numeric text. The update resends the cached phone, address, description and
        // notice, with zero for province and city, an empty TRADE_TIME and an empty logo path.
        if (52 == event.getCode() && !TextUtils.isEmpty(event.getMessage())) {
            int categoryId = Integer.parseInt(event.getMessage());

            shopInfoManager.updateShopInfo(session, categoryId, telephone, 0, 0, address, description, notice, new TRADE_TIME(),
                    0, "seller_logo", "");
        }

        //店铺地址
        if (88 == event.getCode() && !TextUtils.isEmpty(event.getMessage())) {

            // Code 88 carries province and city ids joined by "===". For example, "11===101" gives
            // province 11 and city 101, and the update sends 0 as the category.
            String areas = event.getMessage();

            AppLogger.error("===areas===" + areas);

            String[] areaIds = areas.split("===");

            // These locals shadow the String fields province and city, which keep their old values
            // until the reload after a successful update.
            int province = Integer.parseInt(areaIds[0]);
            int city = Integer.parseInt(areaIds[1]);


            shopInfoManager.updateShopInfo(session, 0, telephone, province, city, address, description, notice, new TRADE_TIME(), 0, "seller_logo", "");


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 1 crops the URI of a picked image. Request 2 crops the camera file in external
        // storage named after the shop id, so shop id 12 gives shop_id_12.jpg. Request 3 is the
        // crop result launched by startCrop.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    startCrop(data.getData());
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    startCrop(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "shop_id_" +
                            shopInfoManager.shopInfo.getId() + ".jpg")));
                }
                break;
            case 3:
                AppLogger.info("我被执行1");
                if (resultCode == Activity.RESULT_OK) {
                    AppLogger.info("我被执行2");
                    if (imageUri != null) {
                        AppLogger.info("我被执行3");
                        loadingDialog = CustomProgressDialog.create(getActivity());
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                        // Reads imageUri, set in startCrop, rather than data, because the crop is
                        // written to EXTRA_OUTPUT. The dialog cannot be cancelled, and it is
                        // dismissed when the update response arrives.
                        compressAndUploadLogo(UriUtils.getPath(getActivity(), imageUri));
                    }
                }
                break;
            default:
                break;
        }
        // The superclass is called for every request code, after the code-specific handling.
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void startCrop(Uri uri) {
        // Asks for a square crop: aspects 3 and 3 give a 1:1 ratio, output is 300 by 300 JPEG, and
        // the result comes back as request 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        // The same file name is used for every crop, so each crop overwrites the previous one.
        // imageUri is stored before launching so request 3 can find the output.
        imageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + IMAGE_FILE_NAME);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);

    }

    /**
     * 压缩并上传店铺logo
     */
    private void compressAndUploadLogo(String imagePath) {

        // The first decode reads bounds only. The sample size is the larger of width/600 and
        // height/600, rounded up: 1300 by 900 gives ceil(2.17)=3 and ceil(1.5)=2, so inSampleSize
        // is 3. An image within 600 on both sides decodes at full size, and the decoder may round
        // a sample size down to a power of two.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        int scaleX = (int) Math.ceil(opts.outWidth / 600.0);
        int scaleY = (int) Math.ceil(opts.outHeight / 600.0);

        if (scaleX > 1 || scaleY > 1) {
            if (scaleX >= scaleY) {
                opts.inSampleSize = scaleX;
            } else {
                opts.inSampleSize = scaleY;
            }
        }
        opts.inJustDecodeBounds = false;
        logoBitmap = BitmapFactory
                .decodeFile(imagePath, opts);

        // The upload passes the file path with the "seller_logo" key and resends the cached text
        // fields, with zero for category, province and city. Its response, handled in onResponse,
        // closes the loading dialog.
        shopInfoManager.updateShopInfo(session, 0, telephone, 0, 0, address, description, notice, new TRADE_TIME(), 0,
                "seller_logo", imagePath);

    }

    @Override
    public void onDestroy() {

        // This pairs with the isRegistered guard in onCreateView, so the fragment holds at most
        // one registration for its whole lifetime.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
