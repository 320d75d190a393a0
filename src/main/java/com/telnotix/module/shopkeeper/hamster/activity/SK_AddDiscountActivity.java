package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.FavourableController;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.meltarix.android.fydj.R;

/**
 * Adds ("TYPE" 0) or edits (1) a discount activity; a finished one (2) is shown only. Editing
 * loads the activity "act_id" first. A save returns RESULT_OK to the list.
 */
public class SK_AddDiscountActivity extends BaseActivity implements ResponseListener {

    private FavourableController controller;
    private int type;
    private String actId;
    private EditText nameEdit, startEdit, endEdit, amountEdit;

    @Override
    public void readIntent() {
        type = getIntent().getIntExtra("TYPE", 0);
        actId = getIntent().getStringExtra("act_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_add_discount);
        ((TextView) findViewById(R.id.top_view_text)).setText(type == 0 ? R.string.sk_discount_add : R.string.sk_discount_edit);
        findViewById(R.id.top_view_back).setOnClickListener(new DiscountBackClickListener(this));
        TextView saveText = (TextView) findViewById(R.id.top_right_tv);
        saveText.setText(R.string.sk_save);
        saveText.setOnClickListener(new AddDiscountClickListener(this));
        nameEdit = (EditText) findViewById(R.id.et_discount_name);
        startEdit = (EditText) findViewById(R.id.et_discount_start);
        endEdit = (EditText) findViewById(R.id.et_discount_end);
        amountEdit = (EditText) findViewById(R.id.et_discount_amount);
        controller = new FavourableController(this);
        controller.addListener(this);
        if (type == 2) {
            saveText.setVisibility(TextView.GONE);
        }
        if (type != 0 && actId != null) {
            controller.loadDetail(actId);
        }
    }

    final void addDiscount() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(startEdit.getText()) || TextUtils.isEmpty(endEdit.getText())) {
            showMessage(resources.getString(R.string.sk_discount_fill_in));
            return;
        }
        controller.saveFavourable(type == 0 ? null : actId, name, startEdit.getText().toString(),
                endEdit.getText().toString(), amountEdit.getText().toString());
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        if (path == "admin/favourable/detail" && result.getSucceed() == 1 && controller.detail != null) {
            nameEdit.setText(controller.detail.getAct_name());
            startEdit.setText(controller.detail.getStart_time());
            endEdit.setText(controller.detail.getEnd_time());
            amountEdit.setText(controller.detail.getMax_amount());
        } else if (path == "admin/favourable/add" || path == "admin/favourable/update") {
            if (result.getSucceed() == 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                showMessage(result.getErrorDesc());
            }
        }
    }
}
