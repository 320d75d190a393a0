/*
 * Shows a merchant's submitted verification details as read-only content. onCreate binds the
 * views, registers the screen as a listener on a MerchantRequest and asks for the account info.
 * onResponse then picks personal or company mode from the returned validation type, and updateView
 * fills the matching section. Personal mode shows the credential type, name, number and two
 * identity pictures; company mode shows the company name, the responsible person, the licence and
 * two identity card pictures. Tapping a picture opens SK_BigPicActivity with that picture's value
 * from the account info, and the back arrow finishes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.request.MerchantRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_IdentifyedActivity extends BaseActivity implements ResponseListener {
	
	@BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.tv_credential_type)
    TextView tvCredentialType;
    @BindView(R.id.et_credential_name)
    TextView etCredentialName;
    @BindView(R.id.et_credential_number)
    TextView etCredentialNumber;
    @BindView(R.id.iv_hand_with_credential)
    ImageView ivHandWithCredential;
    @BindView(R.id.iv_credential_front)
    ImageView ivCredentialFront;
    @BindView(R.id.et_identify_company_name)
    TextView etIdentifyCompanyName;
    @BindView(R.id.et_identify_corporation_name)
    TextView etIdentifyCorporationName;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_corporation_idcard_front)
    ImageView ivCorporationIdcardFront;
    @BindView(R.id.iv_corporation_idcard_back)
    ImageView ivCorporationIdcardBack;
	@BindView(R.id.ll_identify_company)
    LinearLayout llIdentifyCompany;
    @BindView(R.id.ll_identify_personal)
    LinearLayout llIdentifyPersonal;
    
    /**
     * Starts as true, so personal mode stays selected when the validation type is neither 1 nor 2.
     */
    private boolean personalMode = true;
    /**
     * Position in credentialTypes, derived from the account's identity type in updateView.
     */
    private int credentialTypeIndex;
    private String credentialTypeText;
    /**
     * Filled in onCreate with three labels in a fixed order; credentialTypeIndex indexes it from
     * 0.
     */
    private ArrayList<String> credentialTypes = new ArrayList<>();
    private MerchantRequest presenter;
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_identifyed);
		// Binding must follow setContentView so the ids can be found, and must come before the
		// setText call below that uses a bound field.
		ButterKnife.bind(this);
		presenter = new MerchantRequest(this);
		presenter.addListener(this);
		// The result arrives through onResponse; the views stay empty until then.
		presenter.requestAccountInfo(sid);
		
		topViewText.setText(resources.getString(R.string.sk_identify_shop));
		
		// The order of these three adds decides which label each identity type maps to: index 0
		// gives type1, 1 gives type2 and 2 gives type3.
		credentialTypes.add(resources.getString(R.string.sk_credential_type1));
		credentialTypes.add(resources.getString(R.string.sk_credential_type2));
		credentialTypes.add(resources.getString(R.string.sk_credential_type3));
	}
	
	/**
	 * Acts only on the account info path. On success, a validation type of 1 selects personal mode
	 * and 2 selects company mode, and then the views are filled. On failure, the server's error
	 * description is shown as a centred toast, and the views keep their layout contents.
	 */
	@Override
    public void onResponse(String path, String response, ApiResult status) {
        if (path == "admin/merchant/account/info") {
            if (status.getSucceed() == 1) {
                if (presenter.accountInfo.getValidate_type() == 1) {
                    //个人
                    personalMode = true;
                } else if (presenter.accountInfo.getValidate_type() == 2) {
                    //企业
                    personalMode = false;
                }
                updateView();
            } else {
                MessageToast toast = new MessageToast(this, status.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

    }
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
    }
	
	/**
	 * The back arrow closes the screen. Each picture view opens a full-view activity and passes
	 * the matching value from accountInfo under the extra key img, using the same scale animation
	 * for entering and leaving.
	 */
	@OnClick({R.id.top_view_back, R.id.iv_hand_with_credential, R.id.iv_credential_front,
            R.id.iv_business_license, R.id.iv_corporation_idcard_front, R.id.iv_corporation_idcard_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.iv_hand_with_credential: {
            	Intent intent = new Intent(this,SK_BigPicActivity.class)
            	.putExtra("img", presenter.accountInfo.getIdentity_pic());
                startActivity(intent);
                overridePendingTransition(R.anim.my_scale_action, R.anim.my_scale_action);
                break;
            }
            case R.id.iv_credential_front: {
            	Intent intent = new Intent(this,SK_BigPicActivity.class)
            	.putExtra("img", presenter.accountInfo.getIdentity_pic_front());
                startActivity(intent);
                overridePendingTransition(R.anim.my_scale_action, R.anim.my_scale_action);
                break;
            }
            case R.id.iv_business_license: {
            	Intent intent = new Intent(this,SK_BigPicActivity.class)
            	.putExtra("img", presenter.accountInfo.getBusiness_licence_pic());
                startActivity(intent);
                overridePendingTransition(R.anim.my_scale_action, R.anim.my_scale_action);
                break;
            }
            // The company section's identity front uses the same getIdentity_pic_front value as
            // the personal front picture.
            case R.id.iv_corporation_idcard_front: {
            		Intent intent = new Intent(this,SK_BigPicActivity.class)
                	.putExtra("img", presenter.accountInfo.getIdentity_pic_front());
                    startActivity(intent);
                    overridePendingTransition(R.anim.my_scale_action, R.anim.my_scale_action);
                break;
            }
            case R.id.iv_corporation_idcard_back: {
            	Intent intent = new Intent(this,SK_BigPicActivity.class)
            	.putExtra("img", presenter.accountInfo.getIdentity_pic_back());
                startActivity(intent);
                overridePendingTransition(R.anim.my_scale_action, R.anim.my_scale_action);
                break;
            }
            default:
                break;
        }
    }
	
	/**
	 * Shows one section and hides the other, then fills the visible section from
	 * presenter.accountInfo; this is called only from a successful account info response.
	 */
	private void updateView() {
        if (personalMode) {
            llIdentifyPersonal.setVisibility(View.VISIBLE);
            llIdentifyCompany.setVisibility(View.GONE);
            // The identity type is converted to an int and used as a list position; for example,
            // if it converts to 1, the second label is shown.
            credentialTypeIndex = PriceUtils.toInt(presenter.accountInfo.getIdentity_type()) ;
            resolveCredentialTypeText();
            tvCredentialType.setText(credentialTypeText);
            tvCredentialType.setText(credentialTypeText);
            etCredentialName.setText(presenter.accountInfo.getResponsible_person());
            etCredentialNumber.setText(presenter.accountInfo.getIdentity_number());
            ImageHelper.getInstance(this).displayImage2(ivHandWithCredential, presenter.accountInfo.getIdentity_pic());
            ImageHelper.getInstance(this).displayImage2(ivCredentialFront, presenter.accountInfo.getIdentity_pic_front());
        } else {
            llIdentifyPersonal.setVisibility(View.GONE);
            llIdentifyCompany.setVisibility(View.VISIBLE);
            etIdentifyCompanyName.setText(presenter.accountInfo.getCompany_name());
            etIdentifyCorporationName.setText(presenter.accountInfo.getResponsible_person());
            ImageHelper.getInstance(this).displayImage2(ivBusinessLicense, presenter.accountInfo.getBusiness_licence_pic());
            ImageHelper.getInstance(this).displayImage2(ivCorporationIdcardFront, presenter.accountInfo.getIdentity_pic_front());
            ImageHelper.getInstance(this).displayImage2(ivCorporationIdcardBack, presenter.accountInfo.getIdentity_pic_back());
        }

    }
	
	/**
	 * Linear scan for the position equal to credentialTypeIndex; with three labels, only 0 to 2
	 * can match. An index outside that range leaves credentialTypeText unchanged, which is null
	 * before any match, so an index of 5 on first load sets the label to null.
	 */
	private void resolveCredentialTypeText() {
        for (int i = 0; i < credentialTypes.size(); i++) {
            if (i == credentialTypeIndex) {
                credentialTypeText = credentialTypes.get(i);
                break;
            }
        }
    }
}
