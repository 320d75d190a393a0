/*
 * Opens the first-time gesture lock setup screen: initViews sets the title text and attaches
 * listener objects, each built with this activity, to the back arrow and the set-lock button.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

public class SK_LockFStartActivity extends BaseActivity {
	private ImageView backView;
	private Button lockButton;
	private TextView titleText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_first_set_lock);
		initViews();
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.top_view_text);
		lockButton = (Button) findViewById(R.id.btn_set_lock);

		titleText.setText(resources.getText(R.string.sk_set_gestruelock));
		
		backView = (ImageView) findViewById(R.id.top_view_back);
		backView.setOnClickListener(new LockFStartCloseClick(this));
		lockButton.setOnClickListener(new LockFStartSetLockClick(this));
	}
}
