/*
 * Shows the service messages for a type, and for a goods when one is given, and sends new ones
 * through a ServiceRequest whose messages list the ConsultAdapter shares. onCreate reads the
 * extras, builds the views, registers itself as the request's listener and asks for the list. Each
 * reply arrives in onResult: after feedback/list the list is redrawn, and after a successful
 * feedback/create the input is cleared and the list is loaded again.
 */
package com.telnotix.module.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ChatMessage;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.other.adapter.ConsultAdapter;

/**
 * Online service: the customer's messages to the shop and its answers (feedback/list), and a new
 * message (feedback/create). Opened from a goods page (extras type "goods_consult", goods_title,
 * goods_price, goods_id, goods_img) the goods is shown on top and the messages are about it.
 */
public class ConsultActivity extends BaseActivity implements AddressResultListener {
	EditText inputEdit;
	Button sendButton;
	ListView messageList;
	ConsultAdapter adapter;
	ServiceRequest consultRequest;
	/**
	 * Sent with both the list and the create request, so the messages shown and the ones sent
	 * belong to the same type.
	 */
	String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_consult);
		topView = (TelnoTixTopView) findViewById(R.id.consult_topview);
		topView.setTitleText(R.string.consult_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				finish();
			}
		});
		type = getIntent().getStringExtra("type");
		if (TextUtils.isEmpty(type)) {
			type = "customer_service";
		}
		TextView goodsView = (TextView) findViewById(R.id.consult_goods);
		String goodsTitle = getIntent().getStringExtra("goods_title");
		if (TextUtils.isEmpty(goodsTitle)) {
			goodsView.setVisibility(android.view.View.GONE);
		} else {
			// The goods title and price are joined by one space on the single text line above the
			// messages.
			goodsView.setText(goodsTitle + " " + getIntent().getStringExtra("goods_price"));
		}
		inputEdit = (EditText) findViewById(R.id.consult_input);
		inputEdit.setOnFocusChangeListener(new ConsultFocusListener(this));
		sendButton = (Button) findViewById(R.id.consult_send);
		sendButton.setOnClickListener(new ConsultClickListener(this));
		messageList = (ListView) findViewById(R.id.consult_list);
		consultRequest = new ServiceRequest(this);
		consultRequest.addResponseListener(this);
		// Null when the screen is not opened from a goods page; the request then sends its
		// messages without a goods.
		consultRequest.goodsId = getIntent().getStringExtra("goods_id");
		// The adapter holds the request's own list, which onResponse clears and refills in place,
		// so notifyDataSetChanged alone shows the new messages.
		adapter = new ConsultAdapter(this, consultRequest.messages, null);
		messageList.setAdapter(adapter);
		// Called only after addResponseListener, so the list reply reaches onResult.
		consultRequest.loadMessages(type);
	}

	/**
	 * Sends the typed message; an empty one is refused.
	 */
	void onButtonClick() {
		String content = inputEdit.getText().toString();
		if (TextUtils.isEmpty(content)) {
			new MessageToast(this, AppResources.getString(R.string.consult_empty)).show();
			return;
		}
		// The contact field is sent empty from this screen.
		consultRequest.sendFeedback(type, content, "");
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		if (url.equals("feedback/list")) {
			adapter.notifyDataSetChanged();
		} else if (url.equals("feedback/create")) {
			if (status.getSucceed() == 1) {
				inputEdit.setText("");
				// The list is loaded again instead of adding the sent text locally, so the shown
				// messages are always what the server returned.
				consultRequest.loadMessages(type);
			} else {
				new MessageToast(this, status.getErrorDesc()).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The listener is removed before destruction so replies that arrive later do not touch
		// this finished screen.
		consultRequest.removeListener(this);
		super.onDestroy();
	}
}
