/*
 * Shows a list of credential types, marks the one the caller passed in with a check image, and
 * returns the row the user taps as the activity result. onCreate sets the layout, binds the views
 * through ButterKnife, then initSelection sets the title, fills credentialTypes from string
 * resources and matches the "type" extra against that list to pick which check image to show. A
 * tap on a row goes to onClick, which hides every check image, shows the tapped one, sets
 * credentialType from the list by row index and passes it to returnSelectedType. That method sends
 * it back under the same "type" key with RESULT_OK and closes the screen; the back arrow closes it
 * without calling setResult.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_IdentifyTypeActivity extends BaseActivity {

    /**
     * These fields are package-private because the binder assigns them directly, and each id must
     * exist in sk_act_identify_type or binding throws.
     */
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.right_view)
    ImageView rightView;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.iv_credential_type1_click)
    ImageView ivCredentialType1Click;
    @BindView(R.id.ll_credential_type1)
    LinearLayout llCredentialType1;
    @BindView(R.id.iv_credential_type2_click)
    ImageView ivCredentialType2Click;
    @BindView(R.id.ll_credential_type2)
    LinearLayout llCredentialType2;
    @BindView(R.id.iv_credential_type3_click)
    ImageView ivCredentialType3Click;
    @BindView(R.id.ll_credential_type3)
    LinearLayout llCredentialType3;
    @BindView(R.id.iv_credential_type4_click)
    ImageView ivCredentialType4Click;
    @BindView(R.id.ll_credential_type4)
    LinearLayout llCredentialType4;
    @BindView(R.id.iv_credential_type5_click)
    ImageView ivCredentialType5Click;
    @BindView(R.id.ll_credential_type5)
    LinearLayout llCredentialType5;
    @BindView(R.id.iv_credential_type6_click)
    ImageView ivCredentialType6Click;
    @BindView(R.id.ll_credential_type6)
    LinearLayout llCredentialType6;
    @BindView(R.id.iv_credential_type7_click)
    ImageView ivCredentialType7Click;
    @BindView(R.id.ll_credential_type7)
    LinearLayout llCredentialType7;

    /**
     * Row labels in row order: the entry at index i is the text returned for row i+1, so the order
     * of the adds in initSelection fixes what each row returns.
     */
    private ArrayList<String> credentialTypes = new ArrayList<>();
    /**
     * Holds the caller's type at start and then the tapped row's label; returnSelectedType sends
     * this value.
     */
    private String credentialType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_identify_type);
        // Binding must follow setContentView because views are looked up in the inflated layout,
        // and initSelection must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        initSelection();
    }

    private void initSelection() {
        topViewText.setText(AppResources.getString(R.string.sk_credential_type));
        // Null when the caller sends no "type" extra; TextUtils.isEmpty below treats null and ""
        // alike, so neither case makes any check image visible here.
        credentialType = getIntent().getStringExtra("type");

        credentialTypes.add(AppResources.getString(R.string.sk_credential_type1));
        credentialTypes.add(AppResources.getString(R.string.sk_credential_type2));
        credentialTypes.add(AppResources.getString(R.string.sk_credential_type3));
        if (!TextUtils.isEmpty(credentialType)){
            // falls back to the first type when the passed type is not in the list
            int position = 0;
            // Matching uses equals on the localized label text, so the caller must pass exactly a
            // label this screen returned. For example, an extra equal to the second label stops
            // the loop at i = 1, and row 2's check image is shown.
            for (int i = 0;i<credentialTypes.size();i++){
                if (credentialType.equals(credentialTypes.get(i))){
                    position = i;
                    break;
                }
            }

            // position counts rows from 0, so case k shows the check image of row k+1.
            switch (position){

                case 0:
                    ivCredentialType1Click.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    ivCredentialType2Click.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ivCredentialType3Click.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ivCredentialType4Click.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    ivCredentialType5Click.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    ivCredentialType6Click.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    ivCredentialType7Click.setVisibility(View.VISIBLE);
                    break;
            }
        }


    }


    /**
     * One handler serves all eight views and dispatches on view id; the ids listed here must match
     * those the binder attaches listeners to.
     */
    @OnClick({R.id.top_view_back, R.id.ll_credential_type1, R.id.ll_credential_type2, R.id.ll_credential_type3, R.id.ll_credential_type4, R.id.ll_credential_type5, R.id.ll_credential_type6, R.id.ll_credential_type7})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_view_back://返回
                finish();
                break;
            case R.id.ll_credential_type1:
                // Hiding every check image first leaves the tapped row's check as the only one
                // visible.
                clearSelection();
                ivCredentialType1Click.setVisibility(View.VISIBLE);
                // Row n reads list index n-1.
                credentialType = credentialTypes.get(0);
                returnSelectedType();
                break;
            case R.id.ll_credential_type2:
                clearSelection();
                ivCredentialType2Click.setVisibility(View.VISIBLE);
                credentialType = credentialTypes.get(1);
                returnSelectedType();
                break;
            case R.id.ll_credential_type3:
                clearSelection();
                ivCredentialType3Click.setVisibility(View.VISIBLE);
                credentialType = credentialTypes.get(2);
                returnSelectedType();
                break;
            case R.id.ll_credential_type4:
                clearSelection();
                ivCredentialType4Click.setVisibility(View.VISIBLE);
                credentialType = credentialTypes.get(3);
                returnSelectedType();
                break;
            case R.id.ll_credential_type5:
                clearSelection();
                ivCredentialType5Click.setVisibility(View.VISIBLE);
                credentialType = credentialTypes.get(4);
                returnSelectedType();
                break;
            case R.id.ll_credential_type6:
                clearSelection();
                ivCredentialType6Click.setVisibility(View.VISIBLE);
                credentialType = credentialTypes.get(5);
                returnSelectedType();
                break;
            case R.id.ll_credential_type7:
                clearSelection();
                ivCredentialType7Click.setVisibility(View.VISIBLE);
                credentialType = credentialTypes.get(6);
                returnSelectedType();
                break;
        }
    }

    /**
     * The result uses the same "type" key the screen reads on start, so a caller can pass a
     * previous result back in to show it as checked. setResult must come before finish for the
     * caller to receive it.
     */
    private void returnSelectedType() {
        Intent intent = new Intent();
        intent.putExtra("type",credentialType);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * INVISIBLE rather than GONE keeps each image's space in the layout, so the rows do not shift
     * when the check moves.
     */
    private void clearSelection() {
        ivCredentialType1Click.setVisibility(View.INVISIBLE);
        ivCredentialType2Click.setVisibility(View.INVISIBLE);
        ivCredentialType3Click.setVisibility(View.INVISIBLE);
        ivCredentialType4Click.setVisibility(View.INVISIBLE);
        ivCredentialType5Click.setVisibility(View.INVISIBLE);
        ivCredentialType6Click.setVisibility(View.INVISIBLE);
        ivCredentialType7Click.setVisibility(View.INVISIBLE);

    }
}
