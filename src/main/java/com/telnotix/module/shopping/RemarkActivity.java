/*
 * Edits an order remark passed in the "remark" extra, capped at 255 characters. onCreate focuses
 * the text field and asks for the soft keyboard at once, then again after 400 ms through a timer
 * task. It fills in the old remark before attaching this activity as the text watcher.
 * afterTextChanged shows a centered warning toast when the trimmed text hits the cap. Saving and
 * going back are handled by listener classes built with this activity.
 */
package com.telnotix.module.shopping;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.telnotix.base.BaseActivity;
import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

import java.util.Timer;

public class RemarkActivity extends BaseActivity implements TextWatcher {
    EditText contentView;
    private ImageView backView;
    private Button saveButton;
    private Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_remark);
        backView = (ImageView) findViewById(R.id.remark_back);
        backView.setOnClickListener(new RemarkBackClickListener(RemarkActivity.this));
        Intent intent = getIntent();

        String remark = intent.getStringExtra("remark");
        contentView = (EditText) findViewById(R.id.remark_content);
        contentView.requestFocus();

        //打开软键盘
        InputMethodManager inputManager = (InputMethodManager) contentView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(contentView, 0);
        new Timer().schedule(new RemarkShowKeyboardTask(this), 400);

        contentView.setText(remark);
        // The watcher is attached after setText, so loading an existing 255-character remark does
        // not show the limit toast straight away.
        contentView.addTextChangedListener(this);
        contentView.setOnFocusChangeListener(new RemarkHintFocusListener(this));
        // The filter blocks input past 255 characters, so the check in afterTextChanged never sees
        // a longer text.
        contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});

        saveButton = (Button) findViewById(R.id.remark_save);
        saveButton.setOnClickListener(new RemarkConfirmClickListener(this));
    }

    @Override
    public void afterTextChanged(Editable s) {
        resources = getBaseContext().getResources();
        String remark_content_over_limit = resources.getString(R.string.remark_content_over_limit);

        // Fires only when the trimmed length is exactly 255. A full 255-letter remark warns, but
        // 250 letters plus 5 trailing spaces trim to 250 and give no warning.
        if (255 - contentView.getText().toString().trim().length()==0) {
            MessageToast toast = new MessageToast(RemarkActivity.this, remark_content_over_limit);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
