/*
 * Runs a merchant identity-verification form with two modes, personal credentials or company
 * documents, tracked by personalMode. onCreate binds the views and asks MerchantRequest for
 * account info. onResult handles that reply and the replies to the SMS-code and submit requests:
 * it picks the mode, starts the resend countdown, or restarts the screen. onClick stores a slot
 * code in pendingImageSlot and launches a camera or gallery activity. onActivityResult then
 * decodes, downscales, rotates and Base64-encodes the picture into that slot's field, which
 * submitIdentity checks and sends in an ACCOUNT_INFO.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.model.ACCOUNT_INFO;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.MerchantRequest;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.UploadPicDialog;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.utils.Base64Encoder;
import com.meltarix.android.fydj.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 认证页面
 */

public class SK_IdentifyingActivity extends BaseActivity2 implements AddressResultListener {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_identify_left)
    TextView topViewIdentifyLeft;
    @BindView(R.id.top_view_identify_right)
    TextView topViewIdentifyRight;

    /**
     * Created in onCreate with this activity as its response listener. Its accountInfo is read by
     * onResult, fillCompanyName and the get-code click.
     */
    MerchantRequest merchantRequest;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_credential_type)
    TextView tvCredentialType;
    @BindView(R.id.ll_credential_type)
    LinearLayout llCredentialType;
    @BindView(R.id.et_credential_name)
    EditText etCredentialName;
    @BindView(R.id.et_credential_number)
    EditText etCredentialNumber;
    @BindView(R.id.iv_hand_with_credential)
    ImageView ivHandWithCredential;
    @BindView(R.id.iv_credential_front)
    ImageView ivCredentialFront;
    @BindView(R.id.ll_hand_with_credential)
    FrameLayout llHandWithCredential;
    @BindView(R.id.ll_credential_front)
    FrameLayout llCredentialFront;
    @BindView(R.id.ll_identify_personal)
    LinearLayout llIdentifyPersonal;

    @BindView(R.id.et_identify_company_name)
    EditText etIdentifyCompanyName;
    @BindView(R.id.et_identify_corporation_name)
    EditText etIdentifyCorporationName;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_corporation_idcard_front)
    ImageView ivCorporationIdcardFront;
    @BindView(R.id.iv_corporation_idcard_back)
    ImageView ivCorporationIdcardBack;
    @BindView(R.id.ll_identify_company)
    LinearLayout llIdentifyCompany;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_submit_tips)
    TextView tvSubmitTips;
    @BindView(R.id.ll_business_license)
    FrameLayout llBusinessLicense;
    @BindView(R.id.ll_corporation_idcard_front)
    FrameLayout llCorporationIdcardFront;
    @BindView(R.id.ll_corporation_idcard_back)
    FrameLayout llCorporationIdcardBack;
    /**
     * Set only from the type picker's result. submitIdentity reads the label text rather than this
     * field.
     */
    private String credentialType;

    /**
     * true shows the personal section and false the company section. updateIdentifyModeView must
     * run after every change, to restyle the tabs and clear the inputs of the mode being hidden.
     */
    boolean personalMode = true;
    /**
     * A new timer is created on each successful code request.
     */
    private ResendCountDownTimer resendTimer;
    /**
     * One field shared by every confirm dialog on this screen. Each new dialog replaces it, and
     * the inner listener classes dismiss whichever dialog is current.
     */
    ConfirmDialog confirmDialog;
    UploadPicDialog photoPickerDialog;

    /**
     * The decoded and possibly rotated picture for each slot. showImagePicker reuses it to preview
     * an image the user already chose.
     */
    private Bitmap handWithCredentialBitmap;
    private Bitmap credentialFrontBitmap;
    private Bitmap businessLicenseBitmap;
    private Bitmap corporationIdcardFrontBitmap;
    private Bitmap corporationIdcardBackBitmap;

    /**
     * Despite the names, these hold the Base64 text of each picture's PNG bytes. Null or empty
     * means the slot has no picture, and the emptiness checks, tab switching and submitIdentity
     * all rely on that.
     */
    private String handWithCredentialUrl;
    private String credentialFrontUrl;
    private String businessLicenseUrl;
    private String corporationIdcardFrontUrl;
    private String corporationIdcardBackUrl;

    /**
     * Which slot the next camera or gallery result fills: 1001 hand-with-credential, 1002
     * credential front, 1003 business licence, 1004 corporation ID front, 1005 corporation ID
     * back.
     */
    private int pendingImageSlot;
    /**
     * Millisecond time used in the camera output file name. openCamera sets it and
     * onActivityResult rebuilds the same path from it.
     */
    private String captureTimestamp;

    /**
     * Views must be bound before any field use. The account-info request is sent here, and its
     * reply later decides which mode the form shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_identify);

        ButterKnife.bind(this);
        merchantRequest = new MerchantRequest(this);
        merchantRequest.addResponseListener(this);
        merchantRequest.getAccountInfo(sid);
        focusCredentialName();
    }

    /**
     * 页面开启后默认聚焦到证件名字输入框
     */
    private void focusCredentialName() {
        etCredentialName.requestFocus();
    }

    @Override
    public void onResult(String url, String message, ResultStatus status) {
        if(url == "admin/merchant/account/info") {
            // A succeed value of 1 counts as success in every branch. Any other value toasts the
            // server's error description, centred.
            if (status.getSucceed() == 1) {
                // validate_type 1 selects personal mode and 2 selects company mode; any other
                // value keeps the current mode, which starts as personal. updateIdentifyModeView
                // then clears the hidden mode's inputs.
                if(merchantRequest.accountInfo.getValidate_type() == 1) {
                    personalMode = true;
                }else if(merchantRequest.accountInfo.getValidate_type() == 2) {
                    personalMode = false;
                }
                // Switching the view runs before the company name is filled. The order is safe
                // because company mode does not clear the company name field.
                updateIdentifyModeView();
                fillCompanyName();
            } else {
                MessageToast messageToast = new MessageToast(SK_IdentifyingActivity.this, status.getErrorDesc());
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            }
        } else if(url == "admin/merchant/validate") {
            if (status.getSucceed() == 1) {
                // 59900 ms with 1000 ms ticks: the first tick shows 59900/1000 = 59, later ticks
                // count down, and onFinish makes the button clickable again. With 59900 the first
                // count shown is 59, not 60.
                resendTimer = new ResendCountDownTimer(59900, 1000);
                resendTimer.start();
            } else {
                MessageToast messageToast = new MessageToast(SK_IdentifyingActivity.this, status.getErrorDesc());
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            }
        }else if(url == "admin/merchant/account/validate") {
            if (status.getSucceed() == 1) {
                // On success the screen closes and a fresh instance starts. Its onCreate fetches
                // account info again and rebuilds the form from the server's state.
                finish();
                Intent intent = new Intent(this, SK_IdentifyingActivity.class);
                startActivity(intent);
            } else {
                MessageToast messageToast = new MessageToast(SK_IdentifyingActivity.this, status.getErrorDesc());
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            }
        }
    }

    /**
     * Only company mode shows this field, so personal mode leaves it as it is.
     */
    private void fillCompanyName() {
        if(!personalMode) {
            etIdentifyCompanyName.setText(merchantRequest.accountInfo.getCompany_name());
        }
    }

    /**
     * 点击提交按钮
     */
    private void submitIdentity() {
        if (personalMode) {
            String credentialType = tvCredentialType.getText().toString();
            String credentialName = etCredentialName.getText().toString();
            String credentialNumber = etCredentialNumber.getText().toString();
            String identifyCode = etIdentifyCode.getText().toString();
            // Checks run in a fixed order and only the first failure is toasted: name, number, SMS
            // code, then both pictures. Nothing is sent until all of them pass.
            if (TextUtils.isEmpty(credentialName)) {
                MessageToast messageToast = new MessageToast(SK_IdentifyingActivity.this, resources.getString(R.string.sk_credential_name_is_empty));
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            } else if (TextUtils.isEmpty(credentialNumber)) {
                MessageToast messageToast = new MessageToast(SK_IdentifyingActivity.this, resources.getString(R.string.sk_credential_number_is_empty));
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            } else if (TextUtils.isEmpty(identifyCode)) {
                MessageToast messageToast = new MessageToast(SK_IdentifyingActivity.this, resources.getString(R.string.sk_identify_code_is_empty));
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            } else if (TextUtils.isEmpty(handWithCredentialUrl) || TextUtils.isEmpty(credentialFrontUrl)) {
                MessageToast messageToast = new MessageToast(SK_IdentifyingActivity.this, resources.getString(R.string.sk_upload_credential_is_empty));
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            } else {
                // validate_type 1 marks a personal submission. The identity type comes from the
                // label, so it is either the type picker's last choice or the layout's initial
                // text.
                ACCOUNT_INFO account_info = new ACCOUNT_INFO();
                account_info.setValidate_type(1);
                account_info.setIdentity_type(credentialType);
                account_info.setResponsible_person(credentialName);
                account_info.setIdentity_number(credentialNumber);
                account_info.setIdentity_pic(handWithCredentialUrl);
                account_info.setIdentity_pic_front(credentialFrontUrl);
                account_info.setValidate_code(identifyCode);
                merchantRequest.validateAccount(account_info, sid);
            }
        } else {
            String corporationName = etIdentifyCorporationName.getText().toString();
            String companyName = etIdentifyCompanyName.getText().toString();
            String identifyCode = etIdentifyCode.getText().toString();
            // The company checks run in the order corporation name, company name, SMS code, then
            // all three pictures. As in the personal branch, only the first failure is shown.
            if (TextUtils.isEmpty(corporationName)) {
                MessageToast messageToast = new MessageToast(SK_IdentifyingActivity.this, resources.getString(R.string.sk_identify_corporation_name_is_empty));
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            } else if (TextUtils.isEmpty(companyName)) {
                MessageToast messageToast = new MessageToast(SK_IdentifyingActivity.this, resources.getString(R.string.sk_identify_company_name_is_empty));
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            } else if (TextUtils.isEmpty(identifyCode)) {
                MessageToast messageToast = new MessageToast(SK_IdentifyingActivity.this, resources.getString(R.string.sk_identify_code_is_empty));
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            } else if (TextUtils.isEmpty(businessLicenseUrl) || TextUtils.isEmpty(corporationIdcardFrontUrl) || TextUtils.isEmpty(corporationIdcardBackUrl)) {
                MessageToast messageToast = new MessageToast(SK_IdentifyingActivity.this, resources.getString(R.string.sk_upload_credential_is_empty));
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            } else {
                // validate_type 2 marks a company submission. Identity type and number are not set
                // in this branch.
                ACCOUNT_INFO account_info = new ACCOUNT_INFO();
                account_info.setValidate_type(2);
                account_info.setCompany_name(companyName);
                account_info.setResponsible_person(corporationName);
                account_info.setBusiness_licence_pic(businessLicenseUrl);
                account_info.setIdentity_pic(corporationIdcardFrontUrl);
                account_info.setIdentity_pic_front(corporationIdcardBackUrl);
                account_info.setValidate_code(identifyCode);
                merchantRequest.validateAccount(account_info, sid);
            }
        }
    }

    /**
     * One handler covers the sixteen ids the binder attaches listeners to. Adding a clickable view
     * means adding its id here and a case below.
     */
    @OnClick({R.id.top_view_back, R.id.top_view_identify_left, R.id.top_view_identify_right, R.id.ll_credential_type, R.id.ll_hand_with_credential, R.id.ll_credential_front, R.id.tv_get_code, R.id.ll_business_license, R.id.ll_corporation_idcard_front, R.id.ll_corporation_idcard_back, R.id.iv_hand_with_credential, R.id.iv_credential_front, R.id.iv_business_license, R.id.iv_corporation_idcard_front, R.id.iv_corporation_idcard_back, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_view_back:
                confirmExit();
                break;
            // Request code 1 matches the first branch of onActivityResult. The current label is
            // passed as the extra "type".
            case R.id.ll_credential_type:
                //证件类型列表
                Intent intent = new Intent(this, SK_IdentifyTypeActivity.class);
                intent.putExtra("type", tvCredentialType.getText().toString());
                startActivityForResult(intent, 1);
                break;
            // The empty placeholder frame (ll_) and the filled preview (iv_) of a slot set the
            // same slot code. The view id only changes what showImagePicker previews.
            case R.id.ll_hand_with_credential:
                pendingImageSlot = 1001;
                showImagePicker(R.id.ll_hand_with_credential);
                break;
            case R.id.iv_hand_with_credential:
                pendingImageSlot = 1001;
                showImagePicker(R.id.iv_hand_with_credential);
                break;
            case R.id.ll_credential_front:
                pendingImageSlot = 1002;
                showImagePicker(R.id.ll_credential_front);
                break;
            case R.id.iv_credential_front:
                pendingImageSlot = 1002;
                showImagePicker(R.id.iv_credential_front);
                break;
            case R.id.ll_business_license:
                pendingImageSlot = 1003;
                showImagePicker(R.id.ll_business_license);
                break;
            case R.id.iv_business_license:
                pendingImageSlot = 1003;
                showImagePicker(R.id.iv_business_license);
                break;
            case R.id.ll_corporation_idcard_front:
                pendingImageSlot = 1004;
                showImagePicker(R.id.ll_corporation_idcard_front);
                break;
            case R.id.iv_corporation_idcard_front:
                pendingImageSlot = 1004;
                showImagePicker(R.id.iv_corporation_idcard_front);
                break;
            case R.id.ll_corporation_idcard_back:
                pendingImageSlot = 1005;
                showImagePicker(R.id.ll_corporation_idcard_back);
                break;
            case R.id.iv_corporation_idcard_back:
                pendingImageSlot = 1005;
                showImagePicker(R.id.iv_corporation_idcard_back);
                break;
            case R.id.tv_get_code:
                // The mobile number comes from the loaded account info and is both shown in the
                // dialog and passed to the confirm listener. A successful reply to that request
                // starts the resend countdown.
                String mobile = merchantRequest.accountInfo.getContact_mobile();
                String title = resources.getString(R.string.sk_identify_phone);
                String content = resources.getString(R.string.sk_identify_code_send) + mobile;
                confirmDialog = new ConfirmDialog(SK_IdentifyingActivity.this, title, content);
                confirmDialog.show();
                confirmDialog.cancelButton.setOnClickListener(new MyOnClickListener());
                confirmDialog.confirmButton.setOnClickListener(new AddOnClickListener(mobile));
                break;
            case R.id.btn_submit:
                submitIdentity();
                break;

            // The left tab switches to personal mode, and only from company mode. An untouched
            // company form switches at once. Otherwise a confirm dialog asks first, and its
            // confirm button clears the company inputs through updateIdentifyModeView.
            case R.id.top_view_identify_left:
                if (!personalMode) {
                    String corporationName = etIdentifyCorporationName.getText().toString();
                    String companyName = etIdentifyCompanyName.getText().toString();
                    String emptyCheckIdentifyCode = etIdentifyCode.getText().toString();
                    if (TextUtils.isEmpty(emptyCheckIdentifyCode) && TextUtils.isEmpty(companyName) && TextUtils.isEmpty(corporationName) && TextUtils.isEmpty(businessLicenseUrl) && TextUtils.isEmpty(corporationIdcardFrontUrl) && TextUtils.isEmpty(corporationIdcardBackUrl)) {
                        personalMode = true;
                        updateIdentifyModeView();
                    } else {
                        String title_change = resources.getString(R.string.sk_tip);
                        String content_change = resources.getString(R.string.sk_identify_change_tips);
                        confirmDialog = new ConfirmDialog(SK_IdentifyingActivity.this, title_change, content_change);
                        confirmDialog.show();
                        confirmDialog.cancelButton.setOnClickListener(new IdentifyingDismissClick1());
                        confirmDialog.confirmButton.setOnClickListener(new IdentifyingResetClick());
                    }
                }
                break;
            // The right tab mirrors the left tab for company mode: it acts only from personal
            // mode, switches directly when the personal form is untouched, and otherwise asks
            // before clearing it.
            case R.id.top_view_identify_right:
                if (personalMode) {
                    String credentialName = etCredentialName.getText().toString();
                    String credentialNumber = etCredentialNumber.getText().toString();
                    String identifyCode = etIdentifyCode.getText().toString();
                    if (TextUtils.isEmpty(credentialName) && TextUtils.isEmpty(credentialNumber) && TextUtils.isEmpty(identifyCode) && TextUtils.isEmpty(handWithCredentialUrl) && TextUtils.isEmpty(credentialFrontUrl)) {
                        personalMode = false;
                        updateIdentifyModeView();
                    } else {
                        String title_change = resources.getString(R.string.sk_tip);
                        String content_change = resources.getString(R.string.sk_identify_change_tips);
                        confirmDialog = new ConfirmDialog(SK_IdentifyingActivity.this, title_change, content_change);
                        confirmDialog.show();
                        confirmDialog.cancelButton.setOnClickListener(new IdentifyingDismissClick4());
                        confirmDialog.confirmButton.setOnClickListener(new IdentifyingClearClick());
                    }
                }
                break;
        }
    }

    /**
     * An ll_ id opens the dialog with the slot's sample drawable and sampleImage visible. An iv_
     * id shows the slot's current bitmap with sampleImage hidden. A new dialog replaces
     * photoPickerDialog on each call, and the listeners below close whichever one is current.
     */
    private void showImagePicker(int viewId) {
        photoPickerDialog = new UploadPicDialog(this);

        switch (viewId) {
            case R.id.ll_hand_with_credential:
                photoPickerDialog.titleText.setText(resources.getString(R.string.sk_upload_hand_with_credential));
                photoPickerDialog.sampleImage.setVisibility(View.VISIBLE);
                photoPickerDialog.uploadPhotoImage.setImageResource(R.drawable.hand_with_idcard);
                break;
            case R.id.iv_hand_with_credential:
                photoPickerDialog.titleText.setText(resources.getString(R.string.sk_upload_hand_with_credential));
                photoPickerDialog.sampleImage.setVisibility(View.GONE);
                photoPickerDialog.uploadPhotoImage.setImageBitmap(handWithCredentialBitmap);
                break;
            case R.id.ll_credential_front:
                photoPickerDialog.titleText.setText(resources.getString(R.string.sk_upload_credential_front));
                photoPickerDialog.sampleImage.setVisibility(View.VISIBLE);
                photoPickerDialog.uploadPhotoImage.setImageResource(R.drawable.idcard_front);
                break;
            case R.id.iv_credential_front:
                photoPickerDialog.titleText.setText(resources.getString(R.string.sk_upload_credential_front));
                photoPickerDialog.sampleImage.setVisibility(View.GONE);
                photoPickerDialog.uploadPhotoImage.setImageBitmap(credentialFrontBitmap);
                break;
            case R.id.ll_business_license:
                photoPickerDialog.titleText.setText(resources.getString(R.string.sk_upload_business_license));
                photoPickerDialog.sampleImage.setVisibility(View.VISIBLE);
                photoPickerDialog.uploadPhotoImage.setImageResource(R.drawable.business_license);
                break;
            case R.id.iv_business_license:
                photoPickerDialog.titleText.setText(resources.getString(R.string.sk_upload_business_license));
                photoPickerDialog.sampleImage.setVisibility(View.GONE);
                photoPickerDialog.uploadPhotoImage.setImageBitmap(businessLicenseBitmap);
                break;
            case R.id.ll_corporation_idcard_front:
                photoPickerDialog.titleText.setText(resources.getString(R.string.sk_upload_idcard_front));
                photoPickerDialog.sampleImage.setVisibility(View.VISIBLE);
                photoPickerDialog.uploadPhotoImage.setImageResource(R.drawable.idcard_front);
                break;
            case R.id.iv_corporation_idcard_front:
                photoPickerDialog.titleText.setText(resources.getString(R.string.sk_upload_idcard_front));
                photoPickerDialog.sampleImage.setVisibility(View.GONE);
                photoPickerDialog.uploadPhotoImage.setImageBitmap(corporationIdcardFrontBitmap);
                break;
            case R.id.ll_corporation_idcard_back:
                photoPickerDialog.titleText.setText(resources.getString(R.string.sk_upload_idcard_back));
                photoPickerDialog.sampleImage.setVisibility(View.VISIBLE);
                photoPickerDialog.uploadPhotoImage.setImageResource(R.drawable.idcard_back);
                break;
            case R.id.iv_corporation_idcard_back:
                photoPickerDialog.titleText.setText(resources.getString(R.string.sk_upload_idcard_back));
                photoPickerDialog.sampleImage.setVisibility(View.GONE);
                photoPickerDialog.uploadPhotoImage.setImageBitmap(corporationIdcardBackBitmap);
                break;
        }

        photoPickerDialog.show();

        // Closing the dialog before the capture launches is safe because pendingImageSlot was
        // already set by onClick.
        photoPickerDialog.takePhotoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用相机拍照
                photoPickerDialog.dismiss();
                openCamera();
            }
        });

        // The second option opens the gallery with request code 102. The cancel option only closes
        // the dialog and leaves the slot unchanged.
        photoPickerDialog.takeAlbumText.setOnClickListener(new PhotoDialogSecondOptionListener());
        photoPickerDialog.cancelText.setOnClickListener(new IdentifyingDismissOnlyClick());
    }


    /**
     * Only RESULT_OK replies are handled, so a cancelled camera or gallery leaves the slot as it
     * was. Request codes: 1 is the type picker, 101 the camera, 102 the gallery, and 103 a bitmap
     * in the extras. Every image branch ends in setSelectedImage, which routes by
     * pendingImageSlot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == this.RESULT_OK) {
            //取出用户选择的证件类型
            if (data != null) {
                credentialType = data.getStringExtra("type");
                tvCredentialType.setText(credentialType);
            }
        } else if (requestCode == 101 && resultCode == this.RESULT_OK) {
            //相机拍照完，返回照片
            Bitmap photo = decodeSampledBitmap(Environment.getExternalStorageDirectory() + "/idcard" + captureTimestamp + ".jpg");
            // The camera wrote to the file named in openCamera, so the path is rebuilt from
            // captureTimestamp instead of being read from data.
            setSelectedImage(photo);
        } else if (requestCode == 102 && resultCode == this.RESULT_OK) {
            //选择图库里的照片返回
            if (data != null) {
                Uri uri = data.getData();
                // getImagePath returns null when the provider gives no cursor or no row. A
                // resulting null bitmap is ignored by setSelectedImage.
                Bitmap photo = decodeSampledBitmap(getImagePath(uri));
                setSelectedImage(photo);
            }
        } else if (requestCode == 103 && resultCode == this.RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                Bitmap photo = extras.getParcelable("data");
                setSelectedImage(photo);
            }
        }
    }

    /**
     * A fresh timestamp per capture sends each photo to a new file, idcard plus milliseconds plus
     * .jpg, in the external storage root. Request code 101 routes the reply.
     */
    final void openCamera() {
        captureTimestamp = "" + System.currentTimeMillis();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "idcard" + captureTimestamp + ".jpg")));
        startActivityForResult(intent, 101);
    }

    /**
     * Resolves a gallery content Uri to a file path through the MediaStore DATA column, reading
     * the first row; null when the provider gives no cursor or no rows.
     */
    public String getImagePath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        String imgPath = cursor.getString(column_index);
        return imgPath;
    }

    /**
     * 按比例缩小后再解码图片，防止因图片太大造成oom，得到的bitmap是压缩过的
     */
    private Bitmap decodeSampledBitmap(String pathName) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        Bitmap bm = BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int scale = 1;
        // Landscape images are limited by a width of 700 and portrait images by a height of 1085,
        // and the cast truncates: 3000x2000 gives 3000/700 = 4.28, so 4, and 1500x3000 gives
        // 3000/1085 = 2.76, so 2. Square images and images under the limit keep 1. BitmapFactory
        // applies inSampleSize as a power of two, so a quotient of 3 decodes at half size.
        if (options.outWidth > options.outHeight && options.outWidth > 700f) {
            scale = (int) (options.outWidth / 700f);
        } else if (options.outWidth < options.outHeight && options.outHeight > 1085f) {
            scale = (int) (options.outHeight / 1085f);
        }
        options.inSampleSize = scale <= 0 ? 1 : scale;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // The second pass decodes the pixels at the reduced size. It yields null if the file
        // cannot be decoded.
        bm = BitmapFactory.decodeFile(pathName, options);
        return bm;
    }

    /**
     * 给照片设值
     */
    private void setSelectedImage(Bitmap bitmap) {

        // Cancelled or undecodable picks arrive as null and leave the slot and its preview
        // unchanged.
        if (bitmap == null) {
            return;
        }

        // Every slot follows the same steps: show the preview view, rotate a portrait picture,
        // store the Base64 PNG text that submitIdentity sends, then hide the slot's placeholder
        // frame. Rotating before encoding makes the sent image match the preview. An unknown slot
        // code does nothing.
        switch (pendingImageSlot) {
            case 1001:
                handWithCredentialBitmap = bitmap;
                if (handWithCredentialBitmap != null) {
                    ivHandWithCredential.setVisibility(View.VISIBLE);
                    handWithCredentialBitmap = rotateIfPortrait(handWithCredentialBitmap);
                    handWithCredentialUrl = Base64Encoder.encode(compressToBytes(handWithCredentialBitmap));
                    ivHandWithCredential.setImageBitmap(handWithCredentialBitmap);
                    llHandWithCredential.setVisibility(View.GONE);
                }
                break;
            case 1002:
                credentialFrontBitmap = bitmap;
                if (credentialFrontBitmap != null) {
                    ivCredentialFront.setVisibility(View.VISIBLE);
                    credentialFrontBitmap = rotateIfPortrait(credentialFrontBitmap);
                    credentialFrontUrl = Base64Encoder.encode(compressToBytes(credentialFrontBitmap));
                    ivCredentialFront.setImageBitmap(credentialFrontBitmap);
                    llCredentialFront.setVisibility(View.GONE);
                }
                break;
            case 1003:
                businessLicenseBitmap = bitmap;
                if (businessLicenseBitmap != null) {
                    ivBusinessLicense.setVisibility(View.VISIBLE);
                    businessLicenseBitmap = rotateIfPortrait(businessLicenseBitmap);
                    businessLicenseUrl = Base64Encoder.encode(compressToBytes(businessLicenseBitmap));
                    ivBusinessLicense.setImageBitmap(businessLicenseBitmap);
                    llBusinessLicense.setVisibility(View.GONE);
                }
                break;
            case 1004:
                corporationIdcardFrontBitmap = bitmap;
                if (corporationIdcardFrontBitmap != null) {
                    ivCorporationIdcardFront.setVisibility(View.VISIBLE);
                    corporationIdcardFrontBitmap = rotateIfPortrait(corporationIdcardFrontBitmap);
                    corporationIdcardFrontUrl = Base64Encoder.encode(compressToBytes(corporationIdcardFrontBitmap));
                    ivCorporationIdcardFront.setImageBitmap(corporationIdcardFrontBitmap);
                    llCorporationIdcardFront.setVisibility(View.GONE);
                }
                break;
            case 1005:
                corporationIdcardBackBitmap = bitmap;
                if (corporationIdcardBackBitmap != null) {
                    ivCorporationIdcardBack.setVisibility(View.VISIBLE);
                    corporationIdcardBackBitmap = rotateIfPortrait(corporationIdcardBackBitmap);
                    corporationIdcardBackUrl = Base64Encoder.encode(compressToBytes(corporationIdcardBackBitmap));
                    ivCorporationIdcardBack.setImageBitmap(corporationIdcardBackBitmap);
                    llCorporationIdcardBack.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * PNG is lossless, so the quality argument of 100 has no effect and the byte count grows with
     * the image size. Closing a ByteArrayOutputStream does not discard its buffer, so toByteArray
     * still returns every written byte.
     */
    public byte[] compressToBytes(Bitmap bitmap) {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AppLogger.error("out" + out.toString());

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return out.toByteArray();
    }

    /**
     * 选择后的图片旋转调整
     */
    private Bitmap rotateIfPortrait(Bitmap bitmap) {
        // 如果高大于宽, 图像需要向右旋转90度
        if (bitmap.getWidth() < bitmap.getHeight()) {
            // Only portrait bitmaps reach this branch: a 600x900 picture comes back 900x600, while
            // landscape and square pictures are returned unchanged.
            Matrix matrix = new Matrix();
            matrix.setRotate(90,
                    (float) bitmap.getWidth(), (float) bitmap.getHeight());
            try {
                // createBitmap with a rotation matrix sizes its result to the rotated bounds. If
                // memory runs out, the unrotated bitmap is returned.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
            }
        }
        return bitmap;
    }

    /**
     * 更新view的显示模式
     */
    final void updateIdentifyModeView() {
        // Besides switching sections and tab styles, each branch wipes the inputs of the mode
        // being hidden, including the shared SMS-code field. It also resets that mode's Base64
        // fields to empty, so the emptiness checks in confirmExit and the tab handlers see an
        // untouched form.
        if (personalMode) {
            llIdentifyPersonal.setVisibility(View.VISIBLE);
            llIdentifyCompany.setVisibility(View.GONE);
            topViewIdentifyLeft.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_identify_top_left_white));
            topViewIdentifyLeft.setTextColor(resources.getColor(R.color.bg_theme_color));
            topViewIdentifyRight.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_identify_top_right_public));
            topViewIdentifyRight.setTextColor(resources.getColor(R.color.my_white));
            tvSubmitTips.setVisibility(View.INVISIBLE);
            etIdentifyCompanyName.setText("");
            etIdentifyCorporationName.setText("");
            etIdentifyCode.setText("");
            ivBusinessLicense.setImageBitmap(null);
            ivBusinessLicense.setVisibility(View.GONE);
            llBusinessLicense.setVisibility(View.VISIBLE);
            ivCorporationIdcardFront.setImageBitmap(null);
            ivCorporationIdcardFront.setVisibility(View.GONE);
            llCorporationIdcardFront.setVisibility(View.VISIBLE);
            ivCorporationIdcardBack.setImageBitmap(null);
            ivCorporationIdcardBack.setVisibility(View.GONE);
            llCorporationIdcardBack.setVisibility(View.VISIBLE);
            businessLicenseUrl = "";
            corporationIdcardFrontUrl = "";
            corporationIdcardBackUrl = "";
            // Focus moves to the first input of the section just shown.
            etCredentialName.requestFocus();
        } else {
            llIdentifyPersonal.setVisibility(View.GONE);
            llIdentifyCompany.setVisibility(View.VISIBLE);
            topViewIdentifyLeft.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_identify_top_left_public));
            topViewIdentifyLeft.setTextColor(resources.getColor(R.color.my_white));
            topViewIdentifyRight.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_identify_top_right_white));
            topViewIdentifyRight.setTextColor(resources.getColor(R.color.bg_theme_color));
            tvSubmitTips.setVisibility(View.VISIBLE);
            etCredentialName.setText("");
            etCredentialNumber.setText("");
            etIdentifyCode.setText("");
            ivHandWithCredential.setImageBitmap(null);
            ivHandWithCredential.setVisibility(View.GONE);
            llHandWithCredential.setVisibility(View.VISIBLE);
            ivCredentialFront.setImageBitmap(null);
            ivCredentialFront.setVisibility(View.GONE);
            llCredentialFront.setVisibility(View.VISIBLE);
            handWithCredentialUrl = "";
            credentialFrontUrl = "";
            etIdentifyCompanyName.requestFocus();
        }
    }

    /**
     * 退出前要求用户确认
     */
    private void confirmExit() {
        // Leaves at once when the current mode's form is untouched. Any typed text or chosen
        // picture opens a confirm dialog whose confirm button finishes the activity. Only the
        // current mode is checked, because switching modes already cleared the other one.
        if (personalMode) {
            String credentialName = etCredentialName.getText().toString();
            String credentialNumber = etCredentialNumber.getText().toString();
            String identifyCode = etIdentifyCode.getText().toString();
            if (TextUtils.isEmpty(credentialName) && TextUtils.isEmpty(credentialNumber) && TextUtils.isEmpty(identifyCode) && TextUtils.isEmpty(handWithCredentialUrl) && TextUtils.isEmpty(credentialFrontUrl)) {
                finish();
            } else {
                String title = resources.getString(R.string.sk_tip);
                String content = resources.getString(R.string.sk_identify_finish_tips);
                confirmDialog = new ConfirmDialog(SK_IdentifyingActivity.this, title, content);
                confirmDialog.show();
                confirmDialog.cancelButton.setOnClickListener(new IdentifyingDismissClick2());
                confirmDialog.confirmButton.setOnClickListener(new IdentifyingDismissFinishClick1());
            }
        } else {
            String corporationName = etIdentifyCorporationName.getText().toString();
            String companyName = etIdentifyCompanyName.getText().toString();
            String emptyCheckIdentifyCode = etIdentifyCode.getText().toString();
            if (TextUtils.isEmpty(emptyCheckIdentifyCode) && TextUtils.isEmpty(companyName) && TextUtils.isEmpty(corporationName) && TextUtils.isEmpty(businessLicenseUrl) && TextUtils.isEmpty(corporationIdcardFrontUrl) && TextUtils.isEmpty(corporationIdcardBackUrl)) {
                finish();
            } else {
                String title_change = resources.getString(R.string.sk_tip);
                String content_change = resources.getString(R.string.sk_identify_finish_tips);
                confirmDialog = new ConfirmDialog(SK_IdentifyingActivity.this, title_change, content_change);
                confirmDialog.show();
                confirmDialog.cancelButton.setOnClickListener(new IdentifyingDismissClick3());
                confirmDialog.confirmButton.setOnClickListener(new IdentifyingDismissFinishClick2());
            }
        }
    }

    /**
     * The back key is always consumed here, so it never closes the screen directly; confirmExit
     * decides whether to finish. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * While counting, it blocks tvGetCode and shows the remaining whole seconds after the resend
     * label. onFinish restores the plain label and makes the view clickable again. As an inner
     * class it can reach the activity's views and resources.
     */
    class ResendCountDownTimer extends CountDownTimer {

        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false); //设置不可点击
            tvGetCode.setText(resources.getString(R.string.register_resend) + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            tvGetCode.setClickable(true);
            tvGetCode.setText(resources.getString(R.string.register_resend));
        }
    }

    /**
     * Cancel button of the SMS-code dialog: it only dismisses the dialog, and no request is sent.
     */
    class MyOnClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
        }
    }

    /**
     * confirmDialog-弹窗确定操作-确定
     */
    class AddOnClickListener implements View.OnClickListener {

        /**
         * The number captured when the dialog opened, so the code goes to the number the user was
         * shown.
         */
        String mobile;

        public AddOnClickListener(String mobile) {
            super();
            this.mobile = mobile;
        }

        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
            // The reply comes back through onResult, which starts the resend countdown on success
            // or toasts the error.
            merchantRequest.validate("mobile", mobile, "validate", sid);
        }
    }

    class PhotoDialogSecondOptionListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            photoPickerDialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 102);
        }
    }

    /**
     * photoPickerDialog-取消按钮
     */
    class IdentifyingDismissOnlyClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            photoPickerDialog.dismiss();
        }
    }

    /**
     * 有信息编辑下的切换view方法-取消
     */
    class IdentifyingDismissClick1 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
        }
    }

    /**
     * 有信息编辑下的切换view方法-重新填写
     */
    class IdentifyingResetClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
            // Switching to personal here also clears the company inputs and picture data through
            // updateIdentifyModeView.
            personalMode = true;
            updateIdentifyModeView();
        }
    }

    /**
     * 有信息编辑下的切换view方法-取消
     */
    class IdentifyingDismissClick4 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
        }
    }

    /**
     * 有信息编辑下的切换view方法-重新填写
     */
    class IdentifyingClearClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
            // Switching to company here also clears the personal inputs and picture data through
            // updateIdentifyModeView.
            personalMode = false;
            updateIdentifyModeView();
        }
    }

    /**
     * 有信息编辑下的退出方法-取消
     */
    class IdentifyingDismissClick2 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
        }
    }

    /**
     * 有信息编辑下的退出方法-仍然退出
     */
    class IdentifyingDismissFinishClick1 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
            // Finishing discards everything typed or chosen, since none of the form is stored.
            finish();
        }
    }

    /**
     * 有信息编辑下的退出方法-取消
     */
    class IdentifyingDismissClick3 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
        }
    }

    /**
     * 有信息编辑下的退出方法-仍然退出
     */
    class IdentifyingDismissFinishClick2 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
            finish();
        }
    }

}
