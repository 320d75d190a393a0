/*
 * Runs the merchant identity-verification screen in personal or company mode, chosen from the
 * account info the server returns. onCreate binds the views and asks MerchantRequest for that
 * info. onResponse then switches the visible section and prefills fields, starts the resend
 * countdown after a code request, and on an accepted submission posts an EDITSHOP event and opens
 * SK_IdentifyedActivity. Photo slots go through a picker dialog; onActivityResult decodes the
 * chosen file down-scaled and stores the bitmap and the original path for the slot held in
 * pendingUploadCode. submitIdentify checks the current mode's inputs in order and sends file
 * paths, not bitmaps.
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
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.request.MerchantRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.UploadPicDialog;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * As a ResponseListener, the activity receives accountPresenter's results in onResponse, which
 * tells the requests apart by url.
 */
public class SK_IdentifyActivity extends BaseActivity2 implements ResponseListener {

    /**
     * true means personal mode. It stays true until the account info reports validate_type 2; any
     * value other than 1 or 2 leaves the current mode in place.
     */
    private boolean isPersonalValidate = true;

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.iv_hand_with_credential)
    ImageView ivHandWithCredential;
    @BindView(R.id.ll_hand_with_credential)
    FrameLayout llHandWithCredential;
    @BindView(R.id.iv_credential_front)
    ImageView ivCredentialFront;
    @BindView(R.id.ll_credential_front)
    FrameLayout llCredentialFront;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
    @BindView(R.id.ll_identify_personal)
    LinearLayout llIdentifyPersonal;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.ll_business_license)
    FrameLayout llBusinessLicense;
    @BindView(R.id.iv_corporation_idcard_front)
    ImageView ivCorporationIdcardFront;
    @BindView(R.id.ll_corporation_idcard_front)
    FrameLayout llCorporationIdcardFront;
    @BindView(R.id.iv_corporation_idcard_back)
    ImageView ivCorporationIdcardBack;
    @BindView(R.id.ll_corporation_idcard_back)
    FrameLayout llCorporationIdcardBack;
    @BindView(R.id.ll_identify_company)
    LinearLayout llIdentifyCompany;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_credential_type)
    LinearLayout llCredentialType;
    @BindView(R.id.tv_credential_type)
    TextView tvCredentialType;
    @BindView(R.id.et_credential_name)
    EditText etCredentialName;
    @BindView(R.id.et_credential_number)
    EditText etCredentialNumber;
    @BindView(R.id.tv_submit_tips)
    TextView tvSubmitTips;
    @BindView(R.id.et_identify_company_name)
    EditText etIdentifyCompanyName;
    @BindView(R.id.et_identify_corporation_name)
    EditText etIdentifyCorporationName;

    /**
     * Sends every request from this screen and holds accountInfo, which onResponse,
     * fillAccountFields and the get-code click all read.
     */
    MerchantRequest accountPresenter;

    /**
     * Personal-mode photo paths set by setPhoto. submitIdentify requires both to be non-empty and
     * sends them as identity_pic and identity_pic_front.
     */
    private String credentialPicPath;
    private String credentialFrontPicPath;

    /**
     * Company-mode photo paths; all three must be non-empty before submitIdentify sends anything.
     */
    private String businessLicensePicPath;
    private String corporationIdcardFrontPicPath;
    private String corporationIdcardBackPicPath;

    /**
     * Kept in step with each other. The index is a position in credentialTypes and is the value
     * sent as identity_type; the name is what tvCredentialType shows.
     */
    private String credentialTypeName;
    private int credentialTypeIndex;

    /**
     * Filled in initCredentialTypes with three localized names; their order gives the numeric type
     * 0, 1 or 2.
     */
    private ArrayList<String> credentialTypes = new ArrayList<>();

    /**
     * Request codes for startActivityForResult. They differ from REQUEST_CERTTYPE so that
     * onActivityResult can route each result.
     */
    private static final int CODE_CAMERA_REQUEST = 101;
    private static final int CODE_GALLERY_REQUEST = 102;

    private static final int REQUEST_CERTTYPE = 1;

    /**
     * Slot keys, not request codes. A photo click stores one in pendingUploadCode, and setPhoto
     * matches it to pick the bitmap, path and views to update. The values are only compared and
     * never sent.
     */
    private static final int HAND_WITH_IDCARD = 1001;
    private static final int IDCARD_FRONT = 1002;
    private static final int BUSINESS_LICENSE = 1003;
    private static final int IDCARD_FRONT_2 = 1004;
    private static final int IDCARD_BACK = 1005;
    /**
     * Set on each photo click before the picker opens and read when the image comes back. If
     * several pickers are opened in a row, the last click decides the slot.
     */
    private int pendingUploadCode;

    ConfirmDialog confirmDialog;
    UploadPicDialog imagePickerDialog;
    /**
     * Set by launchCamera before the camera starts. The camera branch of onActivityResult reads
     * its path because the capture is written to this file.
     */
    private File capturedPhotoFile;

    /**
     * A new timer is created on each successful code request.
     */
    private ResendCodeTimer resendTimer;

    /**
     * String path of the camera folder under external storage, built in createPhotoDirectory;
     * launchCamera places new photos here.
     */
    private String photoDirectory;
    /**
     * Down-scaled and possibly rotated previews, one per slot. The picker shows them again when an
     * image that is already filled in is tapped.
     */
    private Bitmap handWithCredentialBitmap;
    private Bitmap credentialFrontBitmap;
    private Bitmap businessLicenseBitmap;
    private Bitmap corporationIdcardFrontBitmap;
    private Bitmap corporationIdcardBackBitmap;

    private String pendingPersonalPicA;
    private String pendingPersonalPicB;
    private String pendingPersonalPicC;
    private String pendingCompanyPicA;
    private String pendingCompanyPicB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that every required id can be found.
        setContentView(R.layout.sk_act_identify_new);
        // Views are bound before any request goes out, because onResponse writes to them.
        ButterKnife.bind(this);
        accountPresenter = new MerchantRequest(this);
        // Registered before the first request is made; the reply to requestAccountInfo is handled
        // under admin/merchant/account/info in onResponse.
        accountPresenter.addListener(this);
        accountPresenter.requestAccountInfo(sid);
        createPhotoDirectory();
        initCredentialTypes();
    }

    /**
     * Focus goes to the personal name field to match the default personal mode. The order of the
     * adds is the index mapping used by both updateCredentialTypeName and
     * updateCredentialTypeIndex.
     */
    private void initCredentialTypes() {
        etCredentialName.requestFocus();
        credentialTypes.add(resources.getString(R.string.sk_credential_type1));
        credentialTypes.add(resources.getString(R.string.sk_credential_type2));
        credentialTypes.add(resources.getString(R.string.sk_credential_type3));
    }

    /**
     * Dispatches on url. Every failure branch shows the server's error text in a centered toast
     * and leaves the screen unchanged.
     */
    @Override
    public void onResponse(String url, String content, ApiResult result) {
        if (url == "admin/merchant/account/info") {
            if (result.getSucceed() == 1) {
                // The mode must be set before switchIdentifyMode and fillAccountFields, because
                // both branch on isPersonalValidate.
                if (accountPresenter.accountInfo.getValidate_type() == 1) {
                    //个人认证
                    isPersonalValidate = true;
                } else if (accountPresenter.accountInfo.getValidate_type() == 2) {
                    //企业认证
                    isPersonalValidate = false;
                }
                // switchIdentifyMode shows only the current section and empties the other
                // section's inputs; fillAccountFields then writes only into the current section.
                switchIdentifyMode();
                fillAccountFields();
            } else {
                MessageToast toast = new MessageToast(this, result.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else if (url == "admin/merchant/validate") {
            if (result.getSucceed() == 1) {
                //倒计时
                resendTimer = new ResendCodeTimer(59900L, 1000L);
                resendTimer.start();
            } else {
                MessageToast toast = new MessageToast(this, result.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else if (url == "admin/merchant/account/validate") {
            if (result.getSucceed() == 1) {
                // finish only marks the activity to close, so the event post and startActivity
                // below still run.
                finish();
                //提交认证通过
                EventBus.getDefault().post(new MessageEvent("EDITSHOP"));
                startActivity(new Intent(this,SK_IdentifyedActivity.class));
            } else {
                MessageToast toast = new MessageToast(this, result.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Inner class so it can reach tvGetCode and resources. The get-code text stays unclickable
     * while ticking and becomes clickable again in onFinish.
     */
    class ResendCodeTimer extends CountDownTimer {

        public ResendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division drops the remainder, so 42300 ms left shows as 42.
            tvGetCode.setText(resources.getString(R.string.register_resend) + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            tvGetCode.setClickable(true);
            tvGetCode.setText(resources.getString(R.string.register_resend));
        }
    }

    /**
     * mkdirs creates any missing parent folders and leaves an existing folder as it is. The path
     * string is built separately from the same parts.
     */
    void createPhotoDirectory() {
        File sdcardDirectory = Environment.getExternalStorageDirectory();

        File file = new File(sdcardDirectory, "/com.meltarix.android.fydj/DCIM/Camera");
        file.mkdirs();
        photoDirectory = sdcardDirectory.toString() + "/com.meltarix.android.fydj/DCIM/Camera";
    }

    private void fillAccountFields() {
        if (isPersonalValidate) {
            // The converted identity_type is used as a position in credentialTypes; for example, 2
            // selects the third name.
            credentialTypeIndex = PriceUtils.toInt(accountPresenter.accountInfo.getIdentity_type());
            updateCredentialTypeName();
            tvCredentialType.setText(credentialTypeName);
            // The check keeps setSelection from reading the length of an empty or null name. When
            // the name is present, the cursor is placed at the end of the prefilled text.
            if (!TextUtils.isEmpty(accountPresenter.accountInfo.getResponsible_person())) {
                etCredentialName.setText(accountPresenter.accountInfo.getResponsible_person());
                etCredentialName.setSelection(accountPresenter.accountInfo.getResponsible_person().length());
            }
            // The number is set without a check, unlike the name.
            etCredentialNumber.setText(accountPresenter.accountInfo.getIdentity_number());
        } else {
            // The company name is prefilled with the cursor at its end; the legal representative's
            // name is set without a check.
            if (!TextUtils.isEmpty(accountPresenter.accountInfo.getCompany_name())) {
                etIdentifyCompanyName.setText(accountPresenter.accountInfo.getCompany_name());
                etIdentifyCompanyName.setSelection(accountPresenter.accountInfo.getCompany_name().length());
            }
            etIdentifyCorporationName.setText(accountPresenter.accountInfo.getResponsible_person());
        }
    }

    /**
     * Takes the name at credentialTypeIndex. An index outside 0..size-1 matches nothing, so
     * credentialTypeName keeps its previous value, which is null before any match.
     */
    private void updateCredentialTypeName() {
        for (int i = 0; i < credentialTypes.size(); i++) {
            if (i == credentialTypeIndex) {
                credentialTypeName = credentialTypes.get(i);
                break;
            }
        }
    }

    /**
     * Reverse lookup by exact string equality. The first match wins, and a name not in the list
     * leaves credentialTypeIndex unchanged.
     */
    private void updateCredentialTypeIndex() {
        for (int i = 0; i < credentialTypes.size(); i++) {
            if (credentialTypes.get(i).equals(credentialTypeName)) {
                credentialTypeIndex = i;
                break;
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast. A request is sent
     * only when every check for the current mode passes. The code field etIdentifyCode is shared
     * by both modes.
     */
    private void submitIdentify() {
        if (isPersonalValidate) {
            //个人认证
            tvCredentialType.getText().toString();
            String credentialName = etCredentialName.getText().toString();
            String credentialNumber = etCredentialNumber.getText().toString();
            String identifyCode = etIdentifyCode.getText().toString();

            // Personal order: name, number, code, then both photos. The toast names the first
            // missing item.
            if (TextUtils.isEmpty(credentialName)) {
                MessageToast toast = new MessageToast(this, resources.getString(R.string.sk_credential_name_is_empty));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (TextUtils.isEmpty(credentialNumber)) {
                MessageToast toast = new MessageToast(this, resources.getString(R.string.sk_credential_number_is_empty));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (TextUtils.isEmpty(identifyCode)) {
                MessageToast toast = new MessageToast(this, resources.getString(R.string.sk_identify_code_is_empty));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (TextUtils.isEmpty(credentialPicPath) || TextUtils.isEmpty(credentialFrontPicPath)) {
                MessageToast toast = new MessageToast(this, resources.getString(R.string.sk_upload_credential_is_empty));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                ACCOUNT_INFO info = new ACCOUNT_INFO();
                info.setValidate_type(1);
                // Sent as the decimal index; for example, "1" means the second entry of
                // credentialTypes.
                info.setIdentity_type(credentialTypeIndex+"");
                info.setResponsible_person(credentialName);
                info.setIdentity_number(credentialNumber);
                // Only file paths go into the request; the decoded bitmaps stay local.
                info.setIdentity_pic(credentialPicPath);
                info.setIdentity_pic_front(credentialFrontPicPath);
                info.setValidate_code(identifyCode);
                accountPresenter.submitAccountValidation(info,sid);
            }
        } else {
            //企业认证
            String corporationName = etIdentifyCorporationName.getText().toString();
            String companyName = etIdentifyCompanyName.getText().toString();
            String identifyCode = etIdentifyCode.getText().toString();
            // Company order: legal representative's name, company name, code, then all three
            // photos.
            if (TextUtils.isEmpty(corporationName)) {
                MessageToast toast = new MessageToast(this, resources.getString(R.string.sk_identify_corporation_name_is_empty));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (TextUtils.isEmpty(companyName)) {
                MessageToast toast = new MessageToast(this, resources.getString(R.string.sk_identify_company_name_is_empty));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (TextUtils.isEmpty(identifyCode)) {
                MessageToast toast = new MessageToast(this, resources.getString(R.string.sk_identify_code_is_empty));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (TextUtils.isEmpty(businessLicensePicPath) ||
                    TextUtils.isEmpty(corporationIdcardFrontPicPath) ||
                    TextUtils.isEmpty(corporationIdcardBackPicPath)) {
                MessageToast toast = new MessageToast(this, resources.getString(R.string.sk_upload_credential_is_empty));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                ACCOUNT_INFO info = new ACCOUNT_INFO();
                info.setValidate_type(2);
                info.setCompany_name(companyName);
                info.setResponsible_person(corporationName);
                info.setBusiness_licence_pic(businessLicensePicPath);
                // In company mode the ID front goes into identity_pic and the back into
                // identity_pic_front, the same two fields the personal mode fills with its photos.
                info.setIdentity_pic(corporationIdcardFrontPicPath);
                info.setIdentity_pic_front(corporationIdcardBackPicPath);
                info.setValidate_code(identifyCode);
                accountPresenter.submitAccountValidation(info,sid);
            }
        }
    }

    /**
     * Each ll_ id is the empty placeholder frame, and each iv_ id is the image already chosen.
     * Both set the same slot, but the picker shows a sample picture for ll_ and the current bitmap
     * for iv_.
     */
    @OnClick({R.id.top_view_back, R.id.ll_credential_type, R.id.ll_hand_with_credential, R.id.iv_hand_with_credential, R.id.ll_credential_front, R.id.iv_credential_front, R.id.ll_business_license, R.id.iv_business_license,
            R.id.ll_corporation_idcard_front, R.id.iv_corporation_idcard_front, R.id.ll_corporation_idcard_back, R.id.iv_corporation_idcard_back, R.id.tv_get_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                confirmExit();
                break;
            case R.id.ll_credential_type:
                Intent intent = new Intent(this, SK_IdentifyTypeActivity.class);
                intent.putExtra("type", tvCredentialType.getText().toString());
                // The current type name goes out as the "type" extra, and the chosen name comes
                // back under the same key in onActivityResult.
                startActivityForResult(intent, REQUEST_CERTTYPE);
                break;
            case R.id.ll_hand_with_credential:
                // The slot must be recorded before the picker opens, because the returned image
                // carries only a file path and setPhoto uses this value to place it.
                pendingUploadCode = HAND_WITH_IDCARD;
                showUploadPicker(R.id.ll_hand_with_credential);
                break;
            case R.id.iv_hand_with_credential:
                pendingUploadCode = HAND_WITH_IDCARD;
                showUploadPicker(R.id.iv_hand_with_credential);
                break;
            case R.id.ll_credential_front:
                pendingUploadCode = IDCARD_FRONT;
                showUploadPicker(R.id.ll_credential_front);
                break;
            case R.id.iv_credential_front:
                pendingUploadCode = IDCARD_FRONT;
                showUploadPicker(R.id.iv_credential_front);
                break;
            case R.id.ll_business_license:
                pendingUploadCode = BUSINESS_LICENSE;
                showUploadPicker(R.id.ll_business_license);
                break;
            case R.id.iv_business_license:
                pendingUploadCode = BUSINESS_LICENSE;
                showUploadPicker(R.id.iv_business_license);
                break;
            case R.id.ll_corporation_idcard_front:
                pendingUploadCode = IDCARD_FRONT_2;
                showUploadPicker(R.id.ll_corporation_idcard_front);
                break;
            case R.id.iv_corporation_idcard_front:
                pendingUploadCode = IDCARD_FRONT_2;
                showUploadPicker(R.id.iv_corporation_idcard_front);
                break;
            case R.id.ll_corporation_idcard_back:
                pendingUploadCode = IDCARD_BACK;
                showUploadPicker(R.id.ll_corporation_idcard_back);
                break;
            case R.id.iv_corporation_idcard_back:
                pendingUploadCode = IDCARD_BACK;
                showUploadPicker(R.id.iv_corporation_idcard_back);
                break;
            case R.id.tv_get_code:
                // The dialog text is the send-code message followed by the contact number from
                // accountInfo. The confirm listener is given that same number.
                String mobileNumber = accountPresenter.accountInfo.getContact_mobile();
                String title = resources.getString(R.string.sk_identify_phone);
                String msg = resources.getString(R.string.sk_identify_code_send) + mobileNumber;
                confirmDialog = new ConfirmDialog(this,title,msg);
                confirmDialog.show();
                confirmDialog.cancelButton.setOnClickListener(new DismissProgressClickListener(this));
                confirmDialog.confirmButton.setOnClickListener(new SendMobileCodeClickListener(this,mobileNumber));
                break;
            case R.id.btn_submit:
                submitIdentify();
                break;
        }
    }

    /**
     * Builds a new dialog on every call and sets it up by view id. ll_ ids show the sample layer
     * with a stock example drawable; iv_ ids hide it and show the slot's current bitmap. After
     * show(), the three action texts get listeners, each built with this activity.
     */
    private void showUploadPicker(int type) {
        imagePickerDialog = new UploadPicDialog(this);
        switch (type) {
            case R.id.ll_hand_with_credential:
                imagePickerDialog.titleText.setText(resources.getString(R.string.sk_upload_hand_with_credential));
                imagePickerDialog.sampleImage.setVisibility(View.VISIBLE);
                imagePickerDialog.uploadPhotoImage.setImageResource(R.drawable.hand_with_idcard);
                break;
            case R.id.iv_hand_with_credential:
                imagePickerDialog.titleText.setText(resources.getString(R.string.sk_upload_hand_with_credential));
                imagePickerDialog.sampleImage.setVisibility(View.GONE);
                imagePickerDialog.uploadPhotoImage.setImageBitmap(handWithCredentialBitmap);
                break;
            case R.id.ll_credential_front:
                imagePickerDialog.titleText.setText(resources.getString(R.string.sk_upload_credential_front));
                imagePickerDialog.sampleImage.setVisibility(View.VISIBLE);
                imagePickerDialog.uploadPhotoImage.setImageResource(R.drawable.idcard_front);
                break;
            case R.id.iv_credential_front:
                imagePickerDialog.titleText.setText(resources.getString(R.string.sk_upload_credential_front));
                imagePickerDialog.sampleImage.setVisibility(View.GONE);
                imagePickerDialog.uploadPhotoImage.setImageBitmap(credentialFrontBitmap);
                break;
            case R.id.ll_business_license:
                imagePickerDialog.titleText.setText(resources.getString(R.string.sk_upload_business_license));
                imagePickerDialog.sampleImage.setVisibility(View.VISIBLE);
                imagePickerDialog.uploadPhotoImage.setImageResource(R.drawable.business_license);
                break;
            case R.id.iv_business_license:
                imagePickerDialog.titleText.setText(resources.getString(R.string.sk_upload_business_license));
                imagePickerDialog.sampleImage.setVisibility(View.GONE);
                imagePickerDialog.uploadPhotoImage.setImageBitmap(businessLicenseBitmap);
                break;
            case R.id.ll_corporation_idcard_front:
                imagePickerDialog.titleText.setText(resources.getString(R.string.sk_upload_idcard_front));
                imagePickerDialog.sampleImage.setVisibility(View.VISIBLE);
                imagePickerDialog.uploadPhotoImage.setImageResource(R.drawable.idcard_front);
                break;
            case R.id.iv_corporation_idcard_front:
                imagePickerDialog.titleText.setText(resources.getString(R.string.sk_upload_idcard_front));
                imagePickerDialog.sampleImage.setVisibility(View.GONE);
                imagePickerDialog.uploadPhotoImage.setImageBitmap(corporationIdcardFrontBitmap);
                break;
            case R.id.ll_corporation_idcard_back:
                imagePickerDialog.titleText.setText(resources.getString(R.string.sk_upload_idcard_back));
                imagePickerDialog.sampleImage.setVisibility(View.VISIBLE);
                imagePickerDialog.uploadPhotoImage.setImageResource(R.drawable.idcard_back);
                break;
            case R.id.iv_corporation_idcard_back:
                imagePickerDialog.titleText.setText(resources.getString(R.string.sk_upload_idcard_back));
                imagePickerDialog.sampleImage.setVisibility(View.GONE);
                imagePickerDialog.uploadPhotoImage.setImageBitmap(corporationIdcardBackBitmap);
                break;
        }
        imagePickerDialog.show();
        imagePickerDialog.takePhotoText.setOnClickListener(new ResendCodeClickListener(this));
        imagePickerDialog.takeAlbumText.setOnClickListener(new TakeAlbumClickListener(this));
        imagePickerDialog.cancelText.setOnClickListener(new DismissPanelClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles three request codes; any other code or a non-OK result is ignored, so a
        // cancelled camera or gallery leaves the slot untouched.
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_CERTTYPE && resultCode == RESULT_OK) {
            if (intent != null) {
                credentialTypeName = intent.getStringExtra("type");
                tvCredentialType.setText(credentialTypeName);
                updateCredentialTypeIndex();
            }
        } else if (requestCode == CODE_CAMERA_REQUEST && resultCode == RESULT_OK) {
            // The result intent is not read here, because the camera wrote the image to
            // capturedPhotoFile through EXTRA_OUTPUT.
            String pictureFilePath = capturedPhotoFile.getPath();
            decodePhotoFile(pictureFilePath);
        } else if (requestCode == CODE_GALLERY_REQUEST && resultCode == RESULT_OK) {
            if (intent != null) {
                Uri originalUri = intent.getData();

                String[] proj = { MediaStore.Images.Media.DATA };

                // Turns the content Uri into a file path through the DATA column. A null or empty
                // cursor gives no path, and nothing is decoded.
                Cursor cursor = managedQuery(originalUri, proj, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if DATA is missing from the result, instead of
                    // returning -1.
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String pictureFilePath = cursor.getString(index);
                    decodePhotoFile(pictureFilePath);
                }
            }
        }
    }

    /**
     * Names the file after the current time to the second and deletes any file already at that
     * name, so the camera writes a fresh file. The File is kept for onActivityResult.
     */
    final void launchCamera() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = "identify _"
                + format.format(new Date(System.currentTimeMillis())) + ".jpg";
        capturedPhotoFile = new File(photoDirectory, fileName);
        if (capturedPhotoFile.isFile())
            capturedPhotoFile.delete();

        Uri outputUri = Uri.fromFile(capturedPhotoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, CODE_CAMERA_REQUEST);
    }

    /**
     * Decodes in two passes: the first reads only the size, and the second decodes with a sample
     * size that keeps the image near 700 by 1085. Example: a 3000 x 4000 photo gives ceil(4.29) =
     * 5 and ceil(3.69) = 4, so inSampleSize is 5, the larger ratio. Images within those bounds
     * give 1 and 1 and keep the default sampling.
     */
    private void decodePhotoFile(String path) {
        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bmOptions);

        // Determine how much to scale down the image
        int photoW = (int) Math.ceil(bmOptions.outWidth / 700.0);
        int photoH = (int) Math.ceil(bmOptions.outHeight / 1085.0);
        if (photoW > 1 || photoH > 1) {
            // Taking the larger ratio lets the dimension that is further over its bound decide the
            // scaling.
            if (photoW >= photoH) {
                bmOptions.inSampleSize = photoW;
            } else {
                bmOptions.inSampleSize = photoH;
            }
        }

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded; setPhoto then does nothing.
        Bitmap photoBitmap = BitmapFactory.decodeFile(path, bmOptions);

        setPhoto(photoBitmap, path);
    }

    /**
     * Routes the bitmap to the slot in pendingUploadCode. It stores the bitmap, rotated if
     * portrait, shows it in the image view, hides the placeholder frame and records the path that
     * submitIdentify sends. A null bitmap or an unmatched code changes nothing.
     */
    private void setPhoto(Bitmap bitmap, String path) {
        if (bitmap != null) {
            switch (pendingUploadCode) {
                case HAND_WITH_IDCARD:
                    handWithCredentialBitmap = bitmap;
                    if (handWithCredentialBitmap != null) {
                        ivHandWithCredential.setVisibility(View.VISIBLE);
                        handWithCredentialBitmap = rotateIfPortrait(handWithCredentialBitmap);
                        // The path saved is that of the source file, not of the down-scaled
                        // bitmap.
                        credentialPicPath = path;
                        ivHandWithCredential.setImageBitmap(handWithCredentialBitmap);
                        llHandWithCredential.setVisibility(View.GONE);
                    }
                    break;
                case IDCARD_FRONT:
                    credentialFrontBitmap = bitmap;
                    if (credentialFrontBitmap != null) {
                        ivCredentialFront.setVisibility(View.VISIBLE);
                        credentialFrontBitmap = rotateIfPortrait(credentialFrontBitmap);
                        credentialFrontPicPath = path;
                        ivCredentialFront.setImageBitmap(credentialFrontBitmap);
                        llCredentialFront.setVisibility(View.GONE);
                    }
                    break;
                case IDCARD_FRONT_2:
                    corporationIdcardFrontBitmap = bitmap;
                    if (corporationIdcardFrontBitmap != null) {
                        ivCorporationIdcardFront.setVisibility(View.VISIBLE);
                        corporationIdcardFrontBitmap = rotateIfPortrait(corporationIdcardFrontBitmap);
                        corporationIdcardFrontPicPath = path;
                        ivCorporationIdcardFront.setImageBitmap(corporationIdcardFrontBitmap);
                        llCorporationIdcardFront.setVisibility(View.GONE);
                    }
                    break;
                case IDCARD_BACK:
                    corporationIdcardBackBitmap = bitmap;
                    if (corporationIdcardBackBitmap != null) {
                        ivCorporationIdcardBack.setVisibility(View.VISIBLE);
                        corporationIdcardBackBitmap = rotateIfPortrait(corporationIdcardBackBitmap);
                        corporationIdcardBackPicPath = path;
                        ivCorporationIdcardBack.setImageBitmap(corporationIdcardBackBitmap);
                        llCorporationIdcardBack.setVisibility(View.GONE);
                    }
                    break;
                case BUSINESS_LICENSE:
                    businessLicenseBitmap = bitmap;
                    if (businessLicenseBitmap != null) {
                        ivBusinessLicense.setVisibility(View.VISIBLE);
                        businessLicenseBitmap = rotateIfPortrait(businessLicenseBitmap);
                        businessLicensePicPath = path;
                        ivBusinessLicense.setImageBitmap(businessLicenseBitmap);
                        llBusinessLicense.setVisibility(View.GONE);
                    }
                    break;

            }
        }
    }

    /**
     * Only portrait bitmaps (width < height) are turned 90 degrees, so a 700 x 1085 image becomes
     * 1085 x 700. Square and landscape images come back unchanged. If building the rotated copy
     * runs out of memory, the original bitmap is returned.
     */
    private Bitmap rotateIfPortrait(Bitmap bitmap) {
        if (bitmap.getWidth() < bitmap.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.setRotate(90, bitmap.getWidth(), bitmap.getHeight());
            try {
                // createBitmap with a matrix returns a new bitmap sized to the rotated bounds.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
                // keep the unrotated bitmap
            }
        }

        return bitmap;
    }

    /**
     * Shows one mode's section and resets the other's text inputs, images and placeholders, so the
     * hidden mode keeps nothing on screen. The shared code field is cleared in both branches, and
     * focus moves to the first input of the mode shown.
     */
    private void switchIdentifyMode() {
        //身份证层
        if (isPersonalValidate) {
            //个人认证
            topViewText.setText(resources.getString(R.string.sk_identify_personal));
            llIdentifyPersonal.setVisibility(View.VISIBLE);
            llIdentifyCompany.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the tip's space in the layout while in personal
            // mode.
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
            pendingPersonalPicA = "";
            pendingPersonalPicB = "";
            pendingPersonalPicC = "";
            etCredentialName.requestFocus();
        } else {
            topViewText.setText(resources.getString(R.string.sk_identify_company));
            llIdentifyPersonal.setVisibility(View.GONE);
            llIdentifyCompany.setVisibility(View.VISIBLE);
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
            pendingCompanyPicA = "";
            pendingCompanyPicB = "";
            etIdentifyCompanyName.requestFocus();
        }
    }

    /**
     * Closes at once when the current mode has nothing entered, meaning every text field is empty
     * and no photo path is set. Otherwise it asks first through a confirm dialog. Each mode
     * attaches its own pair of listener classes to the dialog buttons, all built with this
     * activity.
     */
    private void confirmExit() {
        if (isPersonalValidate) {
            String credentialName = etCredentialName.getText().toString();
            String credentialNumber = etCredentialNumber.getText().toString();
            String identifyCode = etIdentifyCode.getText().toString();
            if (TextUtils.isEmpty(credentialName) &&
                    TextUtils.isEmpty(credentialNumber) &&
                    TextUtils.isEmpty(identifyCode) &&
                    TextUtils.isEmpty(credentialPicPath) &&
                    TextUtils.isEmpty(credentialFrontPicPath)) {
                finish();
            } else {
                String title = resources.getString(R.string.sk_tip);
                String msg = resources.getString(R.string.sk_identify_finish_tips);
                confirmDialog = new ConfirmDialog(this,title,msg);
                confirmDialog.show();
                confirmDialog.cancelButton.setOnClickListener(new HideProgressClickListener(this));
                confirmDialog.confirmButton.setOnClickListener(new DismissAndFinishClickListener(this));
            }
        } else {
            //企业认证
            String corporationName = etIdentifyCorporationName.getText().toString();
            String companyName = etIdentifyCompanyName.getText().toString();
            String identifyCode = etIdentifyCode.getText().toString();
            if (TextUtils.isEmpty(identifyCode) && TextUtils.isEmpty(companyName) &&
                    TextUtils.isEmpty(corporationName) && TextUtils.isEmpty(businessLicensePicPath) &&
                    TextUtils.isEmpty(corporationIdcardFrontPicPath) && TextUtils.isEmpty(corporationIdcardBackPicPath)) {
                finish();
            } else {
                String title = resources.getString(R.string.sk_tip);
                String msg = resources.getString(R.string.sk_identify_finish_tips);
                confirmDialog = new ConfirmDialog(this,title,msg);
                confirmDialog.show();
                confirmDialog.cancelButton.setOnClickListener(new CancelProgressClickListener(this));
                confirmDialog.confirmButton.setOnClickListener(new CancelAndFinishClickListener(this));
            }
        }
    }

    /**
     * Back is consumed here and always goes through confirmExit; other keys reach the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
